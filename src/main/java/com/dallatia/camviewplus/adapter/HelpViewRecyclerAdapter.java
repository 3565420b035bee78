/*
 * Shows one bitmap on each row, in the row's image view.
 */
package com.dallatia.camviewplus.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The pages of one help topic, one picture a row.
 */
public class HelpViewRecyclerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public HelpViewRecyclerAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        // The row layout must contain an ImageView with the id image; the bitmap is set as it is,
        // with no scaling in this code.
        ImageView imageView = helper.getView(R.id.image);
        imageView.setImageBitmap(item);
    }
}
