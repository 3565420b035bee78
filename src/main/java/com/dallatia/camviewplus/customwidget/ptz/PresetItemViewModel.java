package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * Shared by all preset rows. A tap on a row selects it alone, which shows its buttons; the buttons
 * go to, store or clear that preset through the callback.
 */
public class PresetItemViewModel {

    private final Context mContext;
    private final PtzPresetRecyclerAdapter mAdapter;
    private final PresetCallback mCallback;

    public PresetItemViewModel(Context context, PtzPresetRecyclerAdapter adapter, PresetCallback callback) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mCallback = callback;
    }

    public void onClick(View view, PtzPresetPointModel model) {
        if (model == null) {
            return;
        }
        for (PtzPresetPointModel item : mAdapter.getData()) {
            item.isSelect.set(item == model);
        }
    }

    public void onPointCall(View view, PtzPresetPointModel model) {
        if (model != null && mCallback != null) {
            mCallback.presetCall(model);
        }
    }

    public void onPointSet(View view, PtzPresetPointModel model) {
        if (model != null && mCallback != null) {
            mCallback.presetSet(model);
        }
    }

    public void onPointClear(View view, PtzPresetPointModel model) {
        if (model != null && mCallback != null) {
            mCallback.presetClear(model);
        }
    }
}
