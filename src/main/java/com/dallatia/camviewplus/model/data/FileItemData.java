/*
 * Describes one saved media file for data binding by decoding its name. The name packs a device
 * key, device name, channel key, channel name and a millisecond timestamp, separated by "%^%".
 * Construction parses the name at once and tries to attach the live RSChannel from
 * DeviceRepostiory. When a channel is found, getChannelName and getDeviceName read its current
 * names; otherwise they fall back to the names stored in the file name. Parsing also derives the
 * date and time strings and a cover image path.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.TimeUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileItemData extends BaseObservable {

    /**
     * Shared formatters, built once with the default locale when the class loads.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public final ObservableField<String> fileName = new ObservableField<String>();
    public final ObservableField<String> filePath = new ObservableField<String>();
    public final ObservableLong devicePKey = new ObservableLong(-1L);
    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableLong channelPKey = new ObservableLong(-1L);
    public final ObservableField<String> channelName = new ObservableField<String>();
    public final ObservableField<String> createDate = new ObservableField<String>();
    public final ObservableField<String> createTime = new ObservableField<String>();
    public final ObservableField<String> fileType = new ObservableField<String>();
    public final ObservableField<String> coverPath = new ObservableField<String>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableLong stamp = new ObservableLong();
    public final ObservableField<RSChannel> channel = new ObservableField<RSChannel>();

    private  DeviceRepostiory deviceRepostiory;

    public FileItemData(File file) {
        deviceRepostiory = DeviceRepostiory.INSTANCE;
        filePath.set(file.getPath());
        fileName.set(file.getName());
        parseFileName();
    }

    public FileItemData(String path) {
        deviceRepostiory = DeviceRepostiory.INSTANCE;
        filePath.set(path);
        File file = new File(path);
        fileName.set(file.getName());
        parseFileName();
    }

    private void parseFileName() {
        // The file name must contain a dot. The part before the last dot is parsed, and the part
        // after it becomes the type.
        String name = fileName.get().substring(0, fileName.get().lastIndexOf("."));
        String type = fileName.get().substring(fileName.get().lastIndexOf(".") + 1);
        // The caret is escaped because split takes a regex. The limit of five keeps any extra
        // separators inside the timestamp part. For example, "5%^%Cam%^%7%^%Ch1%^%1000.mp4" gives
        // device key 5, channel key 7, time 1000 and type mp4.
        String[] strings = name.split("%\\^%", 5);
        fileType.set(type);

        // All five parts must exist and parts 0, 2 and 4 must be numeric, or parsing throws and
        // the object is not built.
        devicePKey.set(Long.parseLong(strings[0]));
        channelPKey.set(Long.parseLong(strings[2]));
        RSDevice rsDevice = deviceRepostiory.getDeviceByPrimaryKey(devicePKey.get());
        if(rsDevice == null) {
            deviceName.set(strings[1]);
            channelName.set(strings[3]);
        } else {
            RSChannel rsChannel = rsDevice.getChannelByPrimaryKey(channelPKey.get());
            // With a live channel, channelName is left unset because getChannelName reads the
            // channel's own name instead.
            if (rsChannel != null) {
                channel.set(rsChannel);
                deviceName.set(strings[1]);
            }else {
                deviceName.set(strings[1]);
                channelName.set(strings[3]);
            }
        }

        long time = Long.parseLong(strings[4]);
        String timeStr = TimeUtil.millis2String(time, TIME_FORMAT);
        String dateStr = TimeUtil.millis2String(time, DATE_FORMAT);
        stamp.set(time);
        createTime.set(timeStr);
        // The date is the part of the full date-time string before the space.
        createDate.set(dateStr.split(" ")[0]);

        if ("mp4".equals(type) || "avi".equals(type)) {
            // Video covers share the file's base name under videoCoverPath. The jpg is used if it
            // exists; otherwise the png path is set without checking that it exists. For the
            // example above, the jpg path would end in "5%^%Cam%^%7%^%Ch1%^%1000.jpg".
            String path1 = AppUtil.videoCoverPath + name + ".jpg";
            if (FileUtils.isFileExists(path1)) {
                coverPath.set(path1);
            } else {
                coverPath.set(AppUtil.videoCoverPath + name + ".png");
            }
        } else {
            // An image file serves as its own cover.
            coverPath.set(filePath.get());
        }
    }

    public boolean isVideoFile() {
        if ("mp4".equals(fileType.get()) || "avi".equals(fileType.get())) {
            return true;
        }
        return false;
    }

    public String getChannelName() {
        if (channel.get() == null) {
            return channelName.get();
        }
        return channel.get().getModel().getChannelName();
    }

    public String getDeviceName(){
        if (channel.get() == null) {
            return deviceName.get();
        }
        return channel.get().getmDevice().getModel().getDevName();
   }

    @Override
    public boolean equals(Object obj) {
        // Two items are also equal when their file names match, even if their paths differ.
        return super.equals(obj) || (obj instanceof FileItemData && fileName.get().equals(((FileItemData) obj).fileName.get()));
    }
}
