/*
 * Collects a four-character password twice and stores it once both entries match. Reaching four
 * characters in the first field waits 800 ms, keeps that text in `password` and swaps the visible
 * layout to the confirmation field. Reaching four characters there compares the two entries. A
 * match writes the password and flags to the "FingerPassword" preferences and closes the screen; a
 * mismatch shows an error and clears only the confirmation field. The soft keyboard is shown in
 * `onResume` and hidden in `onDestroy`, both through `imm`.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.dallatia.camviewplus.local.PasswordEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class PasswdActivity extends AppBaseActivity {
    private static final String TAG = PasswdActivity.class.getSimpleName();

    private PasswordEditText mPasswdEditText;
    private PasswordEditText mCheckPasswordEditText;

    /**
     * Second entry, set only after the confirmation field reaches four characters and the 800 ms
     * delay passes.
     */
    private String comfirmpassword;

    private Handler mHandler;

    private Context mContext;

    /**
     * True only when the launching intent's extras carry `isFromFinger`; it decides whether
     * `isSetFinger` is written on success.
     */
    private boolean isFromFinger=false;

    private FingerprintManagerCompat fingerprintManager;

    private RelativeLayout newpasswordLayout;
    private RelativeLayout comfirmLayout;

    private TextView passwordText;

    /**
     * Starts as the stored password, or null if none is stored, and is replaced by the first-field
     * entry before any confirmation can happen.
     */
    private String password;
    private boolean isSetPassword=false;

    private Bundle data;
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Window features have to be requested before `setContentView`, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingerpasswd);
        Intent intent=getIntent();
        if(intent!=null){
            data=intent.getExtras();
            if(data!=null){
                // Both a missing intent and missing extras leave the default false.
                isFromFinger=data.getBoolean("isFromFinger",false);
            }
        }
        initView();
        initHeadListener();
        mHandler = new ProcessHandler(PasswdActivity.this);
    }

    private void initView(){

        fingerprintManager = FingerprintManagerCompat.from(this);

        SharedPreferences preference = getSharedPreferences("FingerPassword", 0);
        password = preference.getString("password",null);
        isSetPassword=preference.getBoolean("isSetPassword",false);

        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText=(TextView)findViewById(R.id.passwordtext);

        newpasswordLayout=(RelativeLayout)findViewById(R.id.newpasswordlayout);
        comfirmLayout=(RelativeLayout)findViewById(R.id.comfirmlayout);

        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswdEditText.isClear(s.length());
                // Fires each time the text length becomes exactly 4, so deleting back to four
                // characters schedules another switch.
                if (s != null && s.length() == 4) {
                // `delay` moves emission off the main thread, so `observeOn` brings it back before
                // any view is touched. The value passed in is the text at the moment it reached
                // four characters, not the field's text when the delay ends.
                Observable.just(s.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        password=s;
                        passwordText.setText(getResources().getString(R.string.label_input_again));
                        newpasswordLayout.setVisibility(View.GONE);
                        comfirmLayout.setVisibility(View.VISIBLE);
                        // The confirmation field gets focus only here, after the first entry is
                        // accepted.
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
        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckPasswordEditText.isClear(s.length());
                if(s != null && s.length() == 4) {
                    Observable.just(s.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            comfirmpassword=s;
                            // `comfirmpassword` is never null here, so `equals` is safe to call on
                            // it. It is compared with the first-step entry held in `password`.
                            if (comfirmpassword.equals(password)){
                                SharedPreferences preference = getSharedPreferences("FingerPassword", 0);
                                SharedPreferences.Editor editor=preference.edit();
                                editor.putString("password",comfirmpassword);
                                editor.putBoolean("isSetPassword",true);

                                // When the screen was not opened for fingerprint setup, any
                                // earlier `isSetFinger` value is left as it was.
                                if (isFromFinger){
                                    // Both checks must pass. For example, hardware with no
                                    // enrolled fingerprint stores false.
                                    if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()){
                                        editor.putBoolean("isSetFinger",true);
                                    }else {
                                        editor.putBoolean("isSetFinger",false);
                                    }
                                }

                                // `commit` writes synchronously, so the values are on disk before
                                // `finish` returns control.
                                editor.commit();
                                finish();
                            }else {
                                showToast(getResources().getString(R.string.label_password_error));
                                // Clearing the field fires `onTextChanged` with length 0, which
                                // does not schedule a check. `password` is kept, so the user only
                                // retries the confirmation.
                                mCheckPasswordEditText.setText("");
                                mCheckPasswordEditText.isClear(0);
                            }
                        }
                    });
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        }

    
    private void processUpdataPasswd() {
       finish();
    }
    
    private void initHeadListener(){
        mHead = (HeadLayout)findViewById(R.id.change_password_head);
        mHead.setTitle(R.string.undo, R.string.title_open_password, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        application.addActivity(this);
        initBroadcastReceiver();
        mPasswdEditText.setFocusableInTouchMode(true);
        mPasswdEditText.requestFocus();
        imm=(InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        // The flag value 1 is `InputMethodManager.SHOW_IMPLICIT`.
        imm.showSoftInput(mPasswdEditText,1);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        // Uses `imm`, which is assigned in `onResume`.
        imm.hideSoftInputFromWindow(mPasswdEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.onDestroy();
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity
     * reachable.
     */
    static class ProcessHandler extends Handler {
        WeakReference<PasswdActivity> mWeakReference;

        public ProcessHandler(PasswdActivity activity) {
            mWeakReference = new WeakReference<PasswdActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PasswdActivity activity = mWeakReference.get();
            // Once the activity has been collected, the message is dropped.
            if (activity == null)
                return;

            int what = msg.what;

        }
    }

}
