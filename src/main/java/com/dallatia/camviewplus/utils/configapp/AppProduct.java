package com.dallatia.camviewplus.utils.configapp;

/**
 * app功能配置
 */
public abstract class AppProduct {

    /**
     * These are defaults shared by all products. A subclass overrides only the switches that
     * differ. getOldDbPath and getPrivacyPolicyUrl have no default, so every subclass must supply
     * them.
     */
    public int getCustomer() {
        return 23;
    }

    /**
     * 默认端口号
     */
    public int getDefaultPort() {
        return 9000;
    }


    /**
     * 默认使用的主子码流
     *
     * @return
     */
    public int getDefaultStreamTypeInFullWindow() {
        return 2;
    }


    /**
     * 获取旧版数据库存在的地址
     *
     * @return
     */
    public abstract String getOldDbPath();


    /**
     * 默认密码
     *
     * @return
     */
    public String getDefaultPWD() {
        // Eight '0' characters. Both product classes shown override this with the same value, so
        // changing it here alone does not change their password.
        return "00000000";
    }

    /**
     * 是否支持default物理同步密码
     *
     * @return
     */
    public boolean isDefaultSync() {
        return false;
    }

    /***
     * 是否支持手机锁屏功能
     *
     * @return
     */
    public boolean isLockScreen() {
        return false;
    }

    public String getOemType() {
        return "default";
    }

    /**
     * 反馈Email地址
     */
    public String getFeedbackEmail() {
        return "app-feedback@mail.example";
    }

    /**
     * 隐私政策地址
     */
    public abstract String getPrivacyPolicyUrl();

    /**
     * 是否支持智能功能
     */
    public boolean isSupportIntelligence() {
        return true;
    }

    /**
     * 是否使用新开始图标
     *
     * @return
     */
    public boolean isAddLaunchImage() {
        return false;
    }

    /**
     * 使用的定制包
     *
     * @return
     */
    public String getLgPack() {
        return "normal";
    }

    /**
     * 使用的皮肤
     *
     * @return
     */
    public String getSkin() {
        return "normal";
    }

    /**
     * 是否使用同步回放
     *
     * @return
     */
    public boolean isUseSyncPlay() {
        return false;
    }

    /**
     * 是否显示用户计划
     */
    public boolean isShowUserPlan() {
        return true;
    }

    /**
     * 是否支持RS推送
     */
    public boolean isSupportRSPush() {
        return true;
    }

    /**
     * 是否使用中继模式
     */
    public boolean isEnableRelayMode() {
        return true;
    }

    /**
     * 是否支持FTP升级
     */
    public boolean isSupportUpgradeFTP() {
        return false;
    }

    /**
     * 是否使用收藏夹
     *
     * @return
     */
    public boolean isUseFavoriteGroup() {
        return true;
    }

    /**
     * 是否支持cast
     *
     * @return
     */
    public boolean isEnableCast() {
        return false;
    }

    /**
     * 默认分辨率大小
     */
    public int getDefaultVideoSize() {
        return 0;
    }

    /**
     * 是否支持googleHome
     *
     * @return
     */
    public boolean isEnableGoogleHome() {
        return false;
    }

    /**
     * 是否有只显示PTZ调节通道隐藏掉其他通道
     * @return
     */
    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    /**
     * 是否支持客户用数据库密码表密码
     * @return
     */
    public boolean supportSetDefaultPWD() {
        // This is read separately from forbidenModifyDefaultPWD. RXCamViewProduct forbids
        // modification yet keeps this true, while BradalorCirrusProduct also sets this false.
        return true;
    }
    /**
     * 是否禁止修改默认密码
     * @return
     */
    public boolean forbidenModifyDefaultPWD(){
        return false;
    }

    /**
     * 是否使用卡机设备
     * @return
     */
    public boolean isUseCardDevice() {
        return false;
    }
    /*
    鱼眼是否吸顶安装
    * */
    public  boolean isFishEyeOnCeil(){
        return  false;
    }

    public boolean supportLiveChannelSet(){
        return  false;
    }

    public boolean isUseRemoteSetting(){
        return  true;
    }

    /*
    是否启用报警开关
    * */
    public boolean enableAlarmSwitch(){
        return  false;
    }
    /*
    是否限制密码长度
    * */
    public boolean isLimitPwdLength(){
        return  false;
    }

    /**
     * Both playback switches default to on. BradalorCirrusProduct keeps thumbnails but turns PIR off.
     */
    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    public boolean isUsePlaybackPir() {
        return true;
    }


}
