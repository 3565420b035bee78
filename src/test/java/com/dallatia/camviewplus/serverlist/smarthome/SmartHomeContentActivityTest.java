/*
 * Walks the Google smart home flow under Robolectric from SmartHomeOptionActivity to
 * SmartHomeContentActivity. The login control bits are set so that one entry is listed. Tapping it
 * yields an intent with smartHomeType 0, and the test builds the content screen from that same
 * intent. Tapping bind starts sign-in for a result, which the test answers with a successful
 * account. It then checks the shown email, the "Bind success" toast and the state the device
 * reports through JniHandler. tearDown logs devices out of the shared repository and writes the
 * saved ControlBitArray setting back.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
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

/** Binding a device to Google smart home: the signed-in account reaches the device and the screen shows it bound. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeContentActivityTest {

    /**
     * Holds the ControlBitArray value that putSetting gave back when the test changed it, for
     * tearDown to write back.
     */
    private String controlBits;

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // controlBits is still null here if the test failed before it set the bits.
        JniHandler.putSetting("login.ControlBitArray", controlBits);
    }

    @Test
    public void signedInGoogleAccountIsBoundOnTheDevice() throws Exception {
        // The recorder supports Google smart home: ControlBitArray[1] bit 24.
        controlBits = JniHandler.putSetting("login.ControlBitArray", "[0,16777216,0,0]");
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        RSDevice device = DeviceAddActivityTest.savedDevice();
        DeviceModel model = device.getModel();

        Intent intent = new Intent().putExtra("DevicePrimaryKey", model.getPrimaryKey());
        SmartHomeOptionActivity options = Robolectric.buildActivity(SmartHomeOptionActivity.class, intent).setup().get();
        RecyclerView list = options.findViewById(R.id.rv_smarthome);
        // Only Google smart home is offered (no Amazon bit, and Google Home is never listed).
        assertTrue(ScreenWait.untilLaidOut(list, () -> list.getChildCount() == 1));
        ScreenWait.userPause();
        ScreenWait.tap(list.getChildAt(0));
        // The option screen's started intent carries the device key and smartHomeType, so building
        // the content screen from it passes both on unchanged.
        Intent google = shadowOf(options).getNextStartedActivity();
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, google.getIntExtra("smartHomeType", -1));

        SmartHomeContentActivity content = Robolectric.buildActivity(SmartHomeContentActivity.class, google).setup().get();
        ScreenWait.userPause();
        ScreenWait.tap(content.findViewById(R.id.tv_smarthome_bind));
        // The Google account chooser answers with the signed-in account.
        ShadowActivity.IntentForResult signIn;
        // Robolectric queues plain starts with requestCode -1, so this takes the first real
        // for-result start. If none is queued, the call gives null and reading requestCode throws,
        // which ends the loop with an error rather than spinning.
        do {
            // Skips the starts of the screens themselves.
            signIn = shadowOf(content).getNextStartedActivityForResult();
        } while (signIn.requestCode == -1);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"email\":\"user@example.com\","
                + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        shadowOf(content).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        TextView email = content.findViewById(R.id.tv_email);
        // getText gives a CharSequence, so contentEquals is used; equals on a String would not
        // match a non-String text.
        assertTrue(ScreenWait.until(() -> "user@example.com".contentEquals(email.getText())));
        // Read without waiting, once the email has already appeared.
        assertEquals("Bind success", ScreenWait.toastText());
        JSONObject info = new JSONObject(JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                "{\"message\":429,\"type\":900,\"data\":\"{\\\"msgType\\\":\\\"getSmarthomeInfo\\\",\\\"data\\\":{\\\"Type\\\":\\\"Google\\\"}}\"}")).getJSONObject("data");
        assertEquals("actived", info.getString("State"));
        assertEquals("user@example.com", info.getString("User"));
    }
}
