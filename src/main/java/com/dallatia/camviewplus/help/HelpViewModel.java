package com.dallatia.camviewplus.help;

import android.text.Layout;

/**
 * One text block drawn on a help page: the string at strID, wrapped to width pixels, with its
 * top-left corner at (x, y) on the page's background. A null align draws it left-aligned.
 */
public class HelpViewModel {
    public int x;
    public int y;
    public int strID;
    public int width;
    public Layout.Alignment align;

    public HelpViewModel(int x, int y, int strID, int width) {
        this.x = x;
        this.y = y;
        this.strID = strID;
        this.width = width;
    }
}
