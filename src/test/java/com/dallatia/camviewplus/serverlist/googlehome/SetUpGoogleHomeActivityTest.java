/*
 * Drives SetUpGoogleHomeActivity under Robolectric the way its web page would. A PairGoogle
 * message makes the activity start an activity for a result, and the test answers with a
 * successful sign-in result, after which a SetAlias message follows. The test then checks three
 * things: a success toast, that the last JavaScript run in the page's WebView contains
 * createRegisterDevice, and that the device, queried through JniHandler, reports the account as
 * active. The device is saved into a repository emptied first.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dallatia.camviewplus.deviceedit.DeviceAddActivityTest;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Pairing a device with Google Home from the setup page: the signed-in account is bound on the device. */
@RunWith(RobolectricTestRunner.class)
public class SetUpGoogleHomeActivityTest {

    @After
    public void tearDown() {
        // DeviceRepostiory.INSTANCE is shared by every test in the process, so devices are logged
        // out here even when the test fails.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
    }

    @Test
    public void pairingBindsTheSignedInAccountOnTheDevice() throws Exception {
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        RSDevice device = DeviceAddActivityTest.savedDevice();
        DeviceModel model = device.getModel();

        SetUpGoogleHomeActivity activity = Robolectric.buildActivity(SetUpGoogleHomeActivity.class,
                new Intent().putExtra("DevicePrimaryKey", model.getPrimaryKey())).setup().get();
        // The page asks to pair; the Google account chooser answers with the signed-in account.
        ScreenWait.userPause();
        // Calls the JavaScript bridge method directly, as the page's script would.
        activity.JSSendMessageToApp("{\"Type\":\"PairGoogle\",\"Pair\":true}");
        // Waits until a for-result start is queued, because the next line would otherwise find
        // none.
        ScreenWait.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"user@example.com\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        // Answers through the same intent that was started, so the activity's result handler sees
        // RESULT_OK with the account and a success status.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // The page then sets the alias.
        activity.JSSendMessageToApp("{\"Type\":\"SetAlias\"}");

        assertTrue(ScreenWait.until(() -> "Successful operation!".equals(ScreenWait.toastText())));
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The page's WebView is taken as the last child of the content frame.
        WebView page = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("createRegisterDevice"));
        // Reads the Google smart home state back from the device itself, by its connection's
        // device id, rather than trusting the screen.
        JSONObject info = new JSONObject(JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                "{\"message\":429,\"type\":900,\"data\":\"{\\\"msgType\\\":\\\"getSmarthomeInfo\\\",\\\"data\\\":{\\\"Type\\\":\\\"Google\\\"}}\"}"))
                .getJSONObject("data");
        assertEquals("actived", info.getString("State"));
        assertEquals("user@example.com", info.getString("User"));
    }
}
