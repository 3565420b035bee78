package com.dallatia.camviewplus.live.group;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * Told when a channel group is picked in the group list.
 */
public interface GroupItemInterface {

    void groupItemClick(RSGroup group);
}
