/*
 * Four-digit passcode screen that checks entries against the stored "password" preference.
 * Depending on launch extras, it only verifies the code, turns protection off, or changes the
 * code. Each field acts once its text reaches four characters, and the check runs 800 ms later on
 * the main thread through RxJava. In change mode the check field is used twice: first to verify
 * the old code, then, after the new-code field fills, to confirm the new one, with isFromComfirm
 * marking the second pass. The back key is swallowed, so the screen closes only through finish.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class PassWordChangeActivity extends BaseActivity {

    /**
     * Flags read from the launch intent in onCreate: isFromMain and isCancelFingerVerify show the
     * verify prompt and hide the toolbar, isClose turns protection off on success, and
     * isChangePassword selects the three-step change flow.
     */
    private boolean isFromMain = false;
    private boolean isClose = false;
    private boolean isChangePassword = false;
    /**
     * Set once a new code has been entered, so the next check-field entry is compared with that
     * new code instead of the stored one.
     */
    private boolean isFromComfirm = false;
    private boolean isCancelFingerVerify =  false;
    /**
     * Starts as the stored code loaded in initView and is replaced by the new code during a
     * change; when nothing is stored it is null, and no entry can match.
     */
    private String password;
    private String comfirmpassword;
    private RelativeLayout comfirmLayout;
    private RelativeLayout newpasswordLayout;
    private TextView passwordText;
    private  PasswordEditText mCheckPasswordEditText,mPasswdEditText;
    /**
     * Launch extras, kept only when they carry a "pushID" string.
     */
    private Bundle alarmData;
    private Toolbar toolbar;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pass_word_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSLog.e("lll","onCreate: ========");
        setContentView(R.layout.activity_pass_word_change);
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra("isFromMainActivity", false);
            isClose = intent.getBooleanExtra("isClose",false);
            isChangePassword = intent.getBooleanExtra("isChangePassword",false);
            isCancelFingerVerify = intent.getBooleanExtra("isCancelFingerVerify",false);
            if( intent.getExtras()!=null && intent.getExtras().getString("pushID") != null) {
                alarmData = intent.getExtras();
            }
        }
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick(View v) {
        finish();

    }
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        // Verify mode shows the verify prompt and hides the toolbar; close and change modes both
        // ask for the original code and differ only in their title.
        if(isFromMain || isCancelFingerVerify) {
            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
            toolbar.setVisibility(View.GONE);
        } else {
            if(isClose) {
                passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_ORIGINAL);
                titleBarTv.setText(R.string.LOCALSETTING_PASSWORD_PROTECTINO_CLOSE);
            } else {
                passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_ORIGINAL);
                titleBarTv.setText(R.string.LOCALSETTING_PASSWORD_CHANGE);
            }
        }
        showSoftInput(mCheckPasswordEditText);
    }

    private void initView() {
        // Reloaded on every resume, so the comparison always starts from whatever code is
        // currently stored.
        password = SharePreferenceUtil.getString(getApplicationContext(), "password", null);
        newpasswordLayout = (RelativeLayout) findViewById(R.id.newpasswordlayout);
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText = (TextView) findViewById(R.id.passwordtext);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        comfirmLayout = (RelativeLayout) findViewById(R.id.comfirmlayout);
        titleMenuImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        // A one-off Timer asks for the soft keyboard 500 ms after the views are looked up; the
        // request runs on the Timer's own background thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mCheckPasswordEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mCheckPasswordEditText, 0);
            }
        }, 500);

        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckPasswordEditText.isClear(s.length());
                // Only a length of exactly four triggers a check, so a fifth character would not
                // start another one.
                if(s!=null && s.length()==4) {
                    inputPassword(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswdEditText.isClear(s.length());
                if(s!=null && s.length()==4) {
                    // After 800 ms the typed code becomes password and the screen flips to the
                    // confirm layout, clearing the check field and setting isFromComfirm. For
                    // example, typing 1234 here makes the next four-digit check-field entry
                    // compare against 1234.
                    Observable.just(s.toString()).delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    comfirmpassword = s;
                                    password = comfirmpassword.toString();
                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
                                    newpasswordLayout.setVisibility(View.GONE);
                                    comfirmLayout.setVisibility(View.VISIBLE);
                                    // Clearing fires the check field's watcher with length 0,
                                    // which does not start a check.
                                    mCheckPasswordEditText.setText("");
                                    isFromComfirm = true;
                                    mCheckPasswordEditText.setFocusable(true);
                                    mCheckPasswordEditText.setFocusableInTouchMode(true);
                                    mCheckPasswordEditText.isClear(0);
                                    mCheckPasswordEditText.requestFocus(0);

                                }
                            });

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs 800 ms after the check field reaches four characters. In change mode, the first pass
     * verifies the stored code and opens the new-code field; the second pass saves the new code if
     * the confirmation matches, or sends the user back to enter a new code. In other modes, a
     * match writes the code back, clears both protection flags in close mode, returns RESULT_OK
     * and finishes; a mismatch clears the field for another try.
     */
    private void inputPassword(String s) {
        Observable.just(s).delay(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        comfirmpassword = s.toString();
                        if(isChangePassword) {
                            if(isFromComfirm) {
                                // Here password holds the new code set by the new-code field, so
                                // the confirmation is compared with it.
                                if(comfirmpassword.equals(password)) {
                                    SharePreferenceUtil.setString(getApplicationContext(), "password", comfirmpassword);
                                    finish();
                                } else {
                                    ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_INCORRECT);
                                    // isFromComfirm stays true, so after a fresh new code the next
                                    // check-field entry is again treated as a confirmation.
                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_NEW_PASSCODE);
                                    comfirmLayout.setVisibility(View.GONE);
                                    newpasswordLayout.setVisibility(View.VISIBLE);
                                    mPasswdEditText.setText("");
                                    mPasswdEditText.setFocusable(true);
                                    mPasswdEditText.setFocusableInTouchMode(true);
                                    mPasswdEditText.isClear(0);
                                    mPasswdEditText.requestFocus(0);
                                }

                            } else {
                                // First pass: a correct old code opens the new-code field, while a
                                // wrong one only clears the check field and leaves the stored code
                                // untouched.
                                if(comfirmpassword.equals(password)) {
                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_NEW_PASSCODE);
                                    comfirmLayout.setVisibility(View.GONE);
                                    newpasswordLayout.setVisibility(View.VISIBLE);
                                    mPasswdEditText.setFocusable(true);
                                    mPasswdEditText.setFocusableInTouchMode(true);
                                    mPasswdEditText.isClear(0);
                                    mPasswdEditText.requestFocus(0);
                                } else {
                                    ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_INCORRECT);
                                    mCheckPasswordEditText.setText("");
                                    mCheckPasswordEditText.isClear(0);
                                }
                            }

                        } else {
                            if(comfirmpassword.equals(password)) {
                                SharePreferenceUtil.setString(getApplicationContext(),"password",comfirmpassword);
                                // Close mode turns off both password and fingerprint protection,
                                // which PassWordActivity reflects when it redraws its switches on
                                // resume.
                                if(isClose) {
                                    SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetPassword", false);
                                    SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetFinger", false);
                                }
                                // The result reaches PassWordActivity's onActivityResult when the
                                // screen was started for a result; a wrong code never sets one.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_INCORRECT);
                                mCheckPasswordEditText.setText("");
                                mCheckPasswordEditText.isClear(0);
                            }
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Consumes every back key event, down and up, so the back key never dismisses this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //Disable back key
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
