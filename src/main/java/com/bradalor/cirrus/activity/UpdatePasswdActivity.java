/*
 * Lets the user type and confirm a new password, checks it against length rules chosen by the
 * calling screen and device type, and then either hands it straight back to the caller or applies
 * it with SCDevice.resetUserPassword on a worker thread. onCreate reads the extras that pick the
 * rules, initView sets the length filters and hints, and the Done button in the head validates
 * input and posts a message to ProcessHandler. The handler shows a success or failure dialog, and
 * a Timer posts ACTION_PROCESS_UPDATE_PASSWD two seconds later. Only if isChangeSuccess was set
 * does that message set the result and finish. The static onProcessing flag blocks back, cancel
 * and Done from the start of a save until the handler runs.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.BottomLineEditText;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.network.SCDevice;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePasswdActivity extends AppBaseActivity {
    private static final String TAG = "UpdatePasswdActivity";

    private BottomLineEditText mPasswdEditText, mCheckPasswordEditText;
    private CheckBox mNewPasswordCheckBox, mConfirmPasswordCheckBox;
    private TextView mShowErrorTextView;
    private String password;
    private AlertDialog mDialog;
    private Handler mHandler;
    /**
     * Set by the success and fail messages and read when the delayed ACTION_PROCESS_UPDATE_PASSWD
     * arrives, so it carries the outcome across the two-second gap; being static, it is shared by
     * every instance of this screen.
     */
    private static boolean isChangeSuccess = false;

    private int dvrId = 0;
    /**
     * True from the moment a save starts until ProcessHandler handles its next message; static, so
     * it is shared across instances.
     */
    private static boolean onProcessing = false;
    private int pwdRequestCode;
    private int playRequestCode;
    private String deviceName;
    private int channel;
    private int preActivity = -1;
    /**
     * Value of the "source" extra that selects user-edit mode: lengths come from the device type
     * and the six-digit flag, no device call is made, and the result is returned as RESULT_OK.
     */
    private final int CONF_USER_EDIT = 0x6b;
    private boolean isUsePsw6;
    private String userPsw;
    private long mDevType;
    /**
     * Bounds checked for device types 2, 3 and 4; with 1 and 6 the error text reads "1~6" between
     * the two limit strings.
     */
    private int IpcPasswordlimmitMin = 1;
    private int IpcPasswordlimmitMax = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to remove this activity's title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.updatepasswd);
        // Callers must pass extras: with none, getExtras returns null and the first getInt throws.
        Bundle extras = getIntent().getExtras();
        preActivity = extras.getInt("source");
        // Only user-edit mode reads the device type, the six-digit flag and the current password;
        // otherwise they stay 0, false and null.
        if (preActivity == CONF_USER_EDIT) {
            mDevType = extras.getLong("devicetype");
            isUsePsw6 = extras.getBoolean("passwordlengthflag");
            userPsw = extras.getString("password");
        }
        dvrId = extras.getInt("dvrId");
        pwdRequestCode = extras.getInt("pwdReqCode");
        playRequestCode = extras.getInt("playReqCode");
        deviceName = extras.getString("devicename");
        channel = extras.getInt("channel");
        
        // initView reads preActivity, mDevType, isUsePsw6 and userPsw, so the extras must be read
        // before it runs.
        initView();
        initHeadListener();
        mHandler = new ProcessHandler(this);
    }

    private void initView() {
        mPasswdEditText = (BottomLineEditText) this.findViewById(R.id.update_password);
        mCheckPasswordEditText = (BottomLineEditText) this.findViewById(R.id.update_check_password);
        // The 15-character cap matches the 6~15 rule of non-edit mode; user-edit mode replaces
        // these filters below.
        mCheckPasswordEditText
                .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        15) });
        mPasswdEditText
                .setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                        15) });
        mShowErrorTextView = (TextView) this.findViewById(R.id.show_error);
        mDialog = new AlertDialog(UpdatePasswdActivity.this).builder().setTitle(R.string.title_notice);

        if (preActivity == CONF_USER_EDIT) {
            // No current password: device types 2, 3 and 4 take priority over the six-digit flag;
            // each case caps both fields at 6 or 8 characters and shows the matching hint.
            if (userPsw == null || "".equals(userPsw)) {
                if (mDevType == 2 || mDevType == 3 ||  mDevType == 4) {
                    mPasswdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)});
                    mCheckPasswordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    mPasswdEditText.setHint(R.string.ipc_password_notice);
                    mCheckPasswordEditText.setHint(R.string.ipc_password_notice);
                } else if (isUsePsw6) {
                    mPasswdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)});
                    mCheckPasswordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    mPasswdEditText.setHint(R.string.six_password_notice);
                    mCheckPasswordEditText.setHint(R.string.six_password_notice);
                } else {
                    mPasswdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8)});
                    mCheckPasswordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
                    mPasswdEditText.setHint(R.string.eight_password_notice);
                    mCheckPasswordEditText.setHint(R.string.eight_password_notice);
                }
            } else {
                // With a current password only the six-digit flag picks a 6 or 8 cap, and both
                // fields start filled with that password, so pressing Done unchanged passes the
                // equality check.
                if (isUsePsw6) {
                    mPasswdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6)});
                    mCheckPasswordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                } else {
                    mPasswdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8)});
                    mCheckPasswordEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
                }
                mPasswdEditText.setText(userPsw);
                mCheckPasswordEditText.setText(userPsw);
            }
        }
        
        mNewPasswordCheckBox = (CheckBox) this
                .findViewById(R.id.new_password_checkbox);
        // Toggles the new-password field between plain and masked text; the confirm box below does
        // the same for the second field.
        mNewPasswordCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mPasswdEditText
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());

                        } else {
                            mPasswdEditText
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }

                    }
                });
        mConfirmPasswordCheckBox = (CheckBox) this
                .findViewById(R.id.confirm_password_checkbox);
        mConfirmPasswordCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            mCheckPasswordEditText
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());

                        } else {
                            mCheckPasswordEditText
                                    .setTransformationMethod(PasswordTransformationMethod
                                            .getInstance());
                        }

                    }
                });

    }

    /**
     * The Timer runs its task on its own thread, so it posts to mHandler, and the dialog is closed
     * and the result handled on the handler's thread two seconds (2000 ms) after the dialog
     * appears.
     */
    private void showDoneNotice() {
        mDialog.setMsg(getResources().getString(
                R.string.msg_change_password_success)
                + "\n\n");
        mDialog.show();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               if (mHandler != null) {
                                   mHandler.sendEmptyMessage(Intents.ACTION_PROCESS_UPDATE_PASSWD);
                               }
                           }
                       }
                , 2000L);

    }
    
    /**
     * Same two-second flow as showDoneNotice, but isChangeSuccess is false by then, so the delayed
     * message only closes the dialog and the user stays on this screen to retry.
     */
    private void showFailNotice(){
        mDialog.setMsg(getResources().getString(
                R.string.msg_change_password_failed)
                + "\n\n");
        mDialog.show();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               if (mHandler != null) {
                                   mHandler.sendEmptyMessage(Intents.ACTION_PROCESS_UPDATE_PASSWD);
                               }
                           }
                       }
                , 2000L);
    }

    private void hideNotice() {
        mDialog.dismiss();
    }

    /**
     * Returns the accepted password under "passwd". User-edit mode uses RESULT_OK; otherwise the
     * play request code, device name and channel are added and pwdRequestCode is used as the
     * result code.
     */
    private void processUpdataPasswd() {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("passwd", password);
        intent.putExtras(data);
        if (preActivity == CONF_USER_EDIT) {
            setResult(RESULT_OK, intent);
        } else {
            data.putInt("playReqCode", playRequestCode);
            data.putString("devicename", deviceName);
            data.putInt("channel", channel);
            // putExtras copies the bundle's entries, so the keys added after the first call reach
            // the intent only through this second call.
            intent.putExtras(data);
            setResult(pwdRequestCode, intent);
        }
        finish();
    }

    private void initHeadListener() {
        mHead = (HeadLayout) this.findViewById(R.id.change_password_head);
        mHead.setTitle(0, R.string.title_password_update, R.string.bt_done, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // Cancel is ignored while a save is in progress.
                                                  if (onProcessing) return;
                                                  UpdatePasswdActivity.this.finish();
                                              }
                                          }
        );
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onProcessing) return;
                String passwd = mPasswdEditText.getText().toString();
                String checkpasswd = mCheckPasswordEditText.getText().toString();

                // Length rules by mode; every failure writes a message to mShowErrorTextView and
                // returns without saving.
                if(preActivity == CONF_USER_EDIT){
                    if (mDevType == 2 || mDevType == 3 ||  mDevType == 4) {
                        // Device types 2, 3 and 4 need both fields within
                        // IpcPasswordlimmitMin..IpcPasswordlimmitMax; a 7-character entry fails
                        // with the "1~6" message.
                        if (null != passwd && ((passwd.length() < IpcPasswordlimmitMin) || passwd.length() > IpcPasswordlimmitMax)) {
                            StringBuffer b = new StringBuffer();
                            b.append(getString(R.string.limit_password_length_before));
                            // Equal bounds print one number instead of a range.
                            if (IpcPasswordlimmitMin == IpcPasswordlimmitMax) {
                                b.append(IpcPasswordlimmitMin);
                            } else {
                                b.append(IpcPasswordlimmitMin);
                                b.append("~");
                                b.append(IpcPasswordlimmitMax);
                            }
                            b.append(getString(R.string.limit_password_length_after));
                            mShowErrorTextView.setText(b.toString());
                            return;
                        }

                        if (null != checkpasswd && ((checkpasswd.length() < IpcPasswordlimmitMin) || checkpasswd.length() > IpcPasswordlimmitMax)) {
                            StringBuffer b = new StringBuffer();
                            b.append(getString(R.string.limit_password_length_before));
                            if (IpcPasswordlimmitMin == IpcPasswordlimmitMax) {
                                b.append(IpcPasswordlimmitMin);
                            } else {
                                b.append(IpcPasswordlimmitMin);
                                b.append("~");
                                b.append(IpcPasswordlimmitMax);
                            }
                            b.append(getString(R.string.limit_password_length_after));
                            mShowErrorTextView.setText(b.toString());
                            return;
                        }
                    } else if (isUsePsw6) {
                        // Only the new password's length is checked here; a shorter or empty
                        // confirmation is caught by the empty and equality checks below.
                        if(passwd.length() != 6) {
                            mShowErrorTextView.setText(R.string.six_password_notice);
                            return;
                        }
                    } else {
                        if(passwd.length() != 8) {
                            mShowErrorTextView.setText(R.string.eight_password_notice);
                            return;
                        }
                    }
                } else {
                    // Non-edit mode needs 6 to 15 characters in both fields, so an empty field is
                    // already rejected here.
                    if (null != passwd
                            && ((passwd.length() < 6) || passwd.length() > 15)) {
                        StringBuffer b = new StringBuffer();
                        b.append(getString(R.string.limit_password_length_before));
                        b.append(6);
                        b.append("~");
                        b.append(15);
                        b.append(getString(R.string.limit_password_length_after));
                        mShowErrorTextView.setText(b.toString());
                        return;
                    }

                    if (null != checkpasswd
                            && ((checkpasswd.length() < 6) || checkpasswd
                            .length() > 15)) {
                        StringBuffer b = new StringBuffer();
                        b.append(getString(R.string.limit_password_length_before));
                        b.append(6);
                        b.append("~");
                        b.append(15);
                        b.append(getString(R.string.limit_password_length_after));
                        mShowErrorTextView.setText(b.toString());
                        return;
                    }

                    // Rejects the eight-zero string with the password_is_default message.
                    if (passwd.equalsIgnoreCase("00000000")) {
                        mShowErrorTextView.setText(R.string.password_is_default);
                        return;
                    }
                }

                // Reached after the length rules; an empty field (possible when only one field was
                // length-checked) shows the placeholder message, and equality is case-sensitive.
                if (null != passwd && !passwd.equals("")
                        && checkpasswd != null && !checkpasswd.equals("")) {
                    if (!passwd.equals(checkpasswd)) {
                        mShowErrorTextView.setText(R.string.msg_change_password);
                        return;
                    } else {
                        // Set before the message or thread starts so repeated taps and back
                        // presses are ignored until ProcessHandler clears it.
                        onProcessing = true;
                        password = checkpasswd;
                        if (preActivity == CONF_USER_EDIT) {
                            // User-edit mode does not contact the device; it goes straight to the
                            // success dialog and returns the password after the delay.
                            mHandler.sendEmptyMessage(Intents.ACTION_UPDATE_PASSWD_SUCCESS);
                        } else {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on a new thread because it calls the device; a value
                                    // above zero counts as success, zero or below as failure, and
                                    // either outcome is posted to mHandler.
                                    int isSuccess = SCDevice.getInstance().resetUserPassword(dvrId, password);
                                    if (isSuccess > 0) {
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessage(Intents.ACTION_UPDATE_PASSWD_SUCCESS);
                                        }
                                    } else {
                                        if (mHandler != null) {
                                            mHandler.sendEmptyMessage(Intents.ACTION_UPDATE_PASSWD_FAIL);
                                        }
                                    }
                                }
                            };

                            Thread t = new Thread(runnable);
                            t.start();
                        }
                    }
                    
                }else{
                    mShowErrorTextView.setText(R.string.label_password_placeholder);
                    return;
                }

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while a save is running, so the user waits for the dialog flow to
        // finish.
        if (onProcessing) {
           return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        // Registers with the application's activity list on each resume, balanced by
        // removeActivity in onDestroy.
        application.addActivity(this);
        initBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Holds the activity weakly so pending messages, including the two-second timer message, do
     * not keep a finished activity alive.
     */
    static class ProcessHandler extends Handler {
        WeakReference<UpdatePasswdActivity> mWeakReference;

        public ProcessHandler(UpdatePasswdActivity activity) {
            mWeakReference = new WeakReference<UpdatePasswdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdatePasswdActivity a = mWeakReference.get();
            // If the activity is gone the message is dropped without clearing onProcessing.
            if (a == null) return;
            // Cleared for every handled message, including the delayed process message and unknown
            // codes.
            onProcessing = false;
            switch (msg.what) {
                case Intents.ACTION_PROCESS_UPDATE_PASSWD:
                    // Dismissing first means the dialog always closes; finishing with a result
                    // happens only after a success.
                    a.hideNotice();
                    if(isChangeSuccess == true){
                        a.processUpdataPasswd();
                    }
                    break;
                case Intents.ACTION_UPDATE_PASSWD_SUCCESS:
                    isChangeSuccess = true;
                    a.showDoneNotice();
                    break;
                case Intents.ACTION_UPDATE_PASSWD_FAIL:
                    isChangeSuccess = false;
                    a.showFailNotice();
                    break;
                default:
                    break;
            }
        }
    }
}
