/*
 * Checks the disk formatting on the storage settings screen. The format helper fills the dialog's
 * user and password fields and confirms. The recorder's parameter 503 HddState tells whether the
 * disk was formatted. A wrong password must leave the disk as it was, and only the device's own
 * password formats it.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHDDSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingHDDSetTest extends RemoteSettingTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Taps format, fills the latest dialog's two fields, and taps OK. It then idles so that the
     * reply can arrive.
     */
    private void format(RemoteSettingHDDSetActivity screen, String user, String password) throws Exception {
        ScreenWait.tap(screen.findViewById(R.id.hddset_format));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext1)).setText(user);
        ((EditText) dialog.findViewById(R.id.edittext2)).setText(password);
        // The result is asserted, so a dialog without the OK label fails here rather than in a
        // later check.
        assertTrue(tapText(dialog.getWindow().getDecorView(), app.getString(R.string.IDS_OK)));
        idle(300);
    }

    /**
     * The state is read from the first disk in parameter 503's list.
     */
    private int diskState() throws Exception {
        return stored(503, 1000).getJSONArray("list").getJSONObject(0).getInt("HddState");
    }

    @Test
    public void diskIsFormattedOnlyWithTheDevicesPassword() throws Exception {
        loginDevice();
        RemoteSettingHDDSetActivity screen = open(RemoteSettingHDDSetActivity.class, "device_primarykey", device.getModel().getPrimaryKey());
        String unformatted = app.getString(R.string.IDS_HDDS_UNFORMAT) + "\n";
        // The disk is first shown as unformatted.
        row(screen, R.id.hddset_recycler, "HDD\n" + unformatted);

        format(screen, "admin", "wrong");
        assertEquals(app.getString(R.string.SERVERLIST_CONNECT_USER_ERROR), toast());
        // After the refusal the disk stays in state 1.
        assertEquals(1, diskState());

        format(screen, "admin", "admin123");
        // With the right password the state becomes 2, and the list updates to show the OK label.
        waitUntil(() -> diskState() == 2);
        waitUntil(() -> text(laidOut(screen, R.id.hddset_recycler)).contains(app.getString(R.string.IDS_HDDS_OK)));
        screen.finish();
        View again = row(open(RemoteSettingHDDSetActivity.class, "device_primarykey", device.getModel().getPrimaryKey()),
                R.id.hddset_recycler, "HDD\n" + app.getString(R.string.IDS_HDDS_OK) + "\n");
        // The reopened screen shows the disk as OK, with its 931 G size.
        assertTrue(text(again).contains("931 G"));
    }
}
