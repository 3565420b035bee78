/*
 * Starts and stops recordings through an IRecordInterface, remembers the file of each successful
 * start, and builds JSON requests to query or switch manual recording for a device channel.
 * stopRecord reports success only if startRecord succeeded earlier for the same interface object.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.IRecordInterface;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum RecordUtil {
    INSTANCE;

    /**
     * An entry is added on a successful start and removed on a successful stop. A second start on
     * the same interface replaces the stored path.
     */
    Map<IRecordInterface,String> recordPaths = new HashMap<>();
    /**
     * 开始录像
     *
     * @param file            录像保存文件
     * @param type            录像类型
     */
    public RSDefine.RSErrorCode startRecord(IRecordInterface recordInterface, String file, String type) {
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_success;
        try {
            // A JSONException from the interface becomes rs_fail, and no path is stored.
            errorCode = recordInterface.startRecord(file, type);
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = RSDefine.RSErrorCode.rs_fail;
        }
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            recordPaths.put(recordInterface,file);
        }
        return errorCode;
    }


    /**
     * 停止录像
     */
    public RSDefine.RSErrorCode stopRecord(IRecordInterface recordInterface) {
        RSDefine.RSErrorCode errorCode = recordInterface.stopRecord();
        // The recorder is stopped before the map is checked. A stop that succeeds without a stored
        // path still returns rs_fail, and a failed stop leaves the entry in place.
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            String path = recordPaths.get(recordInterface);
            if(path == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            recordPaths.remove(recordInterface);
        }
        return errorCode;
    }

    /**
     * 查询手动录像状态
     */
    public String queryManualRecordStatus(RSChannel rsChannel) {
        long device_id = rsChannel.getmDevice().getmConnection().getDevice_id();
        // A device id of -1 returns an empty string without sending a query.
        if (-1L == device_id) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message", SDKDefine.MessageType.MsgParamManualRecord);//0x22D
            jsonObject.put("type", SDKDefine.QUERY_ALL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return JniHandler.rs_query_param(device_id, jsonObject.toString());
    }

    /**
     * 设置手动录像
     *
     * @param sw        开关打开录像
     * @return 成功/失败
     */
    public RSDefine.RSErrorCode manualRecordSet(RSChannel rsChannel, int sw) {
        if (rsChannel == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // Builds a channel mask across eight 32-bit words with only this channel's bit set: the
        // word is no / 32 and the bit is no % 32. Example: channel 35 sets bit 3 of data[1], so
        // data[1] = 8. A channel number of 256 or more throws ArrayIndexOutOfBoundsException.
        int no = rsChannel.getModel().getChannelNO();
        int valep = no / 32;
        int valeq = no % 32;
        int[] data = new int[8];
        data[valep] |= 1 << valeq;
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray(data);
            object.put("MasterSwitch", sw);
            object.put("ChannelEx", array);
            object.put("TimeOut", 100);
        } catch (JSONException e) {
            // The exception is only logged; the object is then sent with whatever fields were set
            // before it.
            e.printStackTrace();
        }
        return RSRemoteSetting.setParameter(rsChannel.getmDevice(), SDKDefine.MessageType.MsgParamManualRecord, SDKDefine.SAVE_ALL, object.toString());
    }
}
