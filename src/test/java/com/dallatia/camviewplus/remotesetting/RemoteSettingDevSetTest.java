package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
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

    @Test
    public void renamedDeviceIsStoredAndShownAfterTheNextLogin() throws Exception {
        loginDevice();
        RemoteSettingDevSetActivity screen = openDevSet();
        assertEquals("Stand-in DVR", nameEdit(screen).getText().toString());

        nameEdit(screen).setText("Shop");
        save(screen, R.id.devset_toolbar);
        waitUntil(() -> "U2hvcA==".equals(stored(502, 1000).optString("DeviceName")));
        screen.finish();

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
        for (String refused : new String[]{"", "A name of more than thirty-three bytes", "Shop%^%1"}) {
            ShadowToast.reset();
            nameEdit(screen).setText(refused);
            save(screen, R.id.devset_toolbar);
            assertEquals(refused, RuntimeEnvironment.getApplication().getString(R.string.LIVE_INVALID_INPUT), toast());
        }
        assertEquals(before, stored(502, 1000).toString());
    }
}
