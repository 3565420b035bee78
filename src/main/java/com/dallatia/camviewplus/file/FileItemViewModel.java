/*
 * Per-row view model for the file list that binds one FileItemData and forwards row clicks.
 * Toggling selection flips the item's observable selected flag and makes the RecyclerView redraw
 * its decorations. A plain row click goes to the FileItemInterface, if one was set.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dallatia.camviewplus.model.data.FileItemData;

public class FileItemViewModel {
    private FileItemData itemData;
    private FileItemInterface itemInterface;
    private Context mContext;
    private RecyclerView mRecyclerView;

    public FileItemViewModel(Context mContext, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.mRecyclerView = recyclerView;
    }

    public void setItemData(FileItemData itemData) {
        this.itemData = itemData;
    }

    public FileItemData getItemData() {
        return itemData;
    }

    /*勾选条目点击事件*/
    public void onSelectClicked() {
        // setItemData must run before this, since itemData is dereferenced directly.
        itemData.selected.set(!itemData.selected.get());
        mRecyclerView.invalidateItemDecorations();
    }

    public void setItemInterface(FileItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    /*条目点击事件*/
    public void onItemClicked() {
        if (itemInterface != null) {
            itemInterface.fileItemClick(itemData);
        }
    }
}
