/*
 * Click listener that finishes the Activity it was built with; the scanner's camera-error dialog
 * uses it so its button closes the screen.
 */
package com.bradalor.cirrus.decode;

import android.app.Activity;
import android.view.View;

/**
 *
 * 关闭当前的界面
 */

public final class FinishListener implements View.OnClickListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    private void run() {
        activityToFinish.finish();
    }

    @Override
    public void onClick(View arg0) {
        run();
    }

}
