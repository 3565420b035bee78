package com.bradalor.cirrus.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.FixedScroller;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MenuData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Live-view screen fragment. It builds the playback tool bar, which is a two-page ViewPager in
 * portrait and a single row in landscape, and keeps the tool and window-mode buttons in step with
 * the selected video slot.
 */
public class LiveActivity extends AppBaseFragment {

	private View parentView;
	
	private LinearLayout mToolBarLayout;
	
	private ViewPager mToolBarViewPager;
	
	private ButtonIcon mToolArrowLeftBtn;
	private ButtonIcon mToolArrowRightBtn;
	
	private LinearLayout mCloudLayout;
	
	private TextView mMsgText;
	
	boolean isOpenAudio ;
	
	ButtonIcon mLivePlaySoundBtn;
	
	private ButtonIcon mLivePlayScreenBtn;
	
	private int mStreamType;
	
	private int playToolBarSize;
	
	/**
	 * Index of the selected slot in mPlayVideoDataList. Some readers check its range first, but
	 * setButtonState and switchStream use it without checking.
	 */
	private int mCurrPosition;
	
	
    private DualTalkManager mDualTalkManager;
    private List<ButtonIcon> toolLayoutsList;
    private ArrayList<View> viewList;
    View.OnClickListener toolBarBtnonClickListener;
    View.OnClickListener playModeOnClickListener;
	
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	
	private VideoViewerLayoutGroup mLiveViewPager;
	private DevicesManager mDevManager;
	
	private ButtonIcon mShowFourWindowsBtn;
	private ButtonIcon mShowSixWindowsBtn;
	private ButtonIcon mShowEightWindowsBtn;
	private ButtonIcon mShowNineWindowsBtn;
	private ButtonIcon mShowSixteenWindowsBtn;
	
	private ButtonIcon mLivePlayStopBtn;
	private ButtonIcon mLivePlayStopAllBtn;
	private ButtonIcon mLivePlayTypeBtn;
	private ButtonIcon mLivePlayAllTypeBtn;
	private ButtonIcon mLiveFavoriteBtn;
	private ButtonIcon mLiveSnapshotBtn;
	private ButtonIcon mLivePlayRecordBtn;
	private ButtonIcon mLiveDualTalkBtn;
	private ButtonIcon mLivePlayCloudBtn;
	private ButtonIcon mLiveListBtn;
	private LinearLayout mPlayModeLayout;
	
	
	private LinearLayout mLiveScreenLayout;
	private LinearLayout mLiveToolBar;
	private LinearLayout mLiveTooLBarLayout;
	private LinearLayout mLiveMenuBottomLand;
	private LinearLayout view1;
	private LinearLayout view2;

    private void initPlayTool() {

    	// 先清空
    	toolLayoutsList.clear();
    	
    	//////////////////////横竖屏控制器按钮卡的初始化 start    	    	
		mLiveMenuBottomLand = (LinearLayout) parentView.findViewById(R.id.liveview_menu_bottom_land);
		mLiveToolBar = (LinearLayout) parentView.findViewById(R.id.livetool_layout);
		mLiveTooLBarLayout = (LinearLayout) parentView.findViewById(R.id.live_tool_bar);
		mLivePlayStopBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaystop);
		mLivePlayStopAllBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaystopall);
		mLivePlaySoundBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysound);
		mLivePlayScreenBtn = (ButtonIcon) parentView.findViewById(R.id.videosizebtn);
		mLiveSnapshotBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysnapshot);
		mLivePlayRecordBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysrecord);
		mLiveListBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaylist);
		mLivePlayCloudBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaycloud);
		mLivePlayTypeBtn = (ButtonIcon) parentView.findViewById(R.id.playtype);
		mLivePlayAllTypeBtn = (ButtonIcon) parentView.findViewById(R.id.playalltype);
		mLiveFavoriteBtn = (ButtonIcon) parentView.findViewById(R.id.favorite);
		mLiveDualTalkBtn = (ButtonIcon) parentView.findViewById(R.id.livedualtalk);
		mToolArrowLeftBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_left_btn);
		mToolArrowRightBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_right_btn);	
		mCloudLayout = (LinearLayout) parentView.findViewById(R.id.liveplay_cloudtool);
		mToolBarLayout = (LinearLayout) parentView.findViewById(R.id.toolbar_layout);
		mLiveScreenLayout = (LinearLayout) parentView.findViewById(R.id.live_screen_tool_layout);
		
		// The list button is only added in landscape. So portrait gets 6 tool buttons and
		// landscape gets 7.
		if (isOrientationLand()) {
			toolLayoutsList.add(mLiveListBtn);   // 在竖屏上面是没有 查询录像这个功能的  
		}
		toolLayoutsList.add(mLiveSnapshotBtn);
		toolLayoutsList.add(mLivePlayRecordBtn);
		toolLayoutsList.add(mLivePlayTypeBtn);
		toolLayoutsList.add(mLivePlaySoundBtn);
		toolLayoutsList.add(mLiveDualTalkBtn);
		toolLayoutsList.add(mLivePlayCloudBtn);

		
		// Clears the row so that a second call does not add the same buttons again. A view can
		// have only one parent, and addView throws if it already has one.
		mLiveTooLBarLayout.removeAllViews();
		
		playToolBarSize = toolLayoutsList.size();
		
		if (isOrientationPort()) {

			viewList.clear();
			
			mToolBarViewPager = new ViewPager(getActivity());

			// Replace the ViewPager's internal scroller to control the paging animation
			try{
				Field field = ViewPager.class.getDeclaredField("mScroller");         
				field.setAccessible(true);

				Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
				FixedScroller scroller = new FixedScroller(mToolBarViewPager.getContext(), sInterpolator);

				field.set(mToolBarViewPager, scroller);
			}catch(NoSuchFieldException e){
            }catch (IllegalArgumentException e){
            }catch (IllegalAccessException e){
            }
            
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			view1 = new LinearLayout(getActivity());
			view1.setLayoutParams(params);
			
			view2 = new LinearLayout(getActivity());
			view2.setLayoutParams(params);
			
			viewList.add(view1);
			viewList.add(view2);
			
			// Page one always takes the first 5 buttons, so the list must hold at least 5 entries
			// here.
			for (int i=0; i < 5; i++) {
				ButtonIcon view = toolLayoutsList.get(i);
				view.setVisibility(View.VISIBLE);
				view1.addView(view);
			}
			// The right arrow only appears when there are buttons left over for page two.
			if (playToolBarSize > 5) {
				mToolArrowRightBtn.setVisibility(View.VISIBLE);
				view1.addView(mToolArrowRightBtn);
			}
			
			
			if (playToolBarSize > 5) {
				mToolArrowLeftBtn.setVisibility(View.VISIBLE);
				view2.addView(mToolArrowLeftBtn);
				
				for (int i=5; i < playToolBarSize; i++) {
					ButtonIcon view = toolLayoutsList.get(i);
					view.setVisibility(View.VISIBLE);
					view2.addView(view);
				}
				
				// Pads page two with empty weighted cells so its buttons line up with page one.
				// With 6 buttons, tmp is 1, so page two gets the left arrow, 1 button and 4
				// spacers. That is 6 cells, matching page one's 5 buttons plus its arrow.
				int tmp = playToolBarSize -5;
				if (tmp > 0) {
					for (int i = 0; i < 5 - tmp; i++) {
						LinearLayout ll = new LinearLayout(getActivity());
						ll.setLayoutParams(new LinearLayout.LayoutParams(0,
								LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
						view2.addView(ll);
					}
				}
			}
			
			// Serves the two fixed pages from viewList. The page object is the view itself, which
			// is why isViewFromObject compares by identity.
			PagerAdapter pageAdapter = new PagerAdapter() {

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					return view == obj;
				}

				public int getCount() {
					return viewList.size();
				}

				public void destroyItem(ViewGroup container, int position,Object obj) {
					container.removeView(viewList.get(position));
				}
				
				public int getItemPosition(Object object) {
					return super.getItemPosition(object);
				}

				public Object instantiateItem(ViewGroup container, int position) {
					container.addView(viewList.get(position));
					return viewList.get(position);
				}
			};
			
			mToolBarViewPager.setAdapter(pageAdapter);
			mLiveTooLBarLayout.addView(mToolBarViewPager);
			
		} else {        // 水平屏模式
			mLiveTooLBarLayout.setVisibility(View.VISIBLE);
			for (int i=0; i < playToolBarSize; i++) {
				ButtonIcon view = toolLayoutsList.get(i);
				view.setVisibility(View.VISIBLE);
				mLiveTooLBarLayout.addView(view);
			}
		}
		
		 mLiveTooLBarLayout.requestLayout();
		
		mMsgText = (TextView) parentView.findViewById(R.id.liveplay_msg_textview);
        
		/////////////监听一些按钮2 start
        mLivePlayStopBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayStopAllBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveSnapshotBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayScreenBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayRecordBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveListBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayCloudBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayTypeBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayAllTypeBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveFavoriteBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveDualTalkBtn.setOnClickListener(toolBarBtnonClickListener);
        // The arrow buttons are only placed in the portrait pager, so they only get click handlers
        // in that mode.
        if (isOrientationPort()) {
        	mToolArrowLeftBtn.setOnClickListener(toolBarBtnonClickListener);
            mToolArrowRightBtn.setOnClickListener(toolBarBtnonClickListener);
		}
        mLivePlaySoundBtn.setOnClickListener(toolBarBtnonClickListener);
        /////////////////// end 
        
        setButtonState();
        
        showCloundBtnState();
        
        
        showPlayTypeBtnState();
    }
    
    
    /**
     * Enables the cloud button only when the selected slot is in use and its device is not
     * wireless. In every other case it is disabled and shows the pressed icon. Nothing changes if
     * the list is empty or the position is out of range.
     */
    private void showCloundBtnState() {
    	
		PlayVideoData selectPlayVideoData = null;
    	if ((mPlayVideoDataList != null) && (mPlayVideoDataList.size()>0))  {
    		if (mCurrPosition >= 0 && mCurrPosition < mPlayVideoDataList.size()) {
    			if (mLivePlayCloudBtn != null) {
    				selectPlayVideoData = mPlayVideoDataList.get(mCurrPosition);
    				
    				
    				if (!AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(selectPlayVideoData.getDvrId()))) {
    					if (selectPlayVideoData.isUsed()) {
    						mLivePlayCloudBtn.setEnabled(true);
    						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz);
    					} else {
    						mLivePlayCloudBtn.setEnabled(false);
    						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_press);
    					}
    				} else {
    					mLivePlayCloudBtn.setEnabled(false);
						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_press);
    				}
    				
    			}
    			
    		}
    	}

    	
	}


	/**
	 * The play-type button is disabled and shows hd_3 when the selected slot has a null entry.
	 * Otherwise it is enabled and shows hd_1.
	 */
	public void showPlayTypeBtnState() {
    	
		PlayVideoData selectPlayVideoData = null;
    	if ((mPlayVideoDataList != null) && (mPlayVideoDataList.size()>0) )  {
    		if (mCurrPosition >= 0 && mCurrPosition < mPlayVideoDataList.size()) {
    			if (mLivePlayTypeBtn != null) {
    				selectPlayVideoData = mPlayVideoDataList.get(mCurrPosition);
    				
    				if (selectPlayVideoData == null) 
    				{
    					mLivePlayTypeBtn.setEnabled(false);
    					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
    				} 
    				else 
    				{
    					mLivePlayTypeBtn.setEnabled(true);
    					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
    				}
    				
    			}
    			
    		}
    	}

    	
	}

	private void setShowBarTypeBtnState() {
        for (int index=0; index < toolLayoutsList.size(); index++) {
        }
    }

    /**
     * Precondition: mPlayVideoDataList is non-null and mCurrPosition is a valid index into it.
     */
    private void setButtonState() {
        // 设置声音按钮状态
    	
    	if (!isOpenAudio) {
    		mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
        } else {
        	mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
        }
    	
    		PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
        
        //设置停止单个播放按钮的状态
        if (data.isUsed()) {
        	mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
		} else if (data.isPlayed()) {
	    	mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
		}
        
        // 设置停止所有的按钮状态
        if (checkAllVideoViewIsNotUsedAndPlayed()) {
        	mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
		} else {
			 mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
		}
        
    }

    /**
     * Stops dual talk only on the slots that show a talk button, passing each slot's DVR id and
     * channel.
     */
    private void stopTalk() {

    	if((mPlayVideoDataList != null) && (mPlayVideoDataList.size() > 0)) {
    		
			for (int i=0; i< mPlayVideoDataList.size(); i++) {
				if (mPlayVideoDataList.get(i).isShowTalkBtn()) {
				   mDualTalkManager.stopDualtalk(mPlayVideoDataList.get(i).getDvrId(), mPlayVideoDataList.get(i).getChannel());
				}
			}
		}
    }

	
	/**
	 * Picks the next stream type for the selected slot. A single-window view toggles between
	 * types. Multi-window views reset the stored type to 1 and leave mStreamType unchanged.
	 */
	private void switchStream() {
		
		
		if(mPlayVideoDataList != null && mPlayVideoDataList.size() >0) {
		PlayVideoData currData = mPlayVideoDataList.get(mCurrPosition);
		
		
		if(mLiveViewPager.getmShowViews() == 1) {
			
			// If stream 2 is supported, the type toggles 1 -> 2 -> 1. Any stored type other than 1
			// becomes 1.
			if (isSupportStream(2)) {
			
			if (currData.getOldStreamType() == 1) {
				mStreamType = 2;
				
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
			} else {
				mStreamType = 1;
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
			}
			
			
			} else {
				
				// Otherwise the type toggles 0 -> 2, or 0 -> 1 when only 1 is supported, and back
				// to 0. If neither is supported, mStreamType keeps its previous value.
				if (currData.getOldStreamType() == 0) {
					{
						if(isSupportStream(2)) {
							mStreamType = 2;
						} else if (isSupportStream(1)) {
							mStreamType = 1;
						}
						mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
					}
				} else {
					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
					mStreamType = 0;
				}
				
			}
			
			currData.setOldStreamType(mStreamType);
			
			// The new stream is only applied to a slot that is both in use and currently playing.
			// Other slots just keep the stored type for later.
			if (currData.isUsed()) {
				if (currData.isPlayed()) {
					resetPlayTypeInVideo(mStreamType, false);
				}
			}
		} else {
			
			if (currData == null) {
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
			} else {
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
			}
			
			
			currData.setOldStreamType(1);
			
			
		}
		}
		
	}
	

	private List<MenuData> mPlayModeList;
/**
 * mPlayModeList is rebuilt on each call so repeated calls do not add duplicate entries. Each
 * MenuData pairs a button id with its normal and highlighted icons.
 */
private void initPlayModeToolBar() {
	mPlayModeList.clear();
    mPlayModeLayout = (LinearLayout) parentView.findViewById(R.id.view_mode_layout);
    mShowFourWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_four_windows);
    mPlayModeList.add(new MenuData(R.id.show_four_windows,R.drawable.mode_4,R.drawable.mode_4_on));
    mShowFourWindowsBtn.setOnClickListener(playModeOnClickListener );

    mShowSixWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_six_windows);
    mPlayModeList.add(new MenuData(R.id.show_six_windows,R.drawable.mode_6,R.drawable.mode_6_on));
    mShowSixWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowEightWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_eight_windows);
    mPlayModeList.add(new MenuData(R.id.show_eight_windows,R.drawable.mode_8,R.drawable.mode_8_on));
    mShowEightWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowNineWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_nine_windows);
    mPlayModeList.add(new MenuData(R.id.show_nine_windows,R.drawable.mode_9,R.drawable.mode_9_on));
    mShowNineWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowSixteenWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_sixteen_windows);
    mPlayModeList.add(new MenuData(R.id.show_sixteen_windows,R.drawable.mode_16,R.drawable.mode_16_on));
    mShowSixteenWindowsBtn.setOnClickListener(playModeOnClickListener);

    // 设置当前显示画面状态
    int mode = mLiveViewPager.getmShowViews();

    // Highlights only the button for the current window count. Any count other than 4, 6, 8, 9 or
    // 16 highlights nothing.
    switch (mode) {
        case 4:
            mShowFourWindowsBtn.getIcon().setImageResource(R.drawable.mode_4_on);
            break;
        case 6:
            mShowSixWindowsBtn.getIcon().setImageResource(R.drawable.mode_6_on);
            break;
        case 8:
            mShowEightWindowsBtn.getIcon().setImageResource(R.drawable.mode_8_on);
            break;
        case 9:
            mShowNineWindowsBtn.getIcon().setImageResource(R.drawable.mode_9_on);
            break;
            
        case 16:
            mShowSixteenWindowsBtn.getIcon().setImageResource(R.drawable.mode_16_on);
            break;
    }
}

}
