/*
 * Tests the screen that replaces a device's default password, opened by the saved device's primary
 * key. type builds the whole fixture per test: a fresh repository list, a connected device from
 * savedDevice, the screen, both password fields and the save tap. It must therefore run before
 * device or activity is used. Success means the screen finishes once the device is connected
 * again, and the stored row's encrypted password decrypts to the new value.
 */
package com.dallatia.camviewplus.deviceedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.common.security.EncryptionUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Replacing a device's default password: the device takes it, the row keeps it, and the device logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyDefaultPWDActivityTest {

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // Writes the device's password setting back so later tests that call savedDevice can still
        // log in.
        JniHandler.putSetting("password", "admin123");
    }

    private RSDevice device;
    private ModifyDefaultPWDActivity activity;

    /**
     * Each call rebuilds the repository, device and screen, so a test calls it once and reads
     * device and activity only afterwards.
     */
    private void type(String password, String verify) throws Exception {
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        device = DeviceAddActivityTest.savedDevice();
        activity = Robolectric.buildActivity(ModifyDefaultPWDActivity.class,
                new Intent().putExtra("primaryKey", device.getModel().getPrimaryKey())).setup().get();
        ((EditText) activity.findViewById(R.id.modifypwd_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.modifypwd_verify_password)).setText(verify);
        ScreenWait.tap(activity.findViewById(R.id.tv_save));
    }

    @Test
    public void newPasswordBecomesTheDevicesLoginPassword() throws Exception {
        type("newpass99", "newpass99");

        // The screen closes only when the device is connected again, now with the new password.
        assertTrue(ScreenWait.until(activity::isFinishing));
        // Checked after finishing, since the screen is expected to close only once the device has
        // logged in again.
        assertTrue(device.isConnected.get());
        // greenDAO keeps loaded entities in an identity scope; detaching them makes loadAll read
        // the row from the database instead of returning the cached object.
        GreenDaoHelper.getDeviceModelDao().detachAll();
        // The row stores the password encrypted, so it is decrypted with the application's cipher
        // before comparing.
        assertEquals("newpass99", EncryptionUtils.getCipher(DallaTiaApplication.getInstance())
                .decrypt(GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getEncryptedPassword()));
    }

    @Test
    public void passwordOfSevenCharactersIsRefused() throws Exception {
        // Seven characters is refused with the length toast, and the screen stays open with the
        // device's old password kept.
        type("newpas9", "newpas9");

        assertEquals(activity.getString(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH2), ScreenWait.toastText());
        assertTrue(!activity.isFinishing());
        assertEquals("admin123", device.getPassword());
    }
}
