package com.bradalor.cirrus.util.raysharppush.resultbean.query;

/**
 * IOT或者设备返回结果:Default.
 */
public class DefaultBean {
    /**
     * 警报消息
     */
    public boolean IOAlarm;

    /**
     * 智能分析
     */
    public boolean Intellect;

    /**
     * 设备电池电量低
     */
    public boolean LowBattery;

    /**
     * 移动侦测
     */
    public boolean Motion;

    /**
     * 人体感应
     */
    public boolean PIRAlarm;

    /**
     * 人形侦测
     */
    public boolean Person;

    /**
     * 存储错误告警
     */
    public boolean StorageError;

    /**
     * 存储已满告警
     */
    public boolean StorageFull;

    /**
     * 存储空告警
     */
    public boolean StorageNull;

    /**
     * 存储只读告警
     */
    public boolean StorageReadOnly;

    /**
     * 存储未格式化告警
     */
    public boolean StorageUnformatted;

    /**
     * 视频丢失告警
     */
    public boolean VideoLoss;
}
