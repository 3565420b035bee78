/*
 * Backs an expandable list of devices (groups) and their channels (children), drawing each row's
 * checkbox from the selection flags stored in the GroupInfo and ChildInfo objects passed in. Both
 * click listeners change those flags in place and update two integer bitmasks, hddpush and
 * hddpushsub, which start from the constructor values. If a Handler has been set through
 * setmHandler, they post both masks in a message and then redraw the list. The selection helpers
 * share the SelCount field, so its value depends on which helper ran last.
 */
package com.bradalor.cirrus.customadapter;

import android.annotation.SuppressLint;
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
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.util.List;

/**
 * 报警硬盘推送设置的设备/通道列表
 */
public class AlarmHddExpandableAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "AlarmHddExpandableAdapter";
    private List<GroupInfo> groupList;                  //设备列表
    private LayoutInflater mInflater;
    private Context mContext;
    private DevicesManager devManager = null;
    /**
     * getSelChildNum sets this to one plus the number of selected channels across all devices, and
     * isHaveSelChild resets it to 0. The group click listener reads it right after getSelChildNum.
     */
    private int SelCount = 1;
    private boolean isRSPush;
    /**
     * Per-channel mask where channel i is bit i (value 2^i); sent as arg2 of each click message.
     */
    private int hddpush;
    /**
     * Per-channel mask where channel i is bit i+2, and channel 1 also sets or clears bits 0 and 5
     * with it; sent as arg1.
     */
    private int hddpushsub;
    /**
     * Stays null until setmHandler is called; while null, clicks only change the model and redraw.
     */
    private Handler mHandler;

    public AlarmHddExpandableAdapter(Context context, List<GroupInfo> deviceChannels,
    		int hddpush,
    		int hddpushsub) {
        // Only the reference is stored, so selection changes land on the same GroupInfo and
        // ChildInfo objects the caller holds.
        this.groupList = deviceChannels;
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
        devManager = DevicesManager.getInstance(this.mContext);
        this.hddpush = hddpush;
        this.hddpushsub = hddpushsub;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the list is null or the position is past the end, instead of throwing.
        if (groupList != null && groupList.size() > groupPosition) {
            List<ChildInfo> childs = groupList.get(groupPosition).getListChilds();
            if (childs != null && childs.size() > childPosition) {
                return childs.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) { // groupPosition:第几个设备，childPosition:此设备的第几个通道
        // Ids are positions inside one group, so two channels in different devices share an id.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Channel rows are never selectable as list items; selection state lives only in the
        // checkboxes and the model.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildInfo> childs = groupList.get(groupPosition).getListChilds();
        if (childs == null)
            return 0;
        return childs.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.alarm_expandble_list_item, null);
            holder = new ChildViewHolder();

            holder.channelText = (TextView) convertView.findViewById(R.id.live_devicelist_channel_text);
            holder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.channel_checkbox);
            // Runs only when a row is first inflated, so a recycled row keeps the id of its first
            // position; the current position comes from the tag set below.
            holder.channelCheckBox.setId(childPosition);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ChildInfo child = (ChildInfo) getChild(groupPosition, childPosition);

        holder.channelText.setText(child.getName());
        holder.channelCheckBox.setAlpha((float) 0.3);
        holder.channelCheckBox.setVisibility(View.VISIBLE);
        // The tag is rebuilt on every bind, so a recycled checkbox always points at the channel it
        // now shows.
        holder.channelCheckBox.setTag(new ChildPosInfo(groupPosition, childPosition)); // 记录其所在组和在组中的位置
        holder.channelCheckBox.setOnClickListener(onCheckBoxClickListener);
        // setOnClickListener makes the view clickable, and this call turns that off again, so the
        // dimmed box shows model state rather than taking touches.
        holder.channelCheckBox.setClickable(false);
        // setChecked does not fire the OnClickListener, so binding a row never changes the masks.
        holder.channelCheckBox.setChecked(child.isSelect());

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupList != null && groupList.size() > groupPosition)
            return groupList.get(groupPosition);
        return null;
    }

    @Override
    public int getGroupCount() {
        if (groupList != null)
            return groupList.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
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

        // The arrow is hidden here, so the drawable chosen at the end of this method is not shown.
        holder.devarrowImg.setVisibility(View.GONE);
        holder.checkSelect.setVisibility(View.VISIBLE);
        holder.checkSelect.setTag(groupPosition);
        holder.checkSelect.setOnClickListener(onGroupCheckBoxClickListener);
        holder.checkSelect.setClickable(false);

        holder.deviceText.setTextColor(Color.GRAY);
        holder.checkSelect.setAlpha((float) 0.3);

        // Picks the full, partial or empty checkbox drawable. For example, 2 of 4 channels
        // selected gives the partial one. An empty channel list counts as all selected, because
        // isAllSelChild returns true for it.
        if (isAllSelChild(group.getListChilds())) {
            holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
        } else if (isHaveSelChild(group)) {
            holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector2);
        } else {
            holder.checkSelect.setButtonDrawable(R.drawable.channel_no_sel);
        }
        holder.checkSelect.setChecked(group.isSelect());

        holder.deviceText.setText(group.getDeviceName());

        if (isExpanded)// 展开
        {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_down);
        } else// 折叠
        {
            holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_right);
        }
        holder.checkSelect.setEnabled(true);

        return convertView;// 返回生成好的view
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, so they stay stable only while the list order does not change.
        return true;
    }

    // 设备列表里一项
    class ViewHolder {
        ImageView devarrowImg; // 尖头
        TextView deviceText; // 设备昵称
        CheckBox checkSelect; // 复选框
    }

    class ChildViewHolder {// 通道列表里一项
        TextView channelText; // 通道名称
        CheckBox channelCheckBox; // 通道是否被选中
    }

    /** 通道复选框的点击事件 */
    View.OnClickListener onCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox ckb = (CheckBox) v;
            // A CompoundButton toggles itself before calling its click listener, so this is the
            // new state the user asked for.
            boolean bSel = ckb.isChecked();
            // Counts selections before this click is applied to the model.
            getSelChildNum();// 计算选中的通道数量
            ChildPosInfo info = (ChildPosInfo) ckb.getTag(); // 获取其组个数和在其组中位置()
            GroupInfo group = (GroupInfo) getGroup(info.groupPos); // 得到该复选框所在通道所属设备的对象
            ChildInfo child = group.getListChilds().get(info.childPos); // 根据其在组中位置获取通道对象
            int nCount = group.getListChilds().size(); // 设备中通道总个数
            // The clicked channel is not yet updated in the model, so if every channel is already
            // selected there is nothing to change and the list is only redrawn.
            if (bSel && isAllSelChild(group.getListChilds())) { // 所属设备的通道已全部选中
                notifyDataSetChanged();
                return;
            }
            if (info.childPos >= nCount) {// 通道id>通道总个数
                notifyDataSetChanged();
                return;
            }
            child.setSelect(bSel); // 勾选
            // The device stays checked while at least one of its channels is checked.
            if (isExistSelChild(group.getListChilds())) { // 其在所属设备中有选中的通道
                group.setSelect(true); // 勾选所属设备
            } else {
                group.setSelect(false); // 反选所属设备
            }
            // Example: with hddpushsub 0 and childPos 1, bit 3 is clear, so bits 3, 0 and 5 are
            // set, giving 41.
            hddpushsub = getHddpushsub(hddpushsub, info.childPos);
            if (bSel) {
            	// Example: selecting childPos 2 adds 4. The compound assignment narrows the double
            	// result back to int.
            	hddpush += Math.pow(2, info.childPos);
            }
            else {
            	hddpush -= Math.pow(2, info.childPos);
            }
            if (mHandler != null) {
            	Message message = mHandler.obtainMessage();
    			message.what = Intents.ACTION_CLICK_ITEM_HDD_ALARM;
    			message.arg1 = hddpushsub;
    			message.arg2 = hddpush;
    			mHandler.sendMessage(message);
            }
            notifyDataSetChanged();
        }
    };

    private boolean isExistSelChild(List<ChildInfo> childList) {

        // Returns false for an empty list.
        int nCount = childList.size();
        if (nCount > 0) {
            for (int i = 0; i < nCount; i++) {
                if (childList.get(i).isSelect()) // 若其在有有选中的通道
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 有通道被选中
     * 
     * @param group
     * @return
     */
    protected boolean isHaveSelChild(GroupInfo group) {

        // The reset happens before the loop, and the loop only tests selection, so SelCount is 0
        // whenever this method returns.
        SelCount = 0;
        int nCount = group.getListChilds().size();
        List<ChildInfo> childList = group.getListChilds();
        for (int i = 0; i < nCount; i++) {
            ChildInfo child = childList.get(i);
            if (child.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算有多少个通道被选中
     */
    protected void getSelChildNum() {
    	// The count starts at 1, so two selected channels leave SelCount at 3 and none leaves it
    	// at 1.
    	SelCount = 1;
        int nCount = groupList.size();
        for (int i = 0; i < nCount; i++) {
            GroupInfo group = groupList.get(i);
            int count = group.getListChilds().size();
            List<ChildInfo> childList = group.getListChilds();
            for (int j = 0; j < count; j++) {
                ChildInfo child = childList.get(j);
                if (child.isSelect()) {
                    SelCount++;
                }
            }
        }
    }

    /** 判断其所属通道是否全部被选中 */
    private boolean isAllSelChild(List<ChildInfo> childList) {
        // An empty list falls through to true.
        int nCount = childList.size();
        if (nCount > 0) {
            for (int i = 0; i < nCount; i++) {
                if (!childList.get(i).isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 清除展开适配器选中状态
     */
    private void clearExpandAdapter() {
        // Clears the device flag and every channel flag in each group, going through getGroup and
        // getChild.
        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            GroupInfo group = (GroupInfo) this.getGroup(i);
            group.setSelect(false);
            int childCount = group.getListChilds().size();
            for (int j = 0; j < childCount; j++) {
            	ChildInfo child = (ChildInfo) this.getChild(i, j);
                child.setSelect(false);
            }
        }
    }

    /** 复选框的点击事件 */
    View.OnClickListener onGroupCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox ckb = (CheckBox) v;
            boolean bSel = ckb.isChecked();
            getSelChildNum(); // 计算选中的通道数量
            // The tag is the Integer group position stored in getGroupView.
            int index = (Integer) v.getTag();
            GroupInfo group = (GroupInfo) getGroup(index);
            group.setSelect(bSel);
            int nCount = group.getListChilds().size();
            for (int i = 0; i < nCount; i++) {
                ChildInfo child = group.getListChilds().get(i);
                child.setSelect(bSel);
                // Each pass feeds the updated mask into the next one. SelCount was counted before
                // this loop changed any flag.
                hddpushsub = getAllHddpushsub(hddpushsub, i, group, SelCount);
            }
            if (bSel) {
            	// Selecting a whole device sets the low five bits (31) whatever its channel count;
            	// clearing it sets 0.
            	hddpush = 31;
            }
            else {
            	hddpush =0;
            }
            if (mHandler != null) {
            	Message message = mHandler.obtainMessage();
            	message.what = Intents.ACTION_CLICK_ITEM_HDD_ALARM;
            	message.arg1 = hddpushsub;
            	message.arg2 = hddpush;
    			mHandler.sendMessage(message);
            }
            notifyDataSetChanged();
        }

    };
    
    /**
     * Must be called before clicks for the masks to reach the Handler.
     */
    public void setmHandler (Handler handler) {
    	mHandler = handler;
    }
    
    private int getAllHddpushsub (int checkhddpushsub, int index, GroupInfo group, int SelCount) {
    	// Reads the channel's bit at index+2. A set bit is cleared, together with bits 0 and 5
    	// when index is 1. The parameter SelCount shadows the field.
    	boolean bSel = (checkhddpushsub >>(index+2)& 1) == 1 ? true:false;
    	if ((bSel) ) {
    		checkhddpushsub &= ~(1<< (index+2));
        	if (index == 1) {
        		checkhddpushsub &= 0xfffffffe;
        		checkhddpushsub &= 0xffffffdf;
        	}
    	}
    	else if (SelCount <=1) {
    		checkhddpushsub |= 1<< (index+2);
    		if (index == 1) {
        		checkhddpushsub |= 0x00000001;
        		checkhddpushsub |= 0x00000020;
    		}
    	}
    	return checkhddpushsub;
    }
    
    private int getHddpushsub (int checkhddpushsub, int index) {
    	// Same bit mapping as getAllHddpushsub, but it toggles with no count check. Example: index
    	// 0 with bit 2 clear returns the input with 4 added.
    	boolean bSel = (checkhddpushsub >>(index+2)& 1) == 1 ? true:false;
    	if ((bSel) ) {
    		checkhddpushsub &= ~(1<< (index+2));
        	if (index == 1) {
        		checkhddpushsub &= 0xfffffffe;
        		checkhddpushsub &= 0xffffffdf;
        	}
    	}
    	else {
    		checkhddpushsub |= 1<< (index+2);
    		if (index == 1) {
        		checkhddpushsub |= 0x00000001;
        		checkhddpushsub |= 0x00000020;
    		}
    	}
    	return checkhddpushsub;
    }
    
    /**
     * Tag for a channel checkbox that records its device position and its channel position within
     * that device.
     */
    class ChildPosInfo {
        public ChildPosInfo(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }

        int groupPos = 0;
        int childPos = 0;
    }
}
