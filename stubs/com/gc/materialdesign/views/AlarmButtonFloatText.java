// Stand-in for MaterialDesign's AlarmButtonFloatText (not served): the round floating text button in red, for what calls for attention.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class AlarmButtonFloatText extends ButtonFloatText {

    public AlarmButtonFloatText(Context context, AttributeSet attrs) {
        super(context, attrs, Color.rgb(0xE5, 0x39, 0x35));
    }
}
