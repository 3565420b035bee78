/*
 * Plain bean for one stored link row between a group and a channel. It has no logic, and nothing
 * here stops two rows from linking the same pair.
 */
package com.dallatia.camviewplus.model;

/**
 * Membership of a channel (channelKey, a ChannelModel key) in a favourite group (groupKey, a GroupModel key).
 */
public class GroupChannelModel {

    private Long primaryKey;
    private Long groupKey;
    /**
     * RSGroup.findGroupChannel compares this with a channel's primary key to tell whether that
     * channel is in the group.
     */
    private Long channelKey;

    public GroupChannelModel() {
    }

    public GroupChannelModel(Long primaryKey, Long groupKey, Long channelKey) {
        this.primaryKey = primaryKey;
        this.groupKey = groupKey;
        this.channelKey = channelKey;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Long getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(Long groupKey) {
        this.groupKey = groupKey;
    }

    public Long getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(Long channelKey) {
        this.channelKey = channelKey;
    }
}
