package com.dallatia.camviewplus.playback.thumbnail;

import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

/**
 * Click on a thumbnail cell.
 */
public interface ThumbnailItemInterface {
    void thumbnailItemClick(ThumbnailsItemData data);
}
