package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.IdExchangeServer;

/** The LAN search lists the stand-in recorder; its add button fills the add screen, which saves it by its ID. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDeviceActivityTest {

    @Test
    public void foundDeviceIsListedAndAddedByItsId() throws Exception {
        OnlineDeviceActivity activity = Robolectric.buildActivity(OnlineDeviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.online_recycview);
        // Exactly one row means the search found only the one recorder that answers locally.
        assertTrue(ScreenWait.untilLaidOut(list, () -> list.getChildCount() == 1));
        assertEquals("Address : 127.0.0.1 Port : 9000",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_dev_ip_port)).getText().toString());

        ScreenWait.userPause();
        ScreenWait.tap(list.getChildAt(0).findViewById(R.id.tv_add_device));
        // The add button starts DeviceAddActivity with an intent instead of adding directly, and
        // the test builds that screen from the captured intent.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());

        DeviceAddActivity addScreen = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        // The address field is filled from the intent's "id" extra, not from the IP shown in the
        // list row.
        assertEquals(add.getStringExtra("id"), ((EditText) addScreen.findViewById(R.id.et_iporid)).getText().toString());
        assertEquals("9000", ((EditText) addScreen.findViewById(R.id.et_port)).getText().toString());

        // The found device's ID is saved and logs in through the ID exchange.
        IdExchangeServer.start();
        ((EditText) addScreen.findViewById(R.id.et_user)).setText("admin");
        ((EditText) addScreen.findViewById(R.id.dev_password)).setText("admin123");
        // Saving stores the device and starts its login at once, so the exchange server must
        // already be running.
        ScreenWait.tap(addScreen.findViewById(R.id.tv_save_device));
        // The stored address is the device ID, so the login has to resolve it through the ID
        // exchange, not connect by IP.
        assertEquals("ECO000000002", GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getAddress());
        // Index 0 is the device just saved, since nothing else was added in this test.
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertTrue(ScreenWait.until(() -> device.isConnected.get()));
        // The request path carries the same ID that was saved, which confirms the login went
        // through the exchange lookup.
        assertTrue(IdExchangeServer.requests().contains("/exchange?id=ECO000000002"));
    }

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        IdExchangeServer.stop();
    }
}
