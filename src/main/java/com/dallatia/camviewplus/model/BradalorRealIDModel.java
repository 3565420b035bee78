/*
 * Pairs a bradalorID string with a realID string under an optional Long primary key, filled
 * through the three-argument constructor or the setters.
 */
package com.dallatia.camviewplus.model;

public class BradalorRealIDModel {

    private String bradalorID;
    private String realID;
    private Long primaryKey;

    /**
     * The key comes first here, unlike the field order, and may be null.
     */
    public BradalorRealIDModel(Long primaryKey, String bradalorID, String realID) {
        this.primaryKey = primaryKey;
        this.bradalorID = bradalorID;
        this.realID = realID;
    }

    public BradalorRealIDModel(){

    }

    public String getBradalorID() {
        return bradalorID;
    }

    public void setBradalorID(String bradalorID) {
        this.bradalorID = bradalorID;
    }

    public String getRealID() {
        return realID;
    }

    public void setRealID(String realID) {
        this.realID = realID;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }
}
