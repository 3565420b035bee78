package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable picture of the snapshot viewer: the photoview library's view, inflated from the
 * pager item layout.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
