package com.bradalor.cirrus.customwidget.stickygridheaders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from files for the grids, off the main thread, scaled down to the size asked
 * for, and keeps them in a memory cache of an eighth of the heap.
 */
public class NativeImageLoader {

    public interface NativeImageCallBack {
        /**
         * Called on the main thread with the picture of path, or null when it could not be read.
         */
        void onImageLoader(Bitmap bitmap, String path);
    }

    private static NativeImageLoader mInstance;

    private final LruCache<String, Bitmap> mMemoryCache;
    private final ExecutorService mThreadPool = Executors.newFixedThreadPool(2);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private NativeImageLoader() {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static synchronized NativeImageLoader getInstance() {
        if (mInstance == null) {
            mInstance = new NativeImageLoader();
        }
        return mInstance;
    }

    /**
     * Returns the cached picture of path, or null after starting to load it; the callback then
     * gets it. A size of 0 by 0 loads the picture at full size.
     */
    public Bitmap loadNativeImage(final String path, final Point size, final NativeImageCallBack callBack) {
        Bitmap bitmap = mMemoryCache.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = decodeThumbBitmapForFile(path,
                        size == null ? 0 : size.x, size == null ? 0 : size.y);
                if (loaded != null) {
                    mMemoryCache.put(path, loaded);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onImageLoader(loaded, path);
                        }
                    }
                });
            }
        });
        return null;
    }

    /**
     * Empties the memory cache.
     */
    public void trimMemCache() {
        mMemoryCache.evictAll();
    }

    private static Bitmap decodeThumbBitmapForFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
