/*
 * Plain bean for one stored group: a primary key and the name. RSGroup builds its label
 * "name(count)" from groupName, so after a rename RSGroup.changeGroupName must be called to update
 * that label.
 */
package com.dallatia.camviewplus.model;

/**
 * A favourite group of live channels.
 */
public class GroupModel {

    private Long primaryKey;
    private String groupName;

    public GroupModel() {
    }

    public GroupModel(Long primaryKey, String groupName) {
        this.primaryKey = primaryKey;
        this.groupName = groupName;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
