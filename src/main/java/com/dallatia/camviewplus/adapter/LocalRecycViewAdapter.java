/*
 * Two-type adapter that draws type 0 items with item_local and type 1 items with item_local_type2,
 * binding each item under variable id 15. Both ll_tab and ll_tab_type2 are registered for child
 * clicks because a row may use either layout.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class LocalRecycViewAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public LocalRecycViewAdapter(List<T> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_local);
        addItemType(TYPE_LEVEL_1, R.layout.item_local_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(15, item);
        helper.addOnClickListener(R.id.ll_tab);
        helper.addOnClickListener(R.id.ll_tab_type2);
        binding.executePendingBindings();
    }
}
