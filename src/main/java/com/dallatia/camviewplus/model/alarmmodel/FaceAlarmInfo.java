package com.dallatia.camviewplus.model.alarmmodel;

import java.io.Serializable;

/**
 * The face part of a face alarm: the matched face group and face. Stored as JSON through
 * FaceAlarmConverter and carried inside the Serializable AlarmInfoModel.
 */
public class FaceAlarmInfo implements Serializable {

    private String groupId;
    private String groupName;
    private String faceId;
    private String faceName;
    private int objType;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
}
