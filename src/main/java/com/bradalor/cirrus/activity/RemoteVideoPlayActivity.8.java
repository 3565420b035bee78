package com.bradalor.cirrus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.timebar.ScalableTimebarView;
import com.bradalor.cirrus.timebar.ShowTimeProgressBar;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.timebar.VideoOneDayInfo;
import com.bradalor.cirrus.util.CrashHandler;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemoteVideoPlayActivity extends AppBaseFragment {
	
    private TimeBarUtil mTimeBarUtil;
    
    private int isShowBarType = 0;
    

    private boolean isOpenAudio = false;
    private boolean isSync = false;
    
    private SCDevice mScDevice;
    
    
    private int[] playSpeeds;
    
    private List<VideoOneDayInfo> mVideoOneDayInfoList;

    private DevicesManager mDevManager;

    private DragGridViewAdapter mDragGridViewAdapter;
    private VideoViewerLayoutGroup mLiveViewPager;
    private int mNormalScreenHeight;
    private int mNormalScreenWidth;
    private ButtonIcon mPauseBtn;
    private ScalableTimebarView mScalableTimebarView;
    private ShowTimeProgressBar mShowTimeProgressBar;
    private TextView playbackSpeedText;
    private ResideMenu resideMenu;
    private ArrayList<PlayVideoData> mPlayVideoDataList;
    private int oldPage;
    private int showViews;
    private int mTotalViews;
    private int mCurrPosition;
    private int mCurrPageIndex;
    private int allWindowCount;
    
    /**
     * Each refresh button's tag must hold an Integer. Returns the window index whose tag equals
     * position, or -1 if no tag matches.
     */
    public int getRefreshBtnPos(int position) {
    	for (int i = 0; i < allWindowCount; i++) {
			VideoViewerLayout videoViewerLayout1 = ((VideoViewerLayout) mDragGridViewAdapter.getItem(i));
			if(position == ((Integer)videoViewerLayout1.getVideoViewer().getmLiveRefreshBtn().getTag()).intValue()) {
				return i;
			}
		}
    	return -1;
    }
    
    private boolean checkCurrPageVideoViewIsRelayModeStop(int currPageIndex) {
    	PlayVideoData playVideoData = mPlayVideoDataList.get(currPageIndex);
    	// True only when the relay mode flag and the relay-stop flag are both set.
    	if(playVideoData.isRelayModeStop() && playVideoData.isRelayMode()) {
    		return true;
    	}else {
    		return false;
    	}
    }
    
    private void pageViewClickPausePlayVideo(boolean viewClick, int currPageIndex) {
    	
    	int isPause = pageViewPausePlayVideo(viewClick, currPageIndex);
    	
    	PlayVideoData playVideoData = getPlayVideoData(currPageIndex);
    	EyeHomeDevice dev1 = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
    	
    	int devPlayBackCap = 0;
		if (dev1 != null) {
			devPlayBackCap = dev1.getLoginRsp().getDevPlayBackCap();
		}
    	
    	// The button and speed text change only for results 1 (now paused) and 0 (now playing). A
    	// result of -1 means nothing was toggled, so the UI stays as it was.
    	if(isPause == 1) {
    		mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
    		String string = getString(R.string.msg_pause);
			playbackSpeedText.setText(string);
    	}else if(isPause == 0) {
    		mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
    		
    		// Index 4 of playSpeeds is normal speed: getSpeedInfo(4) gives "x1". Resuming here
    		// always goes back to normal speed, whatever speed was set before.
    		int index = 4;
			int fps = playSpeeds[index];
			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), fps, devPlayBackCap);
			if(isOpenAudio){
				mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
			}
			String info = getSpeedInfo(index);
			playbackSpeedText.setText(info);
    	}
    }
    
    /**
     * Toggles pause for one page. Returns -1 when the page is loading or has not played, 1 when it
     * is now paused, and 0 when it is now playing.
     */
    public int pageViewPausePlayVideo(int currPageIndex) {
    	PlayVideoData playVideoData = getPlayVideoData(currPageIndex);
    	
    	EyeHomeDevice dev1 = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
    	
    	int devPlayBackCap = 0;
		if (dev1 != null) {
			devPlayBackCap = dev1.getLoginRsp().getDevPlayBackCap();
		}
		int index = 0;
		int fps;
		
		
		if(playVideoData == null || playVideoData.isLoading() || !playVideoData.isPlayed()) {
			return -1;
		}
		
		playVideoData.setNotOnlyShowTime(true);
		
    	if(playVideoData.isUsed()) {
    		// Sets the speed to normal before resuming, so a page paused during fast or slow play
    		// comes back at x1.
    		if(playVideoData.isPause()) {
    			index = 4;
    			fps = playSpeeds[index];
    			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), fps, devPlayBackCap);
    			playVideoData.setPlaySpeedIndex(index);
    			playVideoData.setPause(false);
    			playVideoData.setSingleFrame(false);
    			mScDevice.playResume(playVideoData.getDvrId(), playVideoData.getChannel());
    			// Only the current position gets the mute call with 0, and only while audio is
    			// open. Every other case sends 1.
    			if(currPageIndex == mCurrPosition) {
    				if(isOpenAudio && playVideoData.getPlaySpeedIndex() == 4) {
   	    				 mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
   	    			}else {
   	    				mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
   	    			}
    			}
    			
    			
    			return 0;
    		}else {
    			// In sync mode the per-channel FF and pause calls are skipped, because the caller
    			// sends the *Sync commands for all channels.
    			if(!isSync) {
        			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], devPlayBackCap);
        		}
    			playVideoData.setPlaySpeedIndex(4);
    			playVideoData.setPause(true);
    			playVideoData.setSingleFrame(false);
    			if(!isSync) {
    				mScDevice.playPause(playVideoData.getDvrId(), playVideoData.getChannel());
    			}
    			return 1;
        	}
    	}else {
    		// A page that has not been used yet is started through onViewStopDrag at normal speed
    		// instead of a resume call.
    		if(!isSync) {
    			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], devPlayBackCap);
    		}
    		playVideoData.setPlaySpeedIndex(4);
    		playVideoData.setPause(false);
			onViewStopDrag(playVideoData, currPageIndex, 1, true);
			
    		return 0;
    	}
    }

    /**
     * In sync mode this toggles all windows together. If checkAllVideoViewIsPause is false,
     * everything is paused and 1 is returned. Otherwise everything resumes and 0 is returned.
     */
    public int pageViewPausePlayVideo(boolean viewClick, int currPageIndex) {
    	int isPause = 0;
    	if(isSync) {
    		boolean isPauseLevel = false;
    		isPauseLevel = !checkAllVideoViewIsPause();
    		
    		boolean isUsedAllVideoView = checkAllVideoViewIsUsed();
    		// The sync commands go out only when every view is in use. If any view is unused, the
    		// result is 0 and nothing is sent to the device.
    		if(isUsedAllVideoView) {
    			mScDevice.playFFSync(playSpeeds[4]);
    			if(!isPauseLevel) {
        			mScDevice.playResumeSync();
            	}else {
            		mScDevice.playPauseSync();
            		isPause = 1;
            	}
    		}else {
    			isPause = 0;
    		}
    		
    		// Always visits four windows, whatever the current showViews value is.
    		for (int i = 0; i < 4; i++) {
    			pausePlayVideo(i);
    		}
    	}else {
    		if(viewClick) {
    			boolean isPauseLevel = !checkAllVideoViewIsPause();
    			for (int i = 0; i < 4; i++) {
    				pausePlayVideo(i);
            	}
    			// A view click returns 1 when the toggle paused the windows and 0 when it resumed
    			// them.
    			return isPauseLevel == true ? 1 : 0;
    		}else {
    			return pageViewPausePlayVideo(currPageIndex);
    		}
    	}
    	
    	return isPause;
    }

    /**
     * pageViewClickPausePlayVideo toggles, so it is called only where the pause state must change.
     * In single view it pauses every other page that is still playing and resumes the current page
     * if it is paused. In four-view it resumes any of the first four pages that are paused.
     */
    private void selectedPageModeAndRefreshViews(int showViews, boolean z) {
    	oldPage = 0;
    	this.showViews = showViews;
    	if(showViews == 1) {
    		// single view: pause every other page, resume the current one
    		for (int i = 0; i < mTotalViews; i++) {
    			if(i != mCurrPageIndex && !mPlayVideoDataList.get(i).isPause()) {
    				pageViewClickPausePlayVideo(false, i);
    			}
    		}
    		if(mPlayVideoDataList.get(mCurrPageIndex).isPause()) {
    			pageViewClickPausePlayVideo(false, mCurrPageIndex);
    		}
    	}
    	if(showViews == 4) {
    		for (int i = 0; i < showViews; i++) {
    			if(mPlayVideoDataList.get(i).isPause()) {
    				pageViewClickPausePlayVideo(false, i);
    			}
    		}
    	}
    	oldShowViews = showViews;
    }
    
    
    private int oldShowViews;
    /**
     * Removes only the first entry matching dvr, channel and date, and returns at once so the
     * cached size is not used after the list shrinks. Entries with an empty hour list are never
     * removed.
     */
    public void deleteSameExistVideoOneDayInfo(int mDvrId, int mChannel, int mYear, int mMonth, int mDay) {
    	int size = mVideoOneDayInfoList.size();
    	for (int i = 0; i < size; i++) {
    		VideoOneDayInfo videoOneDayInfo = mVideoOneDayInfoList.get(i);
    		if(videoOneDayInfo != null && videoOneDayInfo.getVideoHourOfDayInfoList().size() > 0 && videoOneDayInfo.getDvrId() == mDvrId && videoOneDayInfo.getChannel() == mChannel && videoOneDayInfo.getYear() == mYear && videoOneDayInfo.getMonth() == mMonth && videoOneDayInfo.getDay() == mDay) {
    			mVideoOneDayInfoList.remove(i);
    			return;
    		}
		}
	}
    
    
 
   /**
    * Bit 4 of page control 2. For example, 0x10 gives true and 0x20 gives false. A null device or
    * login response gives false.
    */
   private boolean checkIsSupportThum(EyeHomeDevice dev) {
    	if(dev != null && dev.getLoginRsp() != null) {
    		return ((dev.getLoginRsp().getPageControl2() >> 4) & 1) == 1;
    	}
    	return false;
    }
   
   public void scalableTimeBarinvalidate() {
	   long maxDurationCanSelectTime = mTimeBarUtil.getStopCalendar().getTimeInMillis();
   	   long currentCheckedTime = mTimeBarUtil.getSelectTime().getTimeInMillis();
	   // The selected time is passed both as the start and as the current position. The stop
	   // calendar sets the upper limit.
	   mScalableTimebarView.initTimebarLengthAndPosition(currentCheckedTime, maxDurationCanSelectTime, currentCheckedTime);
	   int currentTimebarTickCriterionIndex = mScalableTimebarView.getCurrentTimebarTickCriterionIndex();
	   mScalableTimebarView.setCurrentTimebarTickCriterionIndex(currentTimebarTickCriterionIndex);
	   mScalableTimebarView.invalidate();
	   mShowTimeProgressBar.invalidate();
   }
    
    private boolean checkHasSubStreamType(EyeHomeDevice dev) {
    	
    	if(dev == null) {
    		return false;
    	}
    	
    	// When the device has no login response, the one held by mScDevice is used and stored on
    	// the device. If neither exists, the result is false.
    	LoginRsp loginRsp = dev.getLoginRsp();
    	int pageControl = 0;
    	if(loginRsp == null) {
    		loginRsp = mScDevice.getLoginRsp(dev.getDvrId());
    		if(loginRsp == null) {
    			return false;
    		}
    		dev.setLoginRsp(loginRsp);
    		pageControl = loginRsp.getPageControl();
    	}else {
    		pageControl = loginRsp.getPageControl();
    	}
    	boolean hasSubStreamType = false;
    	// Bit 11 of the page control flags. For example, 0x800 gives true.
    	int n = (pageControl >> 11) & 1;
    	if(n == 1) {
    		hasSubStreamType = true;
    	}
    	return hasSubStreamType;
    	
	}
    
    /**
     * Positions 0 to 8 double the speed each step, from x1/16 up to x16. For example, 2 gives
     * "x1/4". Any other position gives an empty string.
     */
    private String getSpeedInfo(int pos) {
    	String playBackSpeedMsg = "";
		if(pos == 0) {
			playBackSpeedMsg = "x"+1+"/"+16;
		}else if(pos == 1) {
			playBackSpeedMsg = "x"+1+"/"+8;
		}else if(pos == 2) {
			playBackSpeedMsg = "x"+1+"/"+4;
		}else if(pos == 3) {
			playBackSpeedMsg = "x"+1+"/"+2;
		}else if(pos == 4) {
			playBackSpeedMsg = "x"+1+"";
		}else if(pos == 5) {
			playBackSpeedMsg = "x"+2+"";
		}else if(pos == 6) {
			playBackSpeedMsg = "x"+4+"";
		}else if(pos == 7) {
			playBackSpeedMsg = "x"+8+"";
		}else if(pos == 8) {
			playBackSpeedMsg = "x"+16+"";
		}
		return playBackSpeedMsg;
	}

    private void setViewPagePortWidthAndHeight() {}
    
    
    class LivePageChangeListener implements VideoViewerLayoutGroup.OnPageChangeListener {
    	
		@Override
		public void onPageScrollStateChanged(int status) {
			switch (status) {
			case 1: // dragging
				@SuppressWarnings("unused")
				int currentItem = mLiveViewPager.getCurrentItem();
				mCurrPageIndex = mLiveViewPager.getCurrPageIndex();
				
				int showViews = mLiveViewPager.getmShowViews();
				// Only single view with a page index above 0 updates the position status. The
				// record-type button is shown only for a used page.
				if(showViews == 1 && mCurrPageIndex > 0) {
					PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPageIndex);
					
					Log.e("buildTimeBar", "LivePageChangeListener");
					updatePositionStatus(mCurrPageIndex);
					if(playVideoData.isUsed()) {
						mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
					}else {
						mHead.mRecordTypeBtn.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
			}
			
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		@Override
		public void onPageSelected(int arg0) {}
    	
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. When it is gone, a marker
     * is written and the message is dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<RemoteVideoPlayActivity> mWeakReference;

        public ProcessHandler(RemoteVideoPlayActivity activity) {
            mWeakReference = new WeakReference<RemoteVideoPlayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mWeakReference == null) {
            	CrashHandler.saveCrashInfo2File("RemoteVideoPlayActivity-889");
                return;
            }
            
            RemoteVideoPlayActivity runingObject = mWeakReference.get();
            
            if(runingObject == null) {
            	CrashHandler.saveCrashInfo2File("RemoteVideoPlayActivity-888");
            	return;
            }
            
            Bundle mBundle = msg.getData();

            switch (msg.what) {

            case 106:
            	runingObject.showToast(R.string.msg_no_authority);
                break;
            case 107:
            	runingObject.showToast(R.string.channel_authority_limited);
            	break;
            case 105:
            	runingObject.removeLiveAnimAndView(msg.arg1, 0);
            	break;
            case 226:
            	Bundle bundle = msg.getData();
            	
            	int dataZd = bundle.getInt("data", -1);
            	
            	long flag = bundle.getLong("flag", -1L);
            	
            	
            	runingObject.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);
            	
            	runingObject.setInformationBar(msg.arg1, msg.arg2, dataZd, flag);
            	
            	break;
            case 227: {
            	// If the message has no bundle, relay mode is taken as false.
            	boolean isRelayMode = mBundle != null ? mBundle.getBoolean("isRelayMode") : false;
            	runingObject.stopLivePlay(msg.arg1, false, isRelayMode);
            	break;
            }
            case 209:
        		runingObject.startTimeBarRefresh(msg.arg1);
            	break;
            case 210:
        		runingObject.resetProgreeDrag(msg.arg1);
            	break;
            case 204:
            	
            	runingObject.buildTimeBar(msg.arg1, runingObject.mNormalScreenWidth, runingObject.mNormalScreenHeight, false);
            	break;
            case 205:
            	runingObject.refreshSelectVideoTimeBar(msg.getData().getLong("timestamp"), msg.arg1);
            	break;
            case 202:
            	runingObject.scalableTimeBarinvalidate();
            	break;
            case 214:
            	runingObject.searchPlayTimeByChannel(msg.arg1);
            	break;
            case 208:
            	
            	PlayVideoData playVideoData = (PlayVideoData) msg.obj;
            	if(playVideoData != null) {
            		runingObject.searchDayDetail(playVideoData);
            	}
            	break;
            case 28:
            	
            	PlayVideoData playVideoData1 = (PlayVideoData) msg.obj;
            	if(playVideoData1 != null) {
            		runingObject.progressManyOpteration(playVideoData1);
            	}
            	break;
            case 26:
            	
            	PlayVideoData playVideoData2 = (PlayVideoData) msg.obj;
            	if(playVideoData2 != null) {
            		runingObject.progressPlaySuccessful(playVideoData2);
            		Log.e("stream", "====================OPEN_STREAM_SUCCESS=");
            	}
            	break;
            case 27:
            	Log.e("stream", "====================OPEN_STREAM_FAIL=");
            	PlayVideoData playVideoData3 = (PlayVideoData) msg.obj;
            	if(playVideoData3 != null) {
            		runingObject.progressPlayFail(playVideoData3);
            	}
            	break;
            case 109:
            	
            	PlayVideoData playVideoData4 = (PlayVideoData) msg.obj;
            	if(playVideoData4 != null) {
            		runingObject.startRender(playVideoData4);
            	}
            	break;
        	case 2002:
        		if (runingObject.resideMenu != null)
        			runingObject.resideMenu.openMenu(R.drawable.menu_live);
        		break;
        	case 10004:{
        		
        		// An arg1 of 0 means obj is a LinearLayout whose first child is an ImageView. Any
        		// other value means obj is the ImageView itself and arg2 is its image resource.
        		if(msg.arg1 == 0) {
	        		LinearLayout vvl = (LinearLayout) msg.obj;
	        		
	        		vvl.setClickable(true);
	        		
	        		ImageView btnImageView = (ImageView) vvl.getChildAt(0);
	        		
	        		vvl.setBackgroundResource(R.drawable.imagebutton);
	        		
	        		btnImageView.setVisibility(View.VISIBLE);
        		}else {
        			
        			ImageView imageView = (ImageView) msg.obj;
        			
        			imageView.setBackgroundResource(R.drawable.imagebutton);
        			
        			imageView.setImageResource(msg.arg2);
        		}
        		
        	}
        		break;
        	
        	case 147:
        	{
            	runingObject.stopPlayVideoView(msg.arg1, false, true, true);
            	runingObject.showToast(R.string.connect_fail);
            	break;
        	}
        	case 123:
        		runingObject.restoreLiveStatus();
        		
        		runingObject.setSelectedVideoViewsBGColor();
			break;
			case 153:
				// A bar type of 0 takes a snapshot and 1 changes the record state. Any other value
				// does nothing.
				if(runingObject.isShowBarType == 0) {
					runingObject.saveSnapshot(msg.arg1);
				}else if(runingObject.isShowBarType == 1) {
					runingObject.changeRecordState(msg.arg1, true);
				}
				break;
			case 501:
				runingObject.showToast(R.string.msg_screenshot_save_succeed);
				break;
			case 1001:
				// Acts on mCurrPosition, not on the message arguments.
				runingObject.dragStopToPlay(runingObject.mCurrPosition);
				break;
			case 1002:
				runingObject.getPlayVideoData(runingObject.mCurrPosition).setDragingTimeBar(true);
				break;
            case 602:
            	runingObject.showToast(R.string.connect_fail);
            	break;
            case 119: {
            	PlayVideoData playVideoData5 = (PlayVideoData) msg.obj;
            	if(playVideoData5 != null) {
            		// Moves the title to x = 300 px when the record-type button is shown, and to
            		// 220 px when it is hidden.
            		runingObject.mHead.mTitleTextView.setX(300.0F);
            		runingObject.mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
            		runingObject.hideLightAndAlarmBtn(0);
            	}
            	break;
            }
            case 120: {
            	PlayVideoData playVideoData6 = (PlayVideoData) msg.obj;
            	runingObject.mHead.mRecordTypeBtn.setVisibility(View.GONE);
            	if(playVideoData6 != null) {
            		runingObject.mHead.mTitleTextView.setX(220.0F);
            	}
            	runingObject.hideLightAndAlarmBtn(0);
            	break;
            }
			default:
				break;
            }
        } // end of handleMessage
    }


}
