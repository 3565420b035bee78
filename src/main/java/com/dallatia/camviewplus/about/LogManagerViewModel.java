/*
 * Holds the log rows on screen and supplies the list's tap and long-press handlers. A tap opens
 * LogDetailActivity with the row's text. A long press copies that file into an emptied share
 * directory and offers it through a send chooser. The activity must call setLogItemModelList with
 * its loaded rows before these handlers can index them.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogManagerViewModel {

    private List<LogItemModel> logItemModelList = new ArrayList<>();

    private Context mContext;

    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;


    /**
     * constructor
     */
    public LogManagerViewModel(Context context) {
        this.mContext = context;
    }


    /**
     * Keeps the caller's list itself, so later changes the activity makes to it are seen here too.
     */
    public void setLogItemModelList(List<LogItemModel> logItemModelList) {
        this.logItemModelList.clear();
        this.logItemModelList = logItemModelList;
    }

    BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A negative position or an empty list opens nothing.
            if (position >= 0) {
                if (logItemModelList.size() > 0) {
                    Intent intent = new Intent(mContext, LogDetailActivity.class);
                    intent.putExtra("logFileName", logItemModelList.get(position).text.get());
                    mContext.startActivity(intent);
                }
            }
        }
    };
    BaseQuickAdapter.OnItemLongClickListener longClickListener = new BaseQuickAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            shareFile(logItemModelList.get(position).text.get());
            // Returning false reports the long press as not consumed.
            return false;
        }
    };


    private void shareFile(String fileName) {
        // A null path stops the share with a short toast.
        String sdCardPath = PathUtils.getExternalAppCachePath();
        if (sdCardPath == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // The row holds the log's path. Paths are joined by plain concatenation, so the temp
        // directory string must end in a separator to name a file inside it.
        File orageFile = new File(fileName);
        // Emptying the temp directory first leaves only the file being shared in it.
        FileUtils.deleteAllInDir(AppUtil.shareTempPath);
        String path = AppUtil.shareTempPath + LogItemModel.getFileName(fileName);
        FileUtils.copy(orageFile.getAbsolutePath(), path);
        File logFile = new File(path);
        Uri uri = FileUtil.getShareFileUri(mContext, logFile);

        // The copy is sent as EXTRA_STREAM and wrapped in a chooser so the user picks the
        // receiving app.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/txt");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mContext.startActivity(Intent.createChooser(shareIntent, mContext.getString(R.string.HELP_FILE_FIRST_FOUR)));
    }


}
