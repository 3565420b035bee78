/*
 * Runs a device firmware upgrade over FTP in two steps. checkDeviceFtpNewVersion tests a
 * capability bit in the login response, then queries the device through rs_remote_test with this
 * object as the callback. remoteTestCallback passes the reported status to
 * FTPCallback.ftpStatusCallback. upgradeFtp registers a listener on the device's
 * mMsgFtpUpgradeAlarm observable and sends the upgrade command. Each JSON progress update then
 * goes through processFTPProgressCallback to ftpProgressCallback, until a status of 0 removes the
 * listener.
 */
package com.dallatia.camviewplus.functions;

import android.databinding.Observable;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  设备FTP 升级 业务逻辑实现
 */
public class RSDeviceFtpGrade implements RemoteTestCallback {

    private static final String TAG = "RSDeviceFtpGrade";

    private RSDevice rsDevice;
    public FTPCallback ftpCallback;



    public RSDeviceFtpGrade(RSDevice rsDevice, FTPCallback callback){
        this.rsDevice = rsDevice;
        this.ftpCallback = callback;
    }

    /**
     * Both hooks have empty bodies, so a caller overrides only the ones it needs.
     */
    public abstract static class FTPCallback {
        /**
         * 升级状态的回调
         */
        public void ftpStatusCallback(int status){

        }

        /**
         * 进度的回调
         */
        public void ftpProgressCallback(int status, int progress){

        };

    }



    /**
     * 监听msgFtpUpgradeAlarm值变化的 OnPropertyChangedCallback
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Comparing the sender ignores notifications from any other observable this callback
            // might be attached to.
            if (rsDevice.mMsgFtpUpgradeAlarm == sender) {
                processFTPProgressCallback(rsDevice.mMsgFtpUpgradeAlarm.get());
            }
        }
    };

    /**
     * msgFtpUpgradeAlarm是设备针对ftp升级时进度的回调，以json的形式返回，注册监听以获得实时升级的进度
     */
    public void processFTPProgressCallback(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 for a missing field, so a payload without "status" is treated like
            // status 0 and also unregisters the listener. For example, {"pos":40} gives status 0
            // and progress 40.
            int pos = jsonObject.optInt("pos");
            int status = jsonObject.optInt("status");
            RSLog.e(TAG, "ftp grade status==>>>" + status + "progress==>>>" + pos);
            if (status == 0) {
                rsDevice.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(onPropertyChangedCallback);
            }
            if (ftpCallback != null) {
                ftpCallback.ftpProgressCallback(status, pos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始发送ftp升级的命令
     */
    public void upgradeFtp() {
        // Nothing happens when the device is null or not connected. The listener is added before
        // the command is sent, so progress that arrives straight after the command is still
        // received.
        if (rsDevice != null && rsDevice.isConnected.get()) {
            rsDevice.mMsgFtpUpgradeAlarm.addOnPropertyChangedCallback(onPropertyChangedCallback);
            long deviceId = rsDevice.getmConnection().getDevice_id();
            JniHandler.rs_send_simple_command(deviceId, SDKDefine.MessageType.MsgFtpUpgrade, SDKDefine.MessageType.MsgNoSubType, "");
        }
    }

    /**
     * 检查设备是否有 FTP 新版本，结果通过 remoteTestCallback 返回
     */
    public RSDefine.RSErrorCode checkDeviceFtpNewVersion() {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            JSONObject loginRsp = rsDevice.getmLoginRsp();
            if (rsDevice.getmLoginRsp() != null) {

                // 判断登录能力集支持FTP升级
                long pageControl2 = loginRsp.optLong("PageControl2");
                // The shift binds tighter than &, so this tests bit 24. For example, PageControl2
                // = 0x01000000 gives 1 and passes, while 0x00FFFFFF gives 0 and ends in rs_fail.
                if ((pageControl2 >> 24 & 1) != 0) {

                    // 如果支持，则进行远程调用，查询设备 FTP 升级状态
                    int ret = JniHandler.rs_remote_test(rsDevice.getmConnection().getDevice_id(), SDKDefine.MessageType.MsgParamCheckFtpGrade, "{}", this);
                    RSLog.e(TAG,"native return ret==>>>"+ret);
                    // Success here only means the query was accepted; the version status arrives
                    // later in remoteTestCallback.
                    if (RSDefine.RSErrorCode.rs_success == RSDefine.RSErrorCode.valueOf(ret)) {
                        return RSDefine.RSErrorCode.rs_success;
                    }
                }
            }
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * 远程调试回调(FTP 升级调用)
     */
    @Override
    public void remoteTestCallback(int id, String s) {
        if (id == SDKDefine.MessageType.MsgParamCheckFtpGrade){
            try {
                JSONObject jsonObject = new JSONObject(s);
                // getInt throws when "status" is missing or not numeric, so such replies are only
                // logged and never reach ftpStatusCallback.
                int status = jsonObject.getInt("status");
                if (ftpCallback != null){
                    ftpCallback.ftpStatusCallback(status);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
