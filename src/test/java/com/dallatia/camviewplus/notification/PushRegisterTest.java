package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.addConnectedDevice;
import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Collections;

import standin.PushServer;

/** Push registration: the register service adds a device to the push server for this phone's token, and removes it. */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {

    @Before
    public void startPushServer() throws Exception {
        PushServer.start();
    }

    @After
    public void stopPushServer() {
        PushServer.stop();
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    /** The request as the device list sends it; run as the intent service does, on a worker thread. */
    static void request(PushRegisterIntentService service, RSDevice device, int open) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("PushType", device.getModel().getPushType());
        bundle.putString("pushID", device.getModel().getPushID());
        bundle.putLong("PrimaryKey", device.getModel().getPrimaryKey());
        bundle.putInt("open", open);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushRegisterIntentService.class);
        intent.putExtras(bundle);
        intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
        Method handle = PushRegisterIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, intent);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        worker.join(10000);
    }

    @Test
    public void gcmDeviceIsAddedForThePhoneTokenThenRemoved() throws Exception {
        RSDevice device = addConnectedDevice("GCMDEV0001", RSDefine.RSPushType.GCMPush.getValue());
        PushRegisterIntentService service = Robolectric.buildService(PushRegisterIntentService.class).create().get();
        String token = FirebaseInstanceId.getInstance().getToken();

        request(service, device, 1);
        waitFor(() -> device.getModel().getPushOn() == 1);
        assertEquals(Collections.singletonList("GCMDEV0001"), PushServer.relations(token));
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getPushOn());
        assertTrue(device.pushOnObservable.get());

        request(service, device, 0);
        waitFor(() -> device.getModel().getPushOn() == 0);
        assertTrue(PushServer.relations(token).isEmpty());
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getPushOn());
    }
}
