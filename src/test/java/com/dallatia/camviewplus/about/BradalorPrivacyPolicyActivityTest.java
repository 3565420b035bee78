/*
 * Checks BradalorPrivacyPolicyActivity against a local PrivacyServer, which is started before each
 * test and stopped after it. One test stops the server first so the policy fetch fails and the
 * refresh control appears. It then restarts the server and taps refresh to see the English policy
 * page load in the WebView. The other test loads the policy directly and checks the consent text
 * sent by the server. It also checks that submit stays disabled until the checkbox is ticked, and
 * that submitting records consent and finishes the activity.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PrivacyServer;

/** The privacy policy, fetched from the privacy server, and the user's consent. */
@RunWith(RobolectricTestRunner.class)
public class BradalorPrivacyPolicyActivityTest {

    @Before
    public void startServer() throws Exception {
        PrivacyServer.start();
    }

    @After
    public void stopServer() {
        // Runs after every test, so a test that fails while the server is up does not leave it
        // running for the next one.
        PrivacyServer.stop();
    }

    /** Runs first (JUnit's name-hash order), while no policy info is cached. */
    @Test
    public void refreshAfterAFailedFetchShowsThePolicy() throws Exception {
        // With the server down the first fetch fails, which is what brings up the refresh control.
        PrivacyServer.stop();
        BradalorPrivacyPolicyActivity activity = Robolectric.buildActivity(BradalorPrivacyPolicyActivity.class).setup().get();
        View refresh = activity.findViewById(R.id.refresh_internet);
        // The fetch finishes asynchronously, so the test waits for the refresh view to show
        // instead of checking it at once.
        assertTrue(ScreenWait.until(refresh::isShown));

        PrivacyServer.start();
        ScreenWait.tap(refresh);
        WebView web = activity.findViewById(R.id.privacy_webview);
        // Refresh must fetch again and load the page, now that the server answers.
        ScreenWait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(PrivacyServer.BASE + "privacy/en.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void policyFromTheServerIsShownAndConsentIsKept() throws Exception {
        BradalorPrivacyPolicyActivity activity = Robolectric.buildActivity(BradalorPrivacyPolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.privacy_webview);
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper so the fetched
        // URL reaches the WebView.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(PrivacyServer.BASE + "privacy/en.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(PrivacyServer.CONSENT, ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());

        TextView submit = activity.findViewById(R.id.tv_submit);
        // Consent cannot be sent before the checkbox is ticked.
        assertFalse(submit.isEnabled());
        ScreenWait.tap(activity.findViewById(R.id.checkbox));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());
        ScreenWait.tap(submit);
        // Read back through the static isAgreePrivacy, so this shows the consent outlives the tap;
        // the activity also closes itself after submitting.
        assertTrue(BradalorPrivacyPolicyActivity.isAgreePrivacy(activity));
        assertTrue(activity.isFinishing());
    }
}
