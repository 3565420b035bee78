/*
 * Holds the bindable state of one face tile, together with the data object it stands for: the
 * bitmap, the caption, the check state and two visibilities. Taps on the tile and on its checkbox
 * go to the adapter's click callback with the tile's position. The caption and the checkbox start
 * hidden (GONE) and stay hidden until a caller changes them.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * A face tile: the face's image, its name under it and, in edit mode, a checkbox.
 */
public class FaceListItemViewModel<T> extends BaseMultiItemViewModel {

    protected final Context mContext;
    private T data;
    public final ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public final ObservableField<String> obserText = new ObservableField<>("");
    public final ObservableField<Boolean> obserCheck = new ObservableField<>(false);
    public final ViewStatus viewStatus = new ViewStatus();

    public FaceListItemViewModel(Context context) {
        mContext = context;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Sets the caption and its visibility in one call, so passing View.GONE keeps the text stored
     * but hidden.
     */
    public void setTextView(String text, int visibility) {
        obserText.set(text);
        viewStatus.obserVisiblityTextView.set(visibility);
    }

    @Override
    public void onItemClick() {
        // mItemClickCallback and position are inherited from BaseMultiItemViewModel; if no
        // callback is registered, the tap is ignored.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    /**
     * The checkbox tap goes to its own callback method, so the adapter can tell it apart from a
     * tap on the tile.
     */
    public void onCheckBoxClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onCheckBoxClick(position);
        }
    }

    /**
     * Both visibilities start as View.GONE, so a fresh tile shows only its image.
     */
    public static class ViewStatus {
        public final ObservableField<Integer> obserVisiblityCheckBox = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserVisiblityTextView = new ObservableField<>(View.GONE);
    }
}
