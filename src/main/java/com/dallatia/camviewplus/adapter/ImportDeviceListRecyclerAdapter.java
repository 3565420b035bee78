/*
 * Lists devices to import, each row bound to its DeviceImportBean and carrying a checkbox. Tapping
 * anywhere on a row toggles the checkbox. Each change of checked state is written back into the
 * bean and reported to the optional OnItemSelectListener.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

import java.util.List;

public class ImportDeviceListRecyclerAdapter extends BaseQuickAdapter<DeviceImportBean, ImportDeviceListRecyclerAdapter.DeviceImportItemViewHolder> {

    private OnItemSelectListener mOnItemSelectListener;

    public ImportDeviceListRecyclerAdapter(@Nullable List<DeviceImportBean> data) {
        super(data);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mOnItemSelectListener = listener;
    }

    @Override
    protected void convert(final DeviceImportItemViewHolder helper, final DeviceImportBean item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(1, item);

        // Replaced on every bind, so a recycled checkbox reports changes for the item now shown in
        // that row.
        helper.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);

                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelected(item, isChecked);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps go through the checkbox, so they reach the bean and listener by the
                // same change callback as direct checkbox taps.
                helper.mCheckBox.setChecked(!helper.mCheckBox.isChecked());
            }
        });

        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Always inflates import_device_list_item, whatever layoutResId is passed, both here and
        // in the fallback.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.import_device_list_item, parent, false);
        if (binding == null) {
            return super.getItemView(R.layout.import_device_list_item, parent);
        }

        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);

        return view;
    }

    /**
     * Caches the row's checkbox when the holder is built and returns the binding stored in the
     * item view's tag.
     */
    public class DeviceImportItemViewHolder extends BaseViewHolder {
        public CheckBox mCheckBox;

        public DeviceImportItemViewHolder(View view) {
            super(view);
            mCheckBox = getView(R.id.checkBox);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Called after the bean's checked flag has been updated, with the item and its new state.
     */
    public interface OnItemSelectListener {
        public void onItemSelected(DeviceImportBean item, boolean selected);
    }

}
