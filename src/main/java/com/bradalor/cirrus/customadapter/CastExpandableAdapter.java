/*
 * Drives an Android ExpandableListView whose groups are devices and whose children are their
 * channels, each row with a checkbox for choosing channels. Selection state lives in the GroupInfo
 * and ChildInfo objects: the click listeners change it, then call notifyDataSetChanged so
 * getGroupView and getChildView redraw every checkbox from that state. When mFlag is set, the
 * adapter caps selection at four channels and pre-selects the first four channels of the first
 * group until the user presses a checkbox. Changes are reported as Message codes from Intents to
 * the Handler passed to setmHandler. Device address, login state and wireless type come from
 * DevicesManager, looked up by DVR id.
 */
package com.bradalor.cirrus.customadapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the group list by reference, so selection flags written here are visible to whoever built
 * that list. Views are recycled through the ViewHolder and ChildViewHolder tag objects.
 */
public class CastExpandableAdapter extends BaseExpandableListAdapter {
    private static final String TAG = ExpandableAdapter.class.getSimpleName();
    private List<GroupInfo> groupList;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mCheakable;
    private boolean isShowCheckBox;
    /**
     * Looked up once in the constructor and used while binding and clicking to resolve a group's
     * or child's DVR id to its device record.
     */
    private DevicesManager devManager = null;
    /**
     * Four-channel mode. It enables the selection cap, the auto-selection of group 0's first four
     * channels, and the Handler messages sent on check and uncheck.
     */
    private boolean mFlag = false;
    private Handler mHandler;
    /**
     * Shared scratch counter. getSelChildNum sets it to the number of selected channels plus one,
     * and isHaveSelChild resets it to 0, so read it only right after getSelChildNum.
     */
    private int SelCount = 1;
    private int streamType = 1;
    private boolean isFromLiveChannelSel = false;
    /**
     * Set to true by the first checkbox press and not cleared anywhere in this class. After that
     * press, getChildView stops forcing group 0's first four channels to be selected.
     */
    private boolean isFromPress = false;
    private boolean isFromPlayBack;
    private boolean isFromThum;
    /**
     * Limits the thumbnail-mode notice in the child click listener to the first click, since that
     * listener moves it from 1 to 2.
     */
    private int count = 1;

    /**
     * Runs when a channel checkbox is clicked. The CheckBox has already toggled itself, but the
     * model has not, so each check below compares the new box state against the old model state.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isChecked = ((CheckBox) v).isChecked();
            // Marking a press here stops getChildView from re-ticking the default four channels
            // during the refresh at the end.
            isFromPress = true;
            // Counts before this child is updated, so SelCount is the old selected count plus one,
            // which includes the channel being checked. Example: 4 channels already selected, user
            // ticks a fifth, SelCount = 5 > 4, so the click is rejected.
            getSelChildNum();
            ChildPosInfo tag = (ChildPosInfo) v.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(tag.groupPos);
            // The click is rejected by leaving the model untouched and refreshing. The rebind then
            // resets the box from childInfo.isSelect(), undoing the visual toggle.
            if (isChecked && SelCount > 4 && mFlag) {
                notifyDataSetChanged();
                showDialogDelay(R.string.title_notice, R.string
                        .msg_4_channel_selected);

                return;
            }
            ChildInfo childInfo = groupInfo.getListChilds().get(tag.childPos);
            int childCount = groupInfo.getListChilds().size();
            // In four-channel mode, a group that already has min(4, size) channels selected
            // accepts no further check. Example: 6 children with 4 selected is rejected, while 3
            // children with 2 selected is allowed.
            if (isChecked && mFlag) {
                if (isAllSelChild(groupInfo.getListChilds())) {
                    notifyDataSetChanged();
                    return;
                }
            }
            if (tag.childPos >= childCount) {
                notifyDataSetChanged();
                return;
            } else {
                childInfo.setSelect(isChecked);
            }


            // The group flag mirrors whether any of its channels is selected, after this child's
            // change.
            if (isExistSelChild(groupInfo.getListChilds())) {
                groupInfo.setSelect(true);
            } else {
                groupInfo.setSelect(false);
            }
            // A new check reports the group and child positions to the Handler. An uncheck reports
            // SelCount, which was computed before this uncheck and so still counts the cleared
            // channel, plus one.
            if (isChecked && mFlag) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
                    msg.arg1 = tag.groupPos;
                    msg.arg2 = tag.childPos;
                    mHandler.sendMessage(msg);
                }
            }
            if (!isChecked && mFlag) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
                    msg.arg1 = SelCount;
                    mHandler.sendMessage(msg);
                }
            }

            // In thumbnail mode, the first click sends the clicked channel's name along with its
            // positions. Later clicks send nothing on this path because count is then 2.
            if (isFromThum && count == 1) {
                count++;
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
                msg.arg1 = tag.groupPos;
                msg.arg2 = tag.childPos;
                msg.obj = childInfo.getName();
                mHandler.sendMessage(msg);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * flag is kept as mCheakable. isShowCheckBox controls whether checkboxes appear at all, and
     * mFlag, isFromPlayBack and isFromThum pick the behaviours described on the listeners and bind
     * methods.
     */
    public CastExpandableAdapter(Context context, List<GroupInfo> groupItems, Boolean flag, boolean
            isShowCheckBox, boolean mFlag, boolean isFromPlayBack, boolean isFromThum) {
        this.groupList = groupItems;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCheakable = flag;
        this.isShowCheckBox = isShowCheckBox;
        devManager = DevicesManager.getInstance(context);
        this.mFlag = mFlag;
        this.isFromPlayBack = isFromPlayBack;
        this.isFromThum = isFromThum;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions return null rather than throwing. getGroup follows the same rule.
        if (groupList != null && groupList.size() > groupPosition) {
            List<ChildInfo> childlist = (groupList.get(groupPosition)).getListChilds();
            if (childlist != null && childlist.size() > childPosition) {
                return childlist.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are just positions. With hasStableIds returning true, the list view
        // treats a position as the identity of the row.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        List<ChildInfo> listChilds = groupList.get(groupPosition).getListChilds();
        if (listChilds == null)
            return 0;
        return listChilds.size();
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cholder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.live_expandble_list_item, null);
            cholder = new ChildViewHolder();

            cholder.channelText = (TextView) convertView.findViewById(R.id.live_devicelist_channel_text);

            cholder.channelIconImageView = (ImageView) convertView.findViewById(R.id.channel_icon_view);
            cholder.favoriteCheakBox = (CheckBox) convertView.findViewById(R.id.favorite_channel_check);
            cholder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.channel_checkbox);
            cholder.channelDaysText = (TextView) convertView.findViewById(R.id.live_channel_days_text);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildViewHolder) convertView.getTag();
        }
        // Keyed tags record the group and child position on the row view itself. Group rows store
        // -1 in the child slot, so the two kinds of row can be told apart.
        convertView.setTag(R.id.device_status_img, groupPosition);
        convertView.setTag(R.id.channel_icon_view, childPosition);
        GroupInfo group = (GroupInfo) getGroup(groupPosition);
        ChildInfo childinfo = (ChildInfo) getChild(groupPosition, childPosition);
        EyeHomeDevice device = devManager.getEyeHomeDeviceByDvrID(childinfo.getDvrId());
        cholder.channelText.setText(childinfo.getName());
        boolean flag = mCheakable;
        // Each bind re-sets the checked state from the model, a fresh position tag and the shared
        // listener. This is required because recycled rows would otherwise keep another channel's
        // state.
        if (isShowCheckBox) {

            cholder.channelCheckBox.setChecked(childinfo.isSelect());
            cholder.channelCheckBox.setVisibility(View.VISIBLE);
            cholder.channelCheckBox.setTag(new ChildPosInfo(groupPosition, childPosition));
            cholder.channelCheckBox.setOnClickListener(onClickListener);
        } else {
            cholder.channelCheckBox.setVisibility(View.GONE);
        }
        // Outside four-channel mode, an offline channel shows the closed icon. Its checkbox stays
        // clickable only when the device is a wireless one.
        if (!mFlag) {
            if (!childinfo.isOnline()) {
                cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_close);
                if (isShowCheckBox) {
                    if (device != null && AppUtil.checkIsWirelessDevice(device)) {
                        cholder.channelCheckBox.setClickable(true);
                    } else {
                        cholder.channelCheckBox.setClickable(false);
                    }
                }
            } else {
                if (childinfo.isStop()) {
                    cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel);
                    cholder.channelCheckBox.setClickable(true);
                } else {
                    cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
                    cholder.channelCheckBox.setClickable(true);
                }
            }
        } else {
            // In four-channel mode the icon reflects only whether the stream is stopped, and
            // offline channels are not locked.
            if (childinfo.isStop()) {
                cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel);
            } else {
                cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
                cholder.channelCheckBox.setClickable(true);
            }
            // Until the user has pressed a checkbox, binding any of the first four channels of
            // group 0 marks the channel and group 0 as selected. That default selection comes from
            // rendering rather than from the constructor, so it appears only once those rows have
            // been bound.
            if (groupPosition == 0) {
                if (childPosition < 4) {
                    if (!isFromPress) {
                        group.setSelect(true);
                        childinfo.setSelect(true);
                        cholder.channelCheckBox.setChecked(true);
                    }
                }
            }
        }
        // Thumbnail mode overrides the icon chosen above, showing every channel as playing and
        // clickable.
        if (isFromThum) {
            cholder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
            cholder.channelCheckBox.setClickable(true);
        }
        cholder.channelDaysText.setVisibility(View.GONE);
        return convertView;
    }

    class ChildViewHolder {
        TextView channelText;
        ImageView channelIconImageView;
        CheckBox channelCheckBox;
        CheckBox favoriteCheakBox;
        TextView channelDaysText;
    }

    Dialog mDialog = null;

    /**
     * The dialog is created once with the first message. Later calls reuse it, and therefore its
     * first text, and only call show when it is not already showing.
     */
    private void showDialog(String arg1) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, mContext.getString(R.string.title_notice), arg1, "",
                    "OK");
            mDialog
                    .setOnAcceptButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Returns true as soon as one selected child is found; an empty list gives false.
     */
    private boolean isExistSelChild(List<ChildInfo> childInfo) {
        boolean ret = false;
        int childCount = childInfo.size();
        if (childCount > 0) {
            for (int j = 0; j < childCount; j++) {
                ChildInfo childifo = childInfo.get(j);
                ret = childifo.isSelect();
                if (ret) {
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Walks every child of every group. Starting at 1 makes the result one more than the selected
     * count. Example: 2 selected channels give 3.
     */
    protected void getSelChildNum() {
        SelCount = 1;
        int groupSize = groupList.size();
        for (int i = 0; i < groupSize; i++) {
            GroupInfo groupInfo = groupList.get(i);
            int childCount = groupInfo.getListChilds().size();
            List<ChildInfo> childlist = groupInfo.getListChilds();
            for (int j = 0; j < childCount; j++) {
                ChildInfo childinfo = childlist.get(j);
                if (childinfo.isSelect()) {
                    SelCount++;
                }
            }
        }
    }

    /**
     * Returns true if any child of this group is selected. As a side effect it resets the shared
     * SelCount to 0.
     */
    protected boolean isHaveSelChild(GroupInfo groupInfo) {
        SelCount = 0;
        int childCount = groupInfo.getListChilds().size();
        List<ChildInfo> childlist = groupInfo.getListChilds();
        for (int j = 0; j < childCount; j++) {
            ChildInfo childinfo = childlist.get(j);
            if (childinfo.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * In four-channel mode, "all" means min(4, size) channels are selected. Example: 6 children
     * need 4 and 3 children need 3. Otherwise every child must be selected. An empty list gives
     * false in four-channel mode and true otherwise.
     */
    private boolean isAllSelChild(List<ChildInfo> childInfo) {
        boolean ret = false;
        int childCount = childInfo.size();
        if (childCount > 0) {
            int devSize = 4;
            if (childCount <= devSize) {
                devSize = childCount;
            }
            int selectNum = 0;
            for (int j = 0; j < childCount; j++) {
                ChildInfo childifo = childInfo.get(j);
                if (mFlag) {
                    if (childifo.isSelect()) {
                        ++selectNum;
                        if (devSize == selectNum) {
                            ret = true;
                            break;
                        }
                    }
                } else {
                    ret = childifo.isSelect();
                    if (!ret) {
                        break;
                    }
                }
            }
        } else {
            if (mFlag) {
                return false;
            } else {
                return true;
            }
        }
        return ret;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupList != null && groupList.size() > groupPosition) {
            return groupList.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        if (groupList != null)
            return groupList.size();
        else
            return 0;
    }

    /**
     * Group checkbox click handler. It applies the group's state to its channels, with the first
     * four as the limit in four-channel mode.
     */
    View.OnClickListener onGroupCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isFromPress = true;
            boolean isChecked = ((CheckBox) v).isChecked();
            // In playback mode a group click first clears every group's selection, so only one
            // group's channels end up selected.
            if (isFromPlayBack) {
                clearExpandAdapter();
            }

            getSelChildNum();
            // This is the same over-limit test as the child listener, shown as a toast instead of
            // a timed dialog. Example: 4 channels already selected gives SelCount 5, so checking
            // another group is refused.
            if (isChecked && SelCount > 4 && mFlag) {
                notifyDataSetChanged();
                ToastUtil.showToast(mContext, R.string.msg_4_channel_selected, 0);
                return;
            }

            int tag = (Integer) v.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(tag);
            groupInfo.setSelect(isChecked);

            int childCount = groupInfo.getListChilds().size();
            int devSize = 4;
            // When checking in four-channel mode, only the first four channels are touched.
            // Unchecking always walks all of them.
            if (mFlag) {
                if (childCount > devSize && isChecked) {
                    childCount = devSize;
                }
            }
            for (int j = 0; j < childCount; j++) {
                ChildInfo childifo = groupInfo.getListChilds().get(j);
                // A channel follows the group's state if its device is wireless or the channel is
                // online. Offline wired channels follow it only in four-channel mode.
                if (AppUtil.checkIsWirelessDevice(devManager.getEyeHomeDeviceByDvrID
                        (childifo.getDvrId()))) {
                    childifo.setSelect(isChecked);
                } else if (childifo.isOnline()) {
                    childifo.setSelect(isChecked);
                } else if (mFlag) {
                    childifo.setSelect(isChecked);
                }
            }
            if (isChecked && mFlag) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
                    msg.arg1 = tag;
                    msg.arg2 = 0;
                    mHandler.sendMessage(msg);
                }
            }
            // SelCount here was taken before the channels were cleared, so arg1 carries the
            // previous selected count plus one.
            if (!isChecked && mFlag) {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
                    msg.arg1 = SelCount;
                    mHandler.sendMessage(msg);
                }
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cast_multiselect_listview_item, null);
            holder = new ViewHolder();
            holder.devImg = (ImageView) convertView.findViewById(R.id.device_status_img);
            holder.devarrowImg = (ImageView) convertView.findViewById(R.id.device_arrow_img);
            holder.deviceText = (TextView) convertView.findViewById(R.id.multiselect_listview_name_text);
            holder.deviceipText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceip);
            holder.deviceportText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceport);
            // Address and port views are hidden once, when the row is first inflated. The flag is
            // therefore read only for rows created after it was set.
            if (isFromLiveChannelSel()) {
                holder.deviceipText.setVisibility(View.GONE);
                holder.deviceportText.setVisibility(View.GONE);
            }
            holder.img = (ImageView) convertView.findViewById(R.id.multiselect_listview_img);
            holder.checkSelect = (CheckBox) convertView.findViewById(R.id.multiselect_listview_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.img.setVisibility(View.GONE);
        convertView.setTag(R.id.device_status_img, groupPosition);
        convertView.setTag(R.id.channel_icon_view, -1);
        GroupInfo group = (GroupInfo) getGroup(groupPosition);
        if (isShowCheckBox) {
            holder.checkSelect.setVisibility(View.VISIBLE);
            if (isFromThum) {
                holder.checkSelect.setVisibility(View.GONE);
            }
            // The listener is detached before setChecked so that binding cannot fire
            // onGroupCheckedListener and clear the selection.
            holder.checkSelect.setTag(groupPosition);
            holder.checkSelect.setOnCheckedChangeListener(null);
            // Three looks for the box: full selection uses the selector drawable with
            // group.isSelect(), partial selection shows a ticked partial drawable, and no
            // selection is unchecked with a transparent button.
            if (isAllSelChild(group.getListChilds())) {
                holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
                holder.checkSelect.setChecked(group.isSelect());
            } else if (isHaveSelChild(group)) {
                holder.checkSelect.setChecked(true);
                holder.checkSelect.setButtonDrawable(R.drawable.selectmazon);
            } else {
                holder.checkSelect.setChecked(false);
                holder.checkSelect.setButtonDrawable(R.color.transparent);
            }
            // setChecked runs above while no listener is attached, so binding a recycled view
            // does not fire it.
            holder.checkSelect.setOnCheckedChangeListener(onGroupCheckedListener);
        } else {
            holder.checkSelect.setVisibility(View.GONE);
        }

        // Only the text before the first underscore is shown. Example: "Cam_01" is displayed as
        // "Cam".
        int devicePos = group.getDeviceName().indexOf("_");
        if (devicePos != -1) {
            holder.deviceText.setText(group.getDeviceName().substring(0, devicePos));
        } else {
            holder.deviceText.setText((group.getDeviceName()));
        }
        // Non-favourite groups show device details. A device using a DDNS id shows the id label
        // with an empty port, and the other devices show IP and port.
        if (!group.isFavorite()) {
            EyeHomeDevice deviceItem = devManager.getEyeHomeDeviceByDvrID(group.getDvrId());
            if (deviceItem != null) {
                if (deviceItem.isUseDDNSid()) {
                    holder.deviceipText.setText(mContext.getString(R.string.label_device_id) + ":" + deviceItem.getDdnsid());
                    holder.deviceportText.setText("");
                } else {
                    holder.deviceipText.setText(deviceItem.getDeviceIP());
                    holder.deviceportText.setText(String.valueOf(deviceItem.getDevicePort()));
                }
                // The checkbox is enabled only while the device is logged in, so an offline
                // device's group cannot be toggled.
                if (deviceItem.isLogined()) {
                    holder.devImg.setBackgroundResource(R.drawable.amazonfling);
                    if (isExpanded) {
                        holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_down);
                    } else {
                        holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_right);
                    }
                    if (isShowCheckBox) {
                        holder.checkSelect.setEnabled(true);
                    }
                } else {
                    if (isShowCheckBox) {
                        holder.checkSelect.setEnabled(false);
                    }
                    holder.devImg.setBackgroundResource(R.drawable.device_state_off);
                }
            }
        } else {
            // Favourite groups hide the address, port and checkbox.
            holder.deviceipText.setVisibility(View.GONE);
            holder.deviceipText.setText("");
            holder.deviceportText.setVisibility(View.GONE);
            holder.deviceportText.setText("");
            holder.checkSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        CheckBox checkSelect;
        ImageView devImg;
        ImageView devarrowImg;
        TextView deviceText;
        TextView deviceipText;
        TextView deviceportText;
    }

    /**
     * Listener attached to group checkboxes during binding. Checking one clears every selection,
     * marks only this group, and reports its index. Unchecking reports -1 and leaves the model
     * unchanged.
     */
    CompoundButton.OnCheckedChangeListener onGroupCheckedListener = new CompoundButton
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Its children are not selected here, so only the group flag and the Handler message
            // record the choice.
            if (isChecked) {
                clearExpandAdapter();
                int tag = (Integer) ((CheckBox) buttonView).getTag();
                GroupInfo groupInfo = (GroupInfo) getGroup(tag);
                groupInfo.setSelect(isChecked);
                if (isChecked) {
                    if (mHandler != null) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
                        msg.arg1 = tag;
                        msg.arg2 = 0;
                        mHandler.sendMessage(msg);
                    }
                }
                notifyDataSetChanged();
            } else {
                if (mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
                    msg.arg1 = -1;
                    msg.arg2 = 0;
                    mHandler.sendMessage(msg);
                }
            }
        }
    };

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        ChildInfo child = (ChildInfo) getChild(groupPosition, childPosition);
        return true;
    }

    class ChildPosInfo {
        int groupPos = 0;
        int childPos = 0;

        public ChildPosInfo(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }
    }

    /**
     * Messages from the listeners are sent only after a Handler is set here, apart from the
     * thumbnail path.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }


    public boolean isFromLiveChannelSel() {
        return isFromLiveChannelSel;
    }

    public void setFromLiveChannelSel(boolean fromLiveChannelSel) {
        isFromLiveChannelSel = fromLiveChannelSel;
    }

    /**
     * Unselects every group and channel, then refreshes. The group listeners call it before
     * applying a new selection.
     */
    public void clearExpandAdapter() {
        int dvrCount = getGroupCount();

        for (int i = 0; i < dvrCount; i++) {
            GroupInfo group = (GroupInfo) getGroup(i);
            group.setSelect(false);
            int childCount = group.getListChilds().size();

            for (int j = 0; j < childCount; j++) {
                ChildInfo childinfo = (ChildInfo) getChild(i, j);
                childinfo.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds only the most recent alert, so the delayed dismiss in showDialogDelay closes whichever
     * alert is current when the timer fires.
     */
    AlertDialog alertDialog;

    /**
     * 弹出提示框
     *
     * @param titleId
     * @param messageId
     */
    private void showAlertDialog(int titleId, int messageId) {
        alertDialog = new AlertDialog(mContext).builder().setTitle(titleId).setMsg(messageId);
        alertDialog.show();
    }

    /**
     * Shows a new alert at once, then schedules its dismissal 1000 ms later on the main thread
     * through an RxJava delayed single emission.
     */
    private void showDialogDelay(int titleId, int messageId) {
        //弹出提示框
        showAlertDialog(titleId, messageId);
        //延迟一秒关闭提示框
        Observable.just("").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The null check guards the dismiss. If another alert was shown during the delay,
                // that newer one is the one closed.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
    }
}
