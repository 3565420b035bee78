/*
 * Owns the native device handle for one device. startLogin resolves the address, login creates the
 * native device and sends the credentials, and startLogout logs out and destroys that device.
 * device_id is the shared state: -1 means no native device exists, and every method here checks it
 * before touching the SDK. For addresses that ConnectionHelper classifies as Bradalor, an
 * asynchronous lookup first turns the address into a real ID. The Disposable of that lookup is
 * kept so that a later startLogin or startLogout can cancel a pending request.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.exception.RequestException;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ConnectionHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class RSConnection {

    private static final String TAG = "RSConnection";

    /**
     * Set by login right after rs_create_device and before rs_device_login runs; only startLogout
     * resets it to -1. While it is not -1, login returns rs_success without contacting the SDK.
     */
    private long device_id = -1;

    private Disposable mDisposable;

    public long getDevice_id() {
        return device_id;
    }

    public interface LoginCallback {
        /**
         * 登录结果回调，如果已经登录，会立即触发此回调
         */
        void onLogin(RSDefine.RSErrorCode errorCode);
    }

    /**
     *   开始登录，如果已经登录，本方法仍然会返回成功。此时SDK 不会重新登录
     */
    public void startLogin(RSDevice rsDevice, LoginCallback callback) {
        // When a handle already exists, the callback gets rs_success at once. The code below still
        // runs, but login returns early because device_id is set.
        if (device_id != -1 && callback != null) callback.onLogin(RSDefine.RSErrorCode.rs_success);
        // The connecting state is shown before either branch runs, so it appears while the
        // asynchronous lookup is still pending.
        rsDevice.mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_CONNECTING));
        final DeviceModel mode = rsDevice.getModel();
        String ip_Serial = mode.getAddress();
        if (ConnectionHelper.bradalorType(ip_Serial)) {
            // 仅lorex 平台支持 (IP 转 RealID)
            cancelBradalorRealIDRequest();
            ConnectionHelper.getBradalorRealID(ip_Serial, new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so cancelBradalorRealIDRequest and startLogout can dispose the pending
                    // lookup.
                    mDisposable = d;
                }

                @Override
                public void onNext(String bradalorRealID) {
                    RSLog.d(TAG, "getBradalorRealID  success");
                    // The resolved real ID replaces the address both as the login target and as
                    // the input used to choose the P2P type.
                    RSDefine.RSErrorCode ret = login(bradalorRealID, mode.getPort(), mode.getUserName(), rsDevice.getPassword(), "", ConnectionHelper.getP2PType(bradalorRealID), ProductUtil.appConfig.getOemType(), rsDevice);
                    if (callback != null) callback.onLogin(ret);
                }

                @Override
                public void onError(Throwable e) {
                    RSLog.d(TAG, "getBradalorRealID failed: " + e.getMessage());
                    if (e instanceof RequestException) {
                        RequestException exception = (RequestException) e;
                        RSLog.e(TAG, "ErrorCode: %s", exception.getCode());
                        String code = exception.getCode();
                        // Only the ExchangeBradalorIdFailed code flags the device and changes its
                        // displayed state, but every error still reports rs_fail to the callback.
                        if (code.equals("ExchangeBradalorIdFailed")) {
                            rsDevice.mBradalorIdExchangeFailed = true;
                            rsDevice.mConnectionState.set(StringUtil.getStringByResId(R.string.SERVERLIST_DEVICE_ID_EXCHANGE_FAILED));
                        }
                    }
                    if (callback != null) callback.onLogin(RSDefine.RSErrorCode.rs_fail);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            RSDefine.RSErrorCode ret = login(ip_Serial, mode.getPort(), mode.getUserName(), rsDevice.getPassword(), "", ConnectionHelper.getP2PType(ip_Serial), ProductUtil.appConfig.getOemType(), rsDevice);
            if (callback != null) callback.onLogin(ret);
        }
    }

    /**
     * 创建设备并登录，已创建时直接返回成功
     */
    private RSDefine.RSErrorCode login(String ipadress, int port, String user, String password, String id_server_address, String p2pType, String oemType, Object object) {
        if (device_id != -1) {
            return RSDefine.RSErrorCode.rs_success;
        }
        String loginparam;
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("ip or id", ipadress);
            parameter.put("media port", port);
            parameter.put("user", user);
            parameter.put("password", password);
            parameter.put("ddns id server addr", id_server_address);
            parameter.put("p2p type", p2pType);
            parameter.put("oem type", oemType);
            loginparam = parameter.toString();

        } catch (Exception e) {
            // A failure while building the JSON returns rs_fail before any native device is
            // created, so device_id stays -1.
            return RSDefine.RSErrorCode.rs_fail;
        }
        long creator_id = JniHandler.rs_create_device();
        device_id = creator_id;
        // The caller's object, which is the RSDevice when the call comes from startLogin, is
        // handed to the SDK with the login request.
        int ret = JniHandler.rs_device_login(creator_id, loginparam, object);
        RSLog.d(TAG, "login : " + ret);
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    private void cancelBradalorRealIDRequest() {
        if (mDisposable != null) mDisposable.dispose();
        mDisposable = null;
    }

    public RSDefine.RSErrorCode startLogout() {
        int destroy_ret = -1;
        // The pending lookup is cancelled first, so it cannot start a login after this logout.
        cancelBradalorRealIDRequest();
        if (device_id != -1) {
            int ret_logout = JniHandler.rs_device_logout(device_id);
            // If logout fails, its error is returned and device_id is left as it is, so the handle
            // stays available for another attempt. Destroy runs only after a successful logout.
            if (RSDefine.RSErrorCode.valueOf(ret_logout) == RSDefine.RSErrorCode.rs_success) {
                destroy_ret = JniHandler.rs_destroy_device(device_id);
            } else {
                return RSDefine.RSErrorCode.valueOf(ret_logout);
            }
        }
        // With no handle, destroy_ret is still -1, and that value is what gets converted into the
        // returned code.
        device_id = -1;
        return RSDefine.RSErrorCode.valueOf(destroy_ret);
    }

    public String getLoginRsp() {
        if (device_id > 0) {
            return JniHandler.rs_get_login_rsp(device_id);
        }
        return null;
    }

    /*
        重置 P2P 设备的链接状态
     */
    public void resetP2PConnection(RSDevice rsDevice) {
        if (device_id == -1 || rsDevice == null) return;
        // The P2P type is worked out again from the stored address, not from any real ID resolved
        // during startLogin.
        String p2PType = ConnectionHelper.getP2PType(rsDevice.getModel().getAddress());
        // Only these four P2P types get a reset; any other type returns without a native call.
        if (p2PType.equals("tutk") || p2PType.equals("bradalor") || p2PType.equals("vv") || p2PType.equals("rsvv"))
            JniHandler.rs_reset_connection(device_id);
    }

}
