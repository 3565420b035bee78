/*
 * Encodes text as a QR code with ZXing and paints it into an Android Bitmap. It also writes
 * bitmaps as JPEG to a single fixed file, share.jpg under AppUtil.qrCodePath, and re-encodes
 * bitmaps to shrink them. saveQrCodePicture and bitmap2File both delete and rewrite that same
 * file, so each call replaces the previous image.
 */
package com.dallatia.camviewplus.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * Uses these defaults: UTF-8 text, error correction level "H", a quiet-zone margin of 2
     * modules, and black modules on white.
     */
    public static Bitmap createQRCodeBitmap(String url, int width, int height, int SDK_INT) {
        return createQRCodeBitmap(url, width, height,
                "UTF-8", "H", "2", Color.BLACK, Color.WHITE, SDK_INT);
    }

    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite, int versionSDK_INT) {
        // Returns null instead of encoding for null or empty content, or for a negative width or
        // height.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Empty hint strings are left out of the map, so ZXing falls back to its own defaults
            // for that setting.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // Pixels are stored row by row: for width 200, the module at x=5, y=2 lands at index
            // 2*200+5 = 405.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = colorBlack;
                    } else {
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }
            Bitmap bitmap;
            if (versionSDK_INT >= 2013) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file is deleted, recreated empty, and then filled with a quality-100 JPEG. If bm is
     * null, the method returns after creating the file, leaving it empty.
     */
    public static void saveQrCodePicture(Bitmap bm) {
        File myCaptureFile = new File(AppUtil.qrCodePath, "share.jpg");
        if (myCaptureFile.exists()){
            myCaptureFile.delete();
        }
        try {
            myCaptureFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(myCaptureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bm == null) {
            RSLog.e("array","图片不存在");
            return;
        }
        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.flush();
            fos.close();
            RSLog.e("array","图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes to JPEG in memory and decodes the bytes back into a new Bitmap. The first pass uses
     * quality 10. While the result exceeds 400 KB, it re-encodes at quality 100, then 90, 80 and
     * so on. The check uses integer division, so 410,000 bytes (400 KB) stops the loop and 410,624
     * bytes (401 KB) continues it. The input bitmap is not recycled.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        while (baos.toByteArray().length / 1024 > 400) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }
    /**
     * Recycles the input bitmap after writing, so the caller must not draw it afterwards. The File
     * is returned even if writing failed.
     */
    public static File bitmap2File(Bitmap bitmap) {
        File file = new File(AppUtil.qrCodePath, "share.jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable tr) {
        }
        return file;
    }


}
