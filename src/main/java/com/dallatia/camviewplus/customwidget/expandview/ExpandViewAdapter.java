/*
 * Base adapter whose subclasses supply only setVariable, which puts an item into its holder's
 * binding. onBindViewHolder calls it for each row and looks up a clicked row's position when the
 * click happens.
 */
package com.dallatia.camviewplus.customwidget.expandview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of an expand view: binds each item to its holder through setVariable and reports
 * item clicks by position.
 */
public abstract class ExpandViewAdapter<T extends ExpandViewItemViewModel, VH extends BaseExpandViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public ExpandViewAdapter(List<T> data) {
        // A null list becomes an empty one, so getItemCount and getItem never see null.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected abstract void setVariable(VH holder, T item);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        setVariable(holder, mData.get(position));
        // Runs the pending bindings now, so the row shows its new item before it is measured and
        // drawn rather than a frame later.
        holder.mBinding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured from the bind position, because rows can
                // move after binding. NO_POSITION, returned while a change is pending, is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
