/*
 * Tests changing a connected device's password. setUp empties the repository, uses
 * DeviceAddActivityTest.savedDevice so position 0 holds a logged-in device, and opens the screen
 * for that position. Each test types the original, new and confirmation passwords and saves. A
 * good change must finish the screen with result code 2, return the new password under
 * "data_return", and make the device report it through JniHandler. A wrong original password must
 * leave the screen, the stored password and the device's setting unchanged.
 */
package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Changing a connected device's password on DeviceModifyPswActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceModifyPswActivityTest {

    private RSDevice device;
    private DeviceModifyPswActivity activity;

    @Before
    public void setUp() throws Exception {
        // Cleared before savedDevice so the device it inserts is the one at position 0 that the
        // "position" extra names.
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        device = DeviceAddActivityTest.savedDevice();
        activity = Robolectric.buildActivity(DeviceModifyPswActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
    }

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // The device setting is written back so the next test's savedDevice can log in with the
        // password it always uses.
        JniHandler.putSetting("password", "admin123");
    }

    /**
     * Fills all three fields, so each test states the original, new and confirmation values
     * explicitly.
     */
    private void type(String original, String password, String verify) {
        ((EditText) activity.findViewById(R.id.dev_original_password)).setText(original);
        ((EditText) activity.findViewById(R.id.dev_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.dev_verify_password)).setText(verify);
        ScreenWait.tap(activity.findViewById(R.id.tv_save_device));
    }

    @Test
    public void newPasswordIsSentToTheDeviceAndReturned() {
        type("admin123", "newpass99", "newpass99");

        assertTrue(activity.isFinishing());
        // Result code 2 and the "data_return" extra are what the calling screen receives with the
        // new password.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("newpass99", shadowOf(activity).getResultIntent().getStringExtra("data_return"));
        // Reads the password back from the device by its connection's device id, showing the
        // change reached the device and not only the screen.
        assertEquals("newpass99", JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                "{\"message\":505,\"type\":800}"));
    }

    @Test
    public void wrongOriginalPasswordIsRefused() {
        type("admin999", "newpass99", "newpass99");

        assertEquals(activity.getString(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP),
                ScreenWait.toastText());
        assertFalse(activity.isFinishing());
        // The RSDevice keeps its old password, so a refused change does not break its next login.
        assertEquals("admin123", device.getPassword());
        // Only checks the device does not hold the new password; the device value is read with the
        // same query as the success test.
        assertFalse("newpass99".equals(JniHandler.rs_query_param(device.getmConnection().getDevice_id(),
                "{\"message\":505,\"type\":800}")));
    }
}
