/*
 * Covers UserPlanActivity's switch, the PrivacyPolicyActivity it can open, and
 * LoginOrRepairActivity's warranty page. The switch state lives in SharePreferenceUtil under the
 * enableBugly key. Each check reads that key with a default opposite to the expected value, so a
 * missing key fails the assertion. In the switch tests MainActivity is set up before
 * UserPlanActivity, because that start writes the first value. The policy test runs its own
 * PrivacyServer and shows that agreeing on the user-plan path only returns RESULT_OK.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.webkit.WebView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PrivacyServer;

/** The user plan switch, the policy page it may ask to agree to, and the warranty page. */
@RunWith(RobolectricTestRunner.class)
public class UserPlanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void userPlanSwitchIsKeptAcrossARestart() {
        // Built only for what its start writes to preferences; the activity itself is not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        UserPlanActivity plan = Robolectric.buildActivity(UserPlanActivity.class).setup().get();
        SwitchCompat toggle = plan.findViewById(R.id.switch_user_plan);
        // The main screen joins the plan on a first start.
        assertTrue(toggle.isChecked());
        // Tapping the checked switch leaves the plan, which must write false at once.
        ScreenWait.tap(toggle);
        assertFalse(SharePreferenceUtil.getBoolean(app, "enableBugly", true));

        // A second instance reads the state afresh from preferences, which is how the test checks
        // it survives a new start.
        UserPlanActivity again = Robolectric.buildActivity(UserPlanActivity.class).setup().get();
        SwitchCompat toggleAgain = again.findViewById(R.id.switch_user_plan);
        assertFalse(toggleAgain.isChecked());
        // This product names no user-plan page, so the plan is joined again at once.
        ScreenWait.tap(toggleAgain);
        // Read with default false, so only a stored true passes.
        assertTrue(SharePreferenceUtil.getBoolean(app, "enableBugly", false));
    }

    @Test
    public void leavingTheUserPlanHoldsWhenTheAppOpensAgain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        UserPlanActivity plan = Robolectric.buildActivity(UserPlanActivity.class).setup().get();
        ScreenWait.tap(plan.findViewById(R.id.switch_user_plan));
        assertFalse(SharePreferenceUtil.getBoolean(app, "enableBugly", true));

        // A second MainActivity start must leave the stored false in place rather than joining
        // again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Default true again, so only a stored false passes.
        assertFalse(SharePreferenceUtil.getBoolean(app, "enableBugly", true));
    }

    @Test
    public void policyAskedByTheUserPlanAnswersTheChoice() throws Exception {
        PrivacyServer.start();
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        try {
            // The two extras ask for the agree layout and mark the caller as the user plan, which
            // changes what agreeing does.
            Intent intent = new Intent(app, PrivacyPolicyActivity.class)
                    .putExtra("isShowAgreeLayout", true).putExtra("isFromUserPlanActivity", true);
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            WebView web = policy.findViewById(R.id.privacy_webview);
            // Same wait as the privacy policy test: up to 100 rounds of 50 ms, idling the main
            // looper until the WebView has a URL.
            for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(PrivacyServer.BASE + "privacy/en.html", shadowOf(web).getLastLoadedUrl());

            ScreenWait.tap(policy.findViewById(R.id.btn_agree));
            assertTrue(policy.isFinishing());
            // The result code is what the caller reads to learn the user agreed.
            assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
            // The user plan decides; the app's own consent is not written here.
            assertFalse(BradalorPrivacyPolicyActivity.isAgreePrivacy(app));
        } finally {
            PrivacyServer.stop();
        }
    }

    @Test
    public void warrantyPageShowsItsTitleAndGoesBack() {
        // Built without extras; its title is expected to come from the ids_warranty string.
        LoginOrRepairActivity page = Robolectric.buildActivity(LoginOrRepairActivity.class).setup().get();
        assertEquals(app.getString(R.string.ids_warranty),
                ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The title bar's menu icon acts as back and finishes the page.
        ScreenWait.tap(page.findViewById(R.id.iv_title_menu));
        assertTrue(page.isFinishing());
    }
}
