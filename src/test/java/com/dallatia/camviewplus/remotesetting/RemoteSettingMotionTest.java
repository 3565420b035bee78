/*
 * Tests the motion settings of channels 1 through 3 against the simulated recorder's parameter 516
 * list. The sensitivity test works through the motion screen's rows. The area tests open the area
 * screen with the same extras the motion row would pass, built from the stored entry by
 * areaIntent. Saving an area depends on a motion screen lying underneath, which receives the area
 * and stores it, so those tests open that screen first. One test runs the area screen through its
 * lifecycle to check that the preview surface is dropped on stop and created again on restart.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelMotionActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingMotionTest extends RemoteSettingTestBase {

    private String sensitivity() {
        return RuntimeEnvironment.getApplication().getString(R.string.IDS_SENSITIVITY);
    }

    @Test
    public void chosenSensitivityIsStoredAndShownAgain() throws Exception {
        loginDevice();
        RemoteSettingChannelMotionActivity screen = open(RemoteSettingChannelMotionActivity.class, "channel_primarykey", channelKey(1));
        // The row shows one more than the stored value. It starts at 4 on screen, and choosing 6
        // is expected to store 5.
        clickRow(screen, R.id.channelmotion_recycler, sensitivity() + "\n4\n");
        clickRow(screen, R.id.channelmotion_recycler, "6\n");
        save(screen, R.id.channelmotion_toolbar);

        waitUntil(() -> stored(516, 1000).getJSONArray("list").getJSONObject(1).getInt("Sensitivity") == 5);
        // Channel 0 keeping 3 shows that only channel 1 changed.
        assertEquals(3, stored(516, 1000).getJSONArray("list").getJSONObject(0).getInt("Sensitivity"));
        screen.finish();
        RemoteSettingChannelMotionActivity again = open(RemoteSettingChannelMotionActivity.class, "channel_primarykey", channelKey(1));
        // The reopened screen shows 6, which clickRow confirms by finding the row with that text.
        clickRow(again, R.id.channelmotion_recycler, sensitivity() + "\n6\n");
    }

    /** The area screen with the extras that the motion screen's area row passes, from what the recorder holds. */
    private Intent areaIntent(int channel, boolean wireless) throws Exception {
        // The stored BlockRegion, grid size and channel are copied into a "data" bundle in the
        // form the area screen reads.
        JSONObject motion = stored(516, 1000).getJSONArray("list").getJSONObject(channel);
        int[] region = new int[motion.getJSONArray("BlockRegion").length()];
        for (int i = 0; i < region.length; i++) region[i] = motion.getJSONArray("BlockRegion").getInt(i);
        Bundle data = new Bundle();
        data.putIntArray("BlockRegion", region);
        data.putInt("MbCol", motion.getInt("MbCol"));
        data.putInt("MbRow", motion.getInt("MbRow"));
        data.putInt("ChannelNo", channel);
        data.putLong("DevicePrimaryKey", device.getModel().getPrimaryKey());
        data.putBoolean("IsWireless", wireless);
        return new Intent().putExtra("data", data);
    }

    private AreaSetView openArea(int channel, boolean wireless) throws Exception {
        return open(RemoteSettingAreaSetActivity.class, areaIntent(channel, wireless)).findViewById(R.id.areaset_view);
    }

    @Test
    public void previewPlaysAgainWhenTheAreaScreenComesBack() throws Exception {
        loginDevice();
        // setup() takes the activity through create, start and resume, and the controller keeps it
        // so that later lifecycle steps can be driven one by one.
        ActivityController<RemoteSettingAreaSetActivity> area =
                Robolectric.buildActivity(RemoteSettingAreaSetActivity.class, areaIntent(3, false)).setup();
        RemoteSettingVideoView preview = area.get().findViewById(R.id.vv_preview);
        assertNotNull(preview.getOpenGLSurfaceView());
        area.pause().stop();
        // Stopping the screen releases the preview's surface view.
        assertNull(preview.getOpenGLSurfaceView());
        area.restart().resume();
        // Restarting and resuming create it again.
        assertNotNull(preview.getOpenGLSurfaceView());
        area.pause().stop().destroy();
    }

    @Test
    public void clearedAreaIsStoredAndShownAgain() throws Exception {
        loginDevice();
        // the motion screen under the area screen saves what the area screen sends
        RemoteSettingChannelMotionActivity motion = open(RemoteSettingChannelMotionActivity.class, "channel_primarykey", channelKey(3));
        AreaSetView area = openArea(3, false);
        // The area is a 22 by 18 grid, so every one of its 396 cells starts selected.
        assertEquals(22 * 18, area.getSelectRect().size());

        ScreenWait.tap(area.getRootView().findViewById(R.id.tv_clear_all));
        ScreenWait.tap(area.getRootView().findViewById(R.id.tv_select_save));
        idle(300);

        // The motion screen stores the area the area screen sends back. The test waits for the
        // first value to become 0 and then checks every value.
        waitUntil(() -> stored(516, 1000).getJSONArray("list").getJSONObject(3).getJSONArray("BlockRegion").getInt(0) == 0);
        JSONArray region = stored(516, 1000).getJSONArray("list").getJSONObject(3).getJSONArray("BlockRegion");
        for (int i = 0; i < region.length(); i++) assertEquals(0, region.getInt(i));
        // Channel 2's region keeping 255 shows that only channel 3 was rewritten.
        assertEquals(255, stored(516, 1000).getJSONArray("list").getJSONObject(2).getJSONArray("BlockRegion").getInt(0));
        ((android.app.Activity) area.getContext()).finish();
        // A freshly opened area screen, built from the stored region, has no cells selected.
        assertTrue(openArea(3, false).isEmpty());
    }

    @Test
    public void emptyAreaOfAWirelessCameraIsRefusedWithItsMessage() throws Exception {
        loginDevice();
        // The motion screen is open underneath, as in the wired case, so the refusal can only come
        // from the wireless check.
        open(RemoteSettingChannelMotionActivity.class, "channel_primarykey", channelKey(3));
        android.view.View page = openArea(3, true).getRootView();
        ScreenWait.tap(page.findViewById(R.id.tv_clear_all));
        ScreenWait.tap(page.findViewById(R.id.tv_select_save));
        idle(300);

        // Clearing every cell of a wireless camera's area brings up the alert message instead of
        // saving.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.REMOTESETTING_AREASET_ALERT_MESSAGE), toast());
        // The stored region is unchanged.
        assertEquals(255, stored(516, 1000).getJSONArray("list").getJSONObject(3).getJSONArray("BlockRegion").getInt(0));
    }
}
