/*
 * Static helpers that decode, downscale, rotate, JPEG-compress and Base64-encode Android bitmaps.
 * The file and Uri decoders first read only the image bounds, pick a sample size from them, then
 * decode in RGB_565 to cut memory; decodeSampledBitmapFromFile also redraws its result onto an
 * exact-size canvas. Several methods recycle their input when they return a different bitmap, so
 * callers must not touch the argument afterwards. isEmptyBitmap is the shared guard that treats
 * null or zero-sized bitmaps as nothing to process. decodeUri relies on two private readers that
 * open the Uri twice, once for bounds and once for pixels.
 */
package com.dallatia.camviewplus.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Returns a bitmap whose longer side is at most reqSize with the aspect ratio kept, or null
     * when the file has no readable bounds or decodes to an empty bitmap.
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The bounds-only decode allocates no pixels; non-positive sizes mean the file could not
        // be read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;

        int outHeight ;
        int outWidth ;
        // Calculate inSampleSize
        if (options.outWidth > options.outHeight) {
            // Landscape branch: width is clamped to reqSize and height follows the ratio, e.g.
            // 4000x3000 with reqSize 1000 gives 1000x750.
            outWidth = options.outWidth > reqSize ? reqSize : options.outWidth;
            outHeight = (int) (outWidth * ((options.outHeight  * 1.0f) / options.outWidth));
        } else {
            // Portrait and square images clamp the height instead, so the longer side always ends
            // up at most reqSize.
            outHeight = options.outHeight > reqSize ? reqSize : options.outHeight;
            outWidth = (int) (outHeight * ((options.outWidth * 1.0f) / options.outHeight));
        }
        // The power-of-two sample size only gets close to the target; the canvas scaling below
        // produces the exact outWidth x outHeight.
        options.inSampleSize = calculateInSampleSize(options, outWidth, outHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // RGB_565 uses half the memory of ARGB_8888 but drops alpha, which is acceptable for these
        // photo decodes.
        options.inPreferredConfig = Bitmap.Config.RGB_565;


        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (isEmptyBitmap(bitmap)) return null;

        // Scale factors map the sampled bitmap onto the target; for 4000x3000 the sample size is
        // 4, the decode is 1000x750 and both factors are 1.0.
        float heightScale = outHeight * 1.0f / bitmap.getHeight();
        float wightScale = outWidth * 1.0f / bitmap.getWidth();


        Bitmap scaleBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(scaleBitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(wightScale, heightScale);
        canvas.save();
        // The draw filter turns on anti-aliasing and bitmap filtering so fractional scales are
        // drawn smoothly.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.restore();
        // The intermediate decode is recycled here; only the exact-size copy leaves the method.
        bitmap.recycle();



        return scaleBitmap;
    }



    /**
     * Doubles the sample size while halving both dimensions still leaves them at or above the
     * request, e.g. 4000x3000 for 1000x750 halves to 2000x1500 (2), then 1000x750 (4), then width
     * 500 falls below 1000 and 4 is returned.
     */
    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        while (true) {
            // The shifts change width and height in place, and the || short-circuits, so height is
            // not halved on the step where width already falls short.
            if ( ( width >>=1) < reqWidth ||  ( height >>=1) < reqHeight) {
                break;
            }
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    /**
     * 图片采样率
     * @param width 图片真实宽度
     * @param height 图片真实高度
     * @param rew 最大宽度
     * @param reh 最大高度
     *
     * @return inSampleSize
     */
    public static int calculateInSampleSize(int width, int height, int rew, int reh) {
        // Stays 1 unless the image exceeds either bound; otherwise the smaller of the two rounded
        // ratios is turned into a power of two.
        int inSampleSize = 1;

        if (height > reh || width > rew) {
            // 计算出宽高缩放的缩放因子
            int heightRatio = Math.round((float) height / (float) reh);
            int widthRatio = Math.round((float) width / (float) rew);
            // 为了保证图片不被拉伸，缩放因子为heightRatio和widthRatio中的最小者
            int ratio = heightRatio < widthRatio ? heightRatio : widthRatio;
            // 由缩放因子换算出2的幂作为采样率
            if (ratio > 1) {
                int half = ratio / 2;
                // For ratio r the result is 2 shifted left by r/2, plus one extra shift when r is
                // odd: ratio 2 gives 4, ratio 3 gives 8, ratio 4 gives 8, ratio 5 gives 16.
                inSampleSize = 2 << (ratio % 2 != 0 ? half + 1 : half);
            }
        }

        return inSampleSize;
    }

    /**
     * 创建图片缩放方法
     */
    public static Bitmap createScaleBitmap(Bitmap bitmap, int dstW, int dstH) {
        // Passing false for filter uses nearest-neighbour sampling; the source is recycled only
        // when a different object comes back, so a same-size call does not destroy the returned
        // bitmap.
        Bitmap scaledBitmap =  Bitmap.createScaledBitmap(bitmap, dstW, dstH, false);
        if (bitmap != scaledBitmap) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }


    /**
     * 得到小于设置的图片比特
     */
    public static byte[] getBitmapBytebyMaxByteSize(Bitmap bitmap,long byteSize) {
        // Returns JPEG bytes aimed at staying within byteSize, or null for an empty bitmap or a
        // non-positive limit; when even quality 0 is not below the limit, those quality-0 bytes
        // are returned as they are.
        if(isEmptyBitmap(bitmap)|| byteSize <= 0 ) return null;

        // Quality 100 is tried first, and if it already fits no search runs.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 只能按位压缩，不嫩按byte
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // 如果bitmap大小比设定 Size大则进行压缩
        if (baos.size() > byteSize) {
            baos.reset();

            // Quality 0 gives the smallest output this format can reach and decides whether a
            // search is worthwhile.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            // bitmap大小最小为0, 如果0 大于约定大小，再返回0
            if(baos.size() < byteSize) {
                int min = 0;
                int mid = 0;
                // Binary search over quality between min and quality: a size above the limit moves
                // the upper bound to mid-1, a size at or below moves min to mid+1, and an exact
                // match stops early.
                while (min < quality) {
                    // 进行字节比较， 使用二分法
                    mid = (min+quality)/2;
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    long size = baos.size();
                    if(size == byteSize) {
                        break;
                    }
                    if(size > byteSize) {
                        quality = mid-1;
                    } else {
                        min = mid+1;
                    }
                }
                // --mid changes mid itself; this branch runs when the last step lowered the upper
                // bound to mid-1, and it re-encodes at min, stepping back one quality level if
                // that is still too large; otherwise the buffer keeps the last in-loop encoding.
                if(quality == --mid) {
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, min, baos);

                    if( baos.size() > byteSize) {
                        if(--min >= 0) {
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, min, baos);
                        }
                    }
                }

                // Logs the final lower bound at error level on every search.
                Log.e("quality", "============>> quality: " + min);
            }
        }

        return baos.toByteArray();

    }


    /**
     *   得到小于设置的图片比特的base64码
     */
    public static String bitmapToBase64(Bitmap bitmap, long byteSize) {
        // The guards mirror those in getBitmapBytebyMaxByteSize, so the same inputs produce null
        // at either level.
        if(isEmptyBitmap(bitmap) || byteSize <= 0) return null;
        byte[] bitmapBytebyMaxByteSize = getBitmapBytebyMaxByteSize(bitmap, byteSize);
        if(bitmapBytebyMaxByteSize == null) return null;

        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(bitmapBytebyMaxByteSize, Base64.NO_WRAP);
    }



    /**
     * 得到bitmap的base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Unlike the size-limited overload, this encodes at a fixed quality of 60 with no byte
        // limit.
        if(isEmptyBitmap(bitmap)) return null;

        String result = null;
        ByteArrayOutputStream baos = null;

        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

            baos.flush();
            // 将bitmap压缩的bytes数组进行base64 调整
            result = Base64.encodeToString(baos.toByteArray(),Base64.NO_WRAP);

        } catch (IOException e) {
            e.printStackTrace();
            // An IOException gives an empty string rather than null, so null comes back only for
            // an empty bitmap.
            result = "";

        } finally {
            if (null != baos) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    /**
     * base64的bitmap解码
     */
    public static Bitmap getBitmapByBase64Decode(  String base64Data) {
        Bitmap bitmap = null;
        // Null or empty input yields null; otherwise decodeByteArray returns null if the decoded
        // bytes are not an image.
        if(!TextUtils.isEmpty(base64Data)) {
            byte[] bytes = EncodeUtils.base64Decode(base64Data);
            bitmap = BitmapFactory.decodeByteArray(bytes,0, bytes.length);
        }
        return  bitmap;
    }



    public static Bitmap getBitmap(@DrawableRes int drawableId, int minVersion){
        // Draws a drawable resource at its intrinsic size onto a new bitmap, using the application
        // context from utilcode's Utils; a minVersion of 2013 or more selects ARGB_8888 with
        // alpha, lower values RGB_565.
        Drawable drawable = ContextCompat.getDrawable(com.blankj.utilcode.util.Utils.getApp(), drawableId);

        Canvas canvas = new Canvas();
        Bitmap bitmap;
        if (minVersion >= 2013) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        }
        canvas.setBitmap(bitmap);
        // Bounds must be set before drawing, because a drawable draws into its bounds and they
        // start out empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }



    /**
     * 得到没有Exif 信息的图片
     */
    public static Bitmap getRotationAngleZeroBitmap(String filepath) {
        // Decodes the whole file without sampling, then rotates it by the angle
        // ImageUtils.getRotateDegree reports for the file; an empty decode is returned as is.
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        if(isEmptyBitmap(bitmap)) return bitmap;

        int degree =  getRotateDegree(filepath);
        return getRotationAngleZeroBitmap(bitmap, degree);
    }


    public static int getRotateDegree(String filePath) {
        return ImageUtils.getRotateDegree(filePath);
    }

    public static Bitmap getRotationAngleZeroBitmap(Bitmap bitmap, int degree) {
        if(isEmptyBitmap(bitmap)) return bitmap;
        // Rotates about the origin; the source is recycled only when ImageUtils hands back a
        // different object.
        Bitmap bitmap1 = ImageUtils.rotate(bitmap, degree, 0, 0);
        if(bitmap != bitmap1) {
            bitmap.recycle();
        }

        return bitmap1;
    }

    /**
     * 通过长宽比进行图片压缩
     */
    public static Bitmap compressByScale(Bitmap bitmap, int param){
        // Scales so the longer side equals param with the ratio kept, e.g. 3000x2000 with param
        // 1500 gives 1500x1000; a bitmap already within param on that side is returned unchanged.
        if(isEmptyBitmap(bitmap)) return bitmap;
        int dstWidth;
        int dstHeight;
        // 假如宽度大于高度,以适当的比例缩小
        if(bitmap.getWidth() > bitmap.getHeight()){
            if(bitmap.getWidth() <= param) return bitmap;
            dstHeight = (int)(param * (bitmap.getHeight()* 1.0f/bitmap.getWidth()));
            dstWidth = param;
        }else{
            if(bitmap.getHeight() <= param) return bitmap;
            dstWidth = (int)(param * (bitmap.getWidth()* 1.0f/bitmap.getHeight()));
            dstHeight = param;

        }

        // The false argument is ImageUtils' recycle flag, so the input bitmap is left alive and
        // the caller still owns it.
        bitmap = ImageUtils.compressByScale(bitmap, dstWidth, dstHeight,false);//通过长宽进行缩放

        return bitmap;
    }


    /**
     * Return the rotated bitmap.
     *
     * @param src     The source of bitmap.
     * @param degrees The number of degrees.
     * @param px      The x scale factor.
     * @param py      The y scale factor.
     * @param recycle True to recycle the source of bitmap, false otherwise.
     * @return the rotated bitmap
     */
    public static Bitmap rotate(final Bitmap src,
                                final int degrees,
                                final float px,
                                final float py,
                                final boolean recycle) {
        // An empty bitmap or zero degrees returns src itself, and src is not recycled in those
        // cases even when recycle is true.
        if(isEmptyBitmap(src)) return src;
        if (degrees == 0) return src;
        Matrix matrix = new Matrix();
        matrix.preScale(px, py);
        matrix.preTranslate(src.getWidth(), src.getHeight());
        matrix.preRotate(degrees);

        Bitmap ret = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
        // The isRecycled check avoids recycling a source that is already recycled.
        if (recycle && !src.isRecycled() ) src.recycle();
        return ret;
    }




    /**
     * 判断bitmap对象是否为空
     *
     * @param src 源图片
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isEmptyBitmap(Bitmap src) {
        // Zero width or height counts as empty alongside null; most bitmap-taking methods here use
        // this as their input guard.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }



    /**
     * 缩放压缩
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {

        // Returns null when the Uri is null, its scheme is neither content nor file, or reading
        // fails; errors are printed, never thrown.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        readBitmapScale(context, uri, options);

        int scale = 1;
        // scale grows by one until each side divided by scale is at most 1.4 times its limit, e.g.
        // width 4000 with maxWidth 1000 stops at 3, since 4000/3 = 1333 is not above 1400; the
        // decoder rounds inSampleSize down to a power of two, so 3 acts as 2.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {

            if (((options.outWidth / scale) > maxWidth && (options.outWidth / scale) > maxWidth * 1.4)
                    || ((options.outHeight / scale) > maxHeight && (options.outHeight / scale) > maxHeight * 1.4)) {
                scale++;
            } else {
                break;
            }
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        try {
            bitmap = readBitmapData(context, uri, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return bitmap;
    }



    /**
     * Fills scaleOpts with the image size using the inJustDecodeBounds flag the caller set; for
     * other schemes or a failed open the options stay at their defaults.
     */
    private static void readBitmapScale( Context context , Uri uri, BitmapFactory.Options scaleOpts) {
        if (uri == null){
            return;
        }

        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;

            try {
                stream = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(stream, null, scaleOpts);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when the decode throws.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Opens a fresh stream for the pixel decode because the bounds pass already consumed and
     * closed the first one.
     */
    private static Bitmap readBitmapData( Context context, Uri uri,  BitmapFactory.Options readOptions) {
        if (uri == null){
            return null;
        }
        Bitmap bitmap = null;

        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream stream = null;
            try {
                stream = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(stream, null, readOptions);
                // Returning inside try still runs the finally block, so the stream is closed
                // before the bitmap reaches the caller.
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return bitmap;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bitmap;
    }

}
