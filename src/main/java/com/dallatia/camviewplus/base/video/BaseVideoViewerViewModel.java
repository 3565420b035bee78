/*
 * Base view model holding the context and the VideoView that subclasses notify. Both are set once
 * at construction, and subclasses check video for null.
 */
package com.dallatia.camviewplus.base.video;

import android.content.Context;

import com.dallatia.camviewplus.base.video.callback.VideoView;

public abstract class BaseVideoViewerViewModel {

    protected final Context mContext;

    protected final VideoView video;

    public BaseVideoViewerViewModel(Context mContext, VideoView video) {
        this.mContext = mContext;
        this.video = video;
    }

}
