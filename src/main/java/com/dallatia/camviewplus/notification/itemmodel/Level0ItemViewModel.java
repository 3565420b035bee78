/*
 * Manages one expandable group of alarm push settings and its Level1 children. Reads go through
 * isChannelSelected and isUsedHDDsubAlarm, writes through selectedChannel and updateHddpushsub,
 * and each of these checks pushType on every call to choose list or bit handling of channelStatus.
 * updateLevelSelectedType recomputes the group checkbox from the children's obserSelected.
 * onCheckBoxClick pushes one new state to every child and recomputes it. The static arraySet is
 * shared by all instances and rebuilt before each list-mode add.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Group row whose checkbox state derives from its Level1 children. channelStatus has two
 * encodings, chosen by pushType. DallaTiaPush keeps a sorted list of selected channel or HDD
 * sub-alarm numbers. The other push types keep bit-packed ints, 32 channels per element.
 */
public class Level0ItemViewModel extends AbstractExpandableItem<Level1ItemViewModel> implements MultiItemEntity {
    private static final String TAG = "Level0ItemViewModel";
    public ObservableField<String> obserLevelName=new ObservableField<>("");
    /**
     * intellect, hddPush and hddPushSub are only stored and returned; no selection method in this
     * class reads them.
     */
    private int intellect;
    public final ObservableField<Boolean> obserClickable=new ObservableField<>(true);
    /**
     * Starts null. Bit-mode writes ignore a missing element instead of growing the list, so a
     * caller must set a list with enough elements first; setChannelStatus keeps the caller's list,
     * so edits here change that list too.
     */
    private List<Integer> channelStatus=null;
    private int hddPush;
    private int hddPushSub;
    /**
     * Fixed at construction; every mode-dependent method compares it with the DallaTiaPush value.
     */
    private int pushType;

    /**
     * 0 = no child checked, 1 = some, 2 = all, as set by updateLevelSelectedType.
     */
    public ObservableField<Integer> obserLevelSelectedType = new ObservableField<>(0);
    public ObservableField<Integer> observableLevelVisibility = new ObservableField<>(View.INVISIBLE);
    public ObservableField<Boolean> isExpanded = new ObservableField<>(true);//父类展开状态

    public Level0ItemViewModel(int pushType) {
        this.pushType = pushType;
    }

    public int getHddPush() {
        return hddPush;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }


    @Override
    public int getItemType() {
        return R.layout.layout_level_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


    public int getIntellect() {
        return intellect;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }


    /**
     * 更新本页图标状态
     */

    public void updateLevelSelectedType(){
        //更新自己相关联的	QMUISelectedType
        List<Level1ItemViewModel> subLevel1ItemList = getSubItems();
        if (subLevel1ItemList==null){
            obserLevelSelectedType.set(0);
            return;
        }
        int checkedCount = 0;
        for (Level1ItemViewModel subLevel1Item:subLevel1ItemList){
            if (subLevel1Item.obserSelected.get()){
                checkedCount++;
            }
        }
        // E.g. 3 children with 2 checked gives 1, and with 3 checked gives 2; an empty list gives
        // 0 since checkedCount stays 0.
        obserLevelSelectedType.set( checkedCount == 0 ? 0 : checkedCount < subLevel1ItemList.size() ? 1 : 2);
    }

    public boolean isChannelSelected(int channel){
        if(pushType == RSDefine.RSPushType.DallaTiaPush.getValue()){
            return isDallaTiaPushChannelSelected(channel);
        }else{
            return isPushChannelSelected(channel);
        }
    }
    /**
     * 判断当前页上的item是否被选中
     * @param channel  代表 Juan，JPush，HMS，APNS
     */
    public boolean isPushChannelSelected(int channel) {

        boolean selected = false;
        if (channelStatus != null) {
            // Element d holds channels 32·d to 32·d+31; channel 37 gives d = 1, m = 5, so bit 5 of
            // element 1 is tested. A channel past the end of the list reads as unselected.
            int d = (channel / 32);
            int m = (channel % 32);
            if (d < channelStatus.size()) {
                selected = ((channelStatus.get(d) >> m) & 0x1) == 1;
            }
        }
        return selected;
    }

    /**
     * 判断当前页上的item是否被选中  DallaTiaPush专用
     * @param channel item对应的通道
     */
    public boolean isDallaTiaPushChannelSelected(int channel) {
        boolean selected = false;
        if (channelStatus != null) {
            // Returns true on the first element equal to channel, compared by value because
            // channel is an int; a negative channel skips the outer loop and yields false.
            for(int i = 0; i<= channel; i++){
                if(channelStatus.size()>0) {
                    for (int j = 0; j< channelStatus.size(); j++){
                        if(channelStatus.get(j) == channel){
                            selected = true;
                            return selected;
                        }
                    }
                }
            }
        }
        return selected;
    }

    public void selectedChannel(boolean selected, int channel) {
        if(pushType == RSDefine.RSPushType.DallaTiaPush.getValue()){
            selectDallaTiaPushChannel(selected,channel);
        }else{
            selectedPushChannel(selected, channel);
        }
    }

    /**
     * 将当前选中项的channel添加/删除到channelStatus
     *
     * @param selected 是否被选中
     * @param channel  代表 Juan,JPush,HMS，APNS
     */
    public void selectedPushChannel(boolean selected, int channel) {
        if (channelStatus != null) {
            int d = (channel / 32);
            int m = (channel % 32);
            if (d < channelStatus.size()) {
                int num = channelStatus.get(d);
                if (selected) {
                    // Sets or clears bit m; selecting channel 5 on a word of 0 gives 32, and
                    // deselecting it again gives 0.
                    num |= 1 << m;
                } else {
                    num &= ~(1 << m);
                }
                RSLog.e(TAG, "===========>> num: " + num);
                // Integer values are immutable, so the changed num must be written back into the
                // list.
                channelStatus.set(d, num);
            }
        }
    }

    /**
     * Static, so every instance shares it; its contents are only meaningful right after an add
     * rebuilds them.
     */
    public static Set<Integer> arraySet = new HashSet<>();
    /**
     * DallaTiaPush 将当前选中项的channel添加/删除到channelStatus
     * @param selected 是否被选中
     * @param channel  item对应的通道
     */
    public void selectDallaTiaPushChannel(boolean selected, int channel) {
        // Created on demand in DallaTiaPush mode so the first selection has a list to go into.
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }

        if (selected) {
            // Rebuilt from the current list so add returns false for a value already present,
            // keeping the list free of duplicates.
            arraySet.clear();
            //去重
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }

            if (arraySet.add(channel)) {
                channelStatus.add(channel);
            }
        } else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if (channelStatus.get(i) == channel) {
                    arraySet.remove(channelStatus.get(i));
                    // get returns an Integer, so this calls remove(Object) and drops the first
                    // element with that value, not the one at index i.
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }
        // Keeps the list ascending after every change; adding 2 to [1, 5] gives [1, 5, 2], sorted
        // to [1, 2, 5].
        Collections.sort(channelStatus);
    }


    /**
     * 更新硬盘报警子项状态
     */
    public void updateHddpushsub(boolean selected, int index) {
        if(pushType == RSDefine.RSPushType.DallaTiaPush.getValue()){
            updateDallaTiaPushHddpushsub(selected,index);
        }else{
            updatePushHddpushsub(selected, index);
        }
    }

    /**
     * Same list scheme as selectDallaTiaPushChannel, applied to disk sub-alarm indexes kept in the
     * same channelStatus list as channel numbers.
     */
    public void updateDallaTiaPushHddpushsub(boolean selected, int index) {
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }

        if (selected) {
            arraySet.clear();
            //去重
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    arraySet.add(channelStatus.get(i));
                }
            }

            if (arraySet.add(index)) {
                channelStatus.add(index);
            }
        } else {
            for (int d = 0; d < channelStatus.size(); d++) {
                if (channelStatus.get(d) == index) {
                    arraySet.remove(channelStatus.get(d));
                    channelStatus.remove(channelStatus.get(d));
                }
            }
        }
        Collections.sort(channelStatus);
    }

    public void updatePushHddpushsub(boolean selected, int index) {
        // Bit mode keeps all disk sub-alarms in element 0; a null or empty list leaves everything
        // unchanged.
        if (channelStatus != null && channelStatus.size() > 0) {
            int num = channelStatus.get(0);
            RSLog.e(TAG, "=================>> selected: " + selected);
            RSLog.e(TAG, "=================>> num: " + num);
            RSLog.e(TAG, "=================>> isOpen: " + ((num >> index) & 0x1));

            if (!selected) {
                num &= ~(1 << index);
                // Index 3 also moves bits 0 and 5 (1 and 32) along with its own bit 3 (8):
                // selecting it on 0 gives 41, and clearing it from 63 gives 22.
                if (index == 3) {//未安装
                    num &= ~(1);//未格式化
                    num &= ~(8);//存储错误
                    num &= ~(32);//只读
                }
            } else {
                num |= (1 << index);
                if (index == 3) {//未安装
                    num |= (1);//未格式化
                    num |= (8);//存储错误
                    num |= (32);//只读
                }
            }
            channelStatus.set(0, num);
        }
    }


    /**
     * 判断当前页上的硬盘子项是否被选中
     */
    public boolean isUsedHDDsubAlarm(int index) {
        if(pushType == RSDefine.RSPushType.DallaTiaPush.getValue()){
            return isUsedDallaTiaPushHDDsubAlarm(index);
        }else{
            return isUsedPushHDDsubAlarm(index);
        }
    }


    /**
     * DallaTiaPush:判断当前页上的硬盘子项是否被选中
     */
    public boolean isUsedDallaTiaPushHDDsubAlarm(int index) {
        boolean booleanStatu = false;
        // Linear scan of the list for the index; equality is by value since index is an int.
        for (int i = 0; i < channelStatus.size(); i++) {
            if (channelStatus.get(i) == index) {
                booleanStatu = true;
                break;
            }
        }

        return booleanStatu;
    }

    /**
     * Juan/JPush/HMS/APN:判断当前页上的硬盘子项是否被选中
     */
    public boolean isUsedPushHDDsubAlarm(int index) {

        boolean booleanStatu = false;
        if (channelStatus != null) {
            // Reads only element 0; e.g. with 41 and index 5, (41 >> 5) & 1 = 1, so that sub-alarm
            // counts as selected.
            int hddPushSub = channelStatus.get(0);
            booleanStatu = ((hddPushSub >> index) & 0x1) == 1;
        }

        return booleanStatu;
    }


    public void onCheckBoxClick(View view) {
        // Acts only for a CheckBox view with a context and a non-empty child list; otherwise
        // nothing changes.
        if (view instanceof CheckBox) {
            CheckBox cb = (CheckBox) view;
            Context context = cb.getContext();
            if (context != null) {
                List<Level1ItemViewModel> subLevel1ItemList = getSubItems();
                if (subLevel1ItemList == null || subLevel1ItemList.size() <= 0) {
                    return;
                }
                // True unless every child is already checked: a group with some or no children
                // checked becomes all checked, and a fully checked group becomes none.
                boolean selected = !obserLevelSelectedType.get().equals(2);

                for (int i=0;i<subLevel1ItemList.size();i++) {
                    Level1ItemViewModel subLevel1Item = subLevel1ItemList.get(i);
                    if (subLevel1Item != null) {
                        // The group's display name is compared with the localized HDD string to
                        // choose the disk sub-alarm update over the channel update, so both must
                        // come from the same string resource.
                        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                            subLevel1Item.updateHddpushsub(context, selected);
                        } else {
                            subLevel1Item.updateChannelStatus(selected);
                        }
                        // Recomputed after each child, so the group state follows the loop and
                        // ends reflecting all children.
                        updateLevelSelectedType();
                    }
                }
            }

        }
    }


}
