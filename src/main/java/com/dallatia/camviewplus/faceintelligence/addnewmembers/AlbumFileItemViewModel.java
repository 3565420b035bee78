package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.databinding.ObservableField;
import android.view.View;

/**
 * An image of the album: its file path, shown as a thumbnail, and whether it is picked.
 */
public class AlbumFileItemViewModel {

    public final ObservableField<String> obserThumbPath = new ObservableField<>("");
    public final ObservableField<Boolean> obserCheck = new ObservableField<>(false);
    public final ViewStatus viewStatus = new ViewStatus();

    public AlbumFileItemViewModel(String path) {
        obserThumbPath.set(path);
    }

    public static class ViewStatus {
        public final ObservableField<Integer> obserVisiblityCheckBox = new ObservableField<>(View.GONE);
    }
}
