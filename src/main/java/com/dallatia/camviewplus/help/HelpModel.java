package com.dallatia.camviewplus.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

import java.util.List;

/**
 * Holds state for the help list: a context for starting activities, the topic list set by
 * HelpFragment, and the shared alarm repository instance whose unselected count the fragment shows
 * in a badge.
 */
public class HelpModel {
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    Context mContext;
    List<String> list;

    public void setList(List<String> list) {
        this.list = list;
    }

    public HelpModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Starts HelpActivity with the tapped topic string and its index. setList must have been
     * called first, and position must fall within that list.
     */
    BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent();
            intent.putExtra("showhelppage", list.get(position));
            intent.putExtra("showhelppos", position);
            intent.setClass(mContext, HelpActivity.class);
            mContext.startActivity(intent);
        }
    };
}
