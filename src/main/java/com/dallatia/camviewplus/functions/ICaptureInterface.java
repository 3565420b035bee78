package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * A stream whose picture can be captured to a file.
 */
public interface ICaptureInterface {

    RSDefine.RSErrorCode capture(String path) throws JSONException;
}
