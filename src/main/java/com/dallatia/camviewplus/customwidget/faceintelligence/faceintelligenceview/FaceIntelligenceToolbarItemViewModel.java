package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.databinding.ObservableField;

/**
 * A tab of the face intelligence panel's toolbar: its image and whether it is selected.
 */
public class FaceIntelligenceToolbarItemViewModel {

    public final ViewStatus viewStatus = new ViewStatus();

    public static class ViewStatus {
        public final ObservableField<Integer> obserImage = new ObservableField<>(0);
        public final ObservableField<Boolean> obserSelected = new ObservableField<>(false);
    }
}
