package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * A stream that can be recorded to a file.
 */
public interface IRecordInterface {

    RSDefine.RSErrorCode startRecord(String path, String pic_path) throws JSONException;

    RSDefine.RSErrorCode stopRecord();
}
