/*
 * Shows each smart home service name as the text of its row.
 */
package com.dallatia.camviewplus.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The smart home services, one name a row.
 */
public class SmartHomeOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SmartHomeOptionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text is set as it is given, so an empty string leaves the row blank.
        helper.setText(R.id.tv_name_value, item);
    }
}
