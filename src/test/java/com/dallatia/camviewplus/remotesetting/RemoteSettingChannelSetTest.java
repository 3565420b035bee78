/*
 * Checks the channel settings screen against the simulated recorder. One test renames a channel,
 * waits for the change to reach the recorder's parameter 820 list, and then reopens the screen to
 * see the new name again. The other test sets up a wireless kit whose recorder sends an empty
 * motion list, and checks that the channel screen still offers its motion row.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetActivity;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingChannelSetTest extends RemoteSettingTestBase {

    /**
     * The list is laid out before it is read, so that row 0 exists; the name field is that row's
     * second child.
     */
    private EditText nameEdit(RemoteSettingChannelSetActivity screen) {
        RecyclerView list = laidOut(screen, R.id.channelset_recycler);
        return (EditText) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void renamedChannelIsStoredAndShownAgain() throws Exception {
        loginDevice();
        RemoteSettingChannelSetActivity screen = open(RemoteSettingChannelSetActivity.class, "channel_primarykey", channelKey(1));
        assertEquals("Camera", nameEdit(screen).getText().toString());

        nameEdit(screen).setText("Garage");
        save(screen, R.id.channelset_toolbar);

        // The save reaches the recorder asynchronously, so the test polls for it. Channel 0 still
        // holding "Camera" shows that only the opened channel's entry was rewritten.
        waitUntil(() -> "Garage".equals(stored(820, 1).getString("ChName")));
        assertEquals("Camera", stored(820, 0).getString("ChName"));
        screen.finish();
        RemoteSettingChannelSetActivity again = open(RemoteSettingChannelSetActivity.class, "channel_primarykey", channelKey(1));
        assertEquals("Garage", nameEdit(again).getText().toString());
    }

    @Test
    public void wirelessCameraWhoseRecorderHoldsNoMotionSettingsStillOffersItsMotionRow() throws Exception {
        // A wireless kit (an NVR of HighType 0x52530305, LowType 0x02120900) that answers an empty motion list.
        String[][] recorder = {{"device.type", "3"}, {"login.HighType", "1381171973"}, {"login.LowType", "34736384"}, {"param.516", "[]"}};
        // putSetting returns the value it replaces, so each pair now holds the recorder's previous
        // value, and the finally block writes those values back.
        for (String[] setting : recorder) setting[1] = JniHandler.putSetting(setting[0], setting[1]);
        try {
            loginDevice();
            RemoteSettingChannelSetActivity screen = open(RemoteSettingChannelSetActivity.class, "channel_primarykey", channelKey(1));
            String motionRow = RuntimeEnvironment.getApplication().getString(R.string.CHANNELSETTING_MOTION_SETTINGS);
            // The test passes only if the laid-out rows come to include the motion label, even
            // though the recorder answered with an empty motion list.
            waitUntil(() -> text(laidOut(screen, R.id.channelset_recycler)).contains(motionRow));
        } finally {
            for (String[] setting : recorder) JniHandler.putSetting(setting[0], setting[1]);
        }
    }
}
