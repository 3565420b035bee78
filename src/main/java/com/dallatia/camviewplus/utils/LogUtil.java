/*
 * Builds one zip of the app's log and crash directories. collectLogFiles returns a cold
 * Observable, so nothing runs until it is subscribed. On subscription it keeps the directories
 * that exist on an IO thread, deletes earlier app zips in the temp path, flushes buffered log
 * output, and zips the directories. It then emits the zip file once or reports an error.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.dallatia.common.log.RSLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * 日志搜集单元
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * 在子线程中添加需要收集的日志文件，生成ZIP文件
     *
     * @return observable sending the zip file.
     */
    public static Observable<File> collectLogFiles() {

        String savePath = AppUtil.logTempPath;
        // The file name is fixed when collectLogFiles is called, not when it is subscribed. It is
        // made of the app name, a fixed build tag, and the current time string with every hyphen
        // removed.
        final String zipFileName = savePath + AppUtils.getAppName() + "-2.0.3(build002)_Android_" +
                TimeUtil.getNowString().replace("-",
                        "") + ".zip".trim();
        final FileFilter zipFilefilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Matches zips made earlier by this method, because their names also start with
                // the app name and end in .zip.
                return file.getName().endsWith(".zip") &&
                        file.getName().startsWith(AppUtils.getAppName());
            }
        };
        return Observable.fromArray(AppUtil.logPath,
                AppUtil.CRASH_DIR)
                .subscribeOn(Schedulers.io())
                .map(path -> new File(path))
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) {
                        RSLog.e(TAG, "filter fileName: %s", file.getAbsolutePath());
                        // Directories that do not exist are dropped, so the zip holds only paths
                        // that are present on disk.
                        return file.exists();
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<File>, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(@NonNull List<File> files) {
                        // Old zips are deleted before the new one is written, so this filter never
                        // removes the fresh file.
                        FileUtils.deleteFilesInDirWithFilter(savePath, zipFilefilter);
                        // Flushing first writes buffered log lines to disk, so they end up in the
                        // archive.
                        RSLog.appenderFlush();
                        for (File file : files) {
                            RSLog.e(TAG, "to zip file: %s", file.getAbsolutePath());
                        }
                        File zipFile = new File(zipFileName);
                        try {
                            if (ZipUtils.zipFiles(files, zipFile)) {
                                return Observable.just(zipFile);
                            } else {
                                return Observable.error(new RuntimeException("zipFile failed."));
                            }
                        } catch (Exception e) {
                            RSLog.e(TAG, e, e.getMessage());
                            return Observable.error(e);
                        }

                    }
                });

    }
}
