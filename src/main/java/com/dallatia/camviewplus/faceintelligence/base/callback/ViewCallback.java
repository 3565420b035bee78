package com.dallatia.camviewplus.faceintelligence.base.callback;

import android.content.Intent;

/**
 * What a face view model asks of its screen: the toolbar texts, the progress dialog, and closing
 * with a result.
 */
public interface ViewCallback {
    void updateTitle(String title);

    void updateTitleNext(String titleNext);

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * Closes the screen, handing the intent back as its result.
     */
    void finished(Intent data);
}
