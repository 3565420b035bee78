/*
 * Sets a four-character password in two steps. When the first field reaches four characters, the
 * text is held for 800 ms, stored in password, and the layout swaps to a confirm field. When the
 * confirm field reaches four, it is compared after the same delay. A match writes password and
 * isSetPassword through SharePreferenceUtil and finishes; a mismatch shows a toast and returns to
 * the first field. When launched with isFromFinger, the stored flag is then set from whether
 * fingerprint hardware exists with enrolled prints.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class InputPassWordActivity extends BaseActivity {
    private PasswordEditText mPasswdEditText;
    private PasswordEditText mCheckPasswordEditText;
    /**
     * First entry, taken when the first field hits four characters; it is kept after a mismatch
     * until that happens again.
     */
    private String password;
    private String comfirmpassword;
    private TextView passwordText;
    private RelativeLayout newpasswordLayout;
    private RelativeLayout comfirmLayout;
    private boolean isSetPassword = false;
    /**
     * Read from the launching intent and false when absent; when true, the saved flag also depends
     * on fingerprint support.
     */
    private boolean isFromFinger = false;
    private FingerprintManagerCompat fingerprintManager;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pass_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        ButterKnife.bind(this);
        isFromFinger = getIntent().getBooleanExtra("isFromFinger", false);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO_OPEN), R.drawable.ic_back);
    }

    /**
     * A positive resId becomes the visible menu icon; 0 or less hides it.
     */
    private void changeToolbar(String title, int resId) {
        titleBarTv.setText(title);
        if (resId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(resId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    //重写Activity的onResume方法，让软件盘显示出来
    @Override
    protected void onResume() {
        super.onResume();
        // initView runs on every resume, finding the views and reading the stored flag before the
        // keyboard is requested for the first field.
        initView();
        showSoftInput(mPasswdEditText);
    }

    /**
     * The generated binding attaches this through a debouncing listener, so quick repeated taps on
     * the back icon collapse into one.
     */
    @OnClick(R.id.iv_title_menu)
    public void onClick(View v) {
        //返回上一层
        onBackPressed();
    }

    private void initView() {
        fingerprintManager = FingerprintManagerCompat.from(this);
        isSetPassword = SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetPassword", false);
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText = (TextView) findViewById(R.id.passwordtext);
        newpasswordLayout = (RelativeLayout) findViewById(R.id.newpasswordlayout);
        comfirmLayout = (RelativeLayout) findViewById(R.id.comfirmlayout);
        Timer timerKeyboard = new Timer();//运用Timer延时500毫秒后弹出软键盘
        timerKeyboard.schedule(new TimerTask() {//此类是一个线程类，用来调用结束后运行它里面的run的方法
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mPasswdEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mPasswdEditText, 0);
            }
        }, 500);
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // isClear gets the new length on every change, even when the length is not four.
                mPasswdEditText.isClear(charSequence.length());
                // Only a length of exactly 4 advances; for example typing 1, 12 and 123 just
                // updates isClear, and 1234 starts the delayed step.
                if (charSequence != null && charSequence.length() == 4) {
                    // The captured text is the value at length four; delay runs off the main
                    // thread, so observeOn brings accept back there before any view is touched.
                    Observable.just(charSequence.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    password = s;
                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY); //Re-enter to verify.
                                    // Hiding the first layout and showing the confirm layout moves
                                    // input to the second field.
                                    newpasswordLayout.setVisibility(View.GONE);
                                    comfirmLayout.setVisibility(View.VISIBLE);
                                    // Clearing fires the confirm watcher with length 0, which
                                    // starts nothing, so the second entry begins empty.
                                    mCheckPasswordEditText.setText(null);
                                    mCheckPasswordEditText.setFocusable(true);
                                    mCheckPasswordEditText.setFocusableInTouchMode(true);
                                    mCheckPasswordEditText.isClear(0);
                                    mCheckPasswordEditText.requestFocus(0);
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCheckPasswordEditText.isClear(charSequence.length());
                if (charSequence != null && charSequence.length() == 4) {
                    Observable.just(charSequence.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    comfirmpassword = s;
                                    // Both values are four-character strings; for example 1234
                                    // then 1234 saves, while 1234 then 1243 falls to the reset
                                    // branch.
                                    if (comfirmpassword.equals(password)) {
                                        // Stored before the fingerprint check; when isFromFinger
                                        // is set, the lines below overwrite the true just written.
                                        SharePreferenceUtil.setString(getApplicationContext(), "password", comfirmpassword);
                                        SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetPassword", true);
                                        // Example: launched from the fingerprint flow on a device
                                        // with a sensor but no enrolled finger,
                                        // hasEnrolledFingerprints is false, so the password stays
                                        // saved while isSetPassword ends false.
                                        if (isFromFinger){
                                            //设备没有指纹功能或未设置指纹时，密码保护标记设为关闭
                                            if (!(fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints())){
                                                SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetPassword", false);
                                            }else {
                                                SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetPassword", true);
                                            }
                                        }
                                        finish();
                                    } else {
                                        // On a mismatch the user starts over from the first field;
                                        // password is not cleared and is only replaced when the
                                        // first field next reaches four.
                                        passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_NEW); //create new password
                                        ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_INCORRECT); //wrong password.
                                        comfirmLayout.setVisibility(View.GONE);
                                        newpasswordLayout.setVisibility(View.VISIBLE);
                                        // Clearing fires the first watcher with length 0, so no
                                        // new delayed step begins until four characters are typed
                                        // again.
                                        mPasswdEditText.setText(null);
                                        mPasswdEditText.isClear(0);
                                        mPasswdEditText.setFocusable(true);
                                        mPasswdEditText.requestFocus(0);
                                        mPasswdEditText.setFocusableInTouchMode(true);
                                    }
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
