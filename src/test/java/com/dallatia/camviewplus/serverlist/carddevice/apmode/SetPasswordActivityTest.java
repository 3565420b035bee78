/*
 * Checks the final AP-mode step. A device saved through DeviceAddActivityTest.savedDevice is
 * opened in SetPasswordActivity by its primary key. The same new password is typed twice and
 * confirmed. The test then reloads the model from the database, decrypts its stored password to
 * check it, and checks that MainActivity is started next.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivityTest;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.common.security.EncryptionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The last step of the AP-mode card device setup: the connected card device gets its own password. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    @After
    public void tearDown() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
    }

    @Test
    public void newPasswordIsSentToTheCardDeviceAndSaved() throws Exception {
        // The repository is emptied before savedDevice adds the one device this test uses.
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        RSDevice device = DeviceAddActivityTest.savedDevice();
        DeviceModel model = device.getModel();

        // The screen finds its device by the "primaryKey" extra, which here is the saved model's
        // primary key.
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class,
                new Intent().putExtra("primaryKey", model.getPrimaryKey())).setup().get();
        ((EditText) activity.findViewById(R.id.card_dev_new_password)).setText("cardpass7");
        ((EditText) activity.findViewById(R.id.card_dev_verify_password)).setText("cardpass7");
        // The new password and its confirmation match, so the screen goes on to send it.
        ScreenWait.tap(activity.findViewById(R.id.done_login_device));

        // Saved only when the device took the password (parameter 505).
        GreenDaoHelper.getDeviceModelDao().detachAll();
        // After detachAll, loadAll builds fresh entities from the database, so the decrypted value
        // is the stored one and not the model held in memory.
        assertEquals("cardpass7", EncryptionUtils.getCipher(DallaTiaApplication.getInstance())
                .decrypt(GreenDaoHelper.getDeviceModelDao().loadAll().get(0).getEncryptedPassword()));
        // Finishing the setup starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
