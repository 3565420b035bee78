/*
 * Holds the three texts of one search result row and the result object behind it. Row taps go to
 * the adapter's click callback with the row's position. All three texts start empty and hidden,
 * and setTexts fills and shows them in one call.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * A row of search results: up to three texts, left, centre and right.
 */
public class FaceSearchResultItemViewModel<T> extends BaseMultiItemViewModel {

    private T data;
    public final ObservableField<String> obserTvLeft = new ObservableField<>("");
    public final ObservableField<String> obserTvCenter = new ObservableField<>("");
    public final ObservableField<String> obserTvRight = new ObservableField<>("");
    public final ViewStatus viewStatus = new ViewStatus();

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * All three columns are made visible whatever the values, so a null or empty string still
     * leaves its column visible but blank.
     */
    public void setTexts(String left, String center, String right) {
        obserTvLeft.set(left);
        obserTvCenter.set(center);
        obserTvRight.set(right);
        viewStatus.obserTvLeftVisiblity.set(View.VISIBLE);
        viewStatus.obserTvCenterVisiblity.set(View.VISIBLE);
        viewStatus.obserTvRightVisiblity.set(View.VISIBLE);
    }

    @Override
    public void onItemClick() {
        // If no callback is registered, the tap does nothing.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    /**
     * Each column starts as View.GONE, so a row never passed through setTexts shows nothing.
     */
    public static class ViewStatus {
        public final ObservableField<Integer> obserTvLeftVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvCenterVisiblity = new ObservableField<>(View.GONE);
        public final ObservableField<Integer> obserTvRightVisiblity = new ObservableField<>(View.GONE);
    }
}
