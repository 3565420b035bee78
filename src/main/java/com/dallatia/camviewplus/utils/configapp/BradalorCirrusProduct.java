/*
 * Supplies the fixed product settings that ProductUtil stores in its static appConfig, each method
 * returning a constant with no state of its own. Against the AppProduct defaults it turns on cast,
 * Google Home, live channel setting and the password length limit, and turns off relay mode,
 * remote settings, playback PIR and setting the default password.
 */
package com.dallatia.camviewplus.utils.configapp;

/**
 * ProductUtil selects this product when the package string matches Package_Bradalor_Cirrus. Its port
 * differs from the base default of 9000.
 */
public class BradalorCirrusProduct extends AppProduct {
    @Override
    public int getDefaultPort() {
        return 35000;
    }

    @Override
    public String getDefaultPWD() {
        return "00000000";
    }

    @Override
    public boolean isUseFavoriteGroup() {
        return true;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }
    @Override
    public boolean forbidenModifyDefaultPWD() {
        // Paired with supportSetDefaultPWD below: the default password can neither be changed nor
        // set here.
        return true;
    }
    @Override
    public boolean supportSetDefaultPWD() {
        return false;
    }

    @Override
    public boolean isLimitPwdLength(){
        return  true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isEnableGoogleHome() {
        return true;
    }
    @Override
    public boolean isEnableRelayMode() {
        // The base enables relay mode, so this product is the one that drops it.
        return false;
    }

    @Override
    public boolean supportLiveChannelSet() {
        return true;
    }
    @Override
    public boolean isUseRemoteSetting() {
        return false;
    }

    @Override
    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    @Override
    public boolean isUsePlaybackPir() {
        return false;
    }

    @Override
    public String getOldDbPath() {
        // getOldDbPath is abstract in AppProduct, so every product must name its old database
        // location.
        return "bradalor";
    }
}
