/*
 * Settings screen with two switches, password protection and fingerprint unlock, drawn from the
 * "isSetPassword" and "isSetFinger" preferences on every resume. Tapping the protection switch
 * opens InputPassWordActivity to create a password, or opens PassWordChangeActivity in close mode
 * to turn protection off. In close mode, PassWordChangeActivity clears both flags after a correct
 * entry. The fingerprint switch writes "isSetFinger" directly, but turns it on only when the
 * device has a sensor, an enrolled fingerprint and a password; without a password it routes to
 * password creation first. The change-password row is clickable only while a password is set.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class PassWordActivity extends BaseActivity {


    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @NonNull
    @BindView(R.id.switch_protect)
    SwitchCompat protectSwitch;
    @NonNull
    @BindView(R.id.layout_change_pwd)
    LinearLayout changePwdLayout;
    @NonNull
    @BindView(R.id.finger_print)
    SwitchCompat fingerSwitch;
    @NonNull
    @BindView(R.id.change_text)
    TextView change_text;
    /**
     * Cached copy of the "isSetPassword" preference; the fingerprint branch uses it to decide
     * whether a password must be created first.
     */
    boolean isSetPassword = false;
    /**
     * isGoBack is set by onActivityResult and cleared in onResume; the protection switch launches
     * a screen only while it is false.
     */
    private boolean isSetFinger, isGoBack = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pass_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        isSetPassword = SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetPassword", false);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO), R.drawable.ic_back);
    }

    /**
     * A positive icon resource id shows the menu icon with that drawable; zero or a negative id
     * hides it.
     */
    private void changeToolbar(String title, int icon) {
        titleBarTv.setText(title);
        if (icon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(icon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the preferences here picks up any change a launched password screen made while
        // this one was paused.
        initPassWordSwitch();
        // Android delivers onActivityResult before onResume, so this clears the flag set there
        // once the screen is visible again.
        isGoBack = false;
    }

    private void initPassWordSwitch() {
        isSetPassword = SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetPassword", false);
        isSetFinger = SharePreferenceUtil.getBoolean(getApplicationContext(), "isSetFinger", false);
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(this.getApplicationContext());
        // The switch shows on only when the stored flag is set and the device still has an
        // enrolled fingerprint, so removing every fingerprint in system settings shows it off even
        // though the flag stays true.
        if (isSetFinger && fingerprintManagerCompat.hasEnrolledFingerprints()) {
            fingerSwitch.setChecked(true);
        } else {
            fingerSwitch.setChecked(false);
        }
        if (isSetPassword) {
            protectSwitch.setChecked(true);
            changePwdLayout.setClickable(true);
            // An active text colour and a clickable row enable the change-password entry; the else
            // branch greys it out and disables it while no password exists.
            change_text.setTextColor(getResources().getColor(R.color.item_text_color));
        } else {
            protectSwitch.setChecked(false);
            changePwdLayout.setClickable(false);
            change_text.setTextColor(getResources().getColor(R.color.dev_nomal_color));
        }
        // Both switches share this one handler, which is reassigned on each resume.
        protectSwitch.setOnClickListener(onClickListener);
        fingerSwitch.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.finger_print:
                    FingerprintManagerCompat fingerPrintCompat = FingerprintManagerCompat.from(getApplicationContext());
                    // Reread so the toggle direction follows the stored flag, not the switch's
                    // visual state.
                    isSetFinger = SharePreferenceUtil.getBoolean(PassWordActivity.this, "isSetFinger", false);
                    // Each failure branch writes false and unchecks the switch, so a device
                    // without a sensor or without enrolled fingerprints never keeps the flag on.
                    if(!fingerPrintCompat.isHardwareDetected()) {
                        //No support touchID
                        ToastUtils.showLong(R.string.LOCALSETTING_NO_SUPPORT_TOUCH_ID);
                        SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetFinger", false);
                        fingerSwitch.setChecked(false);
                    } else {
                        if (!fingerPrintCompat.hasEnrolledFingerprints()) {
                            ToastUtils.showLong(R.string.LOCALSETTING_FINGERPRINT_NOT_SET);
                            fingerSwitch.setChecked(false);
                            SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetFinger", false);
                        } else {
                            if (!isSetFinger) {
                                // Fingerprint unlock needs a password: this reuses the activity's
                                // own launch intent, adds "isFromFinger" and starts
                                // InputPassWordActivity without waiting for a result, leaving the
                                // switches to be redrawn on return.
                                if (!isSetPassword) {
                                    //set the password first
                                    Intent intent = getIntent();
                                    intent.putExtra("isFromFinger", true);
                                    intent.setClass(PassWordActivity.this, InputPassWordActivity.class);
                                    startActivity(intent);

                                } else {
                                    SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetFinger", true);
                                    fingerSwitch.setChecked(true);
                                }
                            } else {
                                // The flag was already on, so this tap turns fingerprint unlock
                                // off.
                                SharePreferenceUtil.setBoolean(getApplicationContext(), "isSetFinger", false);
                                fingerSwitch.setChecked(false);
                            }
                        }
                    }
                    break;
                case R.id.switch_protect:
                    if (!isGoBack) {
                        // With no password, request code 1 opens the creation screen; otherwise
                        // request code 0 opens PassWordChangeActivity with "isClose" true, which
                        // asks for the current code and clears both flags on a match.
                        if (!isSetPassword) {
                            Intent intentInput = new Intent(PassWordActivity.this, InputPassWordActivity.class);
                            startActivityForResult(intentInput, 1);
                        } else {
                            Intent intentChange = new Intent(PassWordActivity.this, PassWordChangeActivity.class);
                            intentChange.putExtra("isClose", true);
                            startActivityForResult(intentChange, 0);

                        }
                    }

                    break;
            }
        }

    };


    /**
     * The title icon goes back, and the row opens PassWordChangeActivity in change mode
     * ("isChangePassword" true), which verifies the old code and then takes and confirms a new
     * one.
     */
    @OnClick({R.id.iv_title_menu, R.id.layout_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.layout_change_pwd:
                Intent intent = new Intent(PassWordActivity.this, PassWordChangeActivity.class);
                intent.putExtra("isClose", false);
                intent.putExtra("isChangePassword", true);
                startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are ignored; only the flag is set, and the
        // switches are redrawn from preferences in onResume.
        isGoBack = true;
        super.onActivityResult(requestCode, resultCode, data);

    }
}
