package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingDevSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingDevSetTest extends RemoteSettingTestBase {

    private EditText nameEdit(RemoteSettingDevSetActivity screen) {
        RecyclerView list = laidOut(screen, R.id.devset_recycler);
        return (EditText) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void renamedDeviceIsStoredAndAnEmptyNameRefused() throws Exception {
        loginDevice();
        RemoteSettingDevSetActivity screen = open(RemoteSettingDevSetActivity.class, "device_primarykey", device.getModel().getPrimaryKey());
        assertEquals("Stand-in DVR", nameEdit(screen).getText().toString());

        nameEdit(screen).setText("");
        save(screen, R.id.devset_toolbar);
        assertFalse(stored(502, 1000).has("DeviceName"));

        nameEdit(screen).setText("Shop");
        save(screen, R.id.devset_toolbar);
        waitUntil(() -> "U2hvcA==".equals(stored(502, 1000).optString("DeviceName")));
    }
}
