/*
 * Holds the fixed data of one panel entry: two drawable ids around a string id, plus the activity
 * class that FaceIntelligenceViewModel.onItemClick builds an Intent for. All fields are final and
 * set once in the constructor.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * An entry of the face intelligence panel: its icon, text and arrow, and the screen it opens.
 */
public class FaceIntelligenceItemViewModel {

    private final int leftIconRes;
    private final int textId;
    private final int rightIconRes;
    /**
     * The activity started when this entry is clicked while the face session is open.
     */
    private final Class<? extends Activity> target;

    public FaceIntelligenceItemViewModel(@DrawableRes int leftIconRes, @StringRes int textId, @DrawableRes int rightIconRes,
                                         Class<? extends Activity> target) {
        this.leftIconRes = leftIconRes;
        this.textId = textId;
        this.rightIconRes = rightIconRes;
        this.target = target;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public int getTextId() {
        return textId;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public Class<? extends Activity> getTarget() {
        return target;
    }
}
