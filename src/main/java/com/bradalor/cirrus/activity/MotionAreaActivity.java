/*
 * Lets the user mark motion-detection cells over a live video preview of one recorder channel and
 * save them to the device. Lifecycle: onCreate reads the device, channel, grid size and starting
 * cell bits from the intent, loads motion data from the device, then starts the stream. Once
 * ProcessHandler reports the stream open, a MotionRectView grid is laid over the video; Clear,
 * Select All and Refresh rebuild that grid. Save writes the grid back on a worker thread, and
 * leaving with unsaved changes first asks the user. onStop stops the stream and onResume restarts
 * it.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.MotionRectView;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MotionInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class MotionAreaActivity extends AppBaseActivity{
    private static final String TAG = MotionAreaActivity.class.getSimpleName();
    private VideoViewer videoViewer;
    private Button saveBtn,refreshBtn,clearBtn,selectAllBtn;
    private ButtonIcon cancelBtn;
    private DevicesManager mDevManager;
    public SCDevice mScDevice;
    private RelativeLayout motionLayout;
    private MotionRectView motionRectView;
    private int channel;
    private int streamType;
    private Handler mHandler;
    private EyeHomeDevice mCurrEyeHomeDevice;
    private LiveVideoViewerManager mLiveVideoViewerManager;
    private DataUpdater mDataUpdater;
    /**
     * Tracks whether mLiveVideoViewerManager is registered with mDataUpdater, so initView and
     * onResume never register it twice.
     */
    private boolean isRegister = false;
    private long flag;
    /**
     * Motion settings per channel, indexed by channel; replaced only when the device returns a
     * non-null list.
     */
    private ArrayList<MotionInfo> motionDataList = new ArrayList<MotionInfo>();
    private int row,col;
    /**
     * Working cell bits, 8 cells per element; getRecData overwrites it with the current channel's
     * array.
     */
    private int[] RegionSetting3531; 
    /**
     * Baseline of the last loaded or saved cell bits; back and cancel compare the grid's current
     * bits against it to detect unsaved edits.
     */
    private int[]initRegionSetting3531;
    /**
     * Set when the user chooses not to save, so the next back press finishes instead of asking
     * again.
     */
    private boolean hasSaveSet = false;
    private Dialog mDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.motion_area);

        // Order matters: initDevice creates mHandler and resolves mCurrEyeHomeDevice, which
        // refreshView needs; initView then needs mScDevice and mDataUpdater to start the stream.
        initDevice();
        refreshView();
        initView();
    }
    
    /**
     * Starts the live stream for the current channel, using the sub stream when the device offers
     * one, because a smaller stream is enough for the overlay.
     */
    private void playVideo(){
        // 1 = sub stream, 0 = main stream
        if(AppUtil.checkHasSubStreamType(mCurrEyeHomeDevice, mScDevice)){
            streamType = 1;
        }else{
            streamType = 0;
        }
        // flag is passed through unchanged from the launching intent.
        mScDevice.liveStart(mCurrEyeHomeDevice.getDvrId(), channel, streamType, flag,true);
    }
	/**
	 * The OK button only closes the dialog, so the user stays and can press Save. "Not save" marks
	 * the edits as discarded and re-runs onBackPressed, which then finishes.
	 */
	private void showSaveDialog() {
		final AlertDialog dialog = new AlertDialog(this).builder()
				.setTitle(R.string.title_notice)
				.setMsg(getString(R.string.channel_audio_save_config));
		dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		dialog.setNegativeButton(R.string.lable_not_save,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hasSaveSet = true;
						onBackPressed();
					}
				});
		dialog.show();
	}
	
	@Override
	public void onBackPressed() {
		// The result is set before the unsaved-changes check, so the caller receives dvrId however
		// the screen is left.
		Intent intent = new Intent();
		intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
		setResult(RESULT_OK, intent);
		if (motionRectView != null) {
			// Example: baseline [0,0] and grid [1,0] differ, so the dialog shows and nothing is
			// finished until the user decides.
			if (!Arrays.equals(initRegionSetting3531, motionRectView.RegionSetting3531) && !hasSaveSet) {
				showSaveDialog();
				return;
			} 
		}
		
		finish();
		super.onBackPressed();
	}
   

    private void initView(){
     
        cancelBtn = (ButtonIcon)findViewById(R.id.cancel);
        // Does the same as onBackPressed except that it only calls finish.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
				setResult(RESULT_OK, intent);
				if (motionRectView != null) {
					
					if (!Arrays.equals(initRegionSetting3531, motionRectView.RegionSetting3531) && !hasSaveSet) {
						showSaveDialog();
						return;
					} 
				}
				finish();
			}
		});
        motionLayout = (RelativeLayout)findViewById(R.id.motionrect_layout);
        videoViewer = (VideoViewer)findViewById(R.id.videoviewer_layout);
        // Registering before playVideo lets frame updates reach mLiveVideoViewerManager, which
        // posts them to mHandler, from the first frame.
        if(!isRegister){
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
        }   
       
        playVideo();
        // Shows the loading state until NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS arrives.
        videoViewer.loadingRefresh(-1, -1, null);
        saveBtn = (Button)findViewById(R.id.save);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLiveDatas();
               
            }
        });
        refreshBtn = (Button)findViewById(R.id.refresh);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
                // The guard skips the rebuild when the device returned no entry for this channel.
                if (motionDataList.size() > channel)
                    refreshRectView(motionDataList.get(channel).getRegionSetting3531());
            }
        });
        clearBtn = (Button)findViewById(R.id.clear);
        clearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (motionDataList.size() > channel)
					refreshRectView(getRecData(false));
			}
		});
        selectAllBtn = (Button)findViewById(R.id.SelectAll);
        selectAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (motionDataList.size() > channel)
					refreshRectView(getRecData(true));
			}
		});
       
    }
    // Sets or clears every cell bit of the motion grid, 8 cells per array element
    private int[] getRecData(boolean isSelectAll)
    {
    	int i;
    	int index; 
    	int movePos;
    	for (i=0;i < (row * col);i++) {
        	index = (i/8); 
        	movePos = (i%8); 
        	// The array comes from the channel's MotionInfo on every pass and is changed in place.
        	RegionSetting3531 = motionDataList.get(channel).getRegionSetting3531();
        	if (isSelectAll) {
        		RegionSetting3531[index] = RegionSetting3531[index] | (((1) << movePos));
			}else {
				RegionSetting3531[index] = RegionSetting3531[index] & (((0) << movePos));
			}
        }
    	return RegionSetting3531;
    }
   
    /**
     * Rebuilds the overlay from data: any old MotionRectView is removed and a new one is sized to
     * the layout plus 10 px each way, at half opacity.
     */
    private void refreshRectView(int[] data){
        int height,width;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        height = motionLayout.getHeight()+10;
        width = motionLayout.getWidth()+10;
        if(motionRectView != null)
            motionLayout.removeView(motionRectView);
        // With row and col both zero there is no grid, so the overlay is left removed.
        if(row !=0 || col !=0){
        	motionRectView = new MotionRectView(getApplicationContext(), width, height, row, col, data, false);
        	motionRectView.setAlpha(0.5f);
        	motionLayout.setGravity(Gravity.CENTER);
        	motionLayout.addView(motionRectView);
			
		}
		
    }
    /**
     * A save needs at least one selected cell; otherwise a prompt is shown and nothing is sent.
     */
    private synchronized void saveLiveDatas(){
        if(motionDataList == null){
            return;
        }
    	if (motionRectView == null || !motionRectView.isSel()) {
    		showAlertDialog();
    		return;
		}
		// The edited bits go into the channel's entry first, because setMotionParameter sends the
		// whole list.
		motionDataList.get(channel).setRegionSetting3531(motionRectView.RegionSetting3531);
		
        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()){
            waitDialog.show();
            // The device call runs off the UI thread; its result goes back through mHandler as
            // ACTION_SAVE_CONF_DATA, with the message string resource in arg1.
            new Thread() {
                @Override
                public void run() {
                    int ret = 0;
                    ret = mScDevice.setMotionParameter(mCurrEyeHomeDevice.getDvrId(), motionDataList);
                    if (ret > 0) {
                        Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, R.string.msg_save_success, 0);
                        mHandler.sendMessage(msg);
                        // The baseline moves to the saved bits only on success, so back after a
                        // failed save still warns.
                        initRegionSetting3531 = motionRectView.RegionSetting3531.clone(); 
                    }
                    else {
                       Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, R.string.msg_save_failed, 0);
                       mHandler.sendMessage(msg);
                    }  
                };
            }.start();
        }else{
            showToast(R.string.connect_fail);
        }
    }
    
    	
	public void showAlertDialog() {
		new AlertDialog(this)
				.builder()
				.setTitle(R.string.title_notice)
				.setMsg(R.string.text_please_select_motion_area)
				.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				}).show();
	}

    /**
     * Loads motion data on the calling thread, then posts the 0 or 1 result so the handler closes
     * the wait dialog and shows a toast.
     */
    private void refreshView(){
        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()){
            waitDialog.show();
            int result = initConfLiveData();
            mHandler.sendMessage(mHandler.obtainMessage(
                    Intents.ACTION_GET_CONF_LIVE_DATA, result, 0));
        }else{
            showToast(R.string.connect_fail);
        }
    }

    /**
     * Returns 0 when init or loading fails, which leaves the old list. It returns 1 on success,
     * and also when mScDevice is null.
     */
    private int initConfLiveData() {
        if(mScDevice != null) {
            int nRet = -1;
            nRet = mScDevice.initMotionParameter(mCurrEyeHomeDevice.getDvrId());
            if(nRet < 0){
                return 0;
            }
            int dvrId = mCurrEyeHomeDevice.getDvrId();
            ArrayList<MotionInfo> loadedList = mScDevice.getMotionDataList(dvrId);
            if (loadedList == null) {
                return 0;
            }
            motionDataList = loadedList;
        }
        return 1;
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here pairs with the restart in onResume, which runs because isRegister is
        // cleared below.
        mScDevice.liveStop(mCurrEyeHomeDevice.getDvrId(),channel);
        mDataUpdater.unRegisterObserver(mLiveVideoViewerManager);
        isRegister = false;
    }
    
    private void initDevice(){
        mHandler = new ProcessHandler(this);
        if(mDevManager == null){
            mDevManager = DevicesManager.getInstance(this);
            mDevManager.setPlayHandler(mHandler);
        }
        if(mScDevice == null){
           mScDevice = SCDevice.getInstance();
           mScDevice.init();
        }
        Intent intent = this.getIntent();
        if (intent != null) {
        	Bundle bundle = intent.getExtras();
        	if (bundle != null) {
        		// Only a non-zero dvrid resolves the device; otherwise mCurrEyeHomeDevice and the
        		// grid fields stay unset.
        		int dvrid = bundle.getInt("dvrid");
        		if (dvrid != 0) {
        			mCurrEyeHomeDevice = mDevManager
        					.getEyeHomeDeviceByDvrID(dvrid);
        			channel = bundle.getInt("channel");
        			flag = bundle.getLong("flag");
        			row = bundle.getInt("row");
					col = bundle.getInt("col");
					RegionSetting3531 = bundle.getIntArray("RegionSetting3531");
					// Cloned so later edits to the working array do not change the baseline.
					initRegionSetting3531 = RegionSetting3531.clone();
        		} 
        	}
        }
        // The stream manager reports back through mHandler, which must already exist.
        mLiveVideoViewerManager = new LiveVideoViewerManager(mHandler);
        if(mDataUpdater == null){
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
    }

    /**
     * Holds the activity weakly so pending messages do not keep a destroyed activity alive;
     * messages arriving after it is collected are dropped.
     */
    static class ProcessHandler extends Handler{
        WeakReference<MotionAreaActivity> mWeakReference;
        public ProcessHandler(MotionAreaActivity motionAreaActivity) {
            mWeakReference = new WeakReference<MotionAreaActivity>(motionAreaActivity);
        }   
        
        @Override
        public void handleMessage(Message msg) {
            final MotionAreaActivity activity = mWeakReference.get();
            if(activity == null){
                return;
            }
           
            switch(msg.what) {
            case Intents.NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS: // play view ready
                PlayVideoData device = (PlayVideoData)msg.obj;
                if(device != null){
                    activity.processPlayVideoViewSuccessful(device);
                }
                break;
            case Intents.ACTION_GET_CONF_LIVE_DATA: // refresh result
                    activity.waitDialog.dismiss();
                    if(msg.arg1 <= 0){
                        activity.showToast(R.string.msg_refresh_failed);
                    }else{
                        activity.showToast(R.string.msg_refresh_success);
                    }
                    break;
            case Intents.ACTION_REFRESH_VIDEO_VIEW: // new frame data
		          PlayVideoData playVideoData = (PlayVideoData) msg.obj;
		              if (playVideoData != null) {
		          	activity.videoViewer.draw();
		          }
		          break;			
            case Intents.ACTION_SAVE_CONF_DATA: // save result, arg1 holds the message resource
                    activity.waitDialog.dismiss();
                    int resId = msg.arg1;
                    // arg1 is the success or failure string set by saveLiveDatas.
                    activity.showCustomDialogDelay(resId, activity);
                    break;	
            case Intents.ACTION_REPLAY_VIDEO_VIEW: // device status update
            	PlayVideoData deviceUpdate = (PlayVideoData) msg.obj;
            	int dvrid = msg.arg1;
            	// Restarts the stream only for this recorder and only when
            	// AppUtil.checkChannelStatusIsSix accepts the channel; liveStop comes first so
            	// playVideo opens a fresh stream.
            	if (activity.mCurrEyeHomeDevice.getDvrId() == dvrid && AppUtil.checkChannelStatusIsSix(activity.mCurrEyeHomeDevice, activity.channel)) {
            		activity.mScDevice.liveStop(activity.mCurrEyeHomeDevice.getDvrId(),activity.channel);
            		activity.playVideo();
				}
            	break;				
            }
        }
    }
    
    /**
     * Points the viewer at the dvrId and channel of the opened stream.
     */
    private void processPlayVideoViewSuccessful(PlayVideoData device){
        Log.e(TAG, "processPlayVideoViewSuccessful: ==object="+device.getChannel());
        videoViewer.playRefresh(device.getDvrId(), device.getChannel(), null);
        // The grid overlay is first built here, once the stream reports ready, and not in
        // onCreate, and only once the device has given this channel's motion data.
        if (motionDataList.size() > channel)
            refreshRectView(motionDataList.get(channel).getRegionSetting3531());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // On the first resume isRegister is already true from initView, so the stream is not
        // started twice.
        if(!isRegister){
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
            // isRegister is false here only after onStop, which stopped the stream.
            playVideo();
        }
    }
 
    /**
     * Reuses one dialog, updating its title and message, and shows it only when it is not already
     * showing.
     */
    private void showTipDialog(String tiltle, String msg) {
        if (mDialog == null) {
            mDialog = new com.gc.materialdesign.views.Dialog(
                    MotionAreaActivity.this, tiltle, msg,
                    getString(R.string.bt_cancel), getString(R.string.btn_ok));
            
        } else {
            mDialog.setTitle(tiltle);
            mDialog.setMessage(msg);
        }
        if(!mDialog.isShowing()){
            mDialog.show();
        }
    }
  
}
