/*
 * Drives ImportDeviceActivity against a local HTTPS import server. setUp starts the server
 * expecting "server-token" and leaves exactly one device in the repository. importTicked opens the
 * screen with a host and tokens, ticks that device's row and presses import. Each test then checks
 * either the device the server received and the finished screen, or, with a token the server
 * rejects, the failure toast and an empty server. tearDown logs devices out and stops the server,
 * so the next setUp can start it again.
 */
package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.ImportServer;

/** The devices ticked on ImportDeviceActivity reach the import server over TLS. */
@RunWith(RobolectricTestRunner.class)
public class ImportDeviceActivityTest {

    @Before
    public void setUp() throws Exception {
        ImportServer.start("server-token");
        // An empty list first makes the inserted device the only row, which importTicked relies on
        // when it waits for exactly one child.
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));
    }

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        ImportServer.stop();
    }

    private ImportDeviceActivity importTicked(String serverToken) throws Exception {
        // The serverToken extra is what the server compares against the token given to start, so
        // "wrong-token" produces a refusal.
        ImportDeviceActivity activity = Robolectric.buildActivity(ImportDeviceActivity.class, new Intent()
                .putExtra("host", "https://127.0.0.1:" + ImportServer.PORT)
                .putExtra("serverToken", serverToken).putExtra("clientToken", "client-token")).setup().get();
        RecyclerView list = activity.findViewById(R.id.import_device_recycview);
        // untilLaidOut returns false if the row never appears, which fails here before any tap on
        // a missing child.
        assertTrue(ScreenWait.untilLaidOut(list, () -> list.getChildCount() == 1));
        // Tapping the row ticks it, and only ticked devices are sent by the import button.
        ScreenWait.tap(list.getChildAt(0));
        ScreenWait.tap(activity.findViewById(R.id.btn_import_device));
        return activity;
    }

    @Test
    public void tickedDeviceIsImported() throws Exception {
        ImportDeviceActivity activity = importTicked("server-token");

        // Both conditions are needed, since the screen finishing alone would not prove the server
        // stored the device.
        assertTrue(ScreenWait.until(() -> ImportServer.devices().size() == 1 && activity.isFinishing()));
        assertEquals(activity.getString(R.string.title_import_succced), ScreenWait.toastText());
        // The server keeps each uploaded device as a JSON string whose fields mirror the model
        // built in setUp.
        JSONObject device = new JSONObject(ImportServer.devices().get(0));
        assertEquals("127.0.0.1", device.getString("deviceAddress"));
        assertEquals(9000, device.getInt("devicePort"));
        assertEquals("admin", device.getString("userName"));
        assertEquals("admin123", device.getString("password"));
    }

    @Test
    public void refusedUploadIsShownAndTheScreenStays() throws Exception {
        ImportDeviceActivity activity = importTicked("wrong-token");

        // The server refuses the token: the failure is shown and nothing is reported as imported.
        String failed = activity.getString(R.string.IDS_SAVE_FAILED);
        // until returns false when the screen never finishes within its wait, so the negation
        // asserts that the screen stays open.
        assertTrue(!ScreenWait.until(activity::isFinishing));
        assertTrue(ScreenWait.toastText().startsWith(failed));
        // An empty list shows that the refused upload left nothing behind on the server.
        assertTrue(ImportServer.devices().isEmpty());
    }
}
