/*
 * Holds one device connection entry: name, address, port, user name, two password forms, push
 * settings, an in-use flag and a record-support flag. The field initialisers give an entry from
 * the no-argument constructor the name "New Device", port 9000, user "admin", empty strings and
 * push type -1. setPassword encrypts with the cipher from EncryptionUtils for the application
 * instance and stores only the result.
 */
package com.dallatia.camviewplus.model;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.common.security.EncryptionUtils;
import com.dallatia.common.security.exception.AesException;

public class DeviceModel {

    private Long primaryKey;
    private String devName = "New Device";
    private String address = "";
    private int port = 9000;
    private String userName = "admin";
    private String password = "";
    private String encryptedPassword = "";
    private String pushID = "";
    /**
     * -1 is the default when no push type has been set.
     */
    private int pushType = -1;
    private int pushOn;
    /**
     * Not a parameter of either constructor, so it is false until setUsed is called.
     */
    private boolean isUsed;
    private int supportPersonRecord;

    public DeviceModel() {
    }

    /**
     * Assigns the plain and encrypted passwords as given, without encrypting anything.
     */
    public DeviceModel(Long primaryKey, String devName, String address, int port, String userName, String password, String encryptedPassword, String pushID, int pushType, int pushOn, int supportPersonRecord) {
        this.primaryKey = primaryKey;
        this.devName = devName;
        this.address = address;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.encryptedPassword = encryptedPassword;
        this.pushID = pushID;
        this.pushType = pushType;
        this.pushOn = pushOn;
        this.supportPersonRecord = supportPersonRecord;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the value from the full constructor, or "" otherwise.
     */
    public String getPassword() {
        return password;
    }

    // Only the encrypted form is stored; the plain password field is left untouched.
    public void setPassword(String password) {
        // Needs the application instance to exist. On AesException the trace is printed and
        // encryptedPassword keeps its previous value.
        try {

            setEncryptedPassword(EncryptionUtils.getCipher(DallaTiaApplication.getInstance()).encrypt(password));
        } catch (AesException e) {
            e.printStackTrace();
        }
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public int getPushOn() {
        return pushOn;
    }

    public void setPushOn(int pushOn) {
        this.pushOn = pushOn;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        // Includes the plain password field but leaves out encryptedPassword, pushType and
        // supportPersonRecord.
        return "DeviceModel{" +
                "primaryKey=" + primaryKey +
                ", devName='" + devName + '\'' +
                ", address='" + address + '\'' +
                ", port=" + port +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", pushID='" + pushID + '\'' +
                ", pushOn=" + pushOn +
                ", isUsed=" + isUsed +
                '}';
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getSupportPersonRecord() {
        return supportPersonRecord;
    }

    public void setSupportPersonRecord(int supportPersonRecord) {
        this.supportPersonRecord = supportPersonRecord;
    }
}
