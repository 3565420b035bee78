package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A face group: its detect policy, the policy of each channel, and the alarm settings of its
 * policies (one config for Allow, a second for Deny under the Advance policy).
 */
public class GroupBean {
    @SerializedName("Id")
    private long id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Enabled")
    private boolean enabled;
    @SerializedName("Policy")
    private int policy;
    @SerializedName("Similarity")
    private int similarity;
    @SerializedName("ChnPolicy")
    private List<Integer> chnPolicy;
    @SerializedName("PolicyConfigs")
    private List<PolicyConfigsBean> policyConfigs;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public int getSimilarity() {
        return similarity;
    }

    public void setSimilarity(int similarity) {
        this.similarity = similarity;
    }

    public List<Integer> getChnPolicy() {
        return chnPolicy;
    }

    public List<PolicyConfigsBean> getPolicyConfigs() {
        return policyConfigs;
    }

    /**
     * Alarm settings of one policy. The flag lists hold 8 channels an entry, one bit a channel;
     * SaveImg, ChnBuzzerOpt and LatchTimeOpt hold one entry a channel; ChnAlarmOut holds one flag
     * list an alarm output.
     */
    public static class PolicyConfigsBean {
        @SerializedName("ChnBuzzerOpt")
        private List<Integer> chnBuzzerOpt;
        @SerializedName("LatchTimeOpt")
        private List<Integer> latchTimeOpt;
        @SerializedName("UploadToCloud")
        private List<Integer> uploadToCloud;
        @SerializedName("UploadToFtp")
        private List<Integer> uploadToFtp;
        @SerializedName("SendEmail")
        private List<Integer> sendEmail;
        @SerializedName("ShowThumbnail")
        private List<Integer> showThumbnail;
        @SerializedName("Push")
        private List<Integer> push;
        @SerializedName("SaveImg")
        private List<Integer> saveImg;
        @SerializedName("ChnAlarmOut")
        private List<List<Integer>> chnAlarmOut;

        public List<Integer> getChnBuzzerOpt() {
            return chnBuzzerOpt;
        }

        public List<Integer> getLatchTimeOpt() {
            return latchTimeOpt;
        }

        public List<Integer> getUploadToCloud() {
            return uploadToCloud;
        }

        public List<Integer> getUploadToFtp() {
            return uploadToFtp;
        }

        public List<Integer> getSendEmail() {
            return sendEmail;
        }

        public List<Integer> getShowThumbnail() {
            return showThumbnail;
        }

        public List<Integer> getPush() {
            return push;
        }

        public List<Integer> getSaveImg() {
            return saveImg;
        }

        public List<List<Integer>> getChnAlarmOut() {
            return chnAlarmOut;
        }
    }
}
