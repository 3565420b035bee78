/*
 * Holds the file list state behind the list screen and the actions its buttons call. Loading goes
 * through FileManagerUtil.loadFiles for the chosen device key and types and delivers results on
 * the main thread into fileListObservable, which the fragment watches. Layout mode and select-all
 * are separate observable flags. Delete and share work on items whose selected flag is set: delete
 * asks for confirmation, then removes the items from the list and from storage. Share copies them
 * under readable names into a temp folder and opens a chooser. Search reloads the files and keeps
 * only those matching every keyword, and a row click opens SnapShotDisPlayActivity at the tapped
 * position.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.FileManagerUtil;
import com.dallatia.camviewplus.utils.FileUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileListViewModel extends BaseObservable implements FileItemInterface {
    private static final String TAG = "FileListViewModel";
    /**
     * Format for the time part of shared file names: year down to seconds, then an underscore and
     * milliseconds.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss_SSS", Locale.getDefault());
    public final ObservableBoolean isLinearRv = new ObservableBoolean(true); //默认使用线性布局
    public final ObservableBoolean isSelectAll = new ObservableBoolean();
    /**
     * The list currently shown; replaced on each load or search and changed in place on delete.
     */
    public final ObservableField<List<FileItemData>> fileListObservable = new ObservableField<>();
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    private long mDevicePrimaryKey = -1;
    private String[] mFileTypes;

    private Context mContext;
    /**
     * True until the first load completes, so the first load sends no extra notification.
     */
    private boolean isFirst;

    public FileListViewModel(Context context, long devicePrimaryKey, @NonNull String... fileTypes) {
        this.mContext = context;
        this.mDevicePrimaryKey = devicePrimaryKey;
        this.mFileTypes = fileTypes;
        this.isFirst = true;
    }

    public void initData() {
        // Same loader that search uses; the fragment calls this on every resume.
        FileManagerUtil.loadFiles(mDevicePrimaryKey, mFileTypes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FileItemData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<FileItemData> fileItemData) {
                        RSLog.e(TAG, "onNext");
                        // Setting a new list notifies the fragment, which rebuilds its layout with
                        // it.
                        fileListObservable.set(fileItemData);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Each completed load turns select-all off.
                        isSelectAll.set(false);
                        //首次加载不额外通知，之后每次加载完成都通知列表刷新
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            fileListObservable.notifyChange();
                        }
                    }
                });
    }

    /*点击线性布局*/
    public void linearIvClick() {
        isLinearRv.set(true);
    }

    /*网格布局*/
    public void gridIvClick() {
        isLinearRv.set(false);
    }

    /*全选*/
    public void selectAllClick() {
        // Does nothing when the list is empty or not yet loaded; otherwise it toggles the flag the
        // fragment passes on to the adapter.
        if (fileListObservable.get() == null || fileListObservable.get().size() <= 0) {
            return;
        }
        isSelectAll.set(!isSelectAll.get());
    }

    /*删除*/
    public void deleteSelect() {
        final List<FileItemData> deteleList = new ArrayList<>();

        // Collects the checked items; the null check in the loop condition makes an unloaded list
        // yield nothing.
        for (int i = 0; fileListObservable.get() != null && i < fileListObservable.get().size(); i++) {
            if (fileListObservable.get().get(i).selected.get()) {
                FileItemData data = fileListObservable.get().get(i);
                deteleList.add(data);
            }
        }
        // With nothing checked, a hint toast is shown and no dialog opens.
        if (deteleList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }

        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);

        builder.setTitle(R.string.FILE_ALERTOR_TITLE).setMessage(R.string.FILE_ALERTOR_CONTENT_ALL).addAction(0, R.string.FILE_ALERTOR_CONFORM, 0, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                //删除列表中数据,通知改变
                fileListObservable.get().removeAll(deteleList);
                // The list is updated and notified first, so the screen changes before the files
                // are deleted from storage.
                fileListObservable.notifyChange();

                FileManagerUtil.deleteFileList(deteleList);
                dialog.dismiss();
            }
        }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /*分享*/
    public void shareSelect() {
        //检查sdcard目录
        if (PathUtils.getExternalAppCachePath() == null) {
            // Without an external cache path, sharing stops before any copying.
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        List<String> shareList = new ArrayList<>();
        // The temp folder is emptied first so files from earlier shares are not left behind.
        FileUtils.deleteAllInDir(AppUtil.shareTempPath);

        boolean hasVideo = false;

        for (int i = 0; fileListObservable.get() != null && i < fileListObservable.get().size(); i++) {
            FileItemData data = fileListObservable.get().get(i);
            if (data.selected.get()) {
                // One video in the selection makes the whole share use the video MIME type.
                if (!hasVideo && data.isVideoFile()) {
                    hasVideo = true;
                }
                String createTime = TimeUtil.millis2String(data.stamp.get(), DATE_FORMAT);
                // The copy is named device_channel_time.type, e.g. device Cam, channel CH1 and
                // type mp4 give Cam_CH1_<time>.mp4.
                String fileName = data.getDeviceName() + "_" + data.getChannelName() + "_" + createTime + "." + data.fileType.get();
                String destFile = AppUtil.shareTempPath + fileName;
                // Copies are shared instead of the originals so the shared files carry the
                // readable name.
                FileUtils.copy(data.filePath.get(), destFile);
                shareList.add(destFile);
            }
        }

        if (shareList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (hasVideo) {
            intent.setType("video/*");
        } else {
            intent.setType("image/*");
        }

        // One file uses ACTION_SEND with a single URI; more files use ACTION_SEND_MULTIPLE with a
        // URI list.
        if (shareList.size() == 1) {
            File file = new File(shareList.get(0));
            Uri shareFileUri = FileUtil.getShareFileUri(mContext, file);

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        } else if (shareList.size() > 1) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String filePath : shareList) {
                File file = new File(filePath);
                Uri shareFileUri = FileUtil.getShareFileUri(mContext, file);
                uris.add(shareFileUri);
            }

            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // Grants the receiving app read access to the URIs from FileUtil.getShareFileUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick the target app, titled with the share string.
        mContext.startActivity(Intent.createChooser(intent, mContext.getResources().getText(R.string.FILE_SHARE)));
    }

    /**
     * 根据关键字搜索
     */
    public void onTextChanged(final CharSequence text, int start, int before, int count) {

        // Every text change reloads the full list and filters it after loading completes, so
        // deleting characters widens the results again.
        FileManagerUtil.loadFiles(mDevicePrimaryKey, mFileTypes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FileItemData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<FileItemData> fileItemData) {
                        RSLog.e(TAG, "onNext");
                        fileListObservable.set(fileItemData);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        List<FileItemData> filterList = new ArrayList<>();
                        // Splits on single whitespace characters, e.g. "cam 1230" gives cam and
                        // 1230, and an item must contain every keyword. Empty text gives one empty
                        // keyword, which every item contains, so all items stay.
                        String[] keywords = text.toString().toLowerCase().split("\\s");
                        for (FileItemData item : fileListObservable.get()) {
                            String devName = item.getDeviceName().toLowerCase();
                            String chName = item.getChannelName().toLowerCase();
                            String dateTime = item.createDate.get()+ " " + item.createTime.get();
                            // Two searchable forms are kept, one with date and time reduced to
                            // digits and one as displayed, so a keyword may match either.
                            String nameWithSplit = devName + "-" + chName + getDateNumStr(dateTime); //数字
                            String nameWithoutSplit = devName + "-" + chName + dateTime;
                            boolean contains = true;
                            for (String keyword : keywords) {
                                if (!nameWithSplit.contains(keyword)  && !nameWithoutSplit.contains(keyword)) {
                                    contains = false;
                                    break;
                                }
                            }
                            if (contains) {
                                filterList.add(item);
                            }
                        }
                        // The filtered list replaces the loaded one, and the fragment then shows
                        // it.
                        fileListObservable.set(filterList);
                    }
                });
    }


    //过滤字符串中日期数字
    private String getDateNumStr(String dateTime) {
        //过滤特殊字符
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(dateTime);
        // Removes every non-digit, e.g. "12:30:05" becomes "123005".
        String newDateTime = matcher.replaceAll("").trim();
        return newDateTime;
    }

    /*列表条目点击事件*/
    @Override
    public void fileItemClick(FileItemData fileItemData) {
        // The position is the item's index in the list shown now, which may be a search result.
        // Only the first file type is sent along with the device key.
        int position = fileListObservable.get().indexOf(fileItemData);
        Intent intent = new Intent(mContext, SnapShotDisPlayActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("fileType", mFileTypes[0]);
        intent.putExtra("devicePrimaryKey", mDevicePrimaryKey);
        mContext.startActivity(intent);

    }
}
