package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallatia.camviewplus.R;

/**
 * Loads images into views through Glide.
 */
public class ImageLoaderUtil {

    /**
     * @param url a web address or a local file path
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /**
     * Shows the thumbnail placeholder when the image cannot be loaded.
     */
    public static void loadWithErrorThumbnail(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.errorOf(R.drawable.ic_thumbnails)).into(imageView);
    }
}
