/*
 * Converts a FaceAlarmInfo to and from one JSON text column for greenDAO through GsonUtil; a null
 * or empty column reads back as null, and a null property is written as null.
 */
package com.dallatia.camviewplus.model.alarmmodel;

import android.text.TextUtils;

import com.dallatia.camviewplus.utils.GsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FaceAlarmConverter implements PropertyConverter<FaceAlarmInfo, String> {
    @Override
    public FaceAlarmInfo convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return GsonUtil.fromJson(databaseValue, FaceAlarmInfo.class);
    }

    @Override
    public String convertToDatabaseValue(FaceAlarmInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GsonUtil.toJson(entityProperty);
    }
}
