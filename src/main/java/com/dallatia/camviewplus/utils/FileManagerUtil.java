/*
 * Lists saved image and video files and turns them into FileItemData, either at once or as an
 * RxJava stream on the IO scheduler, ordered newest stamp first. Every listing goes through one
 * shared FileFilter, and both loadFiles methods read the device key from field 0 of the file name.
 * loadFilesName reuses the listing to build device filter entries. The delete methods queue their
 * work on an IO worker and return before any file is removed.
 */
package com.dallatia.camviewplus.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dallatia.camviewplus.file.DeviceFilterItemViewModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileManagerUtil {

    private static final String TAG = "FileManagerUtil";
    /**
     * Folder roots built once in the static block from AppUtil's paths; the loaders pick one by
     * type string.
     */
    private static final File images;
    private static final File video;
    /**
     * A name needs two runs of digits%^%text%^%, then digits and one of four extensions, e.g.
     * 12%^%Cam%^%3%^%Front%^%1700000000.jpg; splitting its base name on %^% with limit 5 gives
     * five fields, field 0 being 12.
     */
    private static final String regex = "^(\\d+%\\^%.+%\\^%){2}\\d+(\\.png|\\.jpg|\\.mp4|\\.avi)$";
    private static FileFilter filter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // Empty files and directories are rejected before the regex is tried.
            return (pathname.length() != 0) && !pathname.isDirectory() && RegexUtils.isMatch(regex, pathname.getName());
        }
    };

    static {
        images = new File(AppUtil.imagesPath);
        video = new File(AppUtil.videoPath);
    }

    /**
     * A negative devicePKey keeps files of every device. A call with one type string binds to this
     * overload rather than the varargs one, because Java tries fixed-arity methods first.
     */
    public static List<FileItemData> loadFiles(long devicePKey, String type) {
        List<FileItemData> result = new ArrayList<>();
        File rootPath = null;
        if ("VIDEO".equals(type)) {
            rootPath = video;
        } else if ("IMAGE".equals(type)) {
            rootPath = images;
        }
        File[] files = rootPath.listFiles(filter);
        for (File file : files) {
            String fileName = FileUtils.getFileNameNoExtension(file);
            if (!TextUtils.isEmpty(fileName)) {
                String[] split = fileName.split("%\\^%", 5);
                // The regex makes field 0 all digits; with the example name above, only devicePKey
                // 12 or a negative key keeps the file.
                if (devicePKey == Long.parseLong(split[0]) || devicePKey < 0) {
                    FileItemData data = new FileItemData(file);
                    result.add(data);
                }
            }
        }
        // Descending by stamp; Collections.sort is stable, so equal stamps keep their listing
        // order.
        Collections.sort(result, (o1, o2) -> {
            if (o1.stamp.get() > o2.stamp.get()) return -1;
            if (o1.stamp.get() == o2.stamp.get()) return 0;
            return 1;
        });
        return result;
    }

    /**
     * Only s[0] is read, as "VIDEO" or "IMAGE"; files of every device are listed here.
     */
    public static List<DeviceFilterItemViewModel> loadFilesName(List<DeviceFilterItemViewModel> filter_items, String[] s) {
        File rootPath = null;
        if ("VIDEO".equals(s[0])) {
            rootPath = video;
        } else if ("IMAGE".equals(s[0])) {
            rootPath = images;
        }
        HashSet<Long> set = new HashSet<>();
        List<DeviceFilterItemViewModel> list = new ArrayList<>();
        List<FileItemData> result = new ArrayList<>();

        File[] files = rootPath.listFiles(filter);
        for (File file : files) {
            FileItemData data = new FileItemData(file);
            result.add(data);
        }
        Collections.sort(result, (o1, o2) -> Long.compare(o2.stamp.get(), o1.stamp.get()));

        // one filter entry per device, in order of the newest file
        for (int i = 0; i < result.size(); i++) {
            // HashSet.add returns false for a key already seen, so older files of the same device
            // add nothing.
            if (set.add(result.get(i).devicePKey.get())) {
                RSDevice device = new RSDevice();
                DeviceModel deviceModel = new DeviceModel();
                deviceModel.setPrimaryKey(result.get(i).devicePKey.get());
                // Key 0 gets the fixed name "missing" instead of the name carried by the file.
                if (result.get(i).devicePKey.get() == 0) {
                    deviceModel.setDevName("missing");
                } else {
                    deviceModel.setDevName(result.get(i).deviceName.get());
                }
                device.setModel(deviceModel);
                DeviceFilterItemViewModel viewModel = new DeviceFilterItemViewModel(device);
                list.add(viewModel);
            }
        }
        return list;
    }

    /**
     * Each type's listing is flattened into single files, filtered by device key, wrapped and
     * gathered, so the subscriber receives one sorted list.
     */
    public static Observable<List<FileItemData>> loadFiles(long devicePKey, @NonNull String... type) {
        // subscribeOn puts listing, parsing and sorting on the IO scheduler; the list arrives on
        // that thread unless the subscriber adds observeOn.
        return Observable.fromArray(type)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<File[]>>() {
                    @Override
                    public ObservableSource<File[]> apply(String type) {
                        if ("IMAGE".equals(type)) {
                            return Observable.just(images.listFiles(filter));
                        } else if ("VIDEO".equals(type)) {
                            return Observable.just(video.listFiles(filter));
                        }
                        return Observable.just(new File[1]);
                    }
                })
                .flatMap(new Function<File[], ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(File[] files) {
                        return Observable.fromArray(files);
                    }
                })
                .filter(new Predicate<File>() {
                    @Override
                    public boolean test(File file) {
                        // A negative key passes every file before any name parsing.
                        if (devicePKey < 0) return true;
                        String fileName = FileUtils.getFileNameNoExtension(file);
                        if (!TextUtils.isEmpty(fileName)) {
                            String[] split = fileName.split("%\\^%", 5);
                            return devicePKey == Long.parseLong(split[0]);
                        }
                        return false;
                    }
                })
                .map(new Function<File, FileItemData>() {
                    @Override
                    public FileItemData apply(File file) {
                        FileItemData data = new FileItemData(file);
                        return data;
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<FileItemData>, ObservableSource<List<FileItemData>>>() {
                    @Override
                    public ObservableSource<List<FileItemData>> apply(List<FileItemData> fileItemData) {
                        // toList waits for all types, so image and video files are sorted together
                        // here.
                        Collections.sort(fileItemData, (o1, o2) -> Long.compare(o2.stamp.get(), o1.stamp.get()));
                        return Observable.just(fileItemData);
                    }
                });
    }

    public static void deleteFileList(List<FileItemData> files) {
        // A new IO worker is created per call; a video item also has its cover file deleted.
        Schedulers.io().createWorker().schedule(() -> {
            for (FileItemData fileItemData : files) {
                FileUtils.delete(fileItemData.filePath.get());
                if (fileItemData.isVideoFile()) {
                    FileUtils.delete(fileItemData.coverPath.get());
                }
            }
        });
    }

    public static void deleteFile(FileItemData file) {
        Schedulers.io().createWorker().schedule(() -> {
            FileUtils.delete(file.filePath.get());
            if (file.isVideoFile()) {
                FileUtils.delete(file.coverPath.get());
            }
        });
    }

}
