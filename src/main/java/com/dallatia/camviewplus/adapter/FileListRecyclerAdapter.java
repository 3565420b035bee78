/*
 * Shows file items in a list or a two-column grid, binding each to a fresh FileItemViewModel and
 * loading its cover with Glide. It also serves date-group headers, where consecutive items with
 * equal createDate strings form a group. hasHeader and getHeaderId tell where a group starts and
 * what its header shows, and the header's check icon selects or clears the whole group. Group
 * logic only compares neighbours, so items with equal dates must be adjacent.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemInterface;
import com.dallatia.camviewplus.file.FileItemViewModel;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.List;

public class FileListRecyclerAdapter extends BaseQuickAdapter<FileItemData, FileListRecyclerAdapter.FileListViewHolder> {
    private Context mContext;

    /**
     * Pixel size read from grid_item_margin; it is loaded only in grid mode and stays 0 in list
     * mode.
     */
    private int gridMargin;
    private boolean isLinear;
    private RecyclerView mRecyclerView;
    private FileItemInterface itemInterface;

    public FileListRecyclerAdapter(int layoutResId, @Nullable List<FileItemData> data, Context mContext, RecyclerView recyclerView, FileItemInterface itemInterface, boolean isLinear) {
        super(layoutResId, data);
        this.mRecyclerView = recyclerView;
        this.mContext = mContext;
        this.itemInterface = itemInterface;
        this.isLinear = isLinear;
        if (!isLinear) {
            gridMargin = mContext.getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
        }
    }

    @Override
    protected void convert(FileListViewHolder helper, FileItemData item) {
        ViewDataBinding binding = helper.getBinding();
        // A new view model on every bind, so a recycled row never keeps the previous item's data
        // or interface.
        FileItemViewModel fileItemViewModel = new FileItemViewModel(mContext, mRecyclerView);
        fileItemViewModel.setItemData(item);
        fileItemViewModel.setItemInterface(itemInterface);
        binding.setVariable(2, fileItemViewModel);
        // Applies the bindings now rather than on the next frame, so the row shows the new item at
        // once.
        binding.executePendingBindings();

        ImageView ivThumbnail = helper.getView(R.id.iv_cover);
        // Loads the cover from a local file path with ic_thumbnails as placeholder, sizing the
        // request to the ImageView's current width and height.
        Glide.with(mContext)
                .load(new File(item.coverPath.get()))
                .apply(RequestOptions.placeholderOf(R.drawable.ic_thumbnails)
                        .override(ivThumbnail.getWidth(), ivThumbnail.getHeight()))
                .into(ivThumbnail);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Layouts that are not data-binding layouts fall back to plain inflation, and their
        // holders then return null from getBinding.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = binding.getRoot();
        if (!isLinear) {
            // Grid cells split the screen into two columns after three margins (left, middle,
            // right), with height = width / 1.5555. For example, a 1080 px screen with a 20 px
            // margin gives (1080 - 60) / 2 = 510 wide and 327 high after truncation.
            int width = (ScreenUtils.getScreenWidth() - gridMargin * 3) / 2;
            view.setLayoutParams(new ViewGroup.LayoutParams(width, (int)(width / 1.5555)));
        }
        // Stored under this key so FileListViewHolder.getBinding can find the binding.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);

        return view;
    }

    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        HeaderHolder headerHolder = new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.file_item_decoration, parent, false));
        return headerHolder;
    }

    public void onBindHeaderViewHolder(HeaderHolder holder, final int position) {
        holder.group.setText(getHeaderId(position));
        // The icon shows as selected only when every item in the position's date group is
        // selected.
        if (groupSelected(position)) {
            holder.checkGroup.setImageResource(R.drawable.ic_selected);
        } else {
            holder.checkGroup.setImageResource(R.drawable.ic_unselected);
        }
        holder.checkGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = mData.get(position).createDate.get();
                // The group flips from its current all-selected state: a fully selected group is
                // cleared, and any other group becomes fully selected.
                boolean groupSelected = groupSelected(position);

                // Walks forward from the header position until the date changes; the loop below
                // walks backward the same way, and both visit the start item.
                for (int i = position; i < mData.size(); i++) {
                    FileItemData remoteFile = mData.get(i);
                    String str = remoteFile.createDate.get();
                    if (str.equals(date)) {
                        remoteFile.selected.set(!groupSelected);
                    } else {
                        break;
                    }
                }

                for (int i = position; i >= 0; i--) {
                    FileItemData localFile = mData.get(i);
                    String str = localFile.createDate.get();
                    if (str.equals(date)) {
                        localFile.selected.set(!groupSelected);
                    } else {
                        break;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A header goes above position 0 and above each item whose date string differs from the
     * previous item's.
     */
    public boolean hasHeader(int position) {
        if (position == 0) {
            return true;
        }

        String preDateStr = mData.get(position - 1).createDate.get();
        String curDateStr = mData.get(position).createDate.get();

        return !curDateStr.equals(preDateStr);
    }

    public float getGridMargin() {
        return gridMargin;
    }

    public String getHeaderId(int position) {
        // Out-of-range positions give an empty label instead of an index exception.
        if (position >= mData.size()) {
            return "";
        }

        String dateStr = mData.get(position).createDate.get();

        return dateStr;
    }

    /**
     * Checks the item at position first, then walks backward and forward through its same-date
     * run, returning false at the first unselected item. For dates A,A,B with only the two A items
     * selected, position 1 gives true.
     */
    private boolean groupSelected(int position) {
        FileItemData fileItemData = mData.get(position);
        boolean first = fileItemData.selected.get();
        if (!first) {
            return false;
        }

        for (int i = position; i >= 1; i--) {
            if (isFormSameGroup(i, i - 1)) {
                fileItemData = mData.get(i - 1);
                boolean selected = fileItemData.selected.get();
                if (!selected) {
                    return false;
                }
            } else {
                break;
            }
        }

        // The upper bound of size - 2 keeps i + 1 inside the list.
        for (int i = position; i <= mData.size() - 2; i++) {
            if (isFormSameGroup(i, i + 1)) {
                fileItemData = mData.get(i + 1);
                boolean selected = fileItemData.selected.get();
                if (!selected) {
                    return false;
                }
            } else {
                break;
            }
        }

        return true;
    }

    private boolean isFormSameGroup(int v1, int v2) {
        FileItemData fileItemData = mData.get(v1);
        String v1Data = fileItemData.createDate.get();
        fileItemData = mData.get(v2);
        String v2Data = fileItemData.createDate.get();

        boolean sameDate = v1Data.equals(v2Data);

        return sameDate;
    }

    /**
     * Sets every item regardless of group, then redraws all rows so both item and header check
     * states update.
     */
    public void selectAll(boolean selected) {
        for (FileItemData item : mData) {
            item.selected.set(selected);
        }
        notifyDataSetChanged();
    }

    public static class FileListViewHolder extends BaseViewHolder {

        public FileListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Holds the header's date text and its group check icon, found once when the header view is
     * created.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView group;
        ImageView checkGroup;

        HeaderHolder(View itemView) {
            super(itemView);
            group = (TextView) itemView.findViewById(R.id.tv_group_time);
            checkGroup = (ImageView) itemView.findViewById(R.id.iv_selected_group);
        }
    }

}
