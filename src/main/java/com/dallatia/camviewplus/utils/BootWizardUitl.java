/*
 * Reads and writes a device's boot-wizard settings as JSON through RSRemoteSetting, mapping them
 * to and from WizardInfo with one shared Gson instance. queryData fetches all fields and returns
 * null when the JSON cannot be parsed; save serializes the object, rewrites it into the form the
 * device expects and sends it back.
 */
package com.dallatia.camviewplus.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class BootWizardUitl {
    private static final Gson mGson = new Gson();
    public static WizardInfo queryData(RSDevice device){
        String parameter = RSRemoteSetting.getParameter(device,SDKDefine.MessageType.MsgParamWizard,SDKDefine.QUERY_ALL);
        try{
            return mGson.fromJson(parameter, WizardInfo.class);
        }catch(JsonSyntaxException e){
            Log.e("BootWizardUitl", e.toString());
        }
        return null;
    }

    /**
     * 保存开机向导
     */
    public static RSDefine.RSErrorCode save(RSDevice device,WizardInfo wizardInfo){
        String str = mGson.toJson(wizardInfo);
        // 设备端的 TimeMode 需要布尔值
        if (wizardInfo.getTimeMode() == 0){
            str = str.replace("TimeMode\":0","TimeMode\":false");
        }else {
            str = str.replace("TimeMode\":1","TimeMode\":true");
        }

        // Escapes every forward slash in the whole JSON text, including those inside string
        // values.
        str = str.replace("/","\\/");

        return RSRemoteSetting.setParameter(device,SDKDefine.MessageType.MsgParamWizard,SDKDefine.SAVE_ALL,str);
    }
}
