package com.dallatia.camviewplus.model;

/**
 * A row of the playback settings list; it is shown with the same row layouts as LocalItemModel.
 */
public class PlaybackItemModel extends LocalItemModel {

    public PlaybackItemModel(String title, int itemType) {
        super(title, itemType);
    }
}
