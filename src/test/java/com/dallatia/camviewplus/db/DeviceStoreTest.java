/*
 * Exercises GreenDaoHelper's device database and DeviceModel's password encryption with a
 * hand-made DallaTiaApplication. Before each test an instance is created and given the Robolectric
 * application as its base context through attachBaseContext. The instance is then stored in the
 * static sInstance field, so DallaTiaApplication.getInstance answers for GreenDaoHelper and
 * EncryptionUtils.getCipher. One test inserts a device, closes the database, starts the helper
 * again and reads the device back. The other decrypts an encrypted password and checks that a
 * ciphertext one byte short is refused.
 */
package com.dallatia.camviewplus.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.common.security.EncryptionUtils;
import com.dallatia.common.security.exception.AesException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** The device store as DallaTiaApplication opens it, and the password encryption it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceStoreTest {

    /** The app's Application does not run here, so its instance is attached by hand. */
    @Before
    public void attachApplication() throws Exception {
        DallaTiaApplication app = new DallaTiaApplication();
        Method attach = DallaTiaApplication.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        // attachBaseContext is protected in ContextWrapper, so it is reached by reflection;
        // without a base context the instance has no files, databases or preferences to use.
        attach.invoke(app, RuntimeEnvironment.getApplication());
        Field instance = DallaTiaApplication.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Whatever is in sInstance is what getInstance returns to the code under test.
        instance.set(null, app);
    }

    @Test
    public void savedDeviceIsReadBackAfterReopen() throws AesException {
        // initGreenDao has to run before getDaoSession; it runs a second time after the close to
        // reopen the store from disk.
        GreenDaoHelper.initGreenDao();
        DeviceModel device = new DeviceModel();
        device.setDevName("Front door");
        device.setAddress("192.0.2.10");
        device.setPort(9001);
        // setPassword keeps the text only in encrypted form, which is why it is read back through
        // getEncryptedPassword and decrypted.
        device.setPassword("s3cret");
        GreenDaoHelper.getDaoSession().getDeviceModelDao().insert(device);
        // Closing the database makes the second initGreenDao read the row from the file rather
        // than from a live session.
        GreenDaoHelper.getDaoSession().getDatabase().close();

        GreenDaoHelper.initGreenDao();
        List<DeviceModel> devices = GreenDaoHelper.getDeviceModelDao().loadAll();

        assertEquals(1, devices.size());
        DeviceModel read = devices.get(0);
        assertEquals("Front door", read.getDevName());
        assertEquals("192.0.2.10", read.getAddress());
        assertEquals(9001, read.getPort());
        assertEquals("s3cret", EncryptionUtils.getCipher(DallaTiaApplication.getInstance())
                .decrypt(read.getEncryptedPassword()));
    }

    @Test
    public void encryptedPasswordDecryptsBackAndACutTextIsRefused() throws AesException {
        DeviceModel device = new DeviceModel();
        // The space and the non-ASCII letter check that the text survives encoding in both
        // directions.
        device.setPassword("pa55 wörd");
        String encrypted = device.getEncryptedPassword();
        EncryptionUtils.AesCipher cipher = EncryptionUtils.getCipher(DallaTiaApplication.getInstance());

        assertNotEquals("pa55 wörd", encrypted);
        assertEquals("pa55 wörd", cipher.decrypt(encrypted));
        // The ciphertext is Base64 without line breaks; dropping its last byte and encoding again
        // gives a well-formed string whose data no longer checks out.
        byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
        String cut = Base64.encodeToString(Arrays.copyOf(data, data.length - 1), Base64.NO_WRAP);
        try {
            cipher.decrypt(cut);
            // Reached only if decrypt accepted the cut text; AssertionError is not an
            // AesException, so the catch below does not swallow it.
            throw new AssertionError("a changed text must not decrypt");
        } catch (AesException expected) {
            // RSDevice.getPassword and GreenDaoHelper rely on this to fall back or stop
        }
    }
}
