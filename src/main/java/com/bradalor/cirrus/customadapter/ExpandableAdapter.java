/*
 * Adapts a list of device groups, each holding channel children, to an expandable list whose group
 * and child rows carry selection checkboxes. The selection state lives on the GroupInfo and
 * ChildInfo objects. The click and check listeners change those objects and then call
 * notifyDataSetChanged, so getGroupView and getChildView redraw each box from the model instead of
 * trusting the box's own toggled state. In the mFlag mode, selection is capped at four channels:
 * SelCount is recounted before each change, and accepted changes are reported to the Handler given
 * through setmHandler as Message objects.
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

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "ExpandableAdapter";
    private Context mContext;
    private LayoutInflater mInflater;

    private List<GroupInfo> groupList;
    private boolean mCheakable;
    /**
     * Whether checkboxes are shown at all; when false, both row kinds hide them and no listeners
     * are attached.
     */
    private boolean isShowCheckBox;
    private DevicesManager devManager = null;
    /**
     * Receives the selection messages; it stays null until setmHandler is called, and the mFlag
     * messages are skipped while it is null.
     */
    private Handler mHandler;
    /**
     * Switches on the four-channel cap, the selection messages, the default selection of group 0's
     * first four children, and the limit-based test in isAllSelChild.
     */
    private boolean mFlag = false;
    /**
     * When true, a group press first clears every selection, so only one group's channels stay
     * selected.
     */
    private boolean isFromPlayBack;
    /**
     * Thumbnail mode: forces the playing icon on every child, hides the group checkboxes and
     * reports the first child click with the channel name.
     */
    private boolean isFromThum;

    /**
     * Holds one more than the selected channel count after getSelChildNum, so the test SelCount >
     * 4 means four or more channels were already selected. isHaveSelChild resets it to 0, so it is
     * only meaningful right after a recount.
     */
    private int SelCount = 1;
    private int streamType = 1;
    private boolean isFromLiveChannelSel = false;
    /**
     * Stays false until a group checkbox is handled; while false, getChildView in the mFlag mode
     * selects group 0's first four children as they are drawn.
     */
    private boolean isFromPress = false;

    /**
     * Lets the thumbnail-mode click message go out only once; it goes from 1 to 2 on that first
     * click and nothing here sets it back.
     */
    private int count = 1;

    /**
     * Handles a click on a child checkbox. By the time this runs the box has already toggled
     * itself, so isChecked gives the requested new state while the model still holds the old one.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            boolean ischeak = checkBox.isChecked();

            // The recount happens before the model changes. For example, with 4 channels selected,
            // checking a fifth gives SelCount 5, so the click is refused. With 3 selected it gives
            // 4, so the click is allowed.
            getSelChildNum();
            ChildPosInfo childPos = (ChildPosInfo) checkBox.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(childPos.groupPos);
            // A refused check is undone only by the redraw, which sets the box back from the
            // unchanged model; the notice closes itself after one second.
            if (ischeak && SelCount > 4 && mFlag) {
                notifyDataSetChanged();
                showDialogDelay(R.string.title_notice, R.string.msg_4_channel_selected);
                return;
            }
            ChildInfo childInfo = groupInfo.getListChilds().get(childPos.childPos);
            int curChildSize = groupInfo.getListChilds().size();
            // In the mFlag mode, once the group already has min(4, size) children selected, a
            // further check is dropped the same way.
            if (ischeak && mFlag && isAllSelChild(groupInfo.getListChilds())) {
                notifyDataSetChanged();
                return;
            }
            if (childPos.childPos >= curChildSize) {
                notifyDataSetChanged();
                return;
            }
            childInfo.setSelect(ischeak);
            // The group's own flag follows its children: it is set while at least one child is
            // selected and cleared otherwise.
            if (isExistSelChild(groupInfo.getListChilds())) {
                groupInfo.setSelect(true);
            } else {
                groupInfo.setSelect(false);
            }
            // arg1 and arg2 carry the group and child positions of the newly checked channel.
            if (ischeak && mFlag && mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
                msg.arg1 = childPos.groupPos;
                msg.arg2 = childPos.childPos;
                mHandler.sendMessage(msg);
            }
            // SelCount was counted before this uncheck, so it still includes the channel just
            // cleared. For example, with 3 selected and one unchecked, arg1 is 4.
            if (!ischeak && mFlag && mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
                msg.arg1 = SelCount;
                mHandler.sendMessage(msg);
            }
            // This message also carries the channel name in obj, and unlike the mFlag messages it
            // does not check mHandler for null.
            if (isFromThum && count == 1) {
                count++;
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
                msg.arg1 = childPos.groupPos;
                msg.arg2 = childPos.childPos;
                msg.obj = childInfo.getName();
                mHandler.sendMessage(msg);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Created lazily by showDialog and reused afterwards.
     */
    Dialog mDialog = null;

    /**
     * Handles a press on a group checkbox by applying its new state to the group's children. The
     * children's state comes from this box, not from any selection made earlier.
     */
    View.OnClickListener onGroupCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks that a group was pressed, which stops getChildView's default four-channel
            // selection from re-selecting group 0.
            isFromPress = true;
            CheckBox cb = (CheckBox) v;

            boolean checked = cb.isChecked();
            // Clearing comes before the recount, so in playback mode SelCount is 1 here and the
            // cap check below cannot refuse a check.
            if (isFromPlayBack) {
                clearExpandAdapter();
            }
            getSelChildNum();
            if (checked && SelCount > 4 && mFlag) {
                notifyDataSetChanged();
                ToastUtil.showToast(mContext, R.string.msg_4_channel_selected, 0);
                return;
            }

            // The group position was stored as the box's tag by getGroupView.
            int groupPos = (Integer) cb.getTag();
            GroupInfo groupInfo = (GroupInfo) getGroup(groupPos);
            groupInfo.setSelect(checked);
            int len = groupInfo.getListChilds().size();
            // The cap of four counts only this group's children. For example, with 2 channels
            // selected in another group and not in playback mode, SelCount is 3 and the check
            // passes; checking a group of 6 then selects 4 more, leaving 6 in total.
            if (mFlag && len > 4 && checked) {
                len = 4;
            }
            for (int j = 0; j < len; j++) {
                ChildInfo childInfo = groupInfo.getListChilds().get(j);
                EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
                // Channels of a wireless device always take the new state. Other channels take it
                // only when online or in the mFlag mode, so offline wired channels keep their old
                // state outside that mode.
                if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
                    childInfo.setSelect(checked);
                } else {
                    if (childInfo.isOnline() || mFlag) {
                        childInfo.setSelect(checked);
                    }
                }
            }
            // arg2 is 0 because a group message names no child.
            if (checked && mFlag && mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
                msg.arg1 = groupPos;
                msg.arg2 = 0;
                mHandler.sendMessage(msg);
            }
            // As with the child listener, SelCount here is the count taken before this change.
            if (!checked && mFlag && mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
                msg.arg1 = SelCount;
                mHandler.sendMessage(msg);
            }

            notifyDataSetChanged();
        }
    };

    /**
     * Same steps as the group click listener, but they run only when the box becomes checked.
     * getGroupView attaches this listener after its setChecked calls, so a redraw does not run
     * these steps.
     */
    CompoundButton.OnCheckedChangeListener onGroupCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        // In the refused case, the redraw in getGroupView sets the box back from the model while
        // this listener is detached, so the reset does not call back in here.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                isFromPress = true;
                CheckBox cb = (CheckBox) buttonView;
                if (isFromPlayBack) {
                    clearExpandAdapter();
                }
                getSelChildNum();
                if (isChecked && SelCount > 4 && mFlag) {
                    notifyDataSetChanged();
                    ToastUtil.showToast(mContext, R.string.msg_4_channel_selected, 0);
                    return;
                }

                int groupPos = (Integer) cb.getTag();
                GroupInfo groupInfo = (GroupInfo) getGroup(groupPos);
                groupInfo.setSelect(isChecked);
                int len = groupInfo.getListChilds().size();
                if (mFlag && len > 4 && isChecked) {
                    len = 4;
                }
                for (int j = 0; j < len; j++) {
                    ChildInfo childInfo = groupInfo.getListChilds().get(j);
                    EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
                    if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
                        childInfo.setSelect(isChecked);
                    } else {
                        if (childInfo.isOnline() || mFlag) {
                            childInfo.setSelect(isChecked);
                        }
                    }
                }
                if (isChecked && mFlag && mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
                    msg.arg1 = groupPos;
                    msg.arg2 = 0;
                    mHandler.sendMessage(msg);
                }
                if (!isChecked && mFlag && mHandler != null) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
                    msg.arg1 = SelCount;
                    mHandler.sendMessage(msg);
                }

                notifyDataSetChanged();
            }
        }
    };

    /**
     * The checkable argument is stored in mCheakable. The devices manager is fetched once here and
     * looked up by DVR id on every row draw and group press.
     */
    public ExpandableAdapter(Context context, List<GroupInfo> list, Boolean checkable, boolean isShowCheckBox, boolean flag, boolean isFromPlayBack, boolean isFromThum) {
        groupList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCheakable = checkable;
        this.isShowCheckBox = isShowCheckBox;
        devManager = DevicesManager.getInstance(mContext);
        mFlag = flag;
        this.isFromPlayBack = isFromPlayBack;
        this.isFromThum = isFromThum;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when either position is out of range or the group has no
     * child list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupList != null && groupList.size() > groupPosition) {
            List<ChildInfo> childs = groupList.get(groupPosition).getListChilds();
            if (childs != null && childs.size() > childPosition) {
                return childs.get(childPosition);
            }
        }
        return null;
    }

    /**
     * Ids are plain positions, which hasStableIds reports as stable.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * A group whose child list is null counts as having zero children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChildInfo> list = groupList.get(groupPosition).getListChilds();
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Builds or recycles a channel row, then redraws its name, checkbox, and icon from the
     * ChildInfo at this position. It relies on getChild returning a child, since the result is
     * used without a null check.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        // The holder keeps the looked-up child views, so a recycled row skips the findViewById
        // calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.live_expandble_list_item, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.channelText = (TextView) convertView.findViewById(R.id.live_devicelist_channel_text);
            childViewHolder.channelIconImageView = (ImageView) convertView.findViewById(R.id.channel_icon_view);
            childViewHolder.favoriteCheakBox = (CheckBox) convertView.findViewById(R.id.favorite_channel_check);
            childViewHolder.channelCheckBox = (CheckBox) convertView.findViewById(R.id.channel_checkbox);
            childViewHolder.channelDaysText = (TextView) convertView.findViewById(R.id.live_channel_days_text);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The row stores its group position under the status-image id and its child position under
        // the icon id. Group rows store -1 under the icon id, so the two row kinds can be told
        // apart by that tag.
        convertView.setTag(R.id.device_status_img, Integer.valueOf(groupPosition));
        convertView.setTag(R.id.channel_icon_view, Integer.valueOf(childPosition));
        GroupInfo groupInfo = (GroupInfo) getGroup(groupPosition);
        ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);
        EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
        childViewHolder.channelText.setText(childInfo.getName());
        if (isShowCheckBox) {
            childViewHolder.channelCheckBox.setChecked((childInfo.isSelect()));
            childViewHolder.channelCheckBox.setVisibility(View.VISIBLE);
            childViewHolder.channelCheckBox.setTag(new ChildPosInfo(groupPosition, childPosition));
            // setChecked above does not fire an OnClickListener, so setting the box from the model
            // during a redraw does not re-enter onClickListener. The tag tells the listener which
            // child this recycled box belongs to.
            childViewHolder.channelCheckBox.setOnClickListener(onClickListener);
        } else {
            childViewHolder.channelCheckBox.setVisibility(View.GONE);
        }
        // Outside the mFlag mode, an offline channel gets the closed icon. Its box stays clickable
        // only for a wireless device; an unknown device, where the lookup returns null, is not
        // clickable.
        if (!mFlag && !childInfo.isOnline()) {
            childViewHolder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_close);
            if (isShowCheckBox) {
                if (eyeHomeDevice != null && AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
                    childViewHolder.channelCheckBox.setClickable(true);
                } else {
                    childViewHolder.channelCheckBox.setClickable(false);
                }
            }
        } else {
            // Both the stopped and the playing branch make the checkbox clickable.
            if (childInfo.isStop()) {
                childViewHolder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel);
                childViewHolder.channelCheckBox.setClickable(true);
            } else {
                childViewHolder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
                childViewHolder.channelCheckBox.setClickable(true);
            }

			/*默认进回放设备选中4个*/
            if (groupPosition == 0 && childPosition < 4 && !isFromPress && mFlag) {
                groupInfo.setSelect(true);
                childInfo.setSelect(true);
                childViewHolder.channelCheckBox.setChecked(true);
            }
        }
        // Thumbnail mode overrides the icon and clickability chosen above.
        if (isFromThum) {
            childViewHolder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
            childViewHolder.channelCheckBox.setClickable(true);
        }
        childViewHolder.channelDaysText.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * The dialog is built on the first call only, so the message passed on later calls is not
     * shown; the first call's message stays.
     */
    private void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, mContext.getString(R.string.title_notice),
                    msg, "", "OK");
            mDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {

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
     * 判断当前列表是否至少有一个通道选中
     *
     * @param childInfos
     * @return
     */
    private boolean isExistSelChild(List<ChildInfo> childInfos) {
        // An empty list gives false.
        int len = childInfos.size();
        boolean isExist = false;
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                ChildInfo childInfo = childInfos.get(i);
                if (childInfo.isSelect()) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * 获取选中通道的个数（计数从1开始）
     */
    protected void getSelChildNum() {
        SelCount = 1;
        int datalen = groupList.size();
        for (int i = 0; i < datalen; i++) {
            GroupInfo groupInfo = groupList.get(i);
            int childLen = groupInfo.getListChilds().size();
            List<ChildInfo> childInfos = groupInfo.getListChilds();
            for (int j = 0; j < childLen; j++) {
                ChildInfo childInfo = childInfos.get(j);
                if (childInfo.isSelect()) {
                    SelCount++;
                }
            }
        }
    }

    /**
     * Besides the test, this sets SelCount to 0, so getGroupView leaves that counter at 0 until a
     * listener recounts.
     */
    protected boolean isHaveSelChild(GroupInfo groupInfo) {
        SelCount = 0;
        int childLen = groupInfo.getListChilds().size();
        List<ChildInfo> childInfos = groupInfo.getListChilds();
        for (int j = 0; j < childLen; j++) {
            ChildInfo childInfo = childInfos.get(j);
            if (childInfo.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前列表是否全部选中
     *
     * @param childInfos
     * @return
     */
    private boolean isAllSelChild(List<ChildInfo> childInfos) {
        int len = childInfos.size();
        if (len > 0) {
            // 多通道回放时最多只需选中4个
            int limit = 4;
            if (len <= 4) {
                limit = len;
            }
            // In the mFlag mode, the index counts selected children, and the test succeeds as soon
            // as it reaches the limit. For example, with 6 children selected at positions 0, 2, 3
            // and 5, the index hits 4 at position 5 and the result is true; with 3 children and 2
            // selected, it never reaches 3.
            int index = 0;
            for (int i = 0; i < len; i++) {
                ChildInfo childInfo = childInfos.get(i);
                if (mFlag) {//多通道回放，特别处理
                    if (childInfo.isSelect() && limit == ++index) {
                        return true;
                    }
                } else if (!childInfo.isSelect()) {
                    return false;
                }
            }
        }
        // Reached when no early return fired. Outside the mFlag mode, that means every child is
        // selected, or the list is empty; in the mFlag mode, it means the limit was not reached,
        // or the list is empty.
        return !mFlag;
    }

    /**
     * 组ViewHolder
     */
    class ViewHolder {
        ImageView devImg;
        ImageView devarrowImg;
        ImageView img;
        TextView deviceText;
        TextView deviceipText;
        TextView deviceportText;

        CheckBox checkSelect;
    }

    /**
     * Caches the child row's views; a new one is made only when a row is inflated.
     */
    class ChildViewHolder {
        TextView channelText;
        TextView channelDaysText;
        ImageView channelIconImageView;
        CheckBox favoriteCheakBox;
        CheckBox channelCheckBox;
    }

    /**
     * Returns null for an out-of-range position; callers in this adapter cast the result without a
     * null check.
     */
    @Override
    public Object getGroup(int groupPosition) {
        if (groupList != null && groupList.size() > groupPosition) {
            return groupList.get(groupPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        if (groupList != null) {
            return groupList.size();
        } else {
            return 0;
        }
    }

    /**
     * Builds or recycles a device row, then redraws its name, address, login state, and the group
     * checkbox, which has three states.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.multiselect_listview_item, null);
            holder = new ViewHolder();
            holder.devImg = (ImageView) convertView.findViewById(R.id.device_status_img);
            holder.devarrowImg = (ImageView) convertView.findViewById(R.id.device_arrow_img);

            holder.deviceText = (TextView) convertView.findViewById(R.id.multiselect_listview_name_text);
            holder.deviceipText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceip);
            holder.deviceportText = (TextView) convertView.findViewById(R.id.multiselect_listview_deviceport);
            // Applied only when a row is inflated, so recycled rows keep the hidden address
            // fields.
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
        holder.devarrowImg.setVisibility(View.VISIBLE);
        holder.img.setVisibility(View.GONE);
        convertView.setTag(R.id.device_status_img, Integer.valueOf(groupPosition));
        convertView.setTag(R.id.channel_icon_view, -1);

        GroupInfo groupInfo = (GroupInfo) getGroup(groupPosition);
        if (isShowCheckBox) {
            holder.checkSelect.setVisibility(View.VISIBLE);
			/*从设备选择弹出通道选择不需要全选框*/
            if (isFromThum) {
                holder.checkSelect.setVisibility(View.GONE);
            }
            holder.checkSelect.setTag(Integer.valueOf(groupPosition));
            // The listener is attached after the setChecked calls below, so those calls do not
            // trigger onGroupCheckedListener.
            holder.checkSelect.setOnCheckedChangeListener(null);
            // The three states are: all children selected, which shows the full-select drawable
            // with the group's own flag as the checked state; some selected, which shows the
            // partial drawable as checked; and none, which shows the empty drawable unchecked.
            // isHaveSelChild also resets SelCount to 0.
            if (isAllSelChild(groupInfo.getListChilds())) {
                holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
                holder.checkSelect.setChecked(groupInfo.isSelect());

            } else if (isHaveSelChild(groupInfo)) {
                holder.checkSelect.setChecked(true);
                holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector2);
            } else {
                holder.checkSelect.setChecked(false);
                holder.checkSelect.setButtonDrawable(R.drawable.channel_no_sel);
            }
            holder.checkSelect.setOnCheckedChangeListener(onGroupCheckedListener);

        } else {
            holder.checkSelect.setVisibility(View.GONE);
        }

        holder.deviceText.setText(groupInfo.getDeviceName());
        // Favorite groups skip the device lookup and hide the address fields and the checkbox. If
        // the lookup returns null, the text and icons are left as the recycled view had them.
        if (!groupInfo.isFavorite()) {
            EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(groupInfo.getDvrId());
            if (eyeHomeDevice != null) {
                // A device reached by DDNS id shows the labelled id and an empty port; otherwise
                // it shows its IP and port.
                if (eyeHomeDevice.isUseDDNSid()) {
                    holder.deviceipText.setText(mContext.getString(R.string.label_device_id) + ":" + eyeHomeDevice.getDdnsid());
                    holder.deviceportText.setText("");
                } else {
                    holder.deviceipText.setText(eyeHomeDevice.getDeviceIP());
                    holder.deviceportText.setText(String.valueOf(eyeHomeDevice.getDevicePort()));
                }
                // Only logged-in devices enable the group checkbox and update the expand arrow,
                // which points down when expanded and right when collapsed.
                if (eyeHomeDevice.isLogined()) {
                    holder.devImg.setBackgroundResource(R.drawable.device_state_on);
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
            holder.deviceipText.setVisibility(View.GONE);
            holder.deviceipText.setText("");
            holder.deviceportText.setVisibility(View.GONE);
            holder.deviceportText.setText("");
            holder.checkSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Valid because both id methods return the position itself.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Every child row is selectable; the fetched child does not affect the result.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);
        return true;
    }

    /**
     * Must be called before selection messages are wanted; until then the mFlag messages are
     * skipped.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Stored as the child checkbox's tag, so the click listener can find the group and child
     * behind a recycled box.
     */
    class ChildPosInfo {
        int groupPos = 0;
        int childPos = 0;

        public ChildPosInfo(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }

    }

    /**
     * Held for callers; the adapter only stores and returns it.
     */
    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Read by getGroupView when it inflates a row, so it must be set before the rows are first
     * drawn to take effect.
     */
    public boolean isFromLiveChannelSel() {
        return isFromLiveChannelSel;
    }

    public void setFromLiveChannelSel(boolean isFromLiveChannelSel) {
        this.isFromLiveChannelSel = isFromLiveChannelSel;
    }

    /**
     * Deselects every group and child, then redraws. The group presses call this in playback mode
     * before applying their new state.
     */
    private void clearExpandAdapter() {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            GroupInfo groupInfo = (GroupInfo) getGroup(i);
            groupInfo.setSelect(false);
            int len = groupInfo.getListChilds().size();
            for (int j = 0; j < len; j++) {
                ChildInfo childInfo = (ChildInfo) getChild(i, j);
                childInfo.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the most recent alert, which showDialogDelay dismisses.
     */
    AlertDialog alertDialog;

    /**
     * A new alert is built on each call and replaces the field, so only the latest one can be
     * dismissed through it.
     */
    private void showAlertDialog(int resId, int msgId) {
        alertDialog = new AlertDialog(mContext).builder().setTitle(resId)
                .setMsg(msgId);
        alertDialog.show();
    }
    private void showDialogDelay(int resId, int msgId) {
        showAlertDialog(resId, msgId);
        // A single item, delayed 1000 ms and delivered on the main thread, closes the alert about
        // one second after it opens.
        Observable.just("")
                .delay(1 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // This dismisses whatever alert the field holds when the timer fires; if
                        // another notice opened in the meantime, that newer one is the one closed.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

    }
}
