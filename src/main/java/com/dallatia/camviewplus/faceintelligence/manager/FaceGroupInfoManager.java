/*
 * Holds one face-recognition group being edited for one channel, and turns UI reads and toggles
 * into reads and writes on that group's policy configurations. Each policy-config accessor picks a
 * configuration the same way: a group policy other than the advanced one uses entry 0; under the
 * advanced policy, allow uses entry 0 and deny uses entry 1; with neither chosen, getters give
 * null, "" or false and setters do nothing. Notification flags are bitmasks, one bit per channel
 * and eight channels per list entry. Save-image flags use one entry per channel with one bit per
 * image type, and buzzer and latch values are positions into label arrays loaded from resources.
 * Set the group bean, channel and advance policy before querying; save sends the group through
 * AIHelper and, on success, refreshes the JSON snapshot that getOriginGroupBeanData returns.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存当前组的数据
 */
public class FaceGroupInfoManager {
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil;
    /**
     * The group under edit; null until setGroupBean, and while it is null every config getter
     * returns a default and every setter does nothing.
     */
    private GroupBean groupBean;
    /**
     * Consulted only when the group's policy equals the advanced value, to choose the allow
     * configuration (index 0) or the deny configuration (index 1); stays null until
     * setAdvancePolicy receives a matching value.
     */
    private FaceIntelligenceDefine.DLDetectPolicy advancePolicy;
    /**
     * JSON text of the group as last loaded or saved; save replaces it with the current bean's
     * JSON after the device accepts a modify.
     */
    private String originGroupBean;
    /**
     * Display labels for the buzzer options; the per-channel values stored in the group are
     * positions into this array, and latchTimeArr works the same way for latch times.
     */
    private String[] buzzerArr;
    private String[] latchTimeArr;
    /**
     * Channel whose bit or slot the flag, buzzer and latch methods read and write; 0 until
     * setChannel is called.
     */
    int currChannel;

    public FaceGroupInfoManager(Context context, FaceIntelligenceUtil intelligenceUtil) {
        this.mContext = context;
        this.intelligenceUtil = intelligenceUtil;
        // Resources are read here, so the context must be usable at construction time.
        initArray();
    }

    private void initArray() {
        buzzerArr = mContext.getResources().getStringArray(R.array.Face_Buzzer);
        latchTimeArr = mContext.getResources().getStringArray(R.array.Face_Latch_time);
    }

    public FaceIntelligenceDefine.DLDetectPolicy getAdvancePolicy() {
        return advancePolicy;
    }

    /**
     * A value matching neither allow nor deny leaves the previous selection in place, including
     * null.
     */
    public void setAdvancePolicy(int advancePolicy) {
        if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue() == advancePolicy) {
            this.advancePolicy = FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow;
        } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue() == advancePolicy) {
            this.advancePolicy = FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny;
        }
    }

    /**
     * Returns null, not an empty string, when the position is outside the array; getArrContent
     * returns "" in the same case.
     */
    public String getBuzzerContent(int position) {
        if (buzzerArr != null && position >= 0 && position < buzzerArr.length) {
            return buzzerArr[position];
        }
        return null;
    }

    public String getLatchTimeContent(int position) {
        if (latchTimeArr != null && position >= 0 && position < latchTimeArr.length) {
            return latchTimeArr[position];
        }
        return null;
    }


    public void setOriginData(String originGroupBean) {
        this.originGroupBean = originGroupBean;
    }

    public String getOriginGroupBeanData() {
        return originGroupBean;
    }

    /**
     * Serializes the bean as currently edited, the counterpart of the snapshot held in
     * originGroupBean.
     */
    public String getNewGroupBeanData() {
        return intelligenceUtil.toJson(getGroupBean());
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public RSDevice getDevice() {
        if (intelligenceUtil == null) {
            return null;
        }
        return intelligenceUtil.getDevice();
    }

    public int getChannel() {
        return currChannel;
    }

    public void setChannel(int channelNo) {
        this.currChannel = channelNo;
    }

    public String getChannelName(int channelNo) {
        if (intelligenceUtil == null) {
            return null;
        }
        return intelligenceUtil.getChannelName(channelNo);
    }

    /**
     * optInt yields 0 when the login response lacks AlarmOutNum, so a missing field, device or
     * utility all give 0.
     */
    public int getAlarmOutNum() {
        if (intelligenceUtil != null) {
            if (intelligenceUtil.getDevice() != null) {
                if (intelligenceUtil.getDevice().getmLoginRsp() != null) {
                    return intelligenceUtil.getDevice().getmLoginRsp().optInt("AlarmOutNum");
                }
            }
        }
        return 0;
    }

    /**
     * Reads the output count for the current channel from the device's all-status text, indexing
     * by the channel model's channel number rather than by currChannel itself.
     */
    public int getOutputNum() throws JSONException {
        if (intelligenceUtil == null) {
            return 0;
        }
        if (intelligenceUtil.getDevice() == null) {
            return 0;
        }
        // Throws JSONException to the caller if the status text is not a JSON object.
        JSONObject jsonObject = new JSONObject(intelligenceUtil.getDevice().getMsgDevAllStatusReq());

        JSONArray jsonArray = jsonObject.optJSONArray("OutputNum");
        if (jsonArray != null) {
            ChannelModel channelModel = intelligenceUtil.getChannelModel(getChannel());
            if (channelModel != null) {
                // getInt throws JSONException when the channel number is past the array or the
                // entry is not numeric, while a missing OutputNum array or channel model gives 0.
                return jsonArray.getInt(channelModel.getChannelNO());
            }
        }
        return 0;
    }

    /**
     * Any non-zero FtpPcSendFlag counts as supported; a missing flag reads as 0 through optInt and
     * gives false.
     */
    public boolean isShowUpLoadToFtp() {
        if (intelligenceUtil == null) {
            return false;
        }
        if (intelligenceUtil.getDevice() == null) {
            return false;
        }
        if (intelligenceUtil.getDevice().getmLoginRsp() == null) {
            return false;
        }
        return (intelligenceUtil.getDevice().getmLoginRsp().optInt("FtpPcSendFlag") != 0);
    }

    /**
     * Two steps: choose the configuration, then map the current channel's stored value to a label.
     * Example: buzzer options [0, 2, 1] with channel 1 give buzzerArr[2]. Returns null only under
     * the advanced policy with no advance policy chosen; an out-of-range value gives "".
     */
    public String getBuzzerContent() {
        if (groupBean != null) {
            // A non-advanced policy has one configuration at index 0; the allow branch below reads
            // the same index and only deny reads index 1.
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                List<Integer> buzzerConfig = groupBean.getPolicyConfigs().get(0).getChnBuzzerOpt();
                return getArrContent(buzzerArr, buzzerConfig, getChannel());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                List<Integer> buzzerConfig = groupBean.getPolicyConfigs().get(0).getChnBuzzerOpt();
                return getArrContent(buzzerArr, buzzerConfig, getChannel());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                // Deny reads the second configuration, so in this mode the group must carry at
                // least two configurations.
                List<Integer> buzzerConfig = groupBean.getPolicyConfigs().get(1).getChnBuzzerOpt();
                return getArrContent(buzzerArr, buzzerConfig, getChannel());
            }
        }
        return null;
    }


    /**
     * Same selection and mapping as getBuzzerContent, applied to the latch-time values and
     * latchTimeArr.
     */
    public String getLatchTimeContent() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                List<Integer> latchTimeConfig = groupBean.getPolicyConfigs().get(0).getLatchTimeOpt();
                return getArrContent(latchTimeArr, latchTimeConfig, getChannel());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                List<Integer> latchTimeConfig = groupBean.getPolicyConfigs().get(0).getLatchTimeOpt();
                return getArrContent(latchTimeArr, latchTimeConfig, getChannel());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                List<Integer> latchTimeConfig = groupBean.getPolicyConfigs().get(1).getLatchTimeOpt();
                return getArrContent(latchTimeArr, latchTimeConfig, getChannel());
            }
        }
        return null;
    }

    /**
     * dataList[index] is itself an index into arr; a null list or array, or either index out of
     * range, gives an empty string rather than null.
     */
    public String getArrContent(String[] arr, List<Integer> dataList, int index) {
        if (dataList != null && index >= 0 && index < dataList.size()) {
            Integer indexArrList = dataList.get(index);
            if (arr != null && indexArrList >= 0 && indexArrList < arr.length) {
                return arr[indexArrList];
            }
        }
        return "";
    }


    /**
     * Unlike the getters, this tests the advanced case first; under the advanced policy with no
     * advance policy chosen, nothing is written.
     */
    public void setUploadToCloudEnable(boolean enable) {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToCloud(), enable);

                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(1).getUploadToCloud(), enable);
                }
            } else {
                // A non-advanced policy always edits the single configuration at index 0.
                setChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToCloud(), enable);
            }
        }
    }

    /**
     * Same routing as setUploadToCloudEnable, applied to the FTP upload bitmask.
     */
    public void setUpLoadToFtpEnable(boolean enable) {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToFtp(), enable);

                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(1).getUploadToFtp(), enable);
                }
            } else {
                setChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToFtp(), enable);
            }
        }
    }

    /**
     * Same routing, applied to the e-mail bitmask of the chosen configuration.
     */
    public void setSendEmailEnable(boolean enable) {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(0).getSendEmail(), enable);

                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(1).getSendEmail(), enable);
                }
            } else {
                setChannelEnable(groupBean.getPolicyConfigs().get(0).getSendEmail(), enable);
            }
        }
    }

    public void setShowThumbnailEnable(boolean enable) {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(0).getShowThumbnail(), enable);

                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(1).getShowThumbnail(), enable);
                }
            } else {
                setChannelEnable(groupBean.getPolicyConfigs().get(0).getShowThumbnail(), enable);
            }
        }
    }

    /**
     * Same routing, applied to the push bitmask; like the other setters, it changes only the
     * current channel's bit.
     */
    public void setPushFaceEnable(boolean enable) {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
                if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(0).getPush(), enable);

                } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                    setChannelEnable(groupBean.getPolicyConfigs().get(1).getPush(), enable);
                }
            } else {
                setChannelEnable(groupBean.getPolicyConfigs().get(0).getPush(), enable);
            }
        }
    }

    /**
     * The current channel number becomes the bit position within the packed bitmask list.
     */
    public void setChannelEnable(List<Integer> configList, boolean enable) {
        setEnable(configList, getChannel(), enable);
    }

    // Each list entry holds the flags of 8 channels, one bit per channel.
    public void setEnable(List<Integer> configList, int index, boolean enable) {
        // Example: channel 10 gives entry 1, bit 2, so enabling ORs 0x04 into entry 1 and
        // disabling ANDs it with ~0x04, leaving the other seven channels' bits in that entry as
        // they were.
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        // A null list, or a channel whose entry lies past the end of the list, leaves the
        // configuration unchanged.
        if (configList != null && byteIndex >= 0 && byteIndex < configList.size()) {
            Integer configValue = configList.get(byteIndex);
            if (enable) {
                // The list is updated in place through set; no other field records the change.
                configList.set(byteIndex, configValue | (0x1 << bitIndex));
            } else {
                configList.set(byteIndex, configValue & ~(0x1 << bitIndex));
            }
        }
    }

    /**
     * Reads the current channel's bit from the configuration chosen as in the setters; gives false
     * when no configuration applies or the channel's entry is missing.
     */
    public boolean isUpLoadToCloudEnable() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToCloud());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToCloud());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(1).getUploadToCloud());
            }
        }

        return false;
    }

    /**
     * Same selection as isUpLoadToCloudEnable, over the FTP upload bitmask.
     */
    public boolean isUpLoadToFtpEnable() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToFtp());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getUploadToFtp());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(1).getUploadToFtp());
            }
        }

        return false;
    }

    public boolean isSendEmailEnable() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getSendEmail());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getSendEmail());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(1).getSendEmail());
            }
        }

        return false;
    }

    public boolean isShowThumbnailEnable() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getShowThumbnail());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getShowThumbnail());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(1).getShowThumbnail());
            }
        }

        return false;
    }

    /**
     * Same selection, over the push bitmask.
     */
    public boolean isPushFaceEnable() {
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getPush());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(0).getPush());

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return isChannelEnable(groupBean.getPolicyConfigs().get(1).getPush());
            }
        }

        return false;
    }


    /**
     * Turns the masked value into a boolean, because getChannelEnable returns the bit's weight
     * rather than 1.
     */
    private boolean isChannelEnable(List<Integer> configList) {
        return getChannelEnable(configList, getChannel()) != 0;
    }

    /**
     * Example: entry 1 holding 0x05 with channel 10 (entry 1, bit 2) returns 0x04, and with
     * channel 9 (bit 1) returns 0. A missing entry reads as disabled.
     */
    public int getChannelEnable(List<Integer> configList, int index) {
        int byteIndex = index / 8;
        int bitIndex = index % 8;
        if (configList != null && byteIndex >= 0 && byteIndex < configList.size()) {
            Integer configValue = configList.get(byteIndex);
            return configValue & (0x1 << bitIndex);
        }
        return 0;
    }


    /**
     * Save-image flags use another layout: one list entry per channel, and within it one bit per
     * image type, here the background type's value.
     */
    public boolean isSaveBackgroudEnable() {
        if (groupBean == null) {
            return false;
        }
        List<Integer> saveImgList = null;
        // Under the advanced policy with no advance policy chosen, the list stays null and the
        // result is false.
        if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(1).getSaveImg();
            }
        } else {
            saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

        }
        return enable(saveImgList, getChannel(), FaceIntelligenceDefine.DLImageType.DLDT_Backgroup.getValue()) != 0;
    }


    /**
     * Same as isSaveBackgroudEnable, but tests the bit for the face image type.
     */
    public boolean isSaveFaceEnable() {
        if (groupBean == null) {
            return false;
        }
        List<Integer> saveImgList = null;
        if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(1).getSaveImg();
            }
        } else {
            saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

        }
        return enable(saveImgList, getChannel(), FaceIntelligenceDefine.DLImageType.DLDT_Face.getValue()) != 0;
    }

    /**
     * Indexes the list directly by channel, unlike getChannelEnable, which divides by eight.
     * Returns the masked bit, so callers compare it with zero.
     */
    private int enable(List<Integer> saveImgList, int position, int type) {
        if (saveImgList != null && position >= 0 && position < saveImgList.size()) {
            Integer integer = saveImgList.get(position);
            return integer & (0x1 << type);
        }
        return 0;
    }

    /**
     * Sets or clears the background bit in the current channel's save-image entry; the face bit
     * and any other bits stay as they were.
     */
    public void setSaveBackgroundEnable(boolean enable) {
        if (groupBean == null) {
            return;
        }
        List<Integer> saveImgList = null;
        if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(1).getSaveImg();
            }
        } else {
            saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

        }
        setSaveEnable(saveImgList, getChannel(), FaceIntelligenceDefine.DLImageType.DLDT_Backgroup.getValue(), enable);
    }


    /**
     * Sets or clears the face image type bit for the current channel, the same bit that
     * isSaveFaceEnable reads.
     */
    public void setSaveImageEnable(boolean enable) {
        if (groupBean == null) {
            return;
        }
        List<Integer> saveImgList = null;
        if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() == groupBean.getPolicy()) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                saveImgList = groupBean.getPolicyConfigs().get(1).getSaveImg();
            }
        } else {
            saveImgList = groupBean.getPolicyConfigs().get(0).getSaveImg();

        }
        setSaveEnable(saveImgList, getChannel(), FaceIntelligenceDefine.DLImageType.DLDT_Face.getValue(), enable);
    }

    /**
     * A null list or out-of-range position is ignored; setting a bit that is already set, or
     * clearing one that is already clear, leaves the entry unchanged.
     */
    private void setSaveEnable(List<Integer> saveImgList, int position, int type, boolean enable) {
        if (saveImgList != null && position >= 0 && position < saveImgList.size()) {
            Integer integer = saveImgList.get(position);
            if (enable) {
                saveImgList.set(position, integer | (0x1 << type));
            } else {
                saveImgList.set(position, integer & ~(0x1 << type));
            }
        }
    }

    /**
     * Stores the given value as the current channel's buzzer entry; getBuzzerContent later uses it
     * as a position in buzzerArr.
     */
    public void updateChnBuzzerOpt(int buzzerTime) {
        if (groupBean != null) {
            int channel = getChannel();
            List<Integer> chnBuzzerOpt = null;
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(0).getChnBuzzerOpt();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(0).getChnBuzzerOpt();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(1).getChnBuzzerOpt();
            }

            // A channel past the end of the list is skipped without error.
            if (chnBuzzerOpt != null && channel >= 0 && channel < chnBuzzerOpt.size()) {
                chnBuzzerOpt.set(channel, buzzerTime);
            }
        }
    }

    /**
     * Writes into the latch-time list of the chosen configuration; getLatchTimeContent reads the
     * value back as a position in latchTimeArr.
     */
    public void updateLatchTimeOpt(int latchTime) {
        if (groupBean != null) {
            List<Integer> chnBuzzerOpt = null;
            int channel = getChannel();
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(0).getLatchTimeOpt();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(0).getLatchTimeOpt();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                chnBuzzerOpt = groupBean.getPolicyConfigs().get(1).getLatchTimeOpt();
            }
            if (chnBuzzerOpt != null && channel >= 0 && channel < chnBuzzerOpt.size()) {
                chnBuzzerOpt.set(channel, latchTime);
            }
        }
    }


    /**
     * Returns the chosen configuration's outer list, one inner list per alarm output, or null when
     * none applies.
     */
    public List<List<Integer>> getChnAlarmOut() {
        if (groupBean == null) {
            return null;
        }
        if (groupBean != null) {
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                return groupBean.getPolicyConfigs().get(0).getChnAlarmOut();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                return groupBean.getPolicyConfigs().get(0).getChnAlarmOut();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                return groupBean.getPolicyConfigs().get(1).getChnAlarmOut();
            }
        }
        return null;
    }


    /**
     * alarmOutIndex picks the inner list for one alarm output. That list and the current channel
     * go to the utility's setChannelEnable, not to this class's method of the same name.
     */
    public void updateChnAlarmOutList(int alarmOutIndex, boolean enable) {
        if (groupBean != null) {
            List<List<Integer>> chnAlarmOut = null;
            if (FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue() != groupBean.getPolicy()) {
                chnAlarmOut = groupBean.getPolicyConfigs().get(0).getChnAlarmOut();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow == advancePolicy) {
                chnAlarmOut = groupBean.getPolicyConfigs().get(0).getChnAlarmOut();

            } else if (FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny == advancePolicy) {
                chnAlarmOut = groupBean.getPolicyConfigs().get(1).getChnAlarmOut();
            }

            // An index at or past the outer list's size leaves the configuration unchanged.
            if (chnAlarmOut != null && chnAlarmOut.size() > alarmOutIndex) {
                List<Integer> integers = chnAlarmOut.get(alarmOutIndex);
                intelligenceUtil.setChannelEnable(integers, getChannel(), enable);
            }
        }
    }

    /**
     * Sends the edited group to the device through aiHelper as a one-element list, passing the
     * channel selection, override name and callback unchanged, and returns the helper's result
     * code. Returns rs_fail at once when there is no helper or no group.
     */
    public RSDefine.RSErrorCode save(AIHelper aiHelper, String channelSelected, String overrideName, HumanFaceParamCallback.DataCallback dataCallback) {
        if (aiHelper == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (getGroupBean() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        ArrayList<GroupBean> groupBeans = new ArrayList<>();
        groupBeans.add(groupBean);

        RSDefine.RSErrorCode rsErrorCode = aiHelper.aiModifyGroup(channelSelected, overrideName, groupBeans, dataCallback);

        // The snapshot is refreshed only on success, so after a failed save getOriginGroupBeanData
        // still holds the earlier JSON and the edits remain in the bean.
        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
            setOriginData(intelligenceUtil.toJson(getGroupBean()));
        }

        return rsErrorCode;
    }

}
