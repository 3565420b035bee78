/*
 * Shows the app's QR code as a square image half the screen width on each side, under a title bar
 * with a back icon and a label made of the app name and a version suffix. ButterKnife.bind in
 * onCreate fills the view fields and wires the icon tap to onclick and the image long-press to
 * OnLongClick, so no field may be used before it runs. A long-press writes the bundled QR drawable
 * to a JPEG once and hands that file to a share chooser. recoginzeQR decodes the displayed bitmap
 * with ZXing and opens one of two dialogs depending on whether a code was found.
 */
package com.dallatia.camviewplus.about;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.FileUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.io.File;

public class ShowQRActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    @NonNull
    @BindView(R.id.about_qr)
    ImageView bigImage;
    @NonNull
    @BindView(R.id.about_show_qr_title)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Binding needs the window's views to exist already, because required ids that are missing
        // throw instead of leaving a field null.
        ButterKnife.bind(this);

        // Both sides are half the screen width, so a 1080 px wide screen gives a 540 x 540 image.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
        bigImage.setLayoutParams(mParams);
        changeToolbar(getString(R.string.ABOUT_SHARP_APP), R.drawable.ic_back);
    }

    /**
     * A positive drawable id shows the icon and zero or less hides it; both callers here pass
     * ic_back, so the icon is always shown.
     */
    private void changeToolbar(String title, int menuIcon) {
        titleBarTv.setText(title);
        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else titleMenuImg.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_qr;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is rebuilt on every resume as the app name followed by a fixed version text,
        // rather than one read from the package.
        textView.setText(getResources().getText(R.string.app_name) + " 2.0.3(build002)");
    }

    @OnClick(R.id.iv_title_menu)
    public void onclick(View v) {
        onBackPressed();
    }

    private String getResourcesUri(@DrawableRes int id) {
        Resources resources = getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(id) +
                "/" +
                resources.getResourceTypeName(id) +
                "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * Type 0 returns versionCode as text and any other value returns versionName; if the package
     * lookup fails, both stay empty, so the result is "".
     */
    private String getPackageInfo(int type) {
        String versionCode = "";
        String versionName = "";
        PackageManager mPackageManager = this.getPackageManager();
        try {
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(this.getPackageName(), 0);
            // 此处用于保存版本号VersionCode，必须为int型。整数表示
            versionCode = String.valueOf(mPackageInfo.versionCode);
            // 此处用于保存VersionName，如：1.5.2
            versionName = mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        String packageInfo = "";
        switch (type) {
            case 0:
                packageInfo = versionCode;
                break;
            default:
                packageInfo = versionName;
                break;
        }

        return packageInfo;
    }


    private void shareQRPic() {
        final String path = PathUtils.getExternalAppCachePath();
        // A null external cache path means app storage is not available, so the user gets a toast
        // and nothing is shared.
        if (path == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // The file name is fixed, so the drawable is written only on the first share and later
        // shares reuse that file as it is on disk.
        File file = new File(AppUtil.qrCodePath + "shareapp.jpeg");

        if (!FileUtils.isFileExists(file)) {
            ImageUtils.save(ImageUtils.getBitmap(R.drawable.ic_qr_login), file, Bitmap.CompressFormat.JPEG);
        }

        Uri uri = FileUtil.getShareFileUri(this, file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Wrapping the intent in a chooser makes the user pick the receiving app each time, with
        // the given string as the chooser title.
        shareIntent = Intent.createChooser(shareIntent, getString(R.string.HELP_FILE_FIRST_FOUR));
        startActivity(shareIntent);
    }

    @OnLongClick(R.id.about_qr)
    public boolean OnLongClick(View v) {
        shareQRPic();
        // Returning false leaves the long-press unconsumed, so other handling of the touch can
        // still run.
        return false;
    }

    private boolean recoginzeQR() {
        // The cast requires the ImageView to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap image = ((BitmapDrawable) bigImage.getDrawable()).getBitmap();
        int width = image.getWidth(), height = image.getHeight();
        // One int per pixel, so a 540 x 540 bitmap needs 291,600 entries.
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result result = null;
        // Each of the three decode exceptions is only logged, which leaves result null and leads
        // to the first dialog.
        try {
            result = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        if (result == null) {
            showAlert(image);
        } else showSelectAlert(image, result.getText());
        return false;
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it.
     */
    private void showAlert(final Bitmap bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.ABOUT_QR_SAVE_PICTURE)
                .setCancelable(false)
                .setPositiveButton(R.string.LIVE_ALERT_NEWGROUP_CONFIRM,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }
                )
                .setNegativeButton(R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }
                );
        builder.show();
    }

    /**
     * Offers two list items, save picture and scan code, and the list's which index is 0 or 1 in
     * that order.
     */
    private void showSelectAlert(final Bitmap bitmap, final String QRText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ABOUT_QR_PLEASE_SELECT);
        final String[] choice = new String[2];
        choice[0] = getResources().getString(R.string.ABOUT_QR_SAVE_PICTURE);
        choice[1] = getResources().getString(R.string.ABOUT_QR_SCAN_CODE);
        builder.setItems(choice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }
        );
        builder.show();
    }
}
