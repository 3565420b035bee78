/*
 * Logs an RSDevice in to the recorder whose settings come from recorder.properties beside
 * JniHandler. The tests check the state each answer leaves: connected with the recorder's channels
 * and name, connected still when ControlBitArray is missing, or the user-or-password error with no
 * channels and no login response. login polls the connection state until it leaves the connecting
 * text.
 */
package com.dallatia.camviewplus.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Logs a device in to the stand-in recorder the way the program does: RSDevice.login hands itself to
 * RSConnection.startLogin, and the recorder's answer arrives through the device callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RSConnectionLoginTest {

    /**
     * Read for media.port, user, password, channels and device.name, so the tests follow the
     * recorder's file.
     */
    private final Properties recorder = new Properties();

    @Before
    public void setUp() throws Exception {
        // The try block closes the stream once the settings are loaded.
        try (InputStream in = JniHandler.class.getResourceAsStream("/com/dallatia/sdkwrapper/recorder.properties")) {
            recorder.load(in);
        }
        ProductUtil.initProduct();
    }

    private RSDevice login(String password, List<RSDefine.RSErrorCode> results) throws Exception {
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(Integer.parseInt(recorder.getProperty("media.port")));
        model.setUserName(recorder.getProperty("user"));
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        // Collects each result code the login callback gets, in order.
        device.login(results::add);
        // The state is compared as resolved resource text, so the loop must use the same string
        // the device sets.
        String connecting = StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING);
        // Up to 250 rounds of 20 ms, about 5 seconds. The loop stops as soon as the state leaves
        // connecting. If the recorder never answers, the device comes back still connecting and
        // the assertions fail.
        for (int i = 0; i < 250 && connecting.equals(device.mConnectionState.get()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return device;
    }

    @Test
    public void rightPasswordConnectsWithTheRecordersChannels() throws Exception {
        List<RSDefine.RSErrorCode> results = new ArrayList<>();
        RSDevice device = login(recorder.getProperty("password"), results);

        // The first callback result is the one the login produced.
        assertEquals(RSDefine.RSErrorCode.rs_success, results.get(0));
        assertTrue(device.isConnected.get());
        assertEquals(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTED), device.mConnectionState.get());
        assertEquals(Integer.parseInt(recorder.getProperty("channels")), device.getChannelList().size());
        assertEquals(recorder.getProperty("device.name"), device.deviceNameObservable.get());
    }

    @Test
    public void loginAnswerWithoutControlBitArrayStillSetsUpTheChannels() throws Exception {
        // An older recorder leaves ControlBitArray out of its login answer.
        String bits = JniHandler.putSetting("login.ControlBitArray", null);
        try {
            RSDevice device = login(recorder.getProperty("password"), new ArrayList<>());

            assertTrue(device.isConnected.get());
            assertEquals(Integer.parseInt(recorder.getProperty("channels")), device.getChannelList().size());
        } finally {
            JniHandler.putSetting("login.ControlBitArray", bits);
        }
    }

    @Test
    public void wrongPasswordShowsUserOrPasswordError() throws Exception {
        List<RSDefine.RSErrorCode> results = new ArrayList<>();
        RSDevice device = login("not-the-password", results);

        assertFalse(device.isConnected.get());
        assertEquals(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECT_USER_ERROR), device.mConnectionState.get());
        assertTrue(device.getChannelList().isEmpty());
        // A refused login leaves the connection with no login response at all.
        assertNull(device.getmConnection().getLoginRsp());
    }
}
