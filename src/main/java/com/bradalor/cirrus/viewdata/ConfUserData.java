/*
 * Holds one user account's configuration as plain fields: a name and two password byte arrays,
 * several flag ints, a rights object, mask and size ints, and four per-channel long arrays. Every
 * accessor just reads or replaces a field with no checks. Arrays and the rights object are
 * therefore shared by reference with callers, not copied. Being Serializable, an instance can be
 * written out with all its fields, including the public channel arrays.
 */
package com.bradalor.cirrus.viewdata;

import com.bradalor.cirrus.network.UserRightParam;

import java.io.Serializable;

public class ConfUserData implements Serializable{
    private static final long serialVersionUID = 1234567890L;
    /**
     * Name and passwords are raw byte arrays; no character encoding or length limit is applied in
     * this class.
     */
    private byte[] userName;
    private byte[] password;
    private byte[] password2;
    private int haveSwitch;// 是否可以开启解码器 1:允许用户拥有开启解码器的能力 0:不允许开启解码器
    private int haveUser;// 外域，是否有该用户 1 有用户 0 没用户
    private int userStatus;//用户状态 1 激活 0 禁用
    /**
     * May be null until setUserRights is called; no default object is created.
     */
    private UserRightParam userRights;
    /**
     * structSize and userMask are stored as given; nothing here computes or validates them.
     */
    private int structSize;//结构体大小
    private int userMask;//用户位
    private byte c32Password[];//加密后密码
    private byte c32Password2[];//加密后密码2

    /**
     * These four arrays are public, so callers can read or assign them directly as well as through
     * the accessors below; either way the same field is touched.
     */
    public long BackupChannelEX[];// 小于8通道使用，大于8通道不使用，如果单通道则使用 一个
    public long PreviewChannelEX[];// 小于8通道使用，大于8通道不使用，如果单通道则使用 一个
    public long PlayBackChannelEX[];// 小于8通道使用，大于8通道不使用，如果单通道则使用 一个
    public long PtzControlChannelEX[];// 小于8通道使用，大于8通道不使用，如果单通道则使用 一个

    /**
     * Returns the stored array itself, so writing into it changes this object's state.
     */
    public byte[] getUserName() {
        return userName;
    }

    public void setUserName(byte[] userName) {
        this.userName = userName;
    }

    public byte[] getPassword() {
        return password;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    public byte[] getPassword2() {
        return password2;
    }

    public void setPassword2(byte[] password2) {
        this.password2 = password2;
    }

    public int getHaveSwitch() {
        return haveSwitch;
    }

    public void setHaveSwitch(int haveSwitch) {
        this.haveSwitch = haveSwitch;
    }

    public int getHaveUser() {
        return haveUser;
    }

    public void setHaveUser(int haveUser) {
        this.haveUser = haveUser;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public UserRightParam getUserRights() {
        return userRights;
    }

    public void setUserRights(UserRightParam userRights) {
        this.userRights = userRights;
    }

    public int getStructSize() {
        return structSize;
    }

    public int getUserMask() {
        return userMask;
    }

    public byte[] getC32Password() {
        return c32Password;
    }

    public byte[] getC32Password2() {
        return c32Password2;
    }

    public void setStructSize(int structSize) {
        this.structSize = structSize;
    }

    public void setUserMask(int userMask) {
        this.userMask = userMask;
    }

    public void setC32Password(byte[] c32Password) {
        this.c32Password = c32Password;
    }

    public void setC32Password2(byte[] c32Password2) {
        this.c32Password2 = c32Password2;
    }


    public long[] getBackupChannelEX() {
        return BackupChannelEX;
    }

    public void setBackupChannelEX(long[] backupChannelEX) {
        BackupChannelEX = backupChannelEX;
    }

    public long[] getPreviewChannelEX() {
        return PreviewChannelEX;
    }

    public void setPreviewChannelEX(long[] previewChannelEX) {
        PreviewChannelEX = previewChannelEX;
    }

    public long[] getPlayBackChannelEX() {
        return PlayBackChannelEX;
    }

    public void setPlayBackChannelEX(long[] playBackChannelEX) {
        PlayBackChannelEX = playBackChannelEX;
    }

    public long[] getPtzControlChannelEX() {
        return PtzControlChannelEX;
    }

    public void setPtzControlChannelEX(long[] ptzControlChannelEX) {
        PtzControlChannelEX = ptzControlChannelEX;
    }

    /**
     * Static accessor for the serialization constant; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
