package com.dallatia.camviewplus.utils.configapp;

/**
 * The product of a package that ProductUtil does not know: the AppProduct defaults, with no older
 * app to take data from and no privacy policy page of its own.
 */
public class DefaultProduct extends AppProduct {
    @Override
    public String getOldDbPath() {
        return "default";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }
}
