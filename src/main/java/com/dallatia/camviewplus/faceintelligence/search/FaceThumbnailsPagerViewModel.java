package com.dallatia.camviewplus.faceintelligence.search;

import android.databinding.ObservableField;
import android.graphics.Bitmap;

/**
 * A page of the snapped faces pager: the face's image and time; play opens its clip.
 */
public class FaceThumbnailsPagerViewModel {

    public final ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public final ObservableField<String> obserTime = new ObservableField<>("");
    private final Runnable mPlay;

    public FaceThumbnailsPagerViewModel(Bitmap bitmap, String time, Runnable play) {
        obserBitmap.set(bitmap);
        obserTime.set(time);
        mPlay = play;
    }

    public void onPlay() {
        if (mPlay != null) {
            mPlay.run();
        }
    }
}
