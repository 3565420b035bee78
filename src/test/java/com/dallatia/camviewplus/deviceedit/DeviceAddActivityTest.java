/*
 * Tests the add and edit device screen under Robolectric. Each test fills the address, port, user
 * and password fields, presses save as a user does, and checks two things: the rows in the
 * GreenDao device table and the RSDevice in the shared DeviceRepostiory list. It then polls that
 * device's connection fields until login ends. setUp empties the repository and reaches the screen
 * through the scan screen's manual-add control, and tearDown logs every device out and stops
 * IdExchangeServer. savedDevice is used by the other deviceedit tests as a ready, connected device
 * at list position 0.
 */
package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.IdExchangeServer;

/** Adding a device on DeviceAddActivity against the stand-in recorder (user admin / admin123). */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {

    private DeviceAddActivity activity;

    @Before
    public void setUp() {
        // The repository is a process-wide singleton, so replacing its list gives each test an
        // empty start and makes the index 0 lookups below find the device this test added.
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        // The device list's add button opens the scan screen; without a code the user adds by hand.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ScreenWait.tap(capture.findViewById(R.id.capture_manual_add));
        // The shadow records the intent the manual-add tap fired, and building DeviceAddActivity
        // from it opens the screen with whatever extras the scan screen really sends.
        activity = Robolectric.buildActivity(DeviceAddActivity.class,
                shadowOf(capture).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        IdExchangeServer.stop();
    }

    /**
     * Sets the four fields and taps save; tap idles the main looper afterwards, so work the save
     * posts there has run when this returns.
     */
    private void type(String address, String port, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_iporid)).setText(address);
        ((EditText) activity.findViewById(R.id.et_port)).setText(port);
        ((EditText) activity.findViewById(R.id.et_user)).setText(user);
        ((EditText) activity.findViewById(R.id.dev_password)).setText(password);
        ScreenWait.tap(activity.findViewById(R.id.tv_save_device));
    }

    /**
     * Expected messages are read from the app's resources, so assertions follow the strings the
     * screen itself shows.
     */
    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void addedDeviceIsSavedAndLogsIn() throws Exception {
        type("127.0.0.1", "9000", "admin", "admin123");

        // Reading straight from the DAO checks what was persisted, while the repository list below
        // checks the in-memory device built from it.
        List<DeviceModel> rows = GreenDaoHelper.getDeviceModelDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals("127.0.0.1", rows.get(0).getAddress());
        assertEquals(9000, rows.get(0).getPort());
        assertEquals("admin", rows.get(0).getUserName());
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        // Login finishes asynchronously, so until polls for up to five seconds (250 rounds of 20
        // ms) instead of asserting at once.
        assertTrue(ScreenWait.until(() -> device.isConnected.get()));
        assertEquals(text(R.string.SERVERLIST_CONNECTED), device.mConnectionState.get());
    }

    @Test
    public void emptyOrWrongFieldGetsItsMessageAndNothingIsSaved() {
        // Each case is address, password and expected toast. Either address gives the ID message,
        // and both the empty and the five-character password give the length message.
        String[][] cases = {
                {"", "admin123", text(R.string.SERVERLIST_DEVICE_ID_INCORRECT)},
                {"XYZ12", "admin123", text(R.string.SERVERLIST_DEVICE_ID_INCORRECT)},
                {"127.0.0.1", "", text(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH)},
                {"127.0.0.1", "12345", text(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH)},
        };
        for (String[] c : cases) {
            // Cases 1 and 2 expect the same message, so without this reset a missing toast in case
            // 2 would still match the one left by case 1.
            ShadowToast.reset();
            type(c[0], "9000", "admin", c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], ScreenWait.toastText());
        }
        // After all four refused attempts no row exists, the list is empty and the screen stays
        // open for another try.
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().loadAll().size());
        assertTrue(DeviceRepostiory.INSTANCE.getList().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editedDeviceIsUpdatedAndLogsInAgain() throws Exception {
        // savedDevice leaves the device at position 0, and the "position" extra opens the screen
        // in edit mode for that entry, as the prefilled address confirms.
        RSDevice device = savedDevice();
        activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        assertEquals("127.0.0.1", ((EditText) activity.findViewById(R.id.et_iporid)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_port)).setText("9001");
        ScreenWait.tap(activity.findViewById(R.id.tv_save_device));

        // Only the port was changed; the first stored row must carry the new value.
        assertEquals(9001, GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getPort());
        // The RSDevice captured before editing is the one polled, so the edit must reconnect that
        // same entry.
        assertTrue(ScreenWait.until(() -> device.isConnected.get()));
    }

    /** A device saved and logged in as the add screen leaves it. */
    public static RSDevice savedDevice() throws InterruptedException {
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        RSDevice device = new RSDevice(model);
        // Inserts through the repository directly, not through the screen, then waits for login; a
        // device that does not connect within five seconds fails the calling test here.
        DeviceRepostiory.INSTANCE.insertDevice(device);
        assertTrue(ScreenWait.until(() -> device.isConnected.get()));
        return device;
    }

    @Test
    public void scannedTextGivesAddressAndPortOrThePortOfTheIdsMaker() {
        // A scanned URL is split into host and port fields.
        activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("decode_content", "http://192.0.2.7:8000")).setup().get();
        assertEquals("192.0.2.7", ((EditText) activity.findViewById(R.id.et_iporid)).getText().toString());
        assertEquals("8000", ((EditText) activity.findViewById(R.id.et_port)).getText().toString());

        // A scanned code with no port gets a default port from its prefix, 9000 for the first and
        // 35000 for the second, as asserted.
        activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("decode_content", "ECO000000002")).setup().get();
        assertEquals("9000", ((EditText) activity.findViewById(R.id.et_port)).getText().toString());
        activity = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent().putExtra("decode_content", "LHB000000003")).setup().get();
        assertEquals("35000", ((EditText) activity.findViewById(R.id.et_port)).getText().toString());
    }

    @Test
    public void idAddressIsExchangedForItsRealIdBeforeLogin() throws Exception {
        // The server must be running before save, because login asks it for the device's ID first.
        IdExchangeServer.start();
        type("LHA000000001", "9000", "admin", "admin123");

        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertTrue(ScreenWait.until(() -> device.isConnected.get()));
        // requests holds the paths the server received, proving the typed ID was sent for
        // exchange.
        assertTrue(IdExchangeServer.requests().contains("/exchange?id=LHA000000001"));
    }

    @Test
    public void unknownIdShowsTheExchangeFailure() throws Exception {
        IdExchangeServer.start();
        // An ID the server does not know still creates the device entry, but login cannot go on.
        type("LHA000000099", "9000", "admin", "admin123");

        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        String failed = text(R.string.SERVERLIST_DEVICE_ID_EXCHANGE_FAILED);
        // The state string is polled instead of isConnected, which is false from the start and
        // would prove nothing by waiting.
        assertTrue(ScreenWait.until(() -> failed.equals(device.mConnectionState.get())));
        assertTrue(!device.isConnected.get());
    }
}
