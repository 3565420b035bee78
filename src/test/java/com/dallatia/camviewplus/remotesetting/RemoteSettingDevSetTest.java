/*
 * Tests the device settings screen's name field against the simulated recorder, which keeps the
 * name both as "device.name" and as an encoded DeviceName in parameter 502. The fields write known
 * values when each test instance is built and keep the values they replace, so that the @After
 * method can put those back. One test reaches the screen through the channel settings entry, as a
 * user would, saves a new name, and checks that it survives a logout and login. The other test
 * checks that three invalid names are refused with a message and leave parameter 502 unchanged.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetActivity;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingDevSetActivity;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingDevSetTest extends RemoteSettingTestBase {

    /**
     * These run during construction, before each test. The values that putSetting returns are the
     * ones restoreRecorder writes back.
     */
    private final String name = JniHandler.putSetting("device.name", "Stand-in DVR");
    private final String system = JniHandler.putSetting("param.502", "{\"DeviceName\":\"U3RhbmQtaW4gRFZS\"}");

    /** The recorder keeps a saved name at its level: the next test's recorder starts as the file says. */
    @After
    public void restoreRecorder() {
        JniHandler.putSetting("device.name", name);
        JniHandler.putSetting("param.502", system);
    }

    private EditText nameEdit(RemoteSettingDevSetActivity screen) {
        RecyclerView list = laidOut(screen, R.id.devset_recycler);
        return (EditText) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
    }

    private RemoteSettingDevSetActivity openDevSet() throws Exception {
        return open(RemoteSettingDevSetActivity.class, "device_primarykey", device.getModel().getPrimaryKey());
    }

    /** As a user reaches them: the entry under the channel settings' rows, touched where it shows its word. */
    @Test
    public void renamedDeviceIsStoredAndShownAfterTheNextLogin() throws Exception {
        loginDevice();
        RemoteSettingChannelSetActivity channels = open(RemoteSettingChannelSetActivity.class, "channel_primarykey", channelKey(1));
        View entry = channels.findViewById(R.id.channelset_devsetting);
        ScreenWait.layOut(entry);
        // The entry must sit at or below the bottom of the channel list, not among its rows.
        assertTrue(entry.getTop() >= channels.findViewById(R.id.channelset_recycler).getBottom());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.REMOTESETTING_DEVICE_TITLE) + "\n", text(entry));
        ScreenWait.tap(entry);
        // openStarted picks up the activity that the tap started from the channel screen.
        RemoteSettingDevSetActivity screen = openStarted(channels, RemoteSettingDevSetActivity.class);
        assertEquals("Stand-in DVR", nameEdit(screen).getText().toString());

        nameEdit(screen).setText("Shop");
        save(screen, R.id.devset_toolbar);
        // The recorder holds DeviceName encoded, so the check compares against the encoded form
        // rather than the plain "Shop".
        waitUntil(() -> "U2hvcA==".equals(stored(502, 1000).optString("DeviceName")));
        screen.finish();

        // The name is expected to come back from the recorder on the next login. The test waits
        // until the device is connected and its name observable shows "Shop" before reopening the
        // screen.
        device.logout();
        device.login();
        waitUntil(() -> device.isConnected.get() && "Shop".equals(device.deviceNameObservable.get()));
        assertEquals("Shop", nameEdit(openDevSet()).getText().toString());
    }

    @Test
    public void emptyTooLongOrSeparatorNameIsRefusedWithItsMessage() throws Exception {
        loginDevice();
        RemoteSettingDevSetActivity screen = openDevSet();
        String before = stored(502, 1000).toString();
        // The three inputs are an empty name, a 38-byte name, and a name that contains "%^%".
        for (String refused : new String[]{"", "A name of more than thirty-three bytes", "Shop%^%1"}) {
            // Recorded toasts are cleared on each pass, so an earlier refusal's toast cannot
            // satisfy this pass's check.
            ShadowToast.reset();
            nameEdit(screen).setText(refused);
            save(screen, R.id.devset_toolbar);
            // The refused string is the assertion message, so a failure names the input that got
            // through.
            assertEquals(refused, RuntimeEnvironment.getApplication().getString(R.string.LIVE_INVALID_INPUT), toast());
        }
        // None of the three saves changed what the recorder holds.
        assertEquals(before, stored(502, 1000).toString());
    }
}
