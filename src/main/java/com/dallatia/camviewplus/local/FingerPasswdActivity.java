/*
 * Gates a screen behind a fingerprint check. Each onResume builds or reuses a FingerPrintDialog
 * and starts an authentication, and onPause dismisses the dialog. A successful match returns
 * RESULT_OK to the caller and finishes. Cancelling, choosing the password option, or having no
 * enrolled fingerprints opens PassWordChangeActivity with isCancelFingerVerify set and finishes
 * this screen. The dialog field is shared by the lifecycle methods and the authentication
 * callbacks, and it is nulled whenever it is dismissed while showing.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

public class FingerPasswdActivity extends BaseActivity {
    private static final String TAG = "FingerPasswdActivity";
    private CancellationSignal cancellationSignal;
    private FingerPrintDialog dialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fingercomfirmpasswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    /**
     * Runs on every onResume, so the labels, the cancel listener and a new authentication request
     * are set up again each time the screen returns; an existing dialog is reused only if
     * dismissDialog did not null it.
     */
    private void initView() {
        if (dialog == null) {
            dialog = new FingerPrintDialog(this);
        }
        dialog.messageText.setText(getString(R.string.LOCALSETTING_PASSWORD_TITLE_TOUCH) + " " + getString(R.string.app_name));
        dialog.messageText1.setText(R.string.LOCALSETTING_PASSWORD_BIOMETRICS);
        dialog.cancelBtn.setOnClickListener(v -> intent2PassWordChange());
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
        if (fingerprintManager.hasEnrolledFingerprints()) {
            //有注册的指纹
            dialog.show();
        } else {
            //没有注册的指纹，去密码PassWordChangeActivity
            dialog = null;
            // With no enrolled fingerprint the dialog is dropped before leaving, so the failure
            // callback's null check skips its UI updates.
            intent2PassWordChange();
        }
        cancellationSignal = new CancellationSignal();
        // A null crypto object and flags 0 ask only whether an enrolled finger matches; results
        // come back through the callback below.
        fingerprintManager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            //指纹验证通过回调
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dismissDialog();
                // RESULT_OK lets the launching activity see that verification passed.
                setResult(RESULT_OK);
                FingerPasswdActivity.this.finish();
            }

            //指纹验证不通过回调
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // The dialog can already be null here, after dismissDialog or when no fingerprint
                // is enrolled.
                if (dialog != null) {
                    dialog.passwordLoginBtn.setVisibility(View.VISIBLE);
                    dialog.dividerLine.setVisibility(View.VISIBLE);
                    dialog.messageText.setText("Try Again");
                    dialog.show();
                    dialog.cancelBtn.setOnClickListener(v -> intent2PassWordChange());
                    dialog.passwordLoginBtn.setOnClickListener(v -> intent2PassWordChange());
                }
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with initView in onResume, so the next resume builds a fresh dialog and
        // authentication request.
        dismissDialog();
    }

    /**
     * Only a showing dialog is dismissed and nulled; a hidden instance keeps the field set and is
     * reused by initView.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Dismisses before leaving so the dialog does not outlive the finished activity, and marks the
     * launch with isCancelFingerVerify true.
     */
    private void intent2PassWordChange() {
        dismissDialog();
        Intent intent = new Intent();
        intent.setClass(FingerPasswdActivity.this, PassWordChangeActivity.class);
        intent.putExtra("isCancelFingerVerify", true);
        startActivity(intent);
        FingerPasswdActivity.this.finish();
    }
}
