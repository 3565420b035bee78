/*
 * Backs an expandable list whose groups carry a device name and whose children are channels,
 * letting the user tick single channels or a whole group. Each tick updates the selection flags on
 * the GroupInfo and ChildInfo models and flips bits in the per-group int masks of intArray, where
 * channel n lives in word n/32 at bit n%32. After each change the whole intArray list is posted to
 * the handler, if one is set, and the list is redrawn from the models. SelCount is shared scratch
 * state that the counting helpers reset before it is read. When there is more than one group, the
 * first is drawn greyed with unclickable checkboxes.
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
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class AlarmExpandableAdapterNew extends BaseExpandableListAdapter {
    private static final String TAG = "AlarmExpandableAdapterNew";
    private Context mContext;

    private LayoutInflater mInflater;
    private List<GroupInfo> groupList;
    private DevicesManager devManager = null;
    private Handler mHandler;
    private FilterBean alarmConfigInfo;
    /**
     * The caller's own list, with one mask array per group index; clicks replace its entries in
     * place, so the caller sees every change.
     */
    private ArrayList<int[]> intArray;
    private ArrayList<int[]> initArray;
    private FilterBean initAlarmConfigInfo;
    /**
     * One plus the number of selected children, as set by getSelChildNum; getAllArray reads it to
     * decide whether bits may be set.
     */
    private int SelCount = 1;
    /**
     * The last state of a group checkbox, set only by the group click listener and exposed through
     * isChecked().
     */
    private boolean isChecked;

    public AlarmExpandableAdapterNew(Context context, List<GroupInfo> groupList, FilterBean alarmConfigInfo, ArrayList<int[]> intArray) {
        this.groupList = groupList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        devManager = DevicesManager.getInstance(mContext);
        this.alarmConfigInfo = alarmConfigInfo;

        initArray = new ArrayList<int[]>();
        // The caller's list is kept as-is rather than copied, so the handler message later carries
        // the same object the caller passed in.
        this.intArray = intArray;
        for (int[] channels : this.intArray) {
            initArray.add(channels);
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null, rather than throwing, for a null list, an out-of-range group or child, or
        // a group without children.
        if (groupList == null) {
            return null;
        }
        if (groupList.size() <= groupPosition) {
            return null;
        }

        List<ChildInfo> childrenList = groupList.get(groupPosition).getListChilds();
        if (childrenList == null) {
            return null;
        }

        if (childrenList.size() <= childPosition) {
            return null;
        }

        return childrenList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, which hasStableIds reports as stable.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        List<ChildInfo> childrenList = groupList.get(groupPosition).getListChilds();
        if (childrenList == null) {
            return 0;
        }
        return childrenList.size();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.alarm_expandble_list_item, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.channelText = (TextView) convertView.findViewById(R.id.live_devicelist_channel_text);
            childViewHolder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.channel_checkbox);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);
        devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
        childViewHolder.channelText.setText(childInfo.getName());

        childViewHolder.channelCheckBox.setVisibility(View.VISIBLE);
        // Views are recycled, so the position tag is rewritten on every bind and the single shared
        // listener finds the model behind whichever checkbox was clicked.
        childViewHolder.channelCheckBox.setTag(new ChildPosInfo(groupPosition, childPosition));
        childViewHolder.channelCheckBox.setOnClickListener(onCheckBoxClickListener);
        // setChecked does not fire the OnClickListener, so restoring the model state here changes
        // no mask.
        childViewHolder.channelCheckBox.setChecked(childInfo.isSelect());
        // With a single group nothing is greyed, and alpha and clickability keep whatever the
        // recycled view last had.
        if (groupList.size() > 1) {
            if (groupPosition == 0) {
                childViewHolder.channelCheckBox.setAlpha(0.3f);
                childViewHolder.channelCheckBox.setClickable(false);
            } else {
                childViewHolder.channelCheckBox.setAlpha(1.0f);
                childViewHolder.channelCheckBox.setClickable(true);
            }
        }
        return convertView;
    }

    View.OnClickListener onCheckBoxClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox currentCheckBox = (CheckBox) v;
            // A CheckBox has already toggled when onClick runs, so this is the new state, while
            // the models still hold the old one.
            boolean isCheck = currentCheckBox.isChecked();
            getSelChildNum();
            ChildPosInfo childPosInfo = (ChildPosInfo) currentCheckBox.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(childPosInfo.groupPos);
            ChildInfo childInfo = groupInfo.getListChilds().get(childPosInfo.childPos);
            int childCount = groupInfo.getListChilds().size();
            // Ticking a child while the model already shows the whole group selected changes
            // nothing; the redraw restores the view from the models.
            if (isCheck && isAllSelChild(groupInfo.getListChilds())) {
                notifyDataSetChanged();
                return;
            }
            if (!(childPosInfo.childPos < childCount)) {
                notifyDataSetChanged();

                return;
            }
            childInfo.setSelect(isCheck);
            // The group flag follows its children: it is set when at least one child remains
            // selected and cleared when none does.
            if (isExistSelChild(groupInfo.getListChilds())) {
                groupInfo.setSelect(true);
            } else {
                groupInfo.setSelect(false);
            }
            int[] intDataArray = intArray.get(childPosInfo.groupPos);
            // getArray flips the bit instead of setting it, so the mask stays in step only while
            // it agrees with the child flag before the click.
            intDataArray = getArray(intDataArray, childInfo.getChannel());
            intArray.set(childPosInfo.groupPos, intDataArray);
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM;
                msg.obj = intArray;
                mHandler.sendMessage(msg);
            }
            notifyDataSetChanged();

        }
    };

    /**
     * 当点击设备列表的checkbox时
     */
    View.OnClickListener onGroupCheckBoxClickListener = new View.OnClickListener() {

        // The group checkbox's tag is the Integer group position set in getGroupView.
        @Override
        public void onClick(View v) {
            CheckBox currentCheckBox = (CheckBox) v;
            isChecked = currentCheckBox.isChecked();
            getSelChildNum();
            int groupPosition = (Integer) v.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(groupPosition);
            // This second count overwrites the global one, leaving SelCount at one plus the number
            // of children already selected in this group alone.
            getSelChildNum(groupInfo);
            groupInfo.setSelect(isChecked);
            devManager.getEyeHomeDeviceByDvrID(groupInfo.getDvrId());

            // 改变所有子结点的状态
            int childCount = groupInfo.getListChilds().size();
            for (int i = 0; i < childCount; i++) {
                ChildInfo childInfo = groupInfo.getListChilds().get(i);
                if (isChecked) {
                    childInfo.setSelect(true);
                } else {
                    childInfo.setSelect(false);
                }
                int[] intDataArray = intArray.get(groupPosition);
                // For example, with channels 0 to 3 and nothing selected, SelCount is 1, so
                // checking the group sets all four bits. If channel 1 alone was selected, SelCount
                // is 2: checking clears bit 1 and sets no others, while unchecking clears only the
                // set bits.
                intDataArray = getAllArray(intDataArray, childInfo.getChannel(), SelCount);
                intArray.set(groupPosition, intDataArray);
            }
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM;
                msg.obj = intArray;
                mHandler.sendMessage(msg);
            }
            notifyDataSetChanged();
        }
    };

    // Toggles the bit of the given channel in the channel mask
    private int[] getArray(int[] intArray, int iChannel) {
        // Channel 37 gives word 1 and bit 5. The mask must hold more than iChannel/32 words, or
        // indexing throws. The passed array is changed in place and returned.
        int iSubIndex = iChannel / 32;
        int iOffset = iChannel % 32;
        if (((intArray[iSubIndex] >> iOffset) & 0x1) == 0x01) {
            intArray[iSubIndex] &= ~(1 << iOffset);
        } else {
            intArray[iSubIndex] |= (1 << iOffset);
        }
        return intArray;
    }

    /**
     * Set bits are always cleared; clear bits are set only when SelCount is at most 1, that is,
     * when no child of the group was selected before the click.
     */
    private int[] getAllArray(int[] intArray, int iChannel, int SelCount) {
        int iSubIndex = iChannel / 32;
        int iOffset = iChannel % 32;
        if (((intArray[iSubIndex] >> iOffset) & 0x1) == 0x01) {
            intArray[iSubIndex] &= ~(1 << iOffset);
        } else {
            if (SelCount <= 1) {
                intArray[iSubIndex] |= (1 << iOffset);
            }
        }
        return intArray;
    }

    /**
     * Returns false for an empty list.
     */
    private boolean isExistSelChild(List<ChildInfo> childList) {
        int childCount = childList.size();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                ChildInfo childInfo = childList.get(i);
                if (childInfo.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void getSelChildNum() {
        // The count starts at 1, so three selected channels across all groups give 4.
        SelCount = 1;
        int groupCount = groupList.size();
        for (int i = 0; i < groupCount; i++) {
            GroupInfo groupInfo = groupList.get(i);
            int childCount = groupInfo.getListChilds().size();
            List<ChildInfo> listChilds = groupInfo.getListChilds();
            for (int j = 0; j < childCount; j++) {
                if (listChilds.get(j).isSelect()) {
                    SelCount += 1;
                }
            }
        }
    }

    protected void getSelChildNum(GroupInfo groupInfo) {
        SelCount = 1;
        int childCount = groupInfo.getListChilds().size();
        List<ChildInfo> listChilds = groupInfo.getListChilds();
        for (int i = 0; i < childCount; i++) {
            if (listChilds.get(i).isSelect()) {
                SelCount += 1;
            }
        }
    }

    /**
     * Besides answering whether any child is selected, this resets SelCount to 0 as a side effect,
     * and getGroupView calls it during drawing.
     */
    protected boolean isHaveSelChild(GroupInfo groupInfo) {
        SelCount = 0;
        int childCount = groupInfo.getListChilds().size();
        List<ChildInfo> listChilds = groupInfo.getListChilds();
        for (int i = 0; i < childCount; i++) {
            if (listChilds.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list counts as fully selected, so a group without children gets the full-selection
     * drawable.
     */
    private boolean isAllSelChild(List<ChildInfo> childList) {
        int childCount = childList.size();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                ChildInfo childInfo = childList.get(i);
                if (!childInfo.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range positions give null instead of an exception.
        if (groupList != null && groupList.size() > groupPosition) {
            return groupList.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        if (groupList != null) {
            return groupList.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder holder = null;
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
        GroupInfo group = (GroupInfo) getGroup(groupPosition);
        holder.checkSelect.setVisibility(View.VISIBLE);
        holder.checkSelect.setTag(groupPosition);
        holder.checkSelect.setOnClickListener(onGroupCheckBoxClickListener);
        // Only the first of several groups is locked; its arrow is hidden as well, and the other
        // groups get white text and a visible arrow.
        if (groupList.size() > 1) {
            if (groupPosition == 0) {
                holder.deviceText.setTextColor(Color.GRAY);
                holder.checkSelect.setAlpha(0.3f);
                holder.checkSelect.setClickable(false);
                holder.devarrowImg.setVisibility(View.GONE);
            } else {
                holder.deviceText.setTextColor(Color.WHITE);
                holder.checkSelect.setAlpha(1.0f);
                holder.checkSelect.setClickable(true);
                holder.devarrowImg.setVisibility(View.VISIBLE);
            }
        }

        // The drawable shows three states: every child selected, some selected, or none. The
        // checked flag itself comes from the group model.
        if (isAllSelChild(group.getListChilds())) {
            holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
        } else {
            if (isHaveSelChild(group)) {
                holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector2);
            } else {
                holder.checkSelect.setButtonDrawable(R.drawable.channel_no_sel);
            }
        }
        holder.checkSelect.setChecked(group.isSelect());
        holder.deviceText.setText(group.getDeviceName());
        if (isExpanded) {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_down);
        } else {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_right);
        }
        // Always re-enabled, since recycled views may carry an earlier state.
        holder.checkSelect.setEnabled(true);
        return convertView;
    }

    class ViewHolder {
        CheckBox checkSelect;
        TextView deviceText;
        ImageView devarrowImg;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);
        // Offline channels cannot be selected by a row click; the checkbox listener does not
        // consult this.
        if (!childInfo.isOnline()) {
            return false;
        }
        return true;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Clears the group and child flags only; the masks in intArray are not touched, no message is
     * sent and no redraw is requested.
     */
    private void clearExpandAdapter() {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            GroupInfo groupInfo = (GroupInfo) getGroup(i);
            groupInfo.setSelect(false);
            int childCount = groupInfo.getListChilds().size();
            for (int j = 0; j < childCount; j++) {
                ChildInfo childInfo = (ChildInfo) getChild(i, j);
                childInfo.setSelect(false);
            }
        }
    }

    /**
     * Holds both indices for a child checkbox's tag, since a single tag can carry one object.
     */
    class ChildPosInfo {
        int groupPos = 0;
        int childPos = 0;

        public ChildPosInfo(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    class ChildViewHolder {
        TextView channelText;
        CheckBox channelCheckBox;
    }
}
