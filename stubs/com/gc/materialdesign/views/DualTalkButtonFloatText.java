// Stand-in for MaterialDesign's DualTalkButtonFloatText (not served): the round floating text button in green, for two-way talk in a video window.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class DualTalkButtonFloatText extends ButtonFloatText {

    public DualTalkButtonFloatText(Context context, AttributeSet attrs) {
        super(context, attrs, Color.rgb(0x43, 0xA0, 0x47));
    }
}
