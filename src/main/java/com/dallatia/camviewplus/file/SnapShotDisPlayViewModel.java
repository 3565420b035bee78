/*
 * Holds the actions behind the snapshot viewer's buttons: share, confirmed delete, and rotation of
 * the page on screen. It works on the activity's own list and adapter by reference, and it uses
 * viewPager.getCurrentItem() as the index into fileList. The constructor registers it as a
 * page-change listener, so a page switch resets the rotation. isEnable starts false and is set by
 * the activity from the file type.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.FileManagerUtil;
import com.dallatia.camviewplus.utils.FileUtil;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class SnapShotDisPlayViewModel implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    public final  ObservableBoolean isEnable = new ObservableBoolean(false);
    private SnapShotDisPlayActivity.ImagePagerAdapter imagePagerAdapter;
    private List<FileItemData> fileList;
    /**
     * Degrees applied to the current page's PhotoView. A single value is shared by all pages and
     * set back to 0 in onPageSelected.
     */
    private float rotation;
    private Context mContext;


    public SnapShotDisPlayViewModel(Context context, ViewPager viewPager, SnapShotDisPlayActivity.ImagePagerAdapter imagePagerAdapter, List<FileItemData> fileItemData) {
        this.viewPager = viewPager;
        this.fileList = fileItemData;
        this.mContext = context;
        this.imagePagerAdapter = imagePagerAdapter;
        this.rotation = 0;
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * share snap photo
     */
    public void shareFile() {
        if (fileList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        // The current index can be past the end after deletions, so sharing then does nothing.
        if (viewPager.getCurrentItem() >= fileList.size()) {
            return;
        }
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }

        FileItemData item = fileList.get(viewPager.getCurrentItem());
        // The copy's name is built from item metadata. For example, device "Front", channel "CH1",
        // stamp "123" and type "jpg" give "Front_CH1_123.jpg".
        String fileName = item.getDeviceName() + "_" + item.getChannelName() + "_" + item.stamp.get() + "." + item.fileType.get();
        String filePathString = AppUtil.shareTempPath + fileName;
        FileUtils.copy(item.filePath.get(), filePathString);//将选择的文件复制到一个临时目录中
        Intent shareIntent = new Intent();
        // The MIME type follows the item kind so the chooser lists apps that accept video or
        // images.
        if (item.isVideoFile()) {
            shareIntent.setType("video/*");
        } else {
            shareIntent.setType("image/*");
        }
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePathString);
        Uri uri = FileUtil.getShareFileUri(mContext, file);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getText(R.string.FILE_SHARE)));
    }

    public void deleteFile() {
        // An index past the list's end makes this return without a dialog.
        if (fileList == null || fileList.size() <= viewPager.getCurrentItem()) {
            return;
        }
        // The item is captured before the dialog opens, so confirming removes that object, not
        // whatever index is current at tap time.
        final FileItemData itemData = fileList.get(viewPager.getCurrentItem());
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.FILE_ALERTOR_TITLE)
                .setMessage(R.string.FILE_ALERTOR_CONTENT)
                .addAction(0, R.string.FILE_ALERTOR_CONFORM, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int position) {
                                // The item leaves the list and the pager is refreshed before the
                                // file is deleted from storage. With the last item gone, the
                                // refresh finishes the activity.
                                fileList.remove(itemData);
                                viewPager.getAdapter().notifyDataSetChanged();
                                FileManagerUtil.deleteFile(itemData);
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public void leftRotate() {
        View view = imagePagerAdapter.getCurrentView();
        PhotoView photoView = view.findViewById(R.id.photo_view);
        // Modulo keeps the angle between -360 and 360. Starting at 0, four left turns give -90,
        // -180, -270, then 0; a right turn from -90 gives 0.
        rotation = (rotation - 90) % 360;
        photoView.setRotation(rotation);
    }

    public void rightRotate() {
        View view = imagePagerAdapter.getCurrentView();
        PhotoView photoView = view.findViewById(R.id.photo_view);
        rotation = (rotation + 90) % 360;
        photoView.setRotation(rotation);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A newly selected page starts from 0 degrees for the next rotate tap.
        this.rotation = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
