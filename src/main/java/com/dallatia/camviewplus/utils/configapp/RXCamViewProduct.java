/*
 * Fixed settings for the RXCamView product. It fills in the two abstract AppProduct methods and
 * enables cast, Google Home, live channel setting and card devices, while turning off remote
 * settings and forbidding changes to the default password.
 */
package com.dallatia.camviewplus.utils.configapp;

public class RXCamViewProduct extends AppProduct {
    @Override
    public String getOldDbPath() {
        // Old database location name that getOldDbPath returns for this product.
        return "rxcamview";
    }

    @Override
    public String getDefaultPWD() {
        return "00000000";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "http://privacy-policy.example/app/EN/privacy_policy.html";
    }
    @Override
    public boolean supportLiveChannelSet() {
        return true;
    }

    @Override
    public boolean isEnableCast() {
        return true;
    }

    @Override
    public boolean isUseRemoteSetting() {
        return false;
    }

    @Override
    public boolean forbidenModifyDefaultPWD() {
        return true;
    }

    @Override
    public boolean isEnableGoogleHome() {
        return true;
    }

    @Override
    public boolean isSupportRSPush() {
        return true;
    }

    @Override
    public boolean isUseCardDevice() {
        return true;
    }
}
