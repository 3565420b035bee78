/*
 * Shows the passcode settings screen: a passcode switch, a fingerprint switch and a
 * change-passcode row, all driven by the "isSetPassword" and "isSetFinger" flags in the
 * "FingerPassword" preferences. Taps go through one shared listener. Passcode actions launch
 * FingerUpdatePasswdActivity or PasswdActivity, while the fingerprint flag is written here
 * directly after hardware and enrollment checks. Those other screens can change the flags, so
 * onResume re-reads both and resets the switches and label colour. The state shown then follows
 * what is stored rather than what was last tapped.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.IosLikeToggleButton;

public class FingerprintSetActivity extends AppBaseActivity {
    private final static String TAG = FingerprintSetActivity.class.getSimpleName();
    private RelativeLayout fingerPrintorFaceID,changePasswordBtn;
    private IosLikeToggleButton passwordSwitch ,fingerSwitch;
    /**
     * Cached copies of the stored flags. Both are read in initView and again in every onResume,
     * and isSetFinger is also updated here whenever this screen writes the fingerprint flag.
     */
    private boolean isSetPassword=false;
    private boolean isSetFinger=false;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fingersetlayout);
        initView();
        setHeadListener();
    }
    private void setHeadListener(){
        mHead = (HeadLayout) findViewById(R.id.finger_head);
        mHead.setTitle(R.string.undo, R.string.title_password,0,0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One listener serves all three clickable views, dispatched on view id.
     */
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.password_switch:
                    // With a passcode on, turning it off first goes through the verification
                    // screen with isClose, which on a match clears both flags. Without a passcode,
                    // PasswdActivity is opened.
                    if(isSetPassword)
                    {
                            Intent intent=new Intent();
                            Bundle bundle=new Bundle();
                            bundle.putBoolean("isClose",true);
                            intent.putExtras(bundle);
                            intent.setClass(FingerprintSetActivity.this, FingerUpdatePasswdActivity.class);
                            startActivity(intent);
                    }else
                    {
                        startActivity(new Intent(FingerprintSetActivity.this,PasswdActivity.class));
                    }
                    break;
                case R.id.finger_switch:
                    FingerprintManagerCompat fingerprintManagerCompat=FingerprintManagerCompat.from(getApplicationContext());
                    // Shown on any fingerprint tap when no fingerprint is enrolled, before the
                    // passcode check. A user without a passcode therefore sees it just before
                    // PasswdActivity opens.
                    if(!fingerprintManagerCompat.hasEnrolledFingerprints()){
                        showToast(getResources().getString(R.string.msg_no_fingerprint_passcode));
                    }
                    // Fingerprint needs a passcode first. With none, PasswdActivity is opened with
                    // isFromFinger and no flag is written here.
                    if (!isSetPassword)
                    {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("isFromFinger",true);
                        intent.putExtras(bundle);
                        intent.setClass(FingerprintSetActivity.this, PasswdActivity.class);
                        startActivity(intent);

                    }else{
                        // Turning on stores true only when hardware is detected and at least one
                        // fingerprint is enrolled. In every other case false is written and the
                        // switch is set off.
                        if (!isSetFinger){
                            if (!fingerprintManagerCompat.isHardwareDetected()){
                                showToast(getResources().getString(R.string.msg_no_support_fingerprint));
                                SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.putBoolean("isSetFinger",false);
                                // The switch is set explicitly to match the value just written.
                                fingerSwitch.setChecked(false);
                                editor.commit();
                            }else if(!fingerprintManagerCompat.hasEnrolledFingerprints()){
                                showToast(getResources().getString(R.string.msg_no_fingerprint_passcode));
                                SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.putBoolean("isSetFinger",false);
                                fingerSwitch.setChecked(false);
                                editor.commit();
                            }else{
                                SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sharedPreferences.edit();
                                editor.putBoolean("isSetFinger",true);
                                fingerSwitch.setChecked(true);
                                editor.commit();
                                // The cached flag is kept in step, so the next tap takes the
                                // turn-off branch. The failing branches leave it as it was,
                                // already false.
                                isSetFinger=true;
                            }
                        }else{
                            // Turning off needs no hardware or enrollment check.
                            SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor=sharedPreferences.edit();
                            editor.putBoolean("isSetFinger",false);
                            fingerSwitch.setChecked(false);
                            editor.commit();
                            isSetFinger=false;
                        }

                    }
                    break;
                case R.id.change_password_btn:
                    // The row does nothing while no passcode is set. Otherwise it opens
                    // verification in the change flow: isChangePassword true and isClose false.
                    if(isSetPassword)
                    {
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("isClose",false);
                        bundle.putBoolean("isChangePassword",true);
                        intent.putExtras(bundle);
                        intent.setClass(FingerprintSetActivity.this, FingerUpdatePasswdActivity.class);
                        startActivity(intent);
                    }
                    break;
            }


        }
    };
    private void initView(){
        passwordSwitch=(IosLikeToggleButton)findViewById(R.id.password_switch);
        fingerPrintorFaceID=(RelativeLayout)findViewById(R.id.rl_fingerprint);
        // The fingerprint row is hidden when no fingerprint hardware is detected and shown
        // otherwise.
        if (!FingerprintManagerCompat.from(getApplicationContext()).isHardwareDetected()){
            fingerPrintorFaceID.setVisibility(View.GONE);
        }else{
            fingerPrintorFaceID.setVisibility(View.VISIBLE);
        }
        passwordSwitch.setOnClickListener(onClickListener);
        fingerSwitch=(IosLikeToggleButton)findViewById(R.id.finger_switch);
        fingerSwitch.setOnClickListener(onClickListener);
        changePasswordBtn=(RelativeLayout)findViewById(R.id.change_password_btn);
        changePasswordBtn.setOnClickListener(onClickListener);
        textView=(TextView)findViewById(R.id.textview);
        SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
        // Initial switch states come from the stored flags. The label is dimmed to the divider
        // colour while no passcode is set.
        isSetPassword=sharedPreferences.getBoolean("isSetPassword",false);
        isSetFinger=sharedPreferences.getBoolean("isSetFinger",false);
        if (isSetPassword){
            passwordSwitch.setChecked(true);
            textView.setTextColor(getResources().getColor(R.color.black));
        }else
        {
            passwordSwitch.setChecked(false);
            textView.setTextColor(getResources().getColor(R.color.listview_divider_line));
        }
        if (isSetFinger)
        {
            fingerSwitch.setChecked(true);
        }else
        {
            fingerSwitch.setChecked(false);
        }



    }


    @Override
    public void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        FingerprintManagerCompat fingerprintManagerCompat=FingerprintManagerCompat.from(getApplicationContext());
        SharedPreferences sharedPreferences=getSharedPreferences("FingerPassword",Context.MODE_PRIVATE);
        // Re-read on each return, since FingerUpdatePasswdActivity or PasswdActivity may have
        // changed the flags meanwhile.
        isSetPassword=sharedPreferences.getBoolean("isSetPassword",false);
        if (isSetPassword){
            passwordSwitch.setChecked(true);
            textView.setTextColor(getResources().getColor(R.color.black));
        }else{
            passwordSwitch.setChecked(false);
            textView.setTextColor(getResources().getColor(R.color.listview_divider_line));
        }
        isSetFinger=sharedPreferences.getBoolean("isSetFinger",false);
        // The switch shows on only when the flag is set and fingerprints are still enrolled. The
        // stored flag is not rewritten, so if fingerprints are enrolled again, the switch shows on
        // without another tap.
        if(isSetFinger){
            if (fingerprintManagerCompat.hasEnrolledFingerprints()){
                fingerSwitch.setChecked(true);
            }else {
                fingerSwitch.setChecked(false);
            }
        }else{
            fingerSwitch.setChecked(false);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
