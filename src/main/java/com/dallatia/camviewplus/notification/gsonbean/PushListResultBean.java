/*
 * Public-field result of a device list query: status fields, paging counters and a list of Device
 * entries, which stays null until assigned.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.ArrayList;

/**
 * 推送设备列表 返回data
 */
public class PushListResultBean {

    public String api;
    public int code;
    public String msg;

    public int page_no;
    public int page_count;
    public int total;

    public ArrayList<Device> cam_info;

    public static class Device {
        public String cam_name;
        public String dev_id;
        public int chl_id;
    }

}
