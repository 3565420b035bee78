/*
 * Shows a popup in which the user picks a stream type, resolution, frame rate and bitrate for one
 * device channel, then writes the choice back to the device. The constructor finds the device from
 * PlayVideoData, loads the bitrate table for the stream type, binds four accordion sections, each
 * with its own list adapter, and starts a background load. Worker threads never touch views; they
 * post to ProcessHandler, which fills the lists and updates the section headers on the thread that
 * built the popup. The adapters and the handler share the option lists and the three selection
 * indices. The save button copies those indices back into the loaded ConfStreamData and sends it
 * on another worker thread.
 */
package com.bradalor.cirrus.customwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.ConfRateRangeData;
import com.bradalor.cirrus.viewdata.ConfStreamData;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomStreamPopupWindow extends PopupWindow {
	private static final String TAG = CustomStreamPopupWindow.class.getSimpleName();

    private LinearLayout stream_layout_btn;
	private LinearLayout resolution_layout_btn;
	private LinearLayout frame_rate_layout_btn;
	private LinearLayout bitrate_layout_btn;
	private Button saveBtn;
	private ListView streamListView;
	private ListView resolutionListView;
	private ListView frateListView;
	private ListView bitrateListView;
	private StreamModeAdapter streamAdapter;
	private ResolutionModeAdapter resolutionAdapter;
	private FramerateModeAdapter framerateAdapter;
	private BitrateModeAdapter bitrateAdapter;
	
	private LinearLayout stream_layout;
	private LinearLayout resolution_layout;
	private LinearLayout frame_rate_layout;
	private LinearLayout bitrate_layout;
	private TextView resolution_text;
	private TextView stream_type_text;
	private TextView frame_rate_text;
	private TextView bitrate_text;
	private ImageView stream_type_image;
	private ImageView resolution_image;
	private ImageView frame_rate_image;
	private ImageView bitrate_image;
	
	/**
	 * The three selection indices are static, so every instance of the popup shares them, and a
	 * new popup starts from whatever the last one left until a load overwrites them. Each is a
	 * position in the matching list shown, not a device value.
	 */
	private static int resolutionAdapterIndex=0;
	private static int framerateAdapterIndex=0;
	private static int bitrateAdapterIndex=0;
	
 	private View contentView;
	private Context mContext;
	private Handler mHandler;
	private PlayVideoData playVideoData;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private DevicesManager mDevManager;
	
	/**
	 * Stream settings per channel, filled by the background load; the list position is the channel
	 * number, so refreshDataInfo and the save path index it with channel.
	 */
	private ArrayList<ConfStreamData> mConfStreamDatas;
	public SCDevice mScDevice;
	private int mDevType=-1;
	/**
	 * The stream type currently playing, from PlayVideoData; newStreamType is the one being edited
	 * and starts equal to it.
	 */
	private int mStreamType=0;
	/**
	 * Stream type labels for StreamModeAdapter; the row position is the stream type number (0
	 * main, 1 sub, 2 mobile).
	 */
	private List<String> listText = new ArrayList<String>();
	private ArrayList<String> mResolutionList = new ArrayList<String>();
	private ArrayList<String> mFpsList = new ArrayList<String>();
	private ArrayList<String> mBitrateList = new ArrayList<String>();
	private int channel;
	private int newStreamType=-1;
	private Handler localHandler;
	protected ProgressDialog waitDialog;
	/**
	 * Full bitrate table for newStreamType, read from resources; mBitrateList is the subset
	 * allowed by the chosen resolution, and the device stores a position in this full table.
	 */
	private ArrayList<String> mBitrateValueList = new ArrayList<String>();
	
	/**
	 * Orders bitrate strings by their numeric value, so "512" sorts before "1024"; a string that
	 * is not a whole number makes parseInt throw.
	 */
	Comparator<String> comparator = new Comparator<String>() {
		public int compare(String bitrateStr1, String bitrateStr2) {
			int bitrate1 = Integer.parseInt(bitrateStr1);
			int bitrate2 = Integer.parseInt(bitrateStr2);
			return bitrate1 - bitrate2;
		}
	};
	
	/**
	 * Passes a null handler and null PlayVideoData, so no device is found and the load stops at
	 * the connect_fail toast.
	 */
	public CustomStreamPopupWindow(Context context) {
		this(context, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
	}

	@SuppressLint("InflateParams")
	public CustomStreamPopupWindow(Context context, int w, int h, Handler handler, PlayVideoData playVideoData) {
		mContext = context;
		mHandler = handler;
		this.playVideoData=playVideoData;
		contentView = LayoutInflater.from(mContext).inflate(
				R.layout.customstreampopupwindow, null);
		setContentView(contentView);
		setFocusable(true);
		setOutsideTouchable(true);
		// update() runs before width and height are set, so the sizes passed in take effect
		// through the later setters.
		update();
		setWidth(w);
		setHeight(h);
		// A background drawable is set so that outside touches dismiss the popup together with
		// setOutsideTouchable.
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(R.style.AnimationActivity);
		
		waitDialog = new ProgressDialog(mContext);
		waitDialog.setCancelable(true);
		// The handler is created on the constructor's thread, so every message it gets is handled
		// on that thread, where touching views is allowed.
		localHandler= new ProcessHandler(this);
		initDevice();
		initStreamBitrateValue(mStreamType);
		initView();
		refreshView(mStreamType);
	}
	
	/**
	 * Holds the popup only weakly so that queued messages do not keep a dismissed popup alive; if
	 * it has been collected, messages are dropped.
	 */
	static class ProcessHandler extends Handler {	
		WeakReference<CustomStreamPopupWindow> mWeakReference;		
		
		public ProcessHandler(CustomStreamPopupWindow cw) {
			mWeakReference= new WeakReference<CustomStreamPopupWindow>(cw);
		}
		
		public void handleMessage(Message msg) {
			CustomStreamPopupWindow mCustomStreamPopupWindow=mWeakReference.get();
			if (mCustomStreamPopupWindow == null) {
				return;
			}

			switch (msg.what) {
			
			case 1103: // stream parameters loaded
				mCustomStreamPopupWindow.waitDialog.dismiss();
				// The load worker posts this only after mConfStreamDatas is set, so
				// refreshDataInfo here sees the new data.
				mCustomStreamPopupWindow.refreshDataInfo(mCustomStreamPopupWindow.channel);
				break;
			case Intents.ACTION_REFRESH_CUSTOMSTREAM_VIEW: // update the selected text of one section
				// arg1 picks the section (0 resolution, 1 frame rate, 2 bitrate) and arg2 is the
				// position in that list; an index past the end leaves the header text as it was.
				if (msg.arg1 == 0) {				
					if ((mCustomStreamPopupWindow.mResolutionList.size() > 0)	&& (msg.arg2 < mCustomStreamPopupWindow.mResolutionList.size())) {
						mCustomStreamPopupWindow.resolution_text.setText(mCustomStreamPopupWindow.mResolutionList.get(msg.arg2));
					}
				} else if (msg.arg1 == 1) {
					if ((mCustomStreamPopupWindow.mFpsList.size() > 0)	&& (msg.arg2 < mCustomStreamPopupWindow.mFpsList.size())) {
						// Shown as value over list length: a 1 to 25 range with 15 chosen reads
						// "15/25".
						mCustomStreamPopupWindow.frame_rate_text.setText(mCustomStreamPopupWindow.mFpsList.get(msg.arg2)
								+"/"+mCustomStreamPopupWindow.mFpsList.size());
					}
				} else if (msg.arg1 == 2) {
					if ((mCustomStreamPopupWindow.mBitrateList.size() > 0) && (msg.arg2 < mCustomStreamPopupWindow.mBitrateList.size())) {
						mCustomStreamPopupWindow.bitrate_text.setText(mCustomStreamPopupWindow.mBitrateList.get(msg.arg2)+"K");
					}
				}
				break;
			// Ends both load failures and saves, whether they worked or not: it closes the dialog,
			// toasts the string whose resource id is in arg1, then closes the popup.
			case 1109: // show a toast and close the popup
				mCustomStreamPopupWindow.waitDialog.dismiss();
				mCustomStreamPopupWindow.showToast(msg.arg1);
				if(mCustomStreamPopupWindow.isShowing()){
					mCustomStreamPopupWindow.dismiss();
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Replaces mBitrateValueList with the resource array for stream type 0, 1 or 2; any other type
	 * leaves the previous table in place.
	 */
	private void initStreamBitrateValue(int streamType) {
		if (streamType == 0) {
			String[] array = mContext.getResources().getStringArray(R.array.ipc_mainstream_bitrate_arr_sel);
			int size = array.length;
			mBitrateValueList.clear();
			int i=0;
			while (i < size) {
				mBitrateValueList.add(array[i++]);
			}
		} else if (streamType == 1) {
			String[] array = mContext.getResources().getStringArray(R.array.ipc_substream_bitrate_arr_sel);
			int size = array.length;
			mBitrateValueList.clear();
			int i=0;
			while (i < size) {
				mBitrateValueList.add(array[i++]);
			}
		} else if (streamType == 2) {
			String[] array = mContext.getResources().getStringArray(R.array.ipc_mobilestream_bitrate_arr_sel);
			int size = array.length;
			mBitrateValueList.clear();
			int i=0;
			while (i < size) {
				mBitrateValueList.add(array[i++]);
			}
		}
	}
	
	/**
	 * Looks up every view, wires the section headers to the accordion listener, and attaches the
	 * adapters. Adapters are created only once, so the option lists they read are shared with the
	 * handler.
	 */
	private void initView() {
		stream_layout_btn=(LinearLayout)getContentView().findViewById(R.id.stream_layout_btn);
		stream_layout_btn.setOnClickListener(selectOnClickListener);
		resolution_layout_btn=(LinearLayout)getContentView().findViewById(R.id.resolution_layout_btn);
		resolution_layout_btn.setOnClickListener(selectOnClickListener);
		frame_rate_layout_btn=(LinearLayout)getContentView().findViewById(R.id.frame_rate_layout_btn);
		frame_rate_layout_btn.setOnClickListener(selectOnClickListener);
		bitrate_layout_btn=(LinearLayout)getContentView().findViewById(R.id.bitrate_layout_btn);
		bitrate_layout_btn.setOnClickListener(selectOnClickListener);
		stream_layout=(LinearLayout)getContentView().findViewById(R.id.stream_layout);
		resolution_layout=(LinearLayout)getContentView().findViewById(R.id.resolution_layout);
		frame_rate_layout=(LinearLayout)getContentView().findViewById(R.id.frame_rate_layout);
		bitrate_layout=(LinearLayout)getContentView().findViewById(R.id.bitrate_layout);
		stream_type_text=(TextView)getContentView().findViewById(R.id.stream_type_text);
		// The header is set from mStreamType, so initDevice must already have run.
		if(mStreamType==0){
			stream_type_text.setText(R.string.bt_mainstream);
		}else if(mStreamType==1){
			stream_type_text.setText(R.string.bt_substream);
		}else if(mStreamType==2){
			stream_type_text.setText(R.string.bt_mobilestream);
		}
		
		resolution_text=(TextView)getContentView().findViewById(R.id.resolution_text);
		frame_rate_text=(TextView)getContentView().findViewById(R.id.frame_rate_text);
		bitrate_text=(TextView)getContentView().findViewById(R.id.bitrate_text);
		stream_type_image=(ImageView)getContentView().findViewById(R.id.stream_type_image);
		resolution_image=(ImageView)getContentView().findViewById(R.id.resolution_image);
		frame_rate_image=(ImageView)getContentView().findViewById(R.id.frame_rate_image);
		bitrate_image=(ImageView)getContentView().findViewById(R.id.bitrate_image);
		streamListView = (ListView) getContentView().findViewById(R.id.streamlistview);
		resolutionListView = (ListView) getContentView().findViewById(R.id.resolutionlistview);
		frateListView = (ListView) getContentView().findViewById(R.id.frame_ratelistview);
		bitrateListView = (ListView) getContentView().findViewById(R.id.bitratelistview);
		if (streamAdapter == null) {
			streamAdapter = new StreamModeAdapter(mContext);			
		}
		streamListView.setAdapter(streamAdapter);
		if (resolutionAdapter == null) {
			resolutionAdapter = new ResolutionModeAdapter(mContext);				
		}
		resolutionListView.setAdapter(resolutionAdapter);
		if (framerateAdapter == null) {
			framerateAdapter = new FramerateModeAdapter(mContext);				
		}
		frateListView.setAdapter(framerateAdapter);
		if (bitrateAdapter == null) {
			bitrateAdapter = new BitrateModeAdapter(mContext);				
		}
		bitrateListView.setAdapter(bitrateAdapter);
		saveBtn = (Button) getContentView().findViewById(R.id.save);
		saveBtn.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				// The save button is the only path that sends settings to the device.
				saveMainStreamDatas();
			}
		});
	}
	
	/**
	 * With no device or a logged-out one, it only toasts and leaves the lists empty. Otherwise the
	 * blocking device calls run on a worker thread while waitDialog spins. The parameter is not
	 * read; the load uses the newStreamType field, which callers set first.
	 */
	private void refreshView(final int streamType) {
		if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
			showToast(R.string.connect_fail);
			return;
		}	
		waitDialog.show();
		new Thread() {
			public void run() {
				int ret = initConfMainStreamData();
				if(ret ==0){
					// Only the failure path posts here; on success initConfMainStreamData has
					// already posted the load message itself.
					Message msg = localHandler.obtainMessage(1109, R.string.msg_refresh_failed, 0);
					localHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * Returns 1 when parameters were loaded and the load message was posted, else 0. A negative
	 * result from initCustomStreamParameter, a null list, or no SCDevice all give 0, which
	 * refreshView turns into the refresh-failed toast and a closed popup.
	 */
	private int initConfMainStreamData(){
		int ret = 0;
		if(mScDevice != null) {
			// The device is first asked to prepare parameters for newStreamType, then the prepared
			// list is read back by DVR id.
			ret = mScDevice.initCustomStreamParameter(newStreamType, mCurrEyeHomeDevice.getDvrId());
			if(ret<0){
				return 0;
			}
			mConfStreamDatas = mScDevice.getCustomStreamParameter(mCurrEyeHomeDevice.getDvrId());
			if(mConfStreamDatas==null){
				return 0;
			}
			localHandler.sendEmptyMessage(1103);
			ret=1;
		}
		return ret;
	}
	
	/**
	 * Reads the channel, device name and stream type from playVideoData and looks up the logged
	 * device by name. Each step is skipped when its input is null, leaving mCurrEyeHomeDevice null
	 * so that the later login checks fail.
	 */
	private void initDevice(){
		if(mDevManager == null) {
			mDevManager = DevicesManager.getInstance(mContext);
		}
		if(mScDevice == null){
			mScDevice = SCDevice.getInstance();
		}
		if(playVideoData != null){
			channel = playVideoData.getChannel();
			String mDevName=playVideoData.getDeviceName();
			mStreamType=playVideoData.getStreamType();
			newStreamType=mStreamType;
			if(mDevName!= null){
				mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(mDevName);
				if(mCurrEyeHomeDevice!=null){
					if(mCurrEyeHomeDevice.getLoginRsp() != null){
						mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
					}
				}
			}	
		}
	}
	
	/**
	 * Rebuilds the resolution list for one channel and starts the chain that rebuilds frame rate
	 * and bitrate. The list is cleared before the null checks on the entry, so a channel with no
	 * range list ends with an empty resolution section.
	 */
	private void refreshDataInfo(int channelId) {
		if (mConfStreamDatas == null)
			return;
		mResolutionList.clear();
		ConfStreamData streamData = mConfStreamDatas.get(channelId);
		if (streamData != null) {
			if(streamData.getRangeList() != null){
				// getNum() sets how many ranges are read, so the range list must hold at least
				// that many entries or get(i) throws.
				int count = streamData.getNum();
				ConfRateRangeData range;
				for (int i = 0; i < count; i++) {
					range = streamData.getRangeList().get(i);
					// Each range is shown as width x height; a 1280 by 720 range becomes "1280 x
					// 720".
					String dataStr = range.getResolutionWidth() + " x "
							+ range.getResolutionHight();
					mResolutionList.add(dataStr);
				}
				// The device's stored resolution position becomes the selection, and the header is
				// updated through the handler rather than directly.
				resolutionAdapterIndex=streamData.getResolutionsetIndex();
				resolutionAdapter.notifyDataSetChanged();
				Message msg = localHandler.obtainMessage(Intents.ACTION_REFRESH_CUSTOMSTREAM_VIEW,0,resolutionAdapterIndex);
				localHandler.sendMessage(msg);
				int index=streamData.getResolutionsetIndex();
				autoRefreshFPSBitrate(index,true);
			}
			
		}
	}
	
	/**
	 * Rebuilds the frame rate and bitrate lists for one resolution range of the current channel
	 * and picks the entries that match the stored settings. setIndex must be a valid position in
	 * the range list.
	 */
	private void autoRefreshFPSBitrate(int setIndex, boolean isFirstTime) {
		mFpsList.clear();
		mBitrateList.clear();
		ConfStreamData streamData = mConfStreamDatas.get(channel);
		ConfRateRangeData range = streamData.getRangeList().get(setIndex);
		int fpsIndex = 0;
		int fpsIndex_temp=0;
		// Builds every whole number from min to max inclusive: min 1 and max 25 gives 25 entries,
		// and a stored fps of 15 selects position 14. A stored fps outside the range leaves the
		// selection at position 0.
		for (int j = range.getFrameRateMin(); j <= range.getFrameRateMax(); j++) {
			mFpsList.add(String.valueOf(j));
			if (streamData.getFps() == j) {
				fpsIndex_temp = fpsIndex;
			}
			fpsIndex++;
		}
		for(int i=0;i<mFpsList.size();i++){}
		framerateAdapter.notifyDataSetChanged();
		framerateAdapterIndex=fpsIndex_temp;		
		Message msg = localHandler.obtainMessage(Intents.ACTION_REFRESH_CUSTOMSTREAM_VIEW,1,framerateAdapterIndex);
		localHandler.sendMessage(msg);
		//--------------------------------------------------------------------------------------------------
		int bitrateIndex = fpsIndex;
		// Each range carries a bitmask of allowed bitrates, where -1 allows the full table.
		if (range.getBitrateRange() == -1) {           //无效值
			mBitrateList.addAll(mBitrateValueList);
		} else {
			byte[] bs = AppUtil.int2Bytes(range.getBitrateRange());                //把int转换为字节数组
			bitrateIndex = 0;
			// The last byte maps to table entry 0 and each earlier byte to the next entry. With
			// four bytes where bs[3] and bs[1] match, entries 0 and 2 are kept. Bytes past the
			// table size are counted but add nothing.
			for (int k = bs.length - 1; k >= 0; k--) {
				if (bs[k] == 49) {                                                 //二进制1
					if (bitrateIndex < mBitrateValueList.size())
						mBitrateList.add(mBitrateValueList.get(bitrateIndex));
				}
				bitrateIndex++;
			}
		}
		// Sorting sets the displayed order, so selection positions in mBitrateList are only valid
		// after this line.
		Collections.sort(mBitrateList, comparator);
		bitrateAdapter.notifyDataSetChanged();
		// getBitrate() is an index into the full mBitrateValueList, but the adapter needs a
		// position in the filtered, sorted mBitrateList, so the value string is looked up again. A
		// value missing from the filtered list gives position 0. If the stored index is past the
		// table, the fallback is also position 0.
		if (streamData.getBitrate() < mBitrateValueList.size() ) {
			bitrateAdapterIndex = getBitrateIndex(mBitrateValueList.get(streamData.getBitrate()));			
		} else {
			bitrateAdapterIndex=0;
		}

		bitrateAdapter.notifyDataSetChanged();
		Message msg1 = localHandler.obtainMessage(Intents.ACTION_REFRESH_CUSTOMSTREAM_VIEW,2,bitrateAdapterIndex);
		localHandler.sendMessage(msg1);
	}

	/**
	 * Finds the position of a bitrate string in the filtered list by linear search; the first
	 * match wins, and a missing value gives 0.
	 */
	private int getBitrateIndex(String bitrateValue) {
		int size = mBitrateList.size();
		int bitrateIndex = 0;
		for (int i = 0; i < size; i++) {
			if (bitrateValue.equals(mBitrateList.get(i))) {
				bitrateIndex = i;
				break;
			}
		}
		return bitrateIndex;
	}
	
	/**
	 * Lists the stream types. Selecting one reloads both the bitrate table and the device
	 * parameters for that type.
	 */
	class StreamModeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public StreamModeAdapter(Context context) {
			// Refills the shared listText. The mobile entry is added only when the device supports
			// type 2, and it can only appear third, so position and stream type stay equal.
			listText.clear();
			listText.add(mContext.getResources().getString(R.string.bt_mainstream));
			listText.add(mContext.getResources().getString(R.string.bt_substream));
			if (isSupportStream(2)) {
				listText.add(mContext.getResources().getString(R.string.bt_mobilestream));
			}
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listText.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			StreamModeAdapter.ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.streamtype_listview_item, null);
				holder = new StreamModeAdapter.ViewHolder();
				holder.streamText= (TextView) convertView.findViewById(R.id.streamtype);
				holder.streamRadio  = (RadioButton) convertView.findViewById(R.id.streamtype_radio);
				holder.streamRadio.setId(position);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.streamText.setText(listText.get(position));
			// The listener is set on every bind because rows are recycled and each row must report
			// its own position.
			holder.streamRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					if (isChecked) {
						// Position doubles as the stream type number, then the bitrate table is
						// swapped before the reload so that the new bitrate mask is read against
						// the right table.
						newStreamType = position;
						initStreamBitrateValue(newStreamType);
						refreshView(newStreamType);
						notifyDataSetChanged();
					}
				}
			});
			
			if (position == newStreamType) {			
				// Binding the selected row also writes its label into the section header.
				stream_type_text.setText(listText.get(position));
				holder.streamRadio.setChecked(true);
			} else {
				holder.streamRadio.setChecked(false);
			}
			return convertView;
		}
		class ViewHolder {
			TextView streamText;
			RadioButton streamRadio;
		}
	}
	
	/**
	 * Lists resolutions from mResolutionList; choosing a new one rebuilds the frame rate and
	 * bitrate lists for that range.
	 */
	class ResolutionModeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ResolutionModeAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mResolutionList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			ResolutionModeAdapter.ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.resolution_listview_item, null);
				holder = new ResolutionModeAdapter.ViewHolder();
				holder.resolutionText= (TextView) convertView.findViewById(R.id.resolution);
				holder.resolutionRadio  = (RadioButton) convertView.findViewById(R.id.resolution_radio);
				holder.resolutionRadio.setId(position);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.resolutionText.setText(mResolutionList.get(position));
			holder.resolutionRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					// The check against the current index stops the setChecked(true) call below,
					// made while binding the selected row, from rebuilding the lists again.
					if (isChecked && position != resolutionAdapterIndex) {
						resolutionAdapterIndex=position;
						// Without loaded data there are no ranges to rebuild from, so only the
						// selection and the radio buttons change.
						if(mConfStreamDatas!=null){
							autoRefreshFPSBitrate(resolutionAdapterIndex,true);
						}
						notifyDataSetChanged();
					}
				}
			});
			
			if (position == resolutionAdapterIndex) {			
				resolution_text.setText(mResolutionList.get(position));
				holder.resolutionRadio.setChecked(true);
			} else {
				holder.resolutionRadio.setChecked(false);
			}
			return convertView;
		}
		class ViewHolder {
			TextView resolutionText;
			RadioButton resolutionRadio;
		}
	}
	
	/**
	 * Lists frame rates; choosing one only moves the selection, and the value is read back when
	 * saving.
	 */
	class FramerateModeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public FramerateModeAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mFpsList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			FramerateModeAdapter.ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.framerate_listview_item, null);
				holder = new FramerateModeAdapter.ViewHolder();
				holder.frameText= (TextView) convertView.findViewById(R.id.framerate);
				holder.frameRadio  = (RadioButton) convertView.findViewById(R.id.framerate_radio);
				holder.frameRadio.setId(position);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.frameText.setText(mFpsList.get(position));
			holder.frameRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					if (isChecked) {		
						framerateAdapterIndex=position;
						notifyDataSetChanged();
					}
				}
			});
			
			if (position == framerateAdapterIndex) {			
				frame_rate_text.setText(mFpsList.get(position)+ "/" + mFpsList.size());
				holder.frameRadio.setChecked(true);
			} else {
				holder.frameRadio.setChecked(false);
			}
			return convertView;
		}
		
		class ViewHolder {
			TextView frameText;
			RadioButton frameRadio;
		}
	}
	
	/**
	 * Lists the filtered bitrates; the selected position is turned back into a full-table index
	 * only at save time.
	 */
	class BitrateModeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public BitrateModeAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mBitrateList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			BitrateModeAdapter.ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.bitrate_listview_item, null);
				holder = new BitrateModeAdapter.ViewHolder();
				holder.bitrateText= (TextView) convertView.findViewById(R.id.birate);
				holder.bitrateRadio  = (RadioButton) convertView.findViewById(R.id.bitrate_radio);
				holder.bitrateRadio.setId(position);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.bitrateText.setText(mBitrateList.get(position));
			holder.bitrateRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					if (isChecked) {
						bitrateAdapterIndex=position;
						notifyDataSetChanged();
					}
				}
			});
			if (position == bitrateAdapterIndex) {			
				bitrate_text.setText(mBitrateList.get(position)+"K");
				holder.bitrateRadio.setChecked(true);
			} else {
				holder.bitrateRadio.setChecked(false);
			}
			return convertView;
		}
		
		class ViewHolder {
			TextView bitrateText;
			RadioButton bitrateRadio;
		}
	}
	
	/**
	 * Makes the four sections an accordion. Tapping an open section closes it; tapping a closed
	 * one opens it, closes the other three and resets their arrows, so at most one list shows at a
	 * time.
	 */
	View.OnClickListener selectOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.stream_layout_btn) {
				if (stream_layout.getVisibility() == View.VISIBLE) {
					stream_layout.setVisibility(View.GONE);
					stream_type_image.setBackgroundResource(R.drawable.device_arrow_right);
				} else {
					stream_layout.setVisibility(View.VISIBLE);
				    resolution_layout.setVisibility(View.GONE);
					frame_rate_layout.setVisibility(View.GONE);
					bitrate_layout.setVisibility(View.GONE);
					stream_type_image.setBackgroundResource(R.drawable.device_arrow_down);	
					resolution_image.setBackgroundResource(R.drawable.device_arrow_right);
					frame_rate_image.setBackgroundResource(R.drawable.device_arrow_right);
					bitrate_image.setBackgroundResource(R.drawable.device_arrow_right);
				}
			} else if(v.getId() == R.id.resolution_layout_btn) {
				if (resolution_layout.getVisibility() == View.VISIBLE) {
					resolution_layout.setVisibility(View.GONE);
					resolution_image.setBackgroundResource(R.drawable.device_arrow_right);	
				} else {
					stream_layout.setVisibility(View.GONE);
					resolution_layout.setVisibility(View.VISIBLE);
					frame_rate_layout.setVisibility(View.GONE);
					bitrate_layout.setVisibility(View.GONE);
					resolution_image.setBackgroundResource(R.drawable.device_arrow_down);	
					frame_rate_image.setBackgroundResource(R.drawable.device_arrow_right);
					stream_type_image.setBackgroundResource(R.drawable.device_arrow_right);
					bitrate_image.setBackgroundResource(R.drawable.device_arrow_right);
				}
			} else if(v.getId() == R.id.frame_rate_layout_btn) {
				if (frame_rate_layout.getVisibility() == View.VISIBLE) {
					frame_rate_layout.setVisibility(View.GONE);
					frame_rate_image.setBackgroundResource(R.drawable.device_arrow_right);	
				} else {
					stream_layout.setVisibility(View.GONE);
					resolution_layout.setVisibility(View.GONE);
					frame_rate_layout.setVisibility(View.VISIBLE);
					bitrate_layout.setVisibility(View.GONE);
					frame_rate_image.setBackgroundResource(R.drawable.device_arrow_down);	
					stream_type_image.setBackgroundResource(R.drawable.device_arrow_right);
					resolution_image.setBackgroundResource(R.drawable.device_arrow_right);
					bitrate_image.setBackgroundResource(R.drawable.device_arrow_right);
				}
			} 
			else if(v.getId() == R.id.bitrate_layout_btn) {
				if (bitrate_layout.getVisibility() == View.VISIBLE) {
					bitrate_layout.setVisibility(View.GONE);
					bitrate_image.setBackgroundResource(R.drawable.device_arrow_right);	
				} else {
					stream_layout.setVisibility(View.GONE);
					resolution_layout.setVisibility(View.GONE);
					frame_rate_layout.setVisibility(View.GONE);
					bitrate_layout.setVisibility(View.VISIBLE);
					stream_type_image.setBackgroundResource(R.drawable.device_arrow_right);
					resolution_image.setBackgroundResource(R.drawable.device_arrow_right);
					frame_rate_image.setBackgroundResource(R.drawable.device_arrow_right);
					bitrate_image.setBackgroundResource(R.drawable.device_arrow_down);	
				}
			} 
		}
	};
	
	/**
	 * Copies the current selections into the in-memory settings for one channel before they are
	 * sent. The frame rate is stored as its value and the bitrate as a position in the full table,
	 * so mFpsList must not be empty and the indices must fit their lists.
	 */
	private void saveCurrConfMainStreamData(int channelId) {
		ConfStreamData streamData = mConfStreamDatas.get(channelId);
		int tempBitRate = bitrateAdapterIndex;
		if (mBitrateList.size() > 0) {
			// Turns a position in the sorted, filtered list back into its position in the full
			// table: if the filtered list is "512","2048" taken from a table
			// "256","512","1024","2048", position 1 becomes 3.
			int index = getBitrateValueIndex(mBitrateList.get(tempBitRate));
			streamData.setBitrate(index);
		} else {
			// With no filtered list, the raw selection index is stored unchanged.
			streamData.setBitrate(tempBitRate);
		}
		int tempfps=framerateAdapterIndex;
		streamData.setFps(Integer.parseInt(mFpsList.get(tempfps)));
		streamData.setResolutionsetIndex(resolutionAdapterIndex);
	}

	/**
	 * Inverse of getBitrateIndex: finds a value's position in the full table, first match winning,
	 * or 0 when absent.
	 */
	private int getBitrateValueIndex(String bitrateValue) {
		int size = mBitrateValueList.size();
		int bitrateIndex = 0;
		for (int i = 0; i < size; i++) {
			if (bitrateValue.equals(mBitrateValueList.get(i))) {
				bitrateIndex = i;
				break;
			}
		}
		return bitrateIndex;
	}
	
	/**
	 * Does nothing before a load has filled mConfStreamDatas and only toasts when the device is
	 * not logged in. Otherwise the choices are copied in on this thread and the whole list is sent
	 * on a worker thread. Either outcome ends in the 1109 message, which closes the popup.
	 */
	private synchronized void saveMainStreamDatas() {
		if (mConfStreamDatas == null || mConfStreamDatas.size() <= 0)
			return;
		if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
			showToast(R.string.connect_fail);
			return;
		}
		saveCurrConfMainStreamData(channel);
		waitDialog.show();
		new Thread() {
			public void run() {
				// A result above zero counts as success; the whole channel list is sent, not only
				// the edited channel.
				if (mScDevice.setCustomStreamParameter(newStreamType, mCurrEyeHomeDevice.getDvrId(), mConfStreamDatas) > 0) {
					// The caller's handler is told to reset playback only when the saved stream
					// type is the one playing; mHandler is null when the one-argument constructor
					// was used.
					if(newStreamType==mStreamType){
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage(Intents.ACTION_RETSET_PLAYVIDEO_STREAMPARAMETER,mStreamType,0);
							mHandler.sendMessage(msg);
						}
					}
					Message msg = localHandler.obtainMessage(1109, R.string.msg_save_success, 0);
					localHandler.sendMessage(msg);
				} else {
					Message msg = localHandler.obtainMessage(1109, R.string.msg_save_failed, 0);
					localHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
    /**
     * Each show method toggles the popup: it opens at the given gravity with no offset, or closes
     * if already showing.
     */
    public void showPortPopupWindow(View v) {
		if (!this.isShowing()) {
			this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else {
			this.dismiss();
		}
	}
    
    public void showLandPopupWindow(View v) {
		if (!this.isShowing()) {
			this.showAtLocation(v, Gravity.LEFT, 0, 0);
		} else {
			this.dismiss();
		}
	}
    
    public void showLargePopupWindow(View v) {
		if (!this.isShowing()) {
			this.showAtLocation(v, Gravity.CENTER, 0, 0);
		} else {
			this.dismiss();
		}
	}
    
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}
    
    /**
     * Without a device no extra stream type is offered; otherwise DevicesManager decides by DVR
     * id, channel and type.
     */
    private boolean isSupportStream(int type) {
		if (mCurrEyeHomeDevice == null) {
			return false;
		}
		return mDevManager.checkSupportStreamType(mCurrEyeHomeDevice.getDvrId(), channel, type);
	}
    
    /**
     * Every message the popup shows goes through here as a short toast built from a string
     * resource id.
     */
    protected void showToast(int resId) {
		ToastUtil.showToast(mContext, resId, Toast.LENGTH_SHORT);
	}
}
