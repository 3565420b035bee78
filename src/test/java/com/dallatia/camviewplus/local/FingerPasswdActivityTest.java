/*
 * Drives fingerprint unlock from switch-on to entry under Robolectric. It fakes a reader with one
 * enrolled finger and stores a password, then turns fingerprint on from the password settings
 * screen. It then opens the unlock screen with the extras the app start passes. The reader
 * shadow's fail and succeed calls play the user's touches. After each one the main looper is
 * idled, so the activity's callbacks run before the assertions read the prompt and the activity
 * state.
 */
package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

/** Fingerprint unlock when the app opens, on the device's fingerprint reader. */
@RunWith(RobolectricTestRunner.class)
public class FingerPasswdActivityTest {

    @Test
    public void fingerprintIsTurnedOnAndAFailedTouchOffersThePasswordAndAMatchLetsIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares the fingerprint feature, a detected reader and one enrolled fingerprint, so the
        // screens under test see a usable reader.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        // With a password set, the settings page turns fingerprint unlock on.
        SharePreferenceUtil.setString(app, "password", "2468");
        // The password and its flag are stored before the settings screen is built, since the
        // comment above makes a set password the condition for the toggle.
        SharePreferenceUtil.setBoolean(app, "isSetPassword", true);
        PassWordActivity settings = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        // One tap must both store isSetFinger and leave the switch checked; both are asserted, so
        // a toggle that updates only one of them fails.
        ScreenWait.tap(settings.findViewById(R.id.finger_print));
        assertTrue(SharePreferenceUtil.getBoolean(app, "isSetFinger", false));
        assertTrue(((Checkable) settings.findViewById(R.id.finger_print)).isChecked());

        // As MainActivity asks for it when the app opens.
        Intent intent = new Intent(app, FingerPasswdActivity.class)
                .putExtra("isClose", false).putExtra("isFromMainActivity", true);
        FingerPasswdActivity gate = Robolectric.buildActivity(FingerPasswdActivity.class, intent).setup().get();
        // Building the unlock activity opens the fingerprint prompt, and it is the most recent
        // dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        View passwordLogin = prompt.findViewById(R.id.finger_password_login);
        // The password-login link starts hidden and is checked again after a failure.
        assertEquals(View.GONE, passwordLogin.getVisibility());

        reader.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, passwordLogin.getVisibility());
        // A failed touch reveals the link but keeps the unlock screen open.
        assertFalse(gate.isFinishing());

        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        // A match finishes the screen with RESULT_OK, which the opener reads as unlocked.
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
    }
}
