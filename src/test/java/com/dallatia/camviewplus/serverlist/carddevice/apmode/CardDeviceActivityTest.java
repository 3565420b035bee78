/*
 * Walks a card device through AP-mode setup across six screens. Each screen is built from the
 * intent its predecessor started, which next() takes and checks by class. A TestScheduler replaces
 * RxJava's computation scheduler, so timed waits move only when the test advances the clock. The
 * phone's Wi-Fi is switched by joinWifi between the home network and the device's hotspot. At the
 * end the test checks the saved device model, the primary key passed on to SetPasswordActivity,
 * and the network settings last sent to the device. tearDown resets the RxJava hooks and stops the
 * ID exchange server so later tests are unaffected.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.ScreenWait;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.IdExchangeServer;

/**
 * AP-mode setup of a card device: the phone joins the device's hotspot, logs in to it, gives it the
 * work Wi-Fi, and adds it by its P2P ID once it is back online.
 */
@RunWith(RobolectricTestRunner.class)
public class CardDeviceActivityTest {

    /**
     * Both are shared by joinWifi and the test, and are taken from the Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @After
    public void tearDown() {
        // Removes the TestScheduler handler so later tests get the real computation scheduler
        // again.
        RxJavaPlugins.reset();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        IdExchangeServer.stop();
    }

    /** The phone is on this Wi-Fi network (2.4 GHz). */
    private void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Only the SSID and frequency are set, and the SSID is what the setup screens read as the
        // current network.
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(2437);
        // Replaces the connection info on each call, so a later joinWifi switches the phone's
        // network.
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * Consumes the next started intent and fails if it targets another class, so the screens have
     * to start in this order.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void cardDeviceGetsTheWorkWifiAndIsAddedByItsId() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns the test clock, which stays
        // still until advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        IdExchangeServer.start();
        DeviceRepostiory.INSTANCE.setList(new ArrayList<>());
        // The location permission, GPS and Wi-Fi are all set before the first screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        wifi.setWifiEnabled(true);
        // The current network becomes the work Wi-Fi that SetWorkWifiActivity shows and later
        // sends to the device.
        joinWifi("HomeNet");

        // The device ID "ABC123" becomes the hotspot name "CARD_ABC123" that DeviceWifiActivity
        // shows.
        CardDeviceActivity card = Robolectric.buildActivity(CardDeviceActivity.class,
                new Intent().putExtra("deviceId", "ABC123")).setup().get();
        ScreenWait.tap(card.findViewById(R.id.cube_next));

        SetWorkWifiActivity work = Robolectric.buildActivity(SetWorkWifiActivity.class,
                next(card, SetWorkWifiActivity.class)).setup().get();
        assertEquals("HomeNet", ((TextView) work.findViewById(R.id.wifi_name_edit)).getText().toString());
        ((EditText) work.findViewById(R.id.wifi_pwd_edit)).setText("homepass1");
        ScreenWait.tap(work.findViewById(R.id.sww_next_button));
        // Ten seconds on, the phone is not on the device's hotspot: the notice leads to joining it by hand.
        assertTrue(ScreenWait.until(() -> {
            // Each poll moves the clock one second, so the ten-second wait passes after about ten
            // polls.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // A progress dialog is excluded so that a spinner shown while waiting is not taken for
            // the notice.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        }));
        ScreenWait.tap(ScreenWait.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                work.getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_CONFIRM)));

        DeviceWifiActivity hotspot = Robolectric.buildActivity(DeviceWifiActivity.class,
                next(work, DeviceWifiActivity.class)).setup().get();
        assertEquals("CARD_ABC123", ((EditText) hotspot.findViewById(R.id.device_wifi_name)).getText().toString());
        // The phone has to be on the hotspot before the finish tap, which leads on to the login
        // screen.
        joinWifi("CARD_ABC123");
        ScreenWait.tap(hotspot.findViewById(R.id.finish_connect_device_wifi));

        LoginCardDeviceActivity login = Robolectric.buildActivity(LoginCardDeviceActivity.class,
                next(hotspot, LoginCardDeviceActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.carddevice_user_name)).setText("admin");
        ((EditText) login.findViewById(R.id.carddevice_password)).setText("admin123");
        ScreenWait.tap(login.findViewById(R.id.done_login));

        ConnectDeviceActivity connect = Robolectric.buildActivity(ConnectDeviceActivity.class,
                next(login, ConnectDeviceActivity.class)).setup().get();
        assertTrue(ScreenWait.until(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // peek leaves the intent in place, so next() can still take and check it afterwards.
            return shadowOf(connect).peekNextStartedActivity() != null;
        }));

        Intent setPassword = next(connect, SetPasswordActivity.class);
        // The only saved model is the card device added at the end of the flow.
        DeviceModel saved = GreenDaoHelper.getDeviceModelDao().loadAll().get(0);
        assertEquals(saved.getPrimaryKey().longValue(), setPassword.getLongExtra("primaryKey", -1));
        // The device is saved by its P2P ID from the exchange, not by an IP address.
        assertEquals("ECO000000002", saved.getAddress());
        // Reads the last JSON sent for parameter 511, which carries the work Wi-Fi name and
        // password typed earlier.
        JSONObject network = new JSONObject(JniHandler.lastSetParam(511));
        assertEquals(4, network.getInt("NetworkMode"));
        assertEquals("HomeNet", network.getString("WirelessUser"));
        assertEquals("homepass1", network.getString("WirelessPwd"));
    }
}
