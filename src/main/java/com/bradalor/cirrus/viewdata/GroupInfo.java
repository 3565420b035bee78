/*
 * Groups one device's name and id with a list of child entries, plus favourite and selection flags
 * for display.
 */
package com.bradalor.cirrus.viewdata;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private String deviceName;
    /**
     * Defaults to -1, but the only constructor always overwrites it with devId.
     */
    private int dvrId = -1;
    /**
     * Created empty and has no setter; callers change the children through the list that
     * getListChilds returns.
     */
    private List<ChildInfo> listChilds = new ArrayList<ChildInfo>();

    private boolean isFavorite = false;
    private boolean isSelect = false;

    public GroupInfo(String name, int devId) {
        this.deviceName = name;
        this.dvrId = devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public List<ChildInfo> getListChilds() {
        return listChilds;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDvrId() {
        return dvrId;
    }

    public void setDvrId(int dvrId) {
        this.dvrId = dvrId;
    }
}
