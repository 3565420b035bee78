package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

/**
 * Row events of the face lists and forms, by adapter position.
 */
public interface OnItemClickCallback {
    void onItemClick(int position);

    void onSwitchCompatClick(int position);

    void onCheckBoxClick(int position);
}
