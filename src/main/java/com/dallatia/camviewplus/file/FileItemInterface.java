package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Click on a row of the file list.
 */
public interface FileItemInterface {
    void fileItemClick(FileItemData fileItemData);
}
