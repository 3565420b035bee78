package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * A live view whose stream type can be switched.
 */
public interface IStreamTypeInterface {

    RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType stream) throws JSONException;
}
