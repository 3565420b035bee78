/*
 * Shows a list of MenuItem objects in list rows built from the menu_item data-binding layout.
 * setItemList supplies the list and refreshes the view. getView inflates a binding for a new row,
 * or takes back the binding attached to a recycled row, and then binds it to the item at that
 * position.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.MenuItem;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stays null until setItemList is called, and getCount, getItem and getView all read it
     * directly.
     */
    private List<MenuItem> itemList;

    public MenuAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.menu_item, null, false);
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        // binding variable id of the menu item
        binding.setVariable(3, itemList.get(i));

        return binding.getRoot();
    }

    /**
     * Replacing the list also tells the list view to redraw, so callers need no separate refresh.
     */
    public void setItemList(List<MenuItem> itemList) {
        this.itemList = itemList;
        this.notifyDataSetChanged();
    }

}
