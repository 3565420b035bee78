/*
 * Serializable holder for a user's access-right settings, made only of public long, int and
 * long-array fields with no methods, so callers fill and read the fields directly. The four array
 * fields stay null until a caller assigns them.
 */
package com.bradalor.cirrus.network;

import java.io.Serializable;

public class UserRightParam implements Serializable
{
    /**
     * The fixed serialVersionUID lets Java serialization accept stored data as long as the field
     * layout stays compatible; changing fields without changing this ID can break reading older
     * serialized objects.
     */
    private static final long serialVersionUID = 1234567890L;
    /**
     * 可访问的设备通道掩码和网络通道掩码
     */
    public long UserSetRight;
    /**
     * 可访问的远程权限
     */
    public int UserPlayBack;
    /**
     * 可访问的远程设置权限
     */
    public int UserBackup;
    /**
     * 可访问的云台控制权限
     */
    public int UserPtzControl;
    /**
     * 可访问的远程查看权限
     */
    public int UserPreview;
    /**
     * 第一路子码流
     */
    public  int SbuStream;
    /**
     * 移动终端默认码流
     */
    public int MobileStream;
    /**
     * 第二路子码流
     */
    public  int MainStream;
    /**
     * 保留
     */
    public  int Reser;
    /**
     * 远程设置可访问的设备通道掩码和网络设备通道掩码
     */
    public  long BackupChannel;
    /**
     * 网络设备校验位
     */
    public long[] BackupChannelEX;
    /**
     * 云台控制可访问的设备通道掩码和网络设备通道掩码
     */
    public long PtzControlChannel;
    /**
     * 网络设备校验位
     */
    public  long[] PtzControlChannelEX;
    /**
     * 远程查看可访问的设备通道掩码和网络设备通道掩码
     */
    public long PreviewChannel;
    /**
     * 网络设备校验位
     */
    public long[] PreviewChannelEX;
    /**
     * 远程回放可访问的设备通道掩码和网络设备通道掩码
     */
    public long PlayBackChannel;
    /**
     * 网络设备校验位
     */
    public long[] PlayBackChannelEX;
}
