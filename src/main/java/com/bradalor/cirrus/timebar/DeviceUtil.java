/*
 * Reads the display size and density, and converts between dp and pixels.
 */
package com.bradalor.cirrus.timebar;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtil {
    /**
     * Returns {width, height} in pixels of the default display from the context's window manager.
     */
    public static int[] getScreenResolution(Context context) {
        int[] result = new int[2];

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        result[0] = dm.widthPixels;
        result[1] = dm.heightPixels;

        return result;
    }

    public static float getDensity(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }


    /**
     * Uses the system resources' density rather than a context; adding 0.5 before truncating
     * rounds positive values to nearest, so 10.3 dp at density 2.0 gives (int)21.1 = 21.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse conversion with the same rounding: 25 px at density 2.0 gives (int)13.0 = 13.
     */
    public static int px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
