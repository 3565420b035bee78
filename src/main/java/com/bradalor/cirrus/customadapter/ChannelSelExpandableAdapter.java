/*
 * Shows a list of device groups and their channels in an expandable list, where the user picks
 * channels with a checkbox on each channel row or on each device row. getGroupView and
 * getChildView draw rows from the selection flags held in GroupInfo and ChildInfo and from device
 * state looked up in DevicesManager. The click listeners change those flags and then call
 * notifyDataSetChanged, so every row is redrawn from the model rather than from the checkbox. With
 * mFlag set, selection is capped at four channels using the shared SelCount, and each change is
 * posted as a Message to the Handler given to setmHandler. In playback mode a device click first
 * clears every selection, and offline wireless channels show a pair button that opens
 * PairActivity.
 */
package com.bradalor.cirrus.customadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.bradalor.cirrus.activity.PairActivity;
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

public class ChannelSelExpandableAdapter extends BaseExpandableListAdapter
{

	private static final String TAG = "ChannelSelExpandableAdapter";
	private Context mContext;
	private List<GroupInfo> groupList;
	private LayoutInflater mInflater;

	/**
	 * Device lookup used to find the EyeHomeDevice behind each group and channel, so rows can show
	 * login and wireless state.
	 */
	private DevicesManager devManager = null;
	/**
	 * Holds the constructor's Boolean argument; a null argument would fail on unboxing here.
	 */
	private boolean mCheakable;
	/**
	 * When false, no row shows a checkbox and no selection listener is attached.
	 */
	private boolean isShowCheckBox;

	/**
	 * Receives selection messages. It must be set before a selection is made in thumbnail mode,
	 * because that path posts to it without a null check.
	 */
	private Handler mHandler;
	private boolean isFromPlayBack;
	/**
	 * Turns on the four-channel cap and the posting of selection messages to mHandler.
	 */
	private boolean mFlag = false;
	/**
	 * Set by getSelChildNum to one more than the number of selected channels. For example, with 3
	 * channels selected it holds 4, so the test SelCount > 4 means four channels were already
	 * chosen before this click.
	 */
	private int SelCount = 1;

	private int streamType = 1;
	private boolean isFromLiveChannelSel = false;
	private boolean isFromThum = false;

	private boolean isFromPress = false;
	/**
	 * Starts at 1 and is raised after the first thumbnail selection is reported, so later
	 * selections in thumbnail mode send no message.
	 */
	private int count = 1;
	/**
	 * Reads the ChildInfo that getChildView stored as the pair button's tag, and opens pairing for
	 * that device id and channel.
	 */
	View.OnClickListener pairClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v) {
			ChildInfo childInfo = (ChildInfo)v.getTag();
			Intent intent = new Intent(mContext, PairActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("devid", childInfo.getDvrId());
			bundle.putInt("channel", childInfo.getChannel());
			intent.putExtras(bundle);
			if(mContext != null)
				mContext.startActivity(intent);
			
		}
	};

	class ViewHolder
	{
		CheckBox checkSelect;

		ImageView img;
		ImageView devarrowImg;
		ImageView devImg;
		TextView deviceText;
	}

	class ChildViewHolder
	{
		TextView channelText;
		ImageView channelIconImageView;
		CheckBox channelCheckBox;
		CheckBox favoriteCheakBox;

		ImageView pairBtn;

	}

	/**
	 * Tag placed on a channel checkbox so the click listener can find the model entry behind the
	 * row.
	 */
	class ChildPosInfo
	{
		int groupPos = 0;
		int childPos = 0;

		public ChildPosInfo(int g, int c)
		{
			groupPos = g;
			childPos = c;
		}
	}

	public ChannelSelExpandableAdapter(Context context,
			List<GroupInfo> list_item, Boolean cheakable, boolean isShowCheckBox,
			boolean mFlag, boolean isFromPlayBack, boolean isFromThum)
	{
		this.groupList = list_item;
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mCheakable = cheakable;
		this.isShowCheckBox = isShowCheckBox;
		devManager = DevicesManager.getInstance(context);
		this.mFlag = mFlag;
		this.isFromPlayBack = isFromPlayBack;
		this.isFromThum = isFromThum; 

	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		if (groupList == null || groupList.size() <= groupPosition)
			return null;

		List<ChildInfo> listChild = groupList.get(groupPosition).getListChilds();
		if (listChild == null || listChild.size() <= childPosition)
			return null;

		return listChild.get(childPosition);
	}

	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		List<ChildInfo> child = groupList.get(groupPosition).getListChilds();
		if (child == null)
			return 0;

		return child.size();
	}

	// ----------------------------------------------------------------------------------------------------
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		// Reuses the holder stored on a recycled row. Every visible property is reset below,
		// because a recycled row still shows the previous channel's state.
		ChildViewHolder holder = null;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.channel_list_item, null);
			holder = new ChildViewHolder();
			holder.channelText = (TextView) convertView
					.findViewById(R.id.live_devicelist_channel_text);
			holder.channelIconImageView = (ImageView) convertView.findViewById(R.id.channel_icon_view);
			holder.favoriteCheakBox = (CheckBox) convertView.findViewById(R.id.favorite_channel_check);
			holder.channelCheckBox = (CheckBox) (convertView
					.findViewById(R.id.channel_checkbox));
			holder.pairBtn = (ImageView)convertView.findViewById(R.id.btn_pair);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Stores the group and child positions on the row. Group rows store -1 as the child
		// position, so a group row can be told apart from a channel row.
		convertView.setTag(R.id.device_status_img,groupPosition);
		convertView.setTag(R.id.channel_icon_view,childPosition);

		GroupInfo deviceGroup = (GroupInfo) getGroup(groupPosition);
		ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);
		EyeHomeDevice eyeHomeDevice = null;
		// May be null when no device matches the id. The wireless checks below receive that null
		// as it is.
		eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());
		String chlName = childInfo.getName();
		holder.channelText.setText(chlName);


		boolean is8Line = mCheakable;
		if (isShowCheckBox)
		{
			// 多预览
			holder.channelCheckBox.setChecked(childInfo.isSelect());
			holder.channelCheckBox.setVisibility(View.VISIBLE);
			holder.channelCheckBox.setTag(new ChildPosInfo(groupPosition,
					childPosition));

			holder.channelCheckBox.setOnClickListener(onClickListener);
		}
		else
		{
			holder.channelCheckBox.setVisibility(View.GONE);
		}


		// Channel offline.
		if (!mFlag && !childInfo.isOnline())
		{
			holder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_close);
			if (isShowCheckBox)
			{
				
				// An offline channel can still be ticked only when its device is wireless; other
				// offline channels get a checkbox that cannot be clicked.
				if(	null != eyeHomeDevice && AppUtil.checkIsWirelessDevice(eyeHomeDevice)){
					holder.channelCheckBox.setClickable(true);
				}else{
					holder.channelCheckBox.setClickable(false);
				}
				
				
			}
			
			// The pair button is offered only on offline channels of wireless devices. The else
			// branch hides it on online or stopped channels.
			if(AppUtil.checkIsWirelessDevice(eyeHomeDevice) || AppUtil.checkIsWireless8Add4(eyeHomeDevice)){
				holder.pairBtn.setVisibility(View.VISIBLE);
			}else{
				holder.pairBtn.setVisibility(View.GONE);
			}
			
			
		}
		else
		{
			
			if (childInfo.isStop())
			{
				holder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel);
			}
			else
			// 通道在线
			{
				holder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
				holder.channelCheckBox.setClickable(true);
			}
			
			holder.pairBtn.setVisibility(View.GONE);
		}

		// In thumbnail mode every channel is drawn as playing and clickable, whatever its online
		// state.
		if(isFromThum){
			holder.channelIconImageView.setBackgroundResource(R.drawable.mini_channel_playing);
			holder.channelCheckBox.setClickable(true);
			
		}
		holder.pairBtn.setTag(childInfo);
		holder.pairBtn.setOnClickListener(pairClickListener);

		return convertView;
	}

	View.OnClickListener onClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			CheckBox checkBox = (CheckBox) v;
			// Android has already toggled the CompoundButton before onClick runs, so this is the
			// state the user asked for, not the previous one.
			boolean mIsChecked = checkBox.isChecked();

			//最多选4个
			getSelChildNum();
			ChildPosInfo TagInfo = (ChildPosInfo) checkBox.getTag();
			GroupInfo deviceGroup = (GroupInfo) getGroup(TagInfo.groupPos);
			if (mIsChecked && (SelCount > 4) && 
					mFlag)
			{
				// Rejects the fifth channel: the model is not changed, and the redraw unchecks the
				// box again.
				notifyDataSetChanged();
				showDialogDelay(R.string.title_notice,R.string.msg_4_channel_selected);
			}
			else
			{
				ChildInfo child1 = deviceGroup.getListChilds().get(TagInfo.childPos);
				int channelCount = deviceGroup.getListChilds().size();
				
				//多预览 选4个无效
				if(mIsChecked &&  mFlag){
					// Stops the click once this device already has its per-device maximum
					// selected. For example, a device with 8 channels and 4 selected returns true,
					// so a fifth channel in that device is refused.
					if(isAllSelChild(deviceGroup.getListChilds())){
						notifyDataSetChanged();
						return;
					}
				}
				
				if (TagInfo.childPos >= channelCount)
				{
					notifyDataSetChanged();
					return;
				}

				child1.setSelect(mIsChecked);

				// A device counts as selected when any of its channels is selected.
				if (isExistSelChild(deviceGroup.getListChilds()))
					deviceGroup.setSelect(true);

				else
					deviceGroup.setSelect(false);

				if (mFlag)
				{
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
						msg.arg1 = TagInfo.groupPos;
						msg.arg2 = TagInfo.childPos;
						
						mHandler.sendMessage(msg);
					}
				}
				
				if(!mIsChecked && mFlag){
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
						// Carries the count taken before the uncheck. For example, unchecking one
						// of 3 selected channels sends 4.
						msg.arg1 = SelCount;
						mHandler.sendMessage(msg);
					}
				}
				
				// Only the first selection from the thumbnail view is reported.
				if(isFromThum && count == 1){
					count++;
					
					Message msg = mHandler.obtainMessage();
					msg.what = Intents.ACTION_CLICK_CHILD_ITEM;
					msg.arg1 = TagInfo.groupPos;
					msg.arg2 = TagInfo.childPos;
					// Unlike the mFlag message above, this one also carries the channel name in
					// obj.
					msg.obj = child1.getName();
					mHandler.sendMessage(msg);
				}

				notifyDataSetChanged();
			}
		}
	};
	Dialog mDialog = null;

	private void showDialog(String message)
	{
		if (mDialog == null)
		{
			mDialog = new Dialog(mContext,
					mContext.getString(R.string.title_notice), message, "",
					"OK");
			mDialog.setOnAcceptButtonClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					mDialog.dismiss();
				}
			});
		}

		if (!mDialog.isShowing())
			mDialog.show();
	}

	/**
	 * Returns false for an empty list.
	 */
	private boolean isExistSelChild(List<ChildInfo> list)
	{
		int chanelCount = list.size();

		if (chanelCount > 0)
		{
			for (int i = 0; i < chanelCount; i++)
			{
				ChildInfo child = list.get(i);
				if (child.isSelect())
					return true;
			}
		}
		return false;
	}

	protected void getSelChildNum()
	{
		// Starts at 1, not 0, so the result is one more than the number of selected channels
		// across all groups.
		SelCount = 1;

		int size = groupList.size();
		int sizeChild;
		for (int k = 0; k < size; k++)
		{
			GroupInfo deviceGroup = groupList.get(k);
			sizeChild = deviceGroup.getListChilds().size();
			List<ChildInfo> listChli = deviceGroup.getListChilds();
			for (int i = 0; i < sizeChild; i++)
			{
				ChildInfo c = listChli.get(i);
				if (c.isSelect())
				{
					SelCount++;
				}
			}
		}
	}

	/**
	 * Stops at the first selected channel. It also resets the shared SelCount to 0, and because
	 * getGroupView calls it, drawing a group row changes SelCount.
	 */
	protected boolean isHaveSelChild(GroupInfo group)
	{
		SelCount = 0;

		boolean isHaveSel = false;
		int sizeChild = group.getListChilds().size();
		List<ChildInfo> listChild = group.getListChilds();
		for (int i = 0; i < sizeChild; i++)
		{
			ChildInfo c = listChild.get(i);
			if (c.isSelect())
			{
				return true;
			}
		}

		return isHaveSel;
	}

	/**
	 * With mFlag, returns true once the selected count reaches min(size, 4). For example, a device
	 * with 3 channels returns true when all 3 are selected. Without mFlag, it returns true only
	 * when every channel is selected. An empty list returns !mFlag.
	 */
	private boolean isAllSelChild(List<ChildInfo> list)
	{
		int size = list.size();
		if (size > 0)
		{
			int maxSelect = 4;
			int count = 0;
			if(size <=4){
				maxSelect = size;
			}
			
			for (int i = 0; i < size; i++)
			{
				ChildInfo child = list.get(i);
				if (mFlag)
				{
					if (child.isSelect())
						count++;
					if(maxSelect == count)
						return true;
				}
				else
				{
					if(!child.isSelect()){
						return false;
					}
						
				}
			}
		}

		return !mFlag;
	}

	// ----------------------------------------------------------------------------------------------------
	@Override
	public Object getGroup(int groupPosition)
	{

		// Returns null when the position is out of range, and callers below use the result
		// directly.
		if (this.groupList == null || this.groupList.size() <= groupPosition)
			return null;
		return this.groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		if (this.groupList != null)
			return this.groupList.size();

		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{

		ViewHolder holder = null;

		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.device_manager_item, null);
			holder = new ViewHolder();
			
			holder.devImg =(ImageView) convertView.findViewById(R.id.device_status_img);
			holder.devarrowImg = (ImageView) convertView.findViewById(R.id.device_arrow_img);
			holder.deviceText = (TextView) convertView
					.findViewById(R.id.multiselect_listview_name_text);
			holder.checkSelect = (CheckBox) convertView
					.findViewById(R.id.multiselect_listview_checkbox);

			convertView.setTag(holder);

		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.devarrowImg.setVisibility(View.VISIBLE);
		convertView.setTag(R.id.device_status_img,groupPosition);
		convertView.setTag(R.id.channel_icon_view,-1);

		GroupInfo deviceGroup = (GroupInfo) getGroup(groupPosition);

		// In thumbnail mode the device checkbox is hidden, but its tag and listener are still set.
		if (isShowCheckBox)
		{
			holder.checkSelect.setVisibility(View.VISIBLE);
			
			if(isFromThum){
				holder.checkSelect.setVisibility(View.GONE);
			}

			holder.checkSelect.setTag(Integer.valueOf(groupPosition));
			holder.checkSelect.setOnClickListener(onGroupClickListener);
			// Without mFlag, a device whose channels are all selected uses the full-check drawable
			// and its own flag. In every other case the box is checked when any channel is
			// selected, using a drawable that marks a partial selection.
			if (!mFlag && isAllSelChild(deviceGroup.getListChilds()))
			{
				holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector);
				holder.checkSelect.setChecked(deviceGroup.isSelect());
			}
			else
			{
				if (isHaveSelChild(deviceGroup))
				{
					holder.checkSelect.setChecked(true);
					holder.checkSelect.setButtonDrawable(R.drawable.sel_checkbox_selector2);
				}
				else
				{
					holder.checkSelect.setChecked(false);
					holder.checkSelect.setButtonDrawable(R.drawable.channel_no_sel);
				}
			}
		}
		else
			holder.checkSelect.setVisibility(View.GONE);

		String deviceName = deviceGroup.getDeviceName();
		holder.deviceText.setText(deviceName);

		// Favorite groups skip the device-state lookup and hide their checkbox.
		if (!deviceGroup.isFavorite())
		{
			EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(deviceGroup.getDvrId());
			if(eyeHomeDevice != null)
			{
				// Only a logged-in device gets an expand arrow that matches the expansion state
				// and an enabled checkbox. A device that is not logged in has its checkbox
				// disabled.
				if (eyeHomeDevice.isLogined())
				{
					holder.devImg.setBackgroundResource(R.drawable.device_state_on);
					
					if(isExpanded){
						holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_down);
					}else{
						holder.devarrowImg.setBackgroundResource(R.drawable.device_arrow_right);
					}
					
					if (isShowCheckBox)
					{
						holder.checkSelect.setEnabled(true);
					}
				}
				else
				{
					if (isShowCheckBox)
					{
						holder.checkSelect.setEnabled(false);
					}
					holder.devImg.setBackgroundResource(R.drawable.device_state_off);
				}
			}
		}
		else // Favorite device.
		{
			holder.checkSelect.setVisibility(View.GONE);
		}

		return convertView;

	}

	CompoundButton.OnCheckedChangeListener onGroupCheckedListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean mIsChecked)
		{
			isFromPress = true;
			CheckBox checkBox = (CheckBox) buttonView;
			
			if(isFromPlayBack){
				clearExpandAdapter();
			}
			getSelChildNum();
			//最多选4个
			if (mIsChecked && (SelCount > 4) && mFlag)	
			{
				notifyDataSetChanged();
				ToastUtil.showToast(mContext,R.string.msg_4_channel_selected,android.widget.Toast.LENGTH_SHORT);
			}
			else
			{
				final int mPosition = (Integer) checkBox.getTag();
				GroupInfo group = (GroupInfo) getGroup(mPosition);
				group.setSelect(mIsChecked);
				
				int size = group.getListChilds().size();
				int forNum = size ;
				
				if (mFlag && size > 4 && mIsChecked)
				{
					forNum = 4;
				}

				for (int i = 0; i < forNum; i++)
				{
					ChildInfo child = group.getListChilds().get(i);

					EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(child.getDvrId());
					if(AppUtil.checkIsWirelessDevice(eyeHomeDevice)){
						child.setSelect(mIsChecked);
					}else{
						if (child.isOnline() || mFlag)
						{
							child.setSelect(mIsChecked);
						}
					}
				}
				if (mIsChecked && mFlag )
				{
					
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
						msg.arg1 = mPosition;
						msg.arg2 = 0;
						mHandler.sendMessage(msg);
					}
				}
				
				if(!mIsChecked && mFlag){
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
						msg.arg1 = SelCount;
						mHandler.sendMessage(msg);
					}
				}
				
				notifyDataSetChanged();
			}
		}
	};

	View.OnClickListener onGroupClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			isFromPress = true;
			CheckBox checkBox = (CheckBox) v;
			boolean mIsChecked = checkBox.isChecked();
			
			// In playback mode, checking a device replaces every earlier selection instead of
			// adding to it.
			if(isFromPlayBack){
				clearExpandAdapter();
			}
			// Counted after any playback clear, so in that mode SelCount is 1 here.
			getSelChildNum();
			//最多选4个
			if (mIsChecked && (SelCount > 4) && mFlag)	
			{
				notifyDataSetChanged();
				ToastUtil.showToast(mContext,R.string.msg_4_channel_selected,android.widget.Toast.LENGTH_SHORT);
			}
			else
			{
				final int mPosition = (Integer) checkBox.getTag();
				GroupInfo group = (GroupInfo) getGroup(mPosition);
				group.setSelect(mIsChecked);
				
				int size = group.getListChilds().size();
				int forNum = size ;
				
				// With mFlag, checking a device selects at most its first 4 channels, and only as
				// many as keep the total selection at 4.
				if (mFlag && mIsChecked && forNum > 5 - SelCount)
				{
					// For example, with one channel already selected SelCount is 2, so only this
					// device's first 3 channels are visited.
					forNum = 5 - SelCount;
				}

				for (int i = 0; i < forNum; i++)
				{
					ChildInfo child = group.getListChilds().get(i);

					EyeHomeDevice eyeHomeDevice = devManager.getEyeHomeDeviceByDvrID(child.getDvrId());
					// Channels of wireless devices always follow the device box. Other channels
					// change only when they are online or when mFlag is set.
					if(AppUtil.checkIsWirelessDevice(eyeHomeDevice)){
						child.setSelect(mIsChecked);
					}else{
						if (child.isOnline() || mFlag)
						{
							child.setSelect(mIsChecked);
						}
					}
					
				}
				// Only checking a device posts its position. Unchecking instead posts the
				// selection count, which was taken before the change.
				if (mIsChecked && mFlag )
				{
					
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CLICK_GROUP_ITEM;
						msg.arg1 = mPosition;
						msg.arg2 = 0;
						mHandler.sendMessage(msg);
					}
				}
				
				if(!mIsChecked && mFlag){
					if (mHandler != null)
					{
						Message msg = mHandler.obtainMessage();
						msg.what = Intents.ACTION_CHANNEL_SELCOUNT;
						msg.arg1 = SelCount;
						mHandler.sendMessage(msg);
					}
				}
				
				notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onGroupCollapsed(int groupPosition)
	{
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition)
	{
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		ChildInfo child  = (ChildInfo) getChild(groupPosition, childPosition);
	
		return true;
	}

	public void setmHandler(Handler mHandler)
	{
		this.mHandler = mHandler;
	}

	public int getStreamType()
	{
		return streamType;
	}

	public void setStreamType(int streamType)
	{
		this.streamType = streamType;
	}

	public boolean isFromLiveChannelSel()
	{
		return isFromLiveChannelSel;
	}

	public void setFromLiveChannelSel(boolean isFromLiveChannelSel)
	{
		this.isFromLiveChannelSel = isFromLiveChannelSel;
	}

	/**
	 * Clears the device and channel flags in every group, then redraws the list.
	 */
	private void clearExpandAdapter(){
		int size = getGroupCount();
		for(int i = 0;i<size;i++){
			GroupInfo group = (GroupInfo ) getGroup(i);
			group.setSelect(false);
			int childSize = group.getListChilds().size();
			for(int j = 0;j<childSize;j++){
				ChildInfo child = (ChildInfo)getChild(i, j);
				child.setSelect(false);
				
			}
				
		}
		notifyDataSetChanged();
	}
	
	AlertDialog alertDialog;
	/**
	 * Each call builds a new dialog into the shared field, so a pending delayed dismissal closes
	 * whichever dialog the field holds when the delay ends.
	 */
	private void showAlertDialog(int title,int text){
		 alertDialog = new AlertDialog(mContext).builder().setTitle(title)
	    	      .setMsg(text);
		 alertDialog.show();
	}
	
	/**
	 * Used when a channel click goes over the four-channel cap. The notice is shown at once, and
	 * RxJava's delay runs off the main thread before observeOn brings the dismissal back to it.
	 */
	private void showDialogDelay(int title,int text){
		showAlertDialog(title,text);
			 
		// Dismiss the notice automatically after one second.
		Observable.just("")
		.delay(1000, TimeUnit.MILLISECONDS)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Consumer<String>() {
			@Override
			public void accept(String t) throws Exception {
				if(null != alertDialog)
					alertDialog.dismiss();
			}
		});
	 }
}
