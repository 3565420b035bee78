/*
 * Checks that turning on push for a device in the notification settings list subscribes it on the
 * push server and saves pushOn. A local push server is started before each test and stopped after
 * it. Static helpers used by the other notification tests add a device that logs in to a local
 * recorder, poll a condition while idling the main looper, take the push service request from the
 * started services, and run onHandleIntent on a worker thread by reflection. The cleanup resets
 * the shared repositories for the next test.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepostiory;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService2;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import standin.PushServer;

/** Notification settings: switching a device's push on subscribes it on the push server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Before
    public void startPushServer() throws Exception {
        // Started before each test, so every test that sends requests has a server to reach.
        PushServer.start();
    }

    @After
    public void stopPushServer() {
        PushServer.stop();
        // Runs after the server stops, so each test ends with no devices or alarms left.
        forgetDevicesAndAlarms();
    }

    /** The repositories are process-wide singletons: each test starts without the devices and alarms of another. */
    static void forgetDevicesAndAlarms() {
        DeviceRepostiory.INSTANCE.setList(null);
        AlarmInfoRepostiory.INSTANCE.getAlarms().clear();
        DallaTiaPushTokenRepostiory.INSTANCE.setList(null);
        DallaTiaPushQueryResultRepostiory.INSTANCE.setList(null);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. Unlike PassWordTest.waitFor, this asserts at the
        // end, so a timeout fails the test here.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The intent that started the push service with a request (the screen's binding is recorded too). */
    static Intent startedRequest(Application app) {
        Intent intent;
        // Drains started services oldest first. An intent with no extras, such as the screen's
        // binding, is skipped. Every intent read here is consumed, including the skipped ones.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (PushRegisterIntentService2.class.getName().equals(intent.getComponent().getClassName()) && intent.getExtras() != null) {
                return intent;
            }
        }
        // Reached when the queue runs dry before a request with extras turns up.
        throw new AssertionError("no push request was started");
    }

    /** Runs the request as the intent service does: onHandleIntent on a worker thread. */
    static void handleOnWorker(PushRegisterIntentService2 service, Intent request) throws Exception {
        // onHandleIntent is not public, so it is made accessible before the call.
        Method handle = PushRegisterIntentService2.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // The request runs off the main thread, as in an intent service, so work it posts to the
        // main looper waits for the polling idles below.
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, request);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        // Waits up to 10 s and then goes on even if the worker is still running; the later waitFor
        // calls check the outcome.
        worker.join(10000);
    }

    /** A device on the stand-in recorder, logged in, with push off. */
    static RSDevice addConnectedDevice(String pushId, int pushType) throws InterruptedException {
        DeviceModel model = new DeviceModel();
        model.setDevName("Front door");
        model.setAddress("127.0.0.1");
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        model.setPushID(pushId);
        model.setPushType(pushType);
        RSDevice device = new RSDevice(model);
        // Inserting the device starts its login; waitFor fails the test if it is not connected
        // within about 5 s.
        DeviceRepostiory.INSTANCE.insertDevice(device);
        waitFor(device.isConnected::get);
        // the push type is the one the recorder names at login; the stand-in recorder names none
        model.setPushType(pushType);
        return device;
    }

    @Test
    public void switchingPushOnSubscribesTheDeviceOnThePushServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RSDevice device = addConnectedDevice("TUTKUID000000001", RSDefine.RSPushType.TutkPush.getValue());
        // The service is created but never started; the request is handed straight to
        // handleOnWorker.
        PushRegisterIntentService2 service = Robolectric.buildService(PushRegisterIntentService2.class).create().get();

        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.alarmsetting_recycler);
        // The adapter fills after the screen is built, so the test polls until the one device
        // shows.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ScreenWait.layOut(list);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(device.getModel().getDevName(), ((TextView) row.findViewById(R.id.tv_alarmsetting_devicename)).getText().toString());

        View pushSwitch = row.findViewById(R.id.alarmsetting_switch);
        // Tapping the switch must start a push service request with the device's push type and
        // open set to 1.
        ScreenWait.tap(pushSwitch);
        Intent request = startedRequest(app);
        assertEquals(RSDefine.RSPushType.TutkPush.getValue(), request.getIntExtra("PushType", -1));
        assertEquals(1, request.getIntExtra("open", -1));
        handleOnWorker(service, request);

        // The phone's Firebase token is the key the push server files the subscription under.
        String phone = FirebaseInstanceId.getInstance().getToken();
        // The server's mapping for this token must list the device's push ID.
        waitFor(() -> PushServer.tpnsMappings(phone).contains("TUTKUID000000001"));
        waitFor(() -> device.getModel().getPushOn() == 1);
        // Reloading by primary key reads the stored row, so an in-memory change alone does not
        // pass.
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getPushOn());
    }
}
