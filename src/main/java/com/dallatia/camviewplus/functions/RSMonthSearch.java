/*
 * Asks the native SDK which recordings exist for one channel on a given date, in the same way as
 * the day search. The stream type is mapped to its SDK name, the record type goes through
 * SDKDefine.checkRecordType with an IPC flag, and the returned session id is kept for stopSearch.
 * The search parameters are also saved in fields.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按月检索录像
 */
public class RSMonthSearch {

    private long session_id = -1;


    private String mSearchDate;
    private int mRecordType;
    private RSDefine.StreamType mStreamType;

    public RSDefine.RSErrorCode startSearch(RSChannel channel, String date, RSDefine.StreamType streamType, int recordType, PlaybackCallback playbackCallback) {

        long device_id = channel.getmDevice().getmConnection().getDevice_id();
        // -1 means the connection holds no native device, so nothing is sent and the fields are
        // left unchanged.
        if (device_id == -1) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        mSearchDate = date;
        mRecordType = recordType;
        mStreamType = streamType;
        JSONObject params = new JSONObject();

        // "main stream" is the default for any stream type other than SubStream or MobileStream.
        String streamName = "main stream";
        if (streamType == RSDefine.StreamType.SubStream) {
            streamName = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            streamName = "mobile stream";
        }
        try {
            params.put("channel", channel.getModel().getChannelNO());
            params.put("stream type",streamName);
            params.put("record type", SDKDefine.checkRecordType(recordType, channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
            // date is sent unchanged as the "time" field.
            params.put("time",date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long ret = JniHandler.rs_search_record_by_month(device_id, params.toString(), playbackCallback);
        // Only a positive result counts as a session; otherwise the previous id is kept and
        // rs_fail is returned.
        if (ret > 0) {
            session_id = ret;
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public void stopSearch(){
        // The reset value -1 skips the call, so a second stop does nothing.
        if (session_id >= 0) {
            JniHandler.rs_stop_search_record(session_id);
            session_id = -1;
        }
    }

}
