/*
 * Wraps one log list entry as an observable text field for data binding, and adds a static helper
 * that returns the name part of a file path.
 */
package com.dallatia.camviewplus.about;

import android.databinding.ObservableField;

import com.blankj.utilcode.util.FileUtils;

import java.io.Serializable;

public class LogItemModel implements Serializable {
    public final ObservableField<String> text = new ObservableField<>();
    public LogItemModel(String item) {
        text.set(item);
    }

    public static String getFileName(String fileUrl) {
        return FileUtils.getFileName(fileUrl);
    }
}
