package com.dallatia.camviewplus.model.data;

/**
 * EventBus result of a device import step: type 1 is the client-ready exchange, type 2 the upload
 * of the device data.
 */
public class ImportDeviceEvent {

    private final int type;
    private boolean success;
    private RSDefine.HttpStatus httpStatus;

    public ImportDeviceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public RSDefine.HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setHttpStatus(RSDefine.HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }
}
