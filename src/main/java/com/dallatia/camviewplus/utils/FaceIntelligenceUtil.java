package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.RSFaceIntelligence;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The face intelligence session of one device, shared by its screens: the device and its
 * channels, the parameter session that requests go through, the callbacks that wait for the
 * replies, and the JSON that one screen leaves under a key for the next.
 */
public enum FaceIntelligenceUtil {
    INSTANCE;

    private final Gson mGson = new Gson();
    private final Map<String, String> mJsonStore = new HashMap<>();
    private final List<HumanFaceParamCallback.DataCallback> mDataCallbacks = new ArrayList<>();
    private final RSFaceIntelligence mFaceIntelligence = new RSFaceIntelligence();
    private RSDevice mDevice;

    /**
     * Opens the parameter session of the device; its replies arrive at the callback.
     */
    public RSDefine.RSErrorCode startHumanFaceParam(RSDevice device, FaceIntelligenceCallback callback) {
        mDevice = device;
        return mFaceIntelligence.startHumanFaceParam(device.getmConnection().getDevice_id(), callback);
    }

    public RSDefine.RSErrorCode stopHumanFaceParam() {
        return mFaceIntelligence.stopHumanFaceParam();
    }

    public RSDefine.RSErrorCode sendHumanFaceParam(String json) {
        return mFaceIntelligence.sendHumanFaceParam(json);
    }

    public RSDevice getDevice() {
        return mDevice;
    }

    public List<RSChannel> getChannelList() {
        return mDevice == null ? new ArrayList<RSChannel>() : mDevice.getChannelList();
    }

    /**
     * @param channelNo the channel number on the device
     */
    public ChannelModel getChannelModel(int channelNo) {
        RSChannel channel = mDevice == null ? null : mDevice.getChannelByNo(channelNo);
        return channel == null ? null : channel.getModel();
    }

    public String getChannelName(int channelNo) {
        ChannelModel model = getChannelModel(channelNo);
        return model == null ? null : model.getChannelName();
    }

    /**
     * Sets or clears the channel's bit in flags that hold 8 channels an entry (channel 10 is bit
     * 2 of entry 1); a channel past the end of the list is left alone.
     */
    public void setChannelEnable(List<Integer> flags, int channelNo, boolean enable) {
        int index = channelNo / 8;
        if (flags == null || index >= flags.size()) {
            return;
        }
        int bit = 1 << (channelNo % 8);
        flags.set(index, enable ? (flags.get(index) | bit) : (flags.get(index) & ~bit));
    }

    public void addFaceParamDataCallBack(HumanFaceParamCallback.DataCallback callback) {
        synchronized (mDataCallbacks) {
            if (!mDataCallbacks.contains(callback)) {
                mDataCallbacks.add(callback);
            }
        }
    }

    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback callback) {
        synchronized (mDataCallbacks) {
            mDataCallbacks.remove(callback);
        }
    }

    /**
     * @return a copy of the callbacks now waiting, for the session's callback to hand replies to
     */
    public List<HumanFaceParamCallback.DataCallback> getFaceParamDataCallbacks() {
        synchronized (mDataCallbacks) {
            return new ArrayList<>(mDataCallbacks);
        }
    }

    public void putJosn(String key, String json) {
        mJsonStore.put(key, json);
    }

    public String getJsonValue(String key) {
        return mJsonStore.get(key);
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }

    public <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return mGson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
