package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import com.dallatia.camviewplus.utils.RSLog;

/**
 * 类功能描述：数据转换类，用于处理将旧版本数据转移到新版本应用
 */
public class TransferHelper {
    private static final String TAG = "TransferHelper";

    /**
     * @param context 上下文
     * @return 是否转移成功 true成功 false 失败
     */
    public static boolean transferData(Context context) {
        // The switch is on a constant string, so BradalorTransfer is always chosen.
        BaseTransfer transfer = getTransfer();
        if (transfer == null) {
            RSLog.e(TAG, "get transfer error.");
            return false;
        }

        if (!transfer.init(context)) {
            RSLog.e(TAG, "transfer init failed.");
            return false;
        }

        // transfer devices
        transfer.transferDevices();
        // transfer alarm info
        transfer.transferAlarmInfo();
        // transfer images
        transfer.transferImage();
        // transfer videos
        transfer.transferVideo();
        // transfer config file
        transfer.transferConfigFile();
        // clear old data
        transfer.transferFinish();

        return true;
    }

    private static BaseTransfer getTransfer() {
        switch ("com.bradalor.cirrus") {
            case "com.bradalor.cirrus":
                return new BradalorTransfer();
            default:
                return new DefaultTransfer();
        }
    }
}
