package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.adapter.PtzCuriseRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * Shared by all cruise rows. A tap on a row starts its cruise and marks it alone as running; a tap
 * on the running one stops it.
 */
public class CuriseItemViewModel {

    private final Context mContext;
    private final PtzCuriseRecyclerAdapter mAdapter;
    private final CuriseCallback mCallback;

    public CuriseItemViewModel(Context context, PtzCuriseRecyclerAdapter adapter, CuriseCallback callback) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mCallback = callback;
    }

    public void onClick(View view, PtzCuriseModel model) {
        if (model == null) {
            return;
        }
        if (model.isSelect.get()) {
            model.isSelect.set(false);
            if (mCallback != null) {
                mCallback.curiseStop(model);
            }
            return;
        }
        for (PtzCuriseModel item : mAdapter.getData()) {
            item.isSelect.set(item == model);
        }
        if (mCallback != null) {
            mCallback.curiseStart(model);
        }
    }
}
