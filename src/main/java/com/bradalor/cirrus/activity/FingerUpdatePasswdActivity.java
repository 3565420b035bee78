/*
 * Runs the passcode screen for three flows picked by launch extras: verifying at app start,
 * turning protection off, and changing the passcode. The stored passcode is read from the
 * "FingerPassword" preferences into password. Each field's watcher waits 800 ms after the fourth
 * character and then, on the main thread, compares or stores the entry. In the change flow the
 * check field first verifies the old passcode, which reveals the new field. That field replaces
 * password and sets isFromComfirm, so the check field's next match commits it. onResume focuses
 * the check field and raises the keyboard, and onStop hides it.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class FingerUpdatePasswdActivity extends AppBaseActivity{
    private final static String TAG=FingerUpdatePasswdActivity.class.getSimpleName();
    /**
     * Launch extras, kept so the start flow can pass the same extras on to MainActivity.
     */
    private Bundle data;
    /**
     * Set only from extras in onCreate. When the activity is launched without extras, all three
     * stay false, and the check field takes the plain re-save branch.
     */
    private boolean isFromStart=false;
    private boolean isClose=false;
    private boolean isChangePassword=false;
    private PasswordEditText   mPasswdEditText,mCheckPasswordEditText;
    private Handler mHandler;
    private RelativeLayout comfirmLayout;
    private TextView passwordText;
    /**
     * Latest four-character entry from either field, compared against password.
     */
    private String comfirmpassword;
    /**
     * Starts as the stored passcode, or null when none is stored, so every check entry then fails
     * equals and shows the error toast. Replaced in memory by the new entry once the new field
     * fills.
     */
    private String password;
    private RelativeLayout newpasswordLayout;
    /**
     * Becomes true once a new passcode has been typed. From then on, a check match saves instead
     * of revealing the new-passcode field.
     */
    private boolean isFromComfirm=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingerupdatepasswd);
        Intent intent=getIntent();
        if (intent!=null){
            data =intent.getExtras();
            if (data !=null){
                isFromStart= data.getBoolean("isFromStartActivity",false);
                isClose= data.getBoolean("isClose",false);
               isChangePassword= data.getBoolean("isChangePassword",false);
            }
        }
        initView();
        initHeadListener();
        mHandler=new ProcessHandler(this);
    }

    private void initView() {

        SharedPreferences sharedPreferences1=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
        password=sharedPreferences1.getString("password",null);
        newpasswordLayout=(RelativeLayout)findViewById(R.id.newpasswordlayout);
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText=(TextView) findViewById(R.id.passwordtext);
        comfirmLayout=(RelativeLayout)findViewById(R.id.comfirmlayout);
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isClear gets the current length on every change, including 0 when code clears
                // the field.
                mPasswdEditText.isClear(s.length());
                if(s != null && s.length() == 4  ){
                    // delay runs on RxJava's computation scheduler, so observeOn brings the value
                    // back to the main thread before views are touched. The emitted value is the
                    // text when it first reached four characters; edits during the 800 ms neither
                    // cancel nor change it.
                    Observable.just(s.toString()).delay(800,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            comfirmpassword=s;
                            // The new passcode is only held here until it is typed a second
                            // time. isFromComfirm then makes the next match in the check field save
                            // it and end the screen.
                            password=comfirmpassword.toString();
                                passwordText.setText(getResources().getString(R.string.label_input_again));
                                newpasswordLayout.setVisibility(View.GONE);
                                comfirmLayout.setVisibility(View.VISIBLE);
                                // Clearing the check field lets the second entry start empty. This
                                // fires the check watcher with length 0, which only reaches
                                // isClear.
                                mCheckPasswordEditText.setText("");
                            isFromComfirm=true;
                        }
                    });
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        mCheckPasswordEditText .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckPasswordEditText.isClear(s.length());
                if(s != null && s.length() == 4  ){
                    // Same 800 ms deferral and main-thread hop as the new-passcode field.
                    Observable.just(s.toString()).delay(800,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            comfirmpassword=s.toString();
                            // There are three outcomes. In the change flow after a new passcode
                            // was entered, a match saves it and finishes. In the change flow before
                            // that, a match against the stored passcode opens new passcode entry. In
                            // the other flows, a match re-saves the passcode and may switch
                            // protection off.
                            if (isChangePassword) {
                                if(isFromComfirm){
                                    // Example: the new field stored "5678" in password. Typing
                                    // "5678" here writes it under "password" and finishes, while
                                    // "5679" shows the error and clears the field for another try.
                                    if(comfirmpassword.equals(password)) {
                                        SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor=sharedPreferences.edit();
                                        editor.putString("password",comfirmpassword);
                                        editor.commit();
                                      finish();
                                    }else{
                                        showToast(getResources().getString(R.string.label_password_error));
                                        mCheckPasswordEditText.setText("");
                                        mCheckPasswordEditText.isClear(0);
                                    }
                                }else{
                                    // Only an in-memory check against the stored passcode; nothing
                                    // is written until the new passcode is confirmed.
                                    if (comfirmpassword.equals(password)) {
                                        passwordText.setText(getResources().getString(R.string.label_new_passcode));
                                        // From here the new field's watcher takes over and later
                                        // sets isFromComfirm.
                                        newpasswordLayout.setVisibility(View.VISIBLE);
                                        comfirmLayout.setVisibility(View.GONE);
                                    } else {
                                        showToast(getResources().getString(R.string.label_password_error));
                                        mCheckPasswordEditText.setText("");
                                        mCheckPasswordEditText.isClear(0);
                                    }
                                }
                            }
                            else{
                                if (comfirmpassword.equals(password)) {
                                    SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor=sharedPreferences.edit();
                                    editor.putString("password",comfirmpassword);
                                    // Close flow, for example with "1234" stored: entering "1234"
                                    // writes "1234" back and sets isSetPassword and isSetFinger to
                                    // false. FingerprintSetActivity re-reads both in onResume.
                                    if(isClose){
                                        editor.putBoolean("isSetPassword",false);
                                        editor.putBoolean("isSetFinger",false);
                                    }
                                    editor.commit();
                                    // data is never null here when isFromStart is true, because
                                    // that flag is only read from data. MainActivity receives the
                                    // original extras.
                                    if(isFromStart ) {
                                        if (data != null) {
                                            Intent intent = new Intent();
                                            intent.putExtras(data);
                                            intent.setClass(FingerUpdatePasswdActivity.this, MainActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                    // Runs in every matching non-change flow, whether or not
                                    // MainActivity was started.
                                    finish();
                                } else {
                                    showToast(getResources().getString(R.string.label_password_error));
                                    mCheckPasswordEditText.setText("");
                                    mCheckPasswordEditText.isClear(0);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void processUpdataPasswd(){
       finish();
    }
    private void initHeadListener(){
        mHead = (HeadLayout) findViewById(R.id.change_password_head);
        // isFromStart is tested first, so it wins if start and change extras are both set. The
        // start flow also blanks the prompt text.
        if(isFromStart){
            passwordText.setText("");
            mHead.setTitle(0,R.string.title_verify_password);
        }else if (isChangePassword){
            mHead.setTitle(R.string.undo, R.string.label_change_passcode);
        }else{
            mHead.setTitle(R.string.undo, R.string.title_close_password);
        }


        // Undo finishes without saving. In the change flow, a new passcode that was typed but not
        // confirmed is dropped, since it lived only in password.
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
        sendFireBaseMessage(TAG);
        application.addActivity(this);
        // Deferred 800 ms, the same delay the watchers use, before the check field takes focus and
        // the soft keyboard is requested. imm is kept for onStop.
        mCheckPasswordEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCheckPasswordEditText.setFocusableInTouchMode(true);
                mCheckPasswordEditText.requestFocus();

                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mCheckPasswordEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        },800);
        super.onResume();

    }
    InputMethodManager imm;
    @Override
    protected void onStop() {
        // imm stays null if the activity stops before the delayed runnable ran, and then no hide
        // is attempted.
        if(imm!=null)
            imm.hideSoftInputFromWindow(mPasswdEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }
    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive.
     * handleMessage drops messages once it is collected, and no message code has its own case.
     */
    static class ProcessHandler extends Handler {
        WeakReference<FingerUpdatePasswdActivity> mWeakReference;

        public ProcessHandler(FingerUpdatePasswdActivity fingerUpdatePasswdActivity) {
            mWeakReference = new WeakReference<FingerUpdatePasswdActivity>(fingerUpdatePasswdActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            FingerUpdatePasswdActivity activity=mWeakReference.get();
            if (activity==null) return;
            switch (msg.what) {

                default:
                    break;
            }
        }
    }

}
