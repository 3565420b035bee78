/*
 * Shows record types as rows, each bound to a RecordTypeItemViewModel, and keeps one type marked
 * as selected. convert builds a fresh view model for each bind and files it in a map by record
 * type. setSelectedRecordType then flips isSelected on the old and new entries, so bound rows
 * update through their observables without a list refresh. Rows keep their binding in a keyed view
 * tag, as in the other data-binding adapters here.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemInterface;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordTypeAdapter extends BaseQuickAdapter<RecordTypeAdapter.RecordTypeItemInfo, RecordTypeAdapter.RecordTypeViewHolder> {

    /**
     * -1 means that nothing is selected until setSelectedRecordType is called.
     */
    private int selectedRecordType = -1;
    private Context mContext;
    private RecordTypeItemInterface mRecordTypeItemInterface;
    /**
     * Keyed by record type and holding the view model from the latest convert for that type; items
     * that share a type share a key, so the later bind wins.
     */
    private Map<Integer, RecordTypeItemViewModel> mRecordTypeItemViewModelMap = new HashMap<>();

    public RecordTypeAdapter(int layoutId, List<RecordTypeItemInfo> recordTypeItemInfoList, Context context, RecordTypeItemInterface typeItemInterface) {
        super(layoutId, recordTypeItemInfoList);
        mContext = context;
        mRecordTypeItemInterface = typeItemInterface;
    }

    public void setSelectedRecordType(int selectedRecordType) {
        // Repeating the current type changes nothing.
        if (this.selectedRecordType == selectedRecordType) return;

        RecordTypeItemViewModel viewModel = mRecordTypeItemViewModelMap.get(this.selectedRecordType);
        // Null when the old type is -1 or its row has not been bound yet.
        if (viewModel != null) {
            viewModel.isSelected.set(false);
        }

        this.selectedRecordType = selectedRecordType;

        viewModel = mRecordTypeItemViewModelMap.get(this.selectedRecordType);
        // A type whose row is not bound yet gets no view model here, and its first convert reads
        // selectedRecordType instead. For example, with 1 selected, calling this with 2 sets the
        // model for 1 to false and the model for 2 to true.
        if (viewModel != null) {
            viewModel.isSelected.set(true);
        }
    }

    @Override
    protected void convert(RecordTypeViewHolder helper, RecordTypeItemInfo item) {
        ViewDataBinding binding = helper.getBinding();
        RecordTypeItemViewModel recordTypeItemViewModel = new RecordTypeItemViewModel();
        recordTypeItemViewModel.recordTypeString.set(item.getRecordTypeString());
        recordTypeItemViewModel.setRecordType(item.getRecordType());
        // Reads the current selection, so a row bound after setSelectedRecordType starts in the
        // right state.
        recordTypeItemViewModel.isSelected.set(selectedRecordType == item.getRecordType());
        recordTypeItemViewModel.setDeviceItemInterface(mRecordTypeItemInterface);
        // Replaces any earlier model for this type, so later selection changes reach the most
        // recently bound row.
        mRecordTypeItemViewModelMap.put(item.getRecordType(), recordTypeItemViewModel);
        // The plain tag holds the record type, while the binding sits under its own keyed tag, so
        // the two do not collide.
        binding.getRoot().setTag(item.getRecordType());

        // binding variable id of the record type view model
        binding.setVariable(12, recordTypeItemViewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class RecordTypeViewHolder extends BaseViewHolder {

        public RecordTypeViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Immutable pair of a record type code and its display text, supplied as the adapter's data.
     */
    public static class RecordTypeItemInfo {
        private int recordType;
        private String recordTypeString;

        public RecordTypeItemInfo(int recordType, String recordTypeString) {
            this.recordType = recordType;
            this.recordTypeString = recordTypeString;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getRecordTypeString() {
            return recordTypeString;
        }
    }
}
