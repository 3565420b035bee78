/*
 * Models one channel of a recording device by joining three sources: the stored ChannelModel, the
 * owning RSDevice, and the JSON channel info the device reports. It exposes the channel's state as
 * data-binding observables such as online, sleep, names and status counters. setmDevice registers
 * callbacks on the device's name and connection type, so the combined "device - channel[tag]"
 * label is rebuilt whenever either changes. setmChannelInfo, updateChannelInfo and
 * updateVideoLossStatus derive isOnline and isSleep from CurChnState and, for MDVR analog
 * channels, VLossState. The capability and permission queries read bit flags from the channel's
 * Abilities and AbilitiesEx and from the device's login response, choosing the rule by device
 * type. Many methods dereference mDevice or mChannelInfo without a null check, so the device and
 * channel info should be set before they are called.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getItemType reports the level-1 expandable type, so adapters built on MultiItemEntity place each
 * channel at that level.
 */
public class RSChannel extends BaseObservable implements MultiItemEntity {
    private static final String TAG = "RSChannel";

    /**
     * Owning device. Change it only through setmDevice, so that the property callbacks move
     * together with the reference.
     */
    private RSDevice                mDevice;
    private ChannelModel            model;
    /**
     * Channel info as reported by the device. It stays null until setmChannelInfo is called, and
     * updateChannelInfo and updateVideoLossStatus write into this same object.
     */
    private JSONObject              mChannelInfo;
    /**
     * Stored online flag, set from the channel info updates. The isOnline() method recomputes its
     * answer instead, and for MDVR devices the two can differ.
     */
    public final ObservableBoolean  isOnline            = new ObservableBoolean(false);
    /**
     * Plain flag that is only stored and returned here; nothing in this class reads it.
     */
    private boolean                 isChangePageStopVideo;
    public final ObservableBoolean  isPreviewPlaying    = new ObservableBoolean(false);
    public final ObservableBoolean  isPlaybackPlaying   = new ObservableBoolean(false);
    public final ObservableBoolean  isRecording         = new ObservableBoolean(false);

    public final ObservableField<String> channelNameObservable   = new ObservableField<>("");
    /**
     * Combined label built by updateDevchName. For example, device "Home", channel "CH1" and a LAN
     * connection give "Home - CH1[P2P]".
     */
    public final ObservableField<String> devchnNameObservable   = new ObservableField<>("");
    public final ObservableBoolean  isFloodLightOn      = new ObservableBoolean(false);
    public final ObservableBoolean  isFloodAlertOn      = new ObservableBoolean(false);
    public final ObservableBoolean  isSleep             = new ObservableBoolean(false);
    /**
     * Starts at MobileStream; nothing in this class changes it.
     */
    public final ObservableField<RSDefine.StreamType> streamTypeObservable = new ObservableField<>(RSDefine.StreamType.MobileStream);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);
    public final ObservableBoolean  audioOpen       = new ObservableBoolean(true);
    public final ObservableBoolean  chargePower     = new ObservableBoolean(false);
    /**
     * Charge level as passed to setPowerStaus, with no range check.
     */
    public final ObservableInt      power           = new ObservableInt(0);
    public final ObservableInt      recordStatus    = new ObservableInt(0);
    public final ObservableInt      motionStatus    = new ObservableInt(0);
    public final ObservableInt      ioStatus        = new ObservableInt(0);
    public final ObservableInt      pirStatus       = new ObservableInt(0);
    public final ObservableInt      smartStatus     = new ObservableInt(0);


    /**
     * Only the model is set here, and setModel reads from it, so a null model fails at once. The
     * device and channel info must be supplied afterwards through their setters.
     */
    public RSChannel(ChannelModel model) {
        setModel(model);
    }

    public RSDevice getmDevice() {
        return mDevice;
    }

    public boolean isBradalorNewWireless() {
        return (mDevice != null) && mDevice.isBradalorNewWireless();
    }

    public boolean isBradalorWireless() {
        return (mDevice != null) && mDevice.isBradalorWireless();
    }

    public boolean isWireless() {
        return (mDevice != null) && mDevice.isWirelessDevice();
    }

    public boolean isEditThumbnail() {
        return (mDevice != null) && mDevice.isEditThumbnail();
    }

    /**
     * True when the device is connected but this wireless channel is not online. Both the
     * observable flag and the recomputed isOnline() must be false, and isOnline() is evaluated
     * last, so it runs only once the earlier tests pass. mDevice is not null-checked here.
     */
    public boolean isUnPair() {
        return mDevice.isConnected.get() && !isOnline.get() && isWireless() && !isOnline();
    }

    /**
     * A device counts as this generation only when its rsModel equals 1; without a device the
     * answer is false.
     */
    public boolean isGenerationDevice(){
        return (mDevice != null) && mDevice.rsModel == 1;
    }

    /**
     * Passing the same instance returns early, so the callback is never registered twice on one
     * device.
     */
    public void setmDevice(RSDevice mDevice) {
        if (this.mDevice == mDevice) {
            return;
        }
        // The old device is detached before the swap so that its later name or connection changes
        // no longer rewrite this channel's label.
        if (this.mDevice != null) {
            this.mDevice.deviceNameObservable.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
            this.mDevice.mConnectionType.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        }

        this.mDevice = mDevice;

        // Passing null only detaches the device; the combined label keeps its last value.
        if (mDevice == null) {
            return;
        }

        // The label is built right away so that it is correct before any device property changes.
        updateDevchName();

        mDevice.deviceNameObservable.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        mDevice.mConnectionType.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
    }

    /**
     * Shared by both watched properties of the current device. Either sender rebuilds the same
     * combined label.
     */
    private Observable.OnPropertyChangedCallback mDeviceStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mDevice == null) return;
            if (sender == mDevice.deviceNameObservable) {
                updateDevchName();
            } else if (sender == mDevice.mConnectionType) {
                updateDevchName();
            }
        }
    };

    /**
     * Maps the connection type to a suffix. P2P and LAN both give "[P2P]". RELAY gives "[RLY]"
     * only when the app config enables relay mode, and otherwise nothing. Any other type gives an
     * empty suffix. Requires a non-null mDevice.
     */
    private void updateDevchName() {
        String connectionStr = "";
        if (mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_P2P) {
            connectionStr = "[P2P]";
        } else if (mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY) {
            if (ProductUtil.appConfig.isEnableRelayMode()) {
                connectionStr = "[RLY]";
            } else {
                connectionStr = "";
            }
        } else if (mDevice.mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_LAN) {
            connectionStr = "[P2P]";
        }
        devchnNameObservable.set(mDevice.deviceNameObservable.get()+" - "+channelNameObservable.get()+connectionStr);
    }

    public ChannelModel getModel() {
        return model;
    }

    /**
     * Updates the channel-name observable but not the combined label, which changes only on the
     * next updateDevchName call, for example through setSelected or a device change.
     */
    public void setModel(ChannelModel model) {
        this.model = model;
        channelNameObservable.set(model.getChannelName());
    }

    public JSONObject getmChannelInfo() {
        return mChannelInfo;
    }

    /**
     * For MDVR this returns true whatever the channel info says, whereas the isOnline flag of an
     * MDVR analog channel also follows VLossState.
     */
    public boolean isOnline() {
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            return true;
        }
        // For non-MDVR devices, an online channel numbered below the analog count reports offline
        // when VLossState is non-zero. optInt returns 0 for a missing key, so a missing VLossState
        // counts as no loss. Past the MDVR shortcut, both mDevice and mChannelInfo must be non-null.
        if (isChannelOnline() && model.getChannelNO() < mDevice.getmAnalogChannelNum() && mChannelInfo.optInt("VLossState") != 0) {
            return false;
        }
        return isChannelOnline();
    }

    /**
     * The reference is stored before the null test, so passing null clears the info and leaves
     * every observable unchanged. getInt can throw JSONException.
     */
    public void setmChannelInfo(JSONObject mChannelInfo) throws JSONException {
        this.mChannelInfo = mChannelInfo;

        if (mChannelInfo == null) {
            return;
        }
        // MDVR analog channels are online only if the state is online and VLossState is 0; isSleep
        // is not touched in this branch. For example, CurChnState 2 with VLossState 1 gives
        // offline.
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
            if (isChannelOnline()) {
                isOnline.set(!(this.mChannelInfo.optInt("VLossState") != 0));
            } else {
                isOnline.set(false);
            }
        } else {
            // For every other channel, the flag follows the state alone. For example, CurChnState
            // 6 on an NVR gives isOnline true and isSleep true.
            if (isChannelOnline()) {
                isOnline.set(true);
                // 6: online but sleeping
                if (this.mChannelInfo.getInt("CurChnState") == 6) {
                    isSleep.set(true);
                } else {
                    isSleep.set(false);
                }
            } else {
                isOnline.set(false);
                isSleep.set(false);
            }
        }
        // optString returns an empty string for a missing key, so the stored name is kept unless
        // the device sends a non-empty chnName_EX. A rename is also persisted through
        // updateChannelName.
        String devChannelname = this.mChannelInfo.optString("chnName_EX");
        if (devChannelname != null && !devChannelname.isEmpty()){
            updateChannelName(devChannelname);
        }

    }

    // Channel states 2, 6 and 3 count as online
    private boolean isChannelOnline() {
        // optInt gives 0 for a missing key, so info without CurChnState reads as offline.
        // mChannelInfo must be non-null here.
        return this.mChannelInfo.optInt("CurChnState") == 2 ||
                this.mChannelInfo.optInt("CurChnState") == 6 ||
                this.mChannelInfo.optInt("CurChnState") == 3;
    }

    /**
     * Copies the device's status fields into the stored info under the names used elsewhere, with
     * Status becoming CurChnState. Missing Abilities or AbilitiesEx become 0, which clears every
     * capability bit. If there is no info yet, the call does nothing. It has no MDVR or VLossState
     * branch and does no rename.
     */
    public void updateChannelInfo(JSONObject newInfo) throws JSONException {
        if (mChannelInfo != null) {
            // getInt throws JSONException when a key is missing. A missing Status changes nothing,
            // but a missing ProtocolType leaves CurChnState already overwritten.
            mChannelInfo.put("CurChnState", newInfo.getInt("Status"));
            mChannelInfo.put("ProtocolType", newInfo.getInt("ProtocolType"));
            mChannelInfo.put("Abilities", newInfo.optLong("Abilities"));
            mChannelInfo.put("AbilitiesEx", newInfo.optInt("AbilitiesEx"));
            if (isChannelOnline()) {
                isOnline.set(true);
                // ObservableBoolean.set notifies only when the value changes, so this forces
                // listeners to run even when the channel was already online.
                isOnline.notifyChange();
                if (mChannelInfo.getInt("CurChnState") == 6) {
                    isSleep.set(true);
                } else {
                    isSleep.set(false);
                }
            } else {
                isOnline.set(false);
                isSleep.set(false);
            }
        }
    }

    /**
     * The value is stored for every device type, and isOnline() reads it later for non-MDVR
     * devices. Without channel info the call does nothing.
     */
    public void updateVideoLossStatus(int videoLossStatus) throws JSONException{
        if (mChannelInfo == null) {
            return;
        }
        mChannelInfo.put("VLossState", videoLossStatus);
        RSLog.d(TAG, "video loss status: " + videoLossStatus + " ===channelNo: " + model.getChannelNO());
        // Only MDVR analog channels update the flag here, and they do so without looking at
        // CurChnState: 0 means online and any other value means offline. For example, 1 on channel
        // 0 of an MDVR with 4 analog channels sets offline.
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
            isOnline.set(mChannelInfo.optInt("VLossState") == 0);
        }
    }

    /**
     * Updates the observable, the model and the combined label. The database row is updated only
     * when the model already has a primary key; otherwise the new name lives only in memory.
     */
    public void updateChannelName(String channelName) {
        channelNameObservable.set(channelName);
        model.setChannelName(channelName);
        updateDevchName();
        if (model.getPrimaryKey() != null){
            GreenDaoHelper.getChannelModelDao().update(model);
        }
    }

    /**
     * Builds the list of stream types the channel can play. The order of the checks matters,
     * because wireless devices and MDVR analog channels return before any capability bits are
     * read.
     */
    public List<RSDefine.StreamType> getSupportStreams(){
        List<RSDefine.StreamType> streams = new ArrayList<>();

        // Wireless devices always get MainStream. SubStream is left out only for
        // isBradalorThirdDevice devices.
        if (mDevice.isWirelessDevice()) {
            streams.add(RSDefine.StreamType.MainStream);
            if (!mDevice.isBradalorThirdDevice()) {
                streams.add(RSDefine.StreamType.SubStream);
            }
            return streams;
        }
        // For NVR channels and MDVR digital channels, each StreamType whose ordinal bit is set in
        // Abilities is included. For example, Abilities 5 (binary 101) selects the constants with
        // ordinals 0 and 2. Without channel info the list stays empty.
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            // MDVR analog channel
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getmAnalogChannelNum()) {
                streams.add(RSDefine.StreamType.MainStream);
                streams.add(RSDefine.StreamType.SubStream);
                return streams;
            }
            if (mChannelInfo != null) {
                long capabilities = mChannelInfo.optLong("Abilities");
                for(RSDefine.StreamType streamType:RSDefine.StreamType.values()){
                    long flag = 1 << streamType.ordinal();
                    if((capabilities&flag) == flag){
                        streams.add(streamType);
                    }
                }
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            streams.add(RSDefine.StreamType.MainStream);
            streams.add(RSDefine.StreamType.SubStream);
            if (mDevice.getmLoginRsp() != null) {
                long pageControl2 = mDevice.getmLoginRsp().optLong("PageControl2");
                if (((pageControl2>>6) & 1) == 0){
                    streams.add(RSDefine.StreamType.MobileStream);
                }
            }
        } else {
            streams.add(RSDefine.StreamType.MainStream);
            streams.add(RSDefine.StreamType.SubStream);
        }

        return streams;
    }

    /**
     * Returns false for wireless devices, for DVRs, for NVR or MDVR channels without info, and for
     * NVR or MDVR channels reporting exactly this HighType and LowType pair. In every other case
     * the answer is bit 0 of the login response's UserSetRight.
     */
    public boolean isSupportCustomStream(){
        boolean supportCustomStream = false;
        if (mDevice.isWirelessDevice()) {
            return supportCustomStream;
        }
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return supportCustomStream;
            }
            int HighType = mChannelInfo.optInt("HighType");
            int LowType = mChannelInfo.optInt("LowType");
            if(1381171973 == HighType && 34734341 == LowType){
                return supportCustomStream;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR) {
            return supportCustomStream;
        }

        long userSetRight = mDevice.getmLoginRsp().optLong("UserSetRight");
        // For example, UserSetRight 3 gives 3 & 1 = 1, so custom streams are supported; 2 gives 0,
        // so they are not.
        supportCustomStream = (userSetRight&0x0001) == 1;
        return supportCustomStream;
    }

    public boolean isChangePageStopVideo() {
        return isChangePageStopVideo;
    }

    public void setChangePageStopVideo(boolean changePageStopVideo) {
        isChangePageStopVideo = changePageStopVideo;
    }

    /**
     * Builds a "devicePK,channelPK" string. Both a device and a model must be set.
     */
    public String getDeviceKeyAndChannelKey(){
        return getmDevice().getModel().getPrimaryKey() + "," + getModel().getPrimaryKey();
    }

    /**
     * Only rebuilds the combined label, which refreshes it after the channel name or the
     * connection type has changed.
     */
    public void setSelected(){
        updateDevchName();
    }

    /**
     * Requires the online flag and a login response. An IPC uses bit 27 of PageControl2, while NVR
     * and MDVR channels use their Abilities bit at the WHITE_LIGHT index. Unlike the face and
     * fish-eye checks, MDVR analog channels are not excluded.
     */
    public boolean isSupportFloodLight() {
        if (!isOnline.get()) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        long pageControl2 = loginRsp.optLong("PageControl2");

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return (((pageControl2 >> 27) & 1) == 1);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int type = RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue();
            return ((abilities >> type) & 1) == 1;
        }
        return false;
    }

    /**
     * Follows the same pattern as isSupportFloodLight, but an IPC uses bit 28 of PageControl2 and
     * NVR or MDVR channels use the LOUD_SPEAKER ability bit.
     */
    public boolean isSupportAlert() {
        if (!isOnline.get()) {
            return false;
        }
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        long pageControl2 = loginRsp.optLong("PageControl2");
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return (((pageControl2 >> 28) & 1) == 1);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR || deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = mChannelInfo.optLong("Abilities");
            int type = RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue();
            return ((abilities >> type) & 1) == 1;
        }
        return false;
    }

    /**
     * Needs the online flag and a FishEye object in the login response. An IPC relies only on
     * isFishEye being non-zero. An NVR needs both fishEyeflag equal to 1 and the FISH_EYE ability
     * bit.
     */
    public boolean isFishEye() {
        if (!isOnline.get()) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }

        JSONObject fisheyeObject = loginRsp.optJSONObject("FishEye");
        if (fisheyeObject == null) {
            return false;
        }
        int fishEye = fisheyeObject.optInt("isFishEye");
        int fishEyeFlag = fisheyeObject.optInt("fishEyeflag");

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return (fishEye != 0);
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int fishEyeIndex = RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue();
            return (fishEyeFlag == 1) && (((abilities >> fishEyeIndex) & 1) == 1);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int type = RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue();
            int channelNum = loginRsp.optInt("ChannelNum");
            int iStartChannel = loginRsp.optInt("AnalogChNum");
            return model.getChannelNO() >= iStartChannel && ((abilities >> type) & 1) == 1;
        }
        return false;
    }

    /**
     * TalkMode 0, or a missing TalkMode, disables talk. TalkMode 4 allows only channels numbered
     * below AudioNum, so AudioNum 2 allows channels 0 and 1. Otherwise an IPC can talk, and NVR or
     * MDVR digital channels rely on the TALK_HALF bit only.
     */
    public boolean isChannelTalk() {
        if (!isOnline.get()) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        int talkMode = loginRsp.optInt("TalkMode");
        if (talkMode == 0) {
            return false;
        }
        int audioNum = loginRsp.optInt("AudioNum");
        if (talkMode == 4) {
            return audioNum > model.getChannelNO();
        } else if (deviceType == RSDefine.RSDeviceType.IPC) {
            return true;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int talkHalfIndex = RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue();
            boolean halfDuplex = ((abilities >> talkHalfIndex) & 1) == 1;
            return (halfDuplex);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int channelNum = loginRsp.optInt("AnalogChNum");
            boolean halfDuplex = ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1;
            return model.getChannelNO() >= channelNum && halfDuplex;
        }
        return false;
    }

    /**
     * There is no online check here. NVR needs TalkMode 2 or 3 together with the TALK_FULL ability
     * bit, and MDVR also requires a channel at or above AnalogChNum. An IPC and other types return
     * false. TalkMode 3 can make both this and isHalfDuplex true.
     */
    public boolean isFullDuplex() {
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        int talkMode = loginRsp.optInt("TalkMode");
        boolean fullDuplex = false;
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return false;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            fullDuplex = ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_FULL.getValue()) & 1) == 1;
            return ((talkMode == 2 || talkMode == 3) && fullDuplex);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int channelNum = loginRsp.optInt("AnalogChNum");
            fullDuplex = ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_FULL.getValue()) & 1) == 1;
            return (model.getChannelNO() >= channelNum && (talkMode == 2 || talkMode == 3) && fullDuplex);
        }
        return false;
    }

    /**
     * Mirrors isFullDuplex, but accepts TalkMode 1 or 3 and tests the TALK_HALF bit instead.
     */
    public boolean isHalfDuplex() {
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        int talkMode = loginRsp.optInt("TalkMode");
        boolean halfDuplex = false;
        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return false;
        } else if (deviceType == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = getmChannelInfo().optLong("Abilities");
            halfDuplex = ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1;
            return ((talkMode == 1 || talkMode == 3) && halfDuplex);
        } else if (deviceType == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long abilities = this.getmChannelInfo().optLong("Abilities");
            int channelNum = loginRsp.optInt("AnalogChNum");
            halfDuplex = ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue()) & 1) == 1;
            return (model.getChannelNO() >= channelNum && (talkMode == 1 || talkMode == 3) && halfDuplex);
        }
        return false;
    }

    /**
     * Offline channels and wireless devices get no PTZ. An IPC shows PTZ only when PtzHiddenFlag
     * is 0, and a missing flag also counts as 0. Any other device type returns true without
     * checking the channel's abilities.
     */
    public boolean isPtz() {
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        int ptzHiddenFlag = loginRsp.optInt("PtzHiddenFlag");

        if (deviceType == RSDefine.RSDeviceType.IPC) {
            return ptzHiddenFlag == 0;
        }

        return true;
    }

    /**
     * 是否有预览权限
     */
    public boolean isHavePreviewPermission() {
        // A disconnected device grants nothing. Otherwise the result needs both the user's preview
        // right and this channel's bit in the preview channel masks.
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPreview", "PreviewChannel", "PreviewChannel_EX");
    }

    /**
     * 判断是否有远程回放权限
     */
    public boolean isHaveRemotePlaybackPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPlayBack", "PlayBackChannel", "PlayBackChannel_EX");
    }

    /**
     * 判断是否有控制权限
     */
    public boolean isHavePTZPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPtzControl", "PtzControlChannel", "PtzControlChannel_EX");
    }

    /**
     * 判断是否有备份权限
     */
    public boolean isHaveBackupPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserBackup", "BackupChannel", "BackupChannel_EX");
    }

    /**
     * Two-level check: the user-wide right named by chnName must be non-zero, and then this
     * channel's bit must be set in the per-channel mask.
     */
    private boolean checkChannelPermission(String chnName, String chnRightName, String chnRightNameEx) {
        JSONObject loginRsp = mDevice.getmLoginRsp();
        if (loginRsp == null) {
            return false;
        }
        long userRight = loginRsp.optLong(chnName);
        // 判断用户是否有此功能权限
        if (userRight == 0) {
            return false;
        }

        long channelRight = loginRsp.optLong(chnRightName);
        JSONArray channelRightEx = loginRsp.optJSONArray(chnRightNameEx);
        // 判断当前通道是否打开此功能
        if (model.getChannelNO() < 32) {
            return ((channelRight >> model.getChannelNO()) & 0x01) == 0x01;
        } else {
            if (channelRightEx == null) {
                return false;
            }
            int index = (model.getChannelNO() - 32) / 32;
            int shift = (model.getChannelNO() - 32) % 32;
            try {
                // Each element is parsed from its string form, so both numeric and string entries
                // work. An index past the end throws JSONException, and the method then returns
                // false.
                return ((Long.parseLong(channelRightEx.get(index).toString()) >> shift) & 0x0001) == 0x0001;
            } catch (JSONException e) {
            }
        }

        return false;
    }

    /**
     * Gated first by the app's intelligence setting. An IPC answers at device level, and an NVR
     * per channel. An MDVR answers per channel only for channels at or above its analog count.
     * Every other type returns false.
     */
    public boolean isSupportFaceParameter() {
        if (!ProductUtil.appConfig.isSupportIntelligence()) {
            return false;
        }
        if (mDevice == null) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        if (RSDefine.RSDeviceType.IPC == deviceType) {
            return mDevice.checkIsSupportFaceParameter();
        } else if (RSDefine.RSDeviceType.NVR == deviceType) {
            return checkIsChannelSupportFaceParameter();
        } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
            if (model.getChannelNO() >= mDevice.getmAnalogChannelNum()) {
                return checkIsChannelSupportFaceParameter();
            }
        }
        return false;
    }

    /**
     * Same routing as isSupportFaceParameter, but for face and object search.
     */
    public boolean isSupportFaceObjectsSerach() {
        if (!ProductUtil.appConfig.isSupportIntelligence()) {
            return false;
        }
        if (mDevice == null) {
            return false;
        }
        RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
        if (RSDefine.RSDeviceType.IPC == deviceType) {
            return mDevice.checkIsSupportFaceObjectsSearch();
        } else if (RSDefine.RSDeviceType.NVR == deviceType) {
            return checkIsChannelSupportFaceObjectsSearch();
        } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
            if (model.getChannelNO() >= mDevice.getmAnalogChannelNum()) {
                return checkIsChannelSupportFaceObjectsSearch();
            }
        }
        return false;
    }

    /**
     * The device must support the feature first. The all-status string is then parsed on every
     * call, and bit 0 of this channel's PageIntelligentChnExt entry must be set. optInt returns 0
     * past the end of the array, which gives false. Finally, bit 18 of AbilitiesEx must be set. A
     * parse failure also gives false.
     */
    private boolean checkIsChannelSupportFaceObjectsSearch() {
        if (mDevice == null || model == null) {
            return false;
        }
        if (!mDevice.checkIsSupportFaceObjectsSearch()) {
            return false;
        }

        // 智能功能表
        String msgDevAllStatus = mDevice.getMsgDevAllStatusReq();
        if (TextUtils.isEmpty(msgDevAllStatus)) {
            return false;
        }

        try {
            JSONObject allStatus = new JSONObject(msgDevAllStatus);
            JSONArray array = allStatus.optJSONArray("PageIntelligentChnExt");
            if (array == null) {
                return false;
            }
            int supportFace = array.optInt(this.model.getChannelNO());

            if ((supportFace >> 0 & 1) == 0) {
                return false;
            }
            if (mChannelInfo == null) {
                return false;
            }
            int abilityEx = mChannelInfo.optInt("AbilitiesEx");
            int SUPPORT_FACE_OBJECTS_SEARCH = 18;
            if ((abilityEx >> SUPPORT_FACE_OBJECTS_SEARCH & 1) == 0) {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Same steps as the face-and-object-search check, but using checkIsSupportFaceParameter and
     * bit 15 of AbilitiesEx. For example, an AbilitiesEx of 0x8000 has exactly that bit set.
     */
    private boolean checkIsChannelSupportFaceParameter() {
        if (mDevice == null || model == null) {
            return false;
        }
        if (!mDevice.checkIsSupportFaceParameter()) {
            return false;
        }

        // 智能功能表
        String msgDevAllStatus = mDevice.getMsgDevAllStatusReq();
        if (TextUtils.isEmpty(msgDevAllStatus)) {
            return false;
        }

        try {
            JSONObject allStatus = new JSONObject(msgDevAllStatus);
            JSONArray array = allStatus.optJSONArray("PageIntelligentChnExt");
            if (array == null) {
                return false;
            }
            int supportFace = array.optInt(this.model.getChannelNO());

            if ((supportFace >> 0 & 1) == 0) {
                return false;
            }

            if (mChannelInfo == null) {
                return false;
            }
            int abilityEx = mChannelInfo.optInt("AbilitiesEx");
            int SUPPORT_FACE_PARAMETER = 15;
            if ((abilityEx >> SUPPORT_FACE_PARAMETER & 1) == 0) {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Only NVR and MDVR devices that have a non-empty all-status string are considered, and then
     * mChannelInfo must be non-null. The channel qualifies when the Abilities bit at the PIR
     * constant's ordinal is set and bit 6 of AbilitiesEx is clear. For example, an AbilitiesEx of
     * 64 gives false.
     */
    public boolean isPirSubscribe() {
        if (mDevice == null || model == null) {
            return false;
        }

        if(mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR){
            if(!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())){
                long abilities = getmChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                if(((abilities>>(RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal())) & 1) == 1 && ((abilitiesEx>>6)&0x01) == 0){
                    return true;
                }
            }
        }else if(mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR){
            if(!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())){
                long abilities = getmChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                if(((abilities>>(RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal())) & 1) == 1 && ((abilitiesEx>>6)&0x01) == 0){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemType() {
        return RSDefine.ExpandableLevel.EXPAND_LEVEL_1.ordinal();
    }

    /**
     * Requires the online flag and channel info, then tests the Abilities bit at the WIREFREE
     * index.
     */
    public boolean isChannelWireless() {
        if (!isOnline.get() || mChannelInfo == null) {
            return false;
        }
        long abilities = getmChannelInfo().optLong("Abilities");
        int type = RSDefine.ChannelAbility.ABILITY_TYPE_SUPPROT_WIREFREE.getValue();
        return ((abilities >> type) & 1) == 1;
    }

    /**
     * Stores the audio state, which starts as true.
     */
    public void setAudioStaus(boolean state){
        audioOpen.set(state);
    }

    public void setChargePowerStaus(boolean state){
        chargePower.set(state);
    }

    public void setPowerStaus(int percentage){
        power.set(percentage);
    }

    /**
     * The status setters below store the given code with no check; the observables notify their
     * listeners only when the value changes.
     */
    public void setRecordStatus(int status){
        recordStatus.set(status);
    }

    public void setMotionStatus(int status){
        motionStatus.set(status);
    }

    public void setIOStatus(int status){
        ioStatus.set(status);
    }

    public void setPirStatus(int status){
        pirStatus.set(status);
    }

    public void setSmartStatus(int status){
        smartStatus.set(status);
    }


}
