package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;

/**
 * A face thumbnail of a search: the face tile, whose checkbox is shown or hidden as a whole.
 */
public class FaceThumbnailsItemViewModel<T> extends FaceListItemViewModel<T> {

    public FaceThumbnailsItemViewModel(Context context) {
        super(context);
    }

    public void setCheckBox(int visibility) {
        viewStatus.obserVisiblityCheckBox.set(visibility);
    }
}
