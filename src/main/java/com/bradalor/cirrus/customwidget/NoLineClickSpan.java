/*
 * URL span that keeps the link colour but draws no underline; a click still behaves as URLSpan's
 * does.
 */
package com.bradalor.cirrus.customwidget;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoLineClickSpan extends URLSpan {


    String text;

    public NoLineClickSpan(String text) {
        super(text);
        this.text = text;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false); //去掉下划线
    }
}
