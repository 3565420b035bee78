/*
 * Backs a two-level channel picker in which each group row shows a GroupInfo's device name and
 * each child row shows a ChildInfo channel with a checkbox. A click on a child or group checkbox
 * changes the selection flags on the caller's shared GroupInfo and ChildInfo objects and flips
 * bits in that group's int[] mask. The changed mask is then written into the shared
 * AlarmConfigInfo. Which setter receives it depends on the group index and on whether the device
 * is wireless. Each click then posts a message to the handler given to setmHandler, if one is set,
 * and redraws the list.
 */
package com.bradalor.cirrus.customadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.AlarmConfigInfo;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmExpandableAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "AlarmExpandableAdapter";
    private LayoutInflater mInflater;
    /**
     * Shared with the caller; the click listeners change the select flags of its GroupInfo and
     * ChildInfo objects in place.
     */
    private List<GroupInfo> groupList = null;
    /**
     * Checked state of the last group checkbox tapped, as read in onGroupCheckBoxClickListener and
     * exposed by isChecked().
     */
    private boolean isChecked;
    private Context mContext;
    /**
     * The caller's own object, held by reference: the listeners call setLowPower or setMotionAlarm
     * on it and send it as the message payload.
     */
    private AlarmConfigInfo alarmConfigInfo;
    /**
     * Result of clone() at construction; its motion-alarm array is the baseline compared in the
     * listeners to choose message.arg1.
     */
    private AlarmConfigInfo initAlarmConfigInfo;
    /**
     * One bit mask per group position; channel n sits in word n / 32 at bit n % 32, and updated
     * arrays are stored back with set().
     */
    private ArrayList<int[]> intArray;
    /**
     * Null until setmHandler is called; while null, clicks still update state but post no message.
     */
    private Handler mHandler;
    private DevicesManager devManager = null;
    /**
     * Set by getSelChildNum to 1 plus a count of selected children, so getAllArray may only set
     * bits while it is at most 1; isHaveSelChild resets it to 0 during group binding.
     */
    private int SelCount = 1;

    public AlarmExpandableAdapter(Context context, List<GroupInfo> groupList, AlarmConfigInfo alarmConfigInfo, ArrayList<int[]> intArray) {
        this.groupList = groupList;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        devManager = DevicesManager.getInstance(mContext);
        this.alarmConfigInfo = alarmConfigInfo;
        this.initAlarmConfigInfo = (AlarmConfigInfo) alarmConfigInfo.clone();
        this.intArray = intArray;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range or missing positions yield null rather than an exception.
        if (groupList == null || groupList.size() <= groupPosition) {
            return null;
        }
        List<ChildInfo> childList = groupList.get(groupPosition).getListChilds();
        if (childList == null || childList.size() <= childPosition) {
            return null;
        }
        return childList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, and hasStableIds reports them as stable.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildInfo> childList = groupList.get(groupPosition).getListChilds();
        if (childList == null) {
            return 0;
        }
        return childList.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean arg2, View convertView, ViewGroup arg4) {

        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.alarm_expandble_list_item, null);
            holder = new ChildViewHolder();
            holder.channelText = (TextView) convertView.findViewById(R.id.live_devicelist_channel_text);
            holder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.channel_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final ChildInfo child = (ChildInfo) getChild(groupPosition, childPosition);
        devManager.getEyeHomeDeviceByDvrID(child.getDvrId());
        holder.channelText.setText(child.getName());
        holder.channelCheckBox.setVisibility(View.VISIBLE);
        // The tag carries both positions so the one shared click listener can find the tapped
        // child.
        holder.channelCheckBox.setTag(new ChildPosInfo(groupPosition, childPosition));
        holder.channelCheckBox.setOnClickListener(onCheckBoxClickListener);
        holder.channelCheckBox.setChecked(child.isSelect());
        // With more than one group, group 0's channels are dimmed and made unclickable.
        if (groupList.size() > 1) {
            if (groupPosition == 0) {
                holder.channelCheckBox.setAlpha(0.3F);
                holder.channelCheckBox.setClickable(false);
            }else{
                holder.channelCheckBox.setAlpha(1.0F);
                holder.channelCheckBox.setClickable(true);
            }
        }

        return convertView;
    }

    /**
     * Toggles one channel bit in place and returns the same array. Example: channel 35 gives word
     * 1, bit 3; a word of 0 becomes 8, and a second call turns it back to 0.
     */
    private int[] getArray(int[] values, int channel) {
        int id = channel / 32;
        int chn = channel % 32;
        int new_value = values[id];
        if (((new_value >> chn) & 1) == 1) {
            new_value = new_value &((~(1 << chn)));
        } else {
            new_value = new_value | (1 << chn);
        }
        values[id] = new_value;
        return values;
    }

    /**
     * A set bit is always cleared, but a clear bit is set only when selCount is at most 1.
     * Example: channel 2 with word 0 equal to 0 becomes 4 at selCount 1, yet stays 0 at selCount
     * 3.
     */
    private int[] getAllArray(int[] values, int channel, int selCount) {
        int id = channel / 32;
        int chn = channel % 32;
        int new_value = values[id];
        if (((new_value >> chn) & 1) == 1) {
            new_value = new_value &((~(1 << chn)));
        } else {
            if (selCount <= 1) { // 最多只能选择一路通道
                new_value = new_value | (1 << chn);
            }
        }
        values[id] = new_value;
        return values;
    }

    /**
     * 判断是否存在选中的子布局
     */
    private boolean isExistSelChild(List<ChildInfo> childList) {
        // An empty list returns false.
        int childSize = childList.size();
        if (childSize > 0) {
            for (int i = 0; i < childSize; i++) {
                ChildInfo childInfo = childList.get(i);
                if (childInfo.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tag for a child checkbox, holding its group and child positions.
     */
    class ChildPosInfo {
        int groupPos = 0;
        int childPos = 0;

        public ChildPosInfo(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }
    }

    View.OnClickListener onCheckBoxClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            // By the time onClick runs, the checkbox already shows its new state, so this is the
            // state the user chose.
            boolean beSelect = cb.isChecked();
            getSelChildNum();
            ChildPosInfo tag = (ChildPosInfo) cb.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(tag.groupPos);
            ChildInfo childInfo = groupInfo.getListChilds().get(tag.childPos);
            int channelSize = groupInfo.getListChilds().size();

            // Checking a child while every child in the group already reports selected (also true
            // for an empty list) only redraws, leaving flags and masks as they were.
            if (beSelect && isAllSelChild(groupInfo.getListChilds())) {
                AlarmExpandableAdapter.this.notifyDataSetChanged();
                return;
            }
            if (tag.childPos >= channelSize) {
                AlarmExpandableAdapter.this.notifyDataSetChanged();
                return;
            }
            // The child flag takes the tapped state. The group flag then follows whether any child
            // in it is selected.
            childInfo.setSelect(beSelect);

            if (isExistSelChild(groupInfo.getListChilds())) {
                groupInfo.setSelect(true);
            } else {
                groupInfo.setSelect(false);
            }

            // The channel bit is flipped rather than set from beSelect, and the resulting array is
            // stored back for this group.
            int[] int_array = getArray(intArray.get(tag.groupPos), childInfo.getChannel());
            intArray.set(tag.groupPos, int_array);
            // Wireless devices send group 0 to low power and group 1 to motion alarm; other
            // devices send only group 0, to motion alarm.
            if (AppUtil.checkIsWirelessDevice(devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId()))) {
                if (tag.groupPos == 0) {
                    alarmConfigInfo.setLowPower(intArray.get(tag.groupPos));
                } else if (tag.groupPos == 1) {
                    alarmConfigInfo.setMotionAlarm(intArray.get(tag.groupPos));
                }
            } else {
                if (tag.groupPos == 0) {
                    alarmConfigInfo.setMotionAlarm(intArray.get(tag.groupPos));
                }
            }

            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM;
                message.obj = alarmConfigInfo;
                // arg1 is 1 when the motion-alarm array matches the construction-time baseline and
                // 0 when it differs.
                if (Arrays.equals(initAlarmConfigInfo.getMotionAlarm(), alarmConfigInfo.getMotionAlarm())){
                    message.arg1 = 1;
                }else{
                    message.arg1 = 0;
                }
                mHandler.sendMessage(message);
            }
            AlarmExpandableAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * 判断每个分组中的每个布局是否为被选中状态
     */
    private boolean isAllSelChild(List<ChildInfo> childList) {
        // An empty list counts as all selected and returns true.
        int childSize = childList.size();
        if (childSize > 0) {
            for (int i = 0; i < childSize; i++) {
                ChildInfo childInfo = childList.get(i);
                if (!childInfo.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * View holder for child rows, kept in the row view's tag for reuse.
     */
    class ChildViewHolder {
        TextView channelText;
        CheckBox channelCheckBox;
    }

    /**
     * View holder for group rows, kept in the row view's tag for reuse.
     */
    class ViewHolder {
        ImageView devarrowImg;
        TextView deviceText;
        CheckBox checkSelect;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Null for a missing list or an out-of-range position.
        if (groupList != null) {
            if (groupList.size() > groupPosition) {
                return groupList.get(groupPosition);
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        if (groupList != null)
            return groupList.size();
        else
            return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup arg3) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.alarm_multiselect_listview_item, null);
            holder = new ViewHolder();
            holder.devarrowImg = (ImageView) convertView.findViewById(R.id.device_arrow_img);
            holder.deviceText = (TextView) convertView.findViewById(R.id.multiselect_listview_name_text);
            holder.checkSelect = (CheckBox) convertView.findViewById(R.id.multiselect_listview_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupInfo groupInfo = (GroupInfo) getGroup(groupPosition);
        holder.checkSelect.setVisibility(View.VISIBLE);
        // The Integer position is read back by onGroupCheckBoxClickListener.
        holder.checkSelect.setTag(groupPosition);
        holder.checkSelect.setOnClickListener(onGroupCheckBoxClickListener);
        // As with child rows, group 0 is greyed, unclickable and loses its arrow when there are
        // several groups.
        if (groupList.size() > 1) {
            if (groupPosition == 0) {
                holder.deviceText.setTextColor(Color.GRAY);
                holder.checkSelect.setAlpha(0.3F);
                holder.checkSelect.setClickable(false);
                holder.devarrowImg.setVisibility(View.GONE);
            } else {
                holder.deviceText.setTextColor(Color.WHITE);
                holder.checkSelect.setAlpha(1.0F);
                holder.checkSelect.setClickable(true);
                holder.devarrowImg.setVisibility(View.VISIBLE);
            }

        }
        // 判断每个分组下的子布局选中情况，根据此情况决定父布局是否选中
        if (isAllSelChild(groupInfo.getListChilds())) {
            // Full-selection drawable; a group with no children also lands here because
            // isAllSelChild returns true for an empty list.
            holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
        } else if (isHaveSelChild(groupInfo)) {
            // Partial drawable when some but not all children are selected; this isHaveSelChild
            // call also resets SelCount to 0.
            holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector2);
        } else {
            holder.checkSelect.setButtonDrawable(R.drawable.channel_no_sel);
        }

        // The checked state comes from the group flag, which is separate from the drawable chosen
        // above.
        holder.checkSelect.setChecked(groupInfo.isSelect());
        holder.deviceText.setText(groupInfo.getDeviceName());
        if (isExpanded) {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_down);
        } else {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_right);
        }
        holder.checkSelect.setEnabled(true);

        return convertView;
    }

    public boolean isChecked() {
        return isChecked;
    }

    View.OnClickListener onGroupCheckBoxClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            // Stored in the field so that isChecked() reports the last group tap.
            isChecked = cb.isChecked();
            getSelChildNum();

            // Group position placed in the tag by getGroupView.
            Integer groupPosition = (Integer) v.getTag();

            GroupInfo group = (GroupInfo) getGroup(groupPosition);
            // This replaces the all-groups count from just before. SelCount becomes 1 plus the
            // children selected before this tap, and it stays fixed for the whole loop below.
            getSelChildNum(group);

            group.setSelect(isChecked);

            devManager.getEyeHomeDeviceByDvrID(group.getDvrId());

            // 遍历子布局，改变相应值
            int childListSize = group.getListChilds().size();
            // Each child's flag takes the group's state, while its bit goes through getAllArray.
            // Example: with no child selected beforehand, SelCount is 1 and every clear bit gets
            // set. With two selected, SelCount is 3, so set bits are cleared and clear bits stay
            // clear.
            for (int i = 0; i < childListSize; i++) {
                ChildInfo info = group.getListChilds().get(i);
                info.setSelect(isChecked);

                int[] int_array = getAllArray(intArray.get(groupPosition), info.getChannel(), SelCount);
                intArray.set(groupPosition, int_array);

                // Same routing as for a single child, repeated for each child, so the config
                // receives the mask as it stands after the last child.
                if (AppUtil.checkIsWirelessDevice(devManager.getEyeHomeDeviceByDvrID(info.getDvrId()))) {

                    if (groupPosition == 0) {
                        alarmConfigInfo.setLowPower(intArray.get(groupPosition));
                    } else if (groupPosition == 1) {
                        alarmConfigInfo.setMotionAlarm(intArray.get(groupPosition));
                    }
                } else {
                    if (groupPosition == 0) {
                        alarmConfigInfo.setMotionAlarm(intArray.get(groupPosition));
                    }
                }


            }

            //发送通知刷新
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM;
                message.obj = alarmConfigInfo;
                if (Arrays.equals(initAlarmConfigInfo.getMotionAlarm(), alarmConfigInfo.getMotionAlarm())){
                    message.arg1 = 1;
                }else{
                    message.arg1 = 0;
                }
                mHandler.sendMessage(message);
            }
            // Redraws group and child rows so the drawables and checkboxes reflect the new flags.
            AlarmExpandableAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Counts only this group's selected children, starting from 1.
     */
    protected void getSelChildNum(GroupInfo group) {
        SelCount = 1;
        int childSize = group.getListChilds().size();
        List<ChildInfo> childList = group.getListChilds();
        for (int i = 0; i < childSize; i++) {
            ChildInfo info = childList.get(i);
            if (info.isSelect()) {
                SelCount++;
            }
        }
    }

    /**
     * Counts selected children across all groups, starting from 1.
     */
    protected void getSelChildNum() {
        SelCount = 1;
        int listSize = groupList.size();
        for (int i = 0; i < listSize; i++) {
            GroupInfo group = groupList.get(i);
            int childSize = group.getListChilds().size();
            List<ChildInfo> childList = group.getListChilds();
            for (int j = 0; j < childSize; j++) {
                ChildInfo info = childList.get(j);
                if (info.isSelect()) {
                    SelCount++;
                }
            }
        }
    }

    /**
     * Returns on the first selected child; the reset of SelCount to 0 happens even when the group
     * has no children.
     */
    protected boolean isHaveSelChild(GroupInfo group) {
        SelCount = 0;
        int childSize = group.getListChilds().size();
        List<ChildInfo> childList = group.getListChilds();
        for (int i = 0; i < childSize; i++) {
            ChildInfo info = childList.get(i);
            if (info.isSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        ChildInfo info = (ChildInfo) getChild(groupPosition, childPosition);
        // Only children reporting online are selectable in the list.
        if (info.isOnline()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the receiver of the click messages.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * 清除所有选中状态
     */
    private void clearExpandAdapter() {
        // Clears only the select flags of groups and children; the bit masks and alarmConfigInfo
        // keep their values.
        final int count = getGroupCount();
        for (int i = 0; i < count; i++) {
            GroupInfo group = (GroupInfo) getGroup(i);
            group.setSelect(false);
            final int size = group.getListChilds().size();
            for (int j = 0; j < size; j++) {
                ChildInfo child = (ChildInfo) getChild(i, j);
                child.setSelect(false);
            }
        }
    }


}
