/*
 * Checks an HTTP firmware upgrade started from the device settings. The fields set the recorder's
 * capability bit and its current version, V1.0.0, and @After restores both. The test waits until
 * the device reports a newer version, opens the upgrade screen through its row, confirms the
 * notice, and then checks the command sent, the versions shown, and the version the recorder now
 * holds.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingDevSetActivity;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHttpUpgradeActivity;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingHttpUpgradeTest extends RemoteSettingTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /** ControlBit bit 13: the recorder supports HTTP upgrade. */
    private final String controlBit = JniHandler.putSetting("login.ControlBit", "8192");
    /**
     * putSetting returns the previous version, which restoreRecorder puts back.
     */
    private final String firmware = JniHandler.putSetting("firmware.version", "V1.0.0");

    @After
    public void restoreRecorder() {
        JniHandler.putSetting("login.ControlBit", controlBit);
        JniHandler.putSetting("firmware.version", firmware);
    }

    @Test
    public void upgradeStartedFromTheDeviceSettingsReachesTheRecorderAndShowsTheNewVersion() throws Exception {
        loginDevice();
        // The upgrade row is opened only after the device has found the newer version.
        waitUntil(() -> device.hasHttpNewVersion());
        RemoteSettingDevSetActivity devSet = open(RemoteSettingDevSetActivity.class, "device_primarykey", device.getModel().getPrimaryKey());
        // The row is matched with a second line reading "1" under the upgrade label.
        clickRow(devSet, R.id.devset_recycler, app.getString(R.string.DEVICESETTING_UPGRADE) + "\n1\n");
        RemoteSettingHttpUpgradeActivity screen = openStarted(devSet, RemoteSettingHttpUpgradeActivity.class);
        String shown = text(screen.getWindow().getDecorView());
        // Both the current and the new version appear before the upgrade.
        assertTrue(shown, shown.contains("V1.0.0\n") && shown.contains("V1.1.0\n"));

        // Saving opens a notice dialog, and the upgrade goes ahead only once its OK is tapped.
        save(screen, R.id.httpupgrade_toolbar);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(tapText(notice.getWindow().getDecorView(), app.getString(R.string.IDS_OK)));
        waitUntil(() -> app.getString(R.string.HTTPUPGRADE_NEXT_TIME).equals(toast()));

        // The recorder must have received command 361.
        assertTrue(JniHandler.receivedCommands().contains("rs_send_simple_command 361 0 "));
        shown = text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("V1.1.0\n"));
        // Afterwards only the new version is shown, and the device no longer reports an update.
        assertFalse(shown, shown.contains("V1.0.0"));
        assertFalse(device.hasHttpNewVersion());
        // putSetting returns the value it replaces, so writing V1.1.0 and getting V1.1.0 back
        // shows that the recorder already held the new version.
        assertEquals("V1.1.0", JniHandler.putSetting("firmware.version", "V1.1.0"));
    }
}
