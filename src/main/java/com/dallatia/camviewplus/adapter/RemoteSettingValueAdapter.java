/*
 * Shows each PageBean's value as the text of its row.
 */
package com.dallatia.camviewplus.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.PageBean;

import java.util.List;

/**
 * The setting pages of a device, one name a row.
 */
public class RemoteSettingValueAdapter extends BaseQuickAdapter<PageBean, BaseViewHolder> {

    public RemoteSettingValueAdapter(int layoutResId, @Nullable List<PageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBean item) {
        // What the row shows is getValue, not any other field of the bean.
        helper.setText(R.id.tv_name_value, item.getValue());
    }
}
