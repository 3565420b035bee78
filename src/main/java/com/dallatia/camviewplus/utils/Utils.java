package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest.
 */
public class Utils {

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @return the meta-data value as text, or null when it is absent
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = getMetaData(context);
        if (metaData == null || metaData.get(metaKey) == null) {
            return null;
        }
        return String.valueOf(metaData.get(metaKey));
    }

    /**
     * @return the meta-data value as an int, or 0 when it is absent
     */
    public static int getMetaIntValue(Context context, String metaKey) {
        Bundle metaData = getMetaData(context);
        return metaData == null ? 0 : metaData.getInt(metaKey, 0);
    }
}
