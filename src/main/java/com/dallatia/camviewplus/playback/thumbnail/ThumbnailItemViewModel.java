/*
 * Holds one thumbnail entry's data and checked state, plus a context and a ThumbnailItemInterface
 * supplied by the caller.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

public class ThumbnailItemViewModel {
    /**
     * Observable so views bound to it update when it changes; each item starts unchecked.
     */
    public final ObservableBoolean obserChecked = new ObservableBoolean(false);
    private ThumbnailsItemData itemData;
    private Context mContext;
    private ThumbnailItemInterface itemInterface;

    public ThumbnailItemViewModel(Context ctx) {
        mContext = ctx;
    }

    public void setItemData(ThumbnailsItemData data) {
        itemData = data;
    }

    public ThumbnailsItemData getItemData() {
        return itemData;
    }

    public void setItemInterface(ThumbnailItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }
}
