/*
 * Every request goes through newRequest, which builds a fresh PpviewHTTPSInterface aimed at the
 * push server and gives it one callback that parses the JSON answer and branches on its api name.
 * Add and remove answers become true or false, which deliver posts to the handler. A list answer
 * replaces deviceList under its lock and reports to no one. Without a Firebase token, add and
 * remove fail at once and the list request is skipped.
 */
package com.bradalor.cirrus.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bradalor.cirrus.R;
import com.dallatia.camviewplus.notification.gsonbean.PushListResultBean;
import com.dallatia.camviewplus.utils.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;

import vv.ppview.PpviewHTTPSInterface;
import vv.tool.c2sgsonclass.HTTPSRet;
import vv.tool.c2sgsonclass.RelationUpdateBean;

/**
 * Binds and unbinds devices (by the "pushid" of a Bundle) to this phone's Firebase token on the VV
 * push server. Each result is handed to the request's PushCallback on the given handler's thread.
 * The devices the server holds for this phone are asked for once, at construction, and kept for
 * getDeviceList().
 */
public class GCMPushUtil {
    private static final String TAG = GCMPushUtil.class.getSimpleName();
    /**
     * These are the api names the server echoes in each answer; the callback in newRequest
     * switches on them to tell the three kinds of request apart.
     */
    private static final String ADD_DEVICE = "push.relation.do_add";
    private static final String REMOVE_DEVICE = "push.relation.do_remove";
    private static final String GET_DEVICE_LIST = "push.relation.do_get_list";

    private final Context mContext;
    private final Handler mHandler;
    private final Gson gson = new Gson();
    /**
     * Filled only by a list answer, which clears it and refills it while holding the list's own
     * lock.
     */
    private final ArrayList<RelationUpdateBean.Devices> deviceList = new ArrayList<>();
    /**
     * Sent as this phone's name with each add request: the Bluetooth adapter's name when one is
     * given, else "phone device".
     */
    private String phoneName;

    public GCMPushUtil(Context context, Handler handler) {
        mContext = context.getApplicationContext();
        mHandler = handler;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            phoneName = adapter.getName();
        }
        if (phoneName == null) {
            phoneName = "phone device";
        }
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // Sent with no callback, so the answer only refills deviceList and a failed answer is
            // dropped by deliver.
            newRequest(null).c2s_pusher_relation_getList(token, 1, 10000);
        }
    }

    public void addPushDevice(Bundle bundle, PushCallback callback) {
        // The token is read again on each call; if there is none, the callback hears false at once
        // and no request is sent.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            deliver(callback, false);
            return;
        }
        // The callback hears true only when the answer names the add api and its code is 10000 or
        // 10001.
        newRequest(callback).c2s_pusher_relation_add(token, bundle.getString("pushid"), 0, phoneName);
    }

    public void removePushDevice(Bundle bundle, PushCallback callback) {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            deliver(callback, false);
            return;
        }
        // The callback hears true only when the answer names the remove api and its code is 10000
        // or 11104.
        newRequest(callback).c2s_pusher_relation_remove(token, bundle.getString("pushid"), 0);
    }

    /**
     * The devices bound to this phone on the server, as last read; empty until the server answers.
     */
    public ArrayList<RelationUpdateBean.Devices> getDeviceList() {
        // Returns the live list, not a copy. Answers rewrite it under synchronized(deviceList), so
        // a caller that iterates it while an answer arrives should lock on the same list.
        return deviceList;
    }

    private PpviewHTTPSInterface newRequest(final PushCallback callback) {
        PpviewHTTPSInterface request = new PpviewHTTPSInterface();
        request.SetOnC2sPusherCallback(new PpviewHTTPSInterface.OnC2sPusherCallback() {
            @Override
            public void on_c2s_pusher_relation_callback(HTTPSRet httpsRet) {
                PushListResultBean result = null;
                try {
                    result = gson.fromJson(httpsRet.retJson, PushListResultBean.class);
                } catch (RuntimeException e) {
                    Log.e(TAG, "bad push server answer: " + httpsRet.retJson);
                }
                // api is checked first because a switch on a null String throws
                // NullPointerException.
                if (result == null || result.api == null) {
                    deliver(callback, false);
                    return;
                }
                switch (result.api) {
                    case ADD_DEVICE:
                        deliver(callback, httpsRet.code == 10000 || httpsRet.code == 10001);
                        break;
                    case REMOVE_DEVICE:
                        deliver(callback, httpsRet.code == 10000 || httpsRet.code == 11104);
                        break;
                    case GET_DEVICE_LIST:
                        synchronized (deviceList) {
                            deviceList.clear();
                            if (result.cam_info != null) {
                                for (PushListResultBean.Device device : result.cam_info) {
                                    RelationUpdateBean.Devices dev = new RelationUpdateBean.Devices();
                                    dev.dev_id = device.dev_id;
                                    dev.chl_id = device.chl_id;
                                    dev.name = device.cam_name;
                                    deviceList.add(dev);
                                }
                            }
                        }
                        // No deliver here, because the only list request shown is sent with a null
                        // callback.
                        break;
                    default:
                        deliver(callback, false);
                        break;
                }
            }
        });
        request.setCer(null);
        // Host and port come from app resources and the key and password from Utils.getMetaValue;
        // all four are read again for every request.
        request.setSvr(mContext.getString(R.string.vv_push_server_host),
                mContext.getResources().getInteger(R.integer.vv_push_server_port),
                Utils.getMetaValue(mContext, "GCMPUSH_APP_KEY"), Utils.getMetaValue(mContext, "GCMPUSH_APP_PASS"));
        return request;
    }

    /**
     * Posts the result to mHandler, so the callback runs on that handler's thread whichever thread
     * produced the result; a null callback means the result is dropped.
     */
    private void deliver(final PushCallback callback, final boolean success) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(success);
            }
        });
    }
}
