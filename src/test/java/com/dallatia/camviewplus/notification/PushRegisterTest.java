/*
 * Drives the push-register intent service with device-list-style intents, then checks the result
 * in the device model's pushOn flag, in the database, on the recorder and in PushServer's records.
 * Each test adds a connected device with one push type, sends open=1 and later open=0 through
 * request, and polls with waitFor until the model flag or the server record changes, because the
 * service does its work off the test thread. PushServer is started before every test and stopped
 * after it, and the shared devices and alarms are forgotten at the end, so one test's
 * subscriptions never reach the next.
 */
package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.addConnectedDevice;
import static com.dallatia.camviewplus.notification.NotificationSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONException;
import org.json.JSONObject;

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

/** Push registration: the register service subscribes a device for this phone (through the recorder or on a push server), and unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {

    @Before
    public void startPushServer() throws Exception {
        // Started before the test body because the service's register and unregister calls reach
        // this server during request.
        PushServer.start();
    }

    @After
    public void stopPushServer() {
        PushServer.stop();
        // Clears the devices and alarms that addConnectedDevice left behind, so later tests in any
        // class start with an empty list.
        NotificationSettingActivityTest.forgetDevicesAndAlarms();
    }

    /** The request as the device list sends it; run as the intent service does, on a worker thread. */
    static void request(PushRegisterIntentService service, RSDevice device, int open) throws Exception {
        Bundle bundle = new Bundle();
        // Every value comes from the device's own model, so the service receives the same type, ID
        // and primary key that the device list would send.
        bundle.putInt("PushType", device.getModel().getPushType());
        bundle.putString("pushID", device.getModel().getPushID());
        bundle.putLong("PrimaryKey", device.getModel().getPrimaryKey());
        // open is 1 to subscribe and 0 to unsubscribe, as the tests use it.
        bundle.putInt("open", open);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushRegisterIntentService.class);
        intent.putExtras(bundle);
        intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
        // onHandleIntent is not public, so it is reached by reflection and invoked directly on the
        // service that Robolectric built, without going through an intent queue.
        Method handle = PushRegisterIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                // If the service throws, invoke wraps the error in InvocationTargetException, a
                // ReflectiveOperationException; it is rethrown on the worker, which ends that
                // thread and leaves the test thread running.
                handle.invoke(service, intent);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        // Waits at most 10 seconds; if the service is still busy, request returns anyway, which is
        // why every caller then polls with waitFor.
        worker.join(10000);
    }

    /** The alarm filter that the recorder keeps subscribed for the device's access token, or null. */
    static JSONObject recorderFilter(RSDevice device) throws JSONException {
        // Needs a token stored for the device's primary key, so it only works after an open=1
        // request has created one.
        String token = DallaTiaPushTokenRepostiory.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey()).getAccessToken();
        // The inner PushService/Query message is serialized to a string and placed as the data
        // field of the outer 429/900 request, the same shape that
        // PushSubscriptionActivityTest.recorded builds.
        JSONObject query = new JSONObject().put("msgType", "PushService").put("data", new JSONObject().put("SubType", "Query").put("Token", token));
        String request = new JSONObject().put("message", 429).put("type", 900).put("data", query.toString()).toString();
        // optJSONObject yields null when the answer has no Filter key, which is how an
        // unsubscribed token shows up.
        return new JSONObject(JniHandler.rs_query_param(device.getmConnection().getDevice_id(), request)).getJSONObject("data").optJSONObject("Filter");
    }

    @Test
    public void dallaTiaDeviceIsSubscribedThroughTheRecorderThenUnsubscribed() throws Exception {
        RSDevice device = addConnectedDevice("DTPUSH0001", RSDefine.RSPushType.DallaTiaPush.getValue());
        PushRegisterIntentService service = Robolectric.buildService(PushRegisterIntentService.class).create().get();

        request(service, device, 1);
        waitFor(() -> device.getModel().getPushOn() == 1);
        // Takes the first token row stored in the database and requires the repository's token for
        // this device to equal it, so the token was persisted and not only kept in memory.
        String token = GreenDaoHelper.getDallaTiaPushTokenModelDao().loadAll().get(0).getAccessToken();
        assertEquals(token, DallaTiaPushTokenRepostiory.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey()).getAccessToken());
        // first subscription: every channel of the types that the recorder pushes by default
        JSONObject filter = recorderFilter(device);
        assertEquals("[0,1,2,3]", filter.getJSONObject("Motion").getJSONArray("Channel").toString());
        assertEquals("[]", filter.getJSONObject("PIRAlarm").getJSONArray("Channel").toString());
        assertTrue(filter.has("StorageFull"));
        assertFalse(filter.has("StorageNull"));

        request(service, device, 0);
        waitFor(() -> device.getModel().getPushOn() == 0);
        // After open=0 the recorder keeps no filter for the token.
        assertNull(recorderFilter(device));
        // Unsubscribing through the recorder succeeded, so nothing was deleted on the push server
        // for this phone's ID.
        assertTrue(PushServer.deletedDevices(AppUtil.getUniqueID()).isEmpty());
    }

    @Test
    public void tokenThatTheRecorderRefusesIsDeletedOnThePushServer() throws Exception {
        RSDevice device = addConnectedDevice("DTPUSH0002", RSDefine.RSPushType.DallaTiaPush.getValue());
        PushRegisterIntentService service = Robolectric.buildService(PushRegisterIntentService.class).create().get();
        request(service, device, 1);
        waitFor(() -> device.getModel().getPushOn() == 1);
        // Replaces the in-memory token with one the recorder never registered, so the unsubscribe
        // through the recorder is refused and the service must delete the token on the push
        // server.
        DallaTiaPushTokenRepostiory.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey()).setAccessToken("forgotten-by-recorder");

        request(service, device, 0);
        waitFor(() -> device.getModel().getPushOn() == 0);
        // Exactly one deletion, of that token, recorded under this phone's unique ID.
        assertEquals(Collections.singleton("forgotten-by-recorder"), PushServer.deletedDevices(AppUtil.getUniqueID()));
    }

    @Test
    public void tutkDeviceIsUnmappedFromThePhone() throws Exception {
        RSDevice device = addConnectedDevice("TUTKUID000000004", RSDefine.RSPushType.TutkPush.getValue());
        PushRegisterIntentService service = Robolectric.buildService(PushRegisterIntentService.class).create().get();
        request(service, device, 1);
        // A TutkPush subscription is checked by the UID appearing among the phone's TPNS mappings
        // rather than by the pushOn flag.
        waitFor(() -> PushServer.tpnsMappings(AppUtil.getUniqueID()).contains("TUTKUID000000004"));

        request(service, device, 0);
        waitFor(() -> device.getModel().getPushOn() == 0);
        // Unsubscribing removes the only mapping, so none remain for the phone.
        assertTrue(PushServer.tpnsMappings(AppUtil.getUniqueID()).isEmpty());
    }

    @Test
    public void startingTheAppMapsTheTutkDevicesOfTheList() throws Exception {
        addConnectedDevice("TUTKUID000000005", RSDefine.RSPushType.TutkPush.getValue());
        addConnectedDevice("GCMDEV0002", RSDefine.RSPushType.GCMPush.getValue());
        // No request is sent here; setting up MainActivity alone must start the mapping.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !PushServer.tpnsMappings(AppUtil.getUniqueID()).isEmpty());
        // Only the TutkPush device appears; the GCMPush device added alongside it is left
        // unmapped.
        assertEquals(Collections.singleton("TUTKUID000000005"), PushServer.tpnsMappings(AppUtil.getUniqueID()));
    }

    @Test
    public void gcmDeviceIsAddedForThePhoneTokenThenRemoved() throws Exception {
        RSDevice device = addConnectedDevice("GCMDEV0001", RSDefine.RSPushType.GCMPush.getValue());
        PushRegisterIntentService service = Robolectric.buildService(PushRegisterIntentService.class).create().get();
        // The phone's Firebase token is the key under which PushServer.relations lists device IDs.
        String token = FirebaseInstanceId.getInstance().getToken();

        request(service, device, 1);
        waitFor(() -> device.getModel().getPushOn() == 1);
        assertEquals(Collections.singletonList("GCMDEV0001"), PushServer.relations(token));
        // Reloads the row through the DAO to prove pushOn=1 was saved, not only set on the
        // in-memory model.
        assertEquals(1, GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getPushOn());
        // The observable that the screen binds to follows the saved flag.
        assertTrue(device.pushOnObservable.get());

        request(service, device, 0);
        waitFor(() -> device.getModel().getPushOn() == 0);
        assertTrue(PushServer.relations(token).isEmpty());
        // Unsubscribing also writes pushOn=0 back to the database.
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().load(device.getModel().getPrimaryKey()).getPushOn());
    }
}
