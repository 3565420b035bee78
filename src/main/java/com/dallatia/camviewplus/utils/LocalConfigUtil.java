package com.dallatia.camviewplus.utils;

/**
 * Local settings that shape the live view: the video window's height from the stored
 * "configVideoAspectRatio" choice (Constants.ASPECT_RATIO_0/1/2).
 */
public class LocalConfigUtil {

    /**
     * @param aspectRatio ASPECT_RATIO_0 for 16:9, ASPECT_RATIO_1 for 4:3, ASPECT_RATIO_2 for 1:1
     * @param width       the width of the video window in pixels
     * @return the height of the video window; an unknown choice is taken as 16:9
     */
    public static int getAspectRatio(int aspectRatio, int width) {
        switch (aspectRatio) {
            case Constants.ASPECT_RATIO_1:
                return width * 3 / 4;
            case Constants.ASPECT_RATIO_2:
                return width;
            case Constants.ASPECT_RATIO_0:
            default:
                return width * 9 / 16;
        }
    }
}
