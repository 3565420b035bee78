package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingChannelSetTest extends RemoteSettingTestBase {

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

        waitUntil(() -> "Garage".equals(stored(820, 1).getString("ChName")));
        assertEquals("Camera", stored(820, 0).getString("ChName"));
        screen.finish();
        RemoteSettingChannelSetActivity again = open(RemoteSettingChannelSetActivity.class, "channel_primarykey", channelKey(1));
        assertEquals("Garage", nameEdit(again).getText().toString());
    }
}
