package com.bradalor.cirrus.activity;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.FixedScroller;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.timebar.TimeBarHorizontalScrollView;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Remote video playback screen.
 */
public class RemoteVideoPlayActivity extends AppBaseFragment {

    private View parentView;
    private DevicesManager mDevManager;
    private TextView showChannelInfoText;
    private TextView playbackSpeedText;
    private ButtonBGTextFlat mStretchBtn;// stretch lay button
    private ButtonBGTextFlat mOriginBtn;// no stretch lay button
    private ButtonBGTextFlat mFourThreeBtn;// four three lay button
    private ButtonBGTextFlat mSixteenNineBtn;// sixteen nine lay button
    private ButtonIcon mPauseBtn;// active video pause button
    private ButtonIcon mStopBtn;// active video stop button
    private ButtonIcon mSnapshotBtn;// active video capture button
    private ButtonIcon mRecordBtn;// active video record button
    private ButtonIcon mSoundBtn;// active video sound button
    private ButtonIcon mVideoScaleBtn;// active video scale button
    private ButtonIcon mSlowBtn;// active video slow button
    private ButtonIcon mFastBtn;// active video fast button
    private ButtonIcon mStepBtn;// active video step button
    private ButtonIcon mScaleBtn;// scale button
    private ButtonIcon mReduceBtn;// reduce button
    private ViewPager mToolBarViewPager;// tool layout is added to the viewPager
    private List<ButtonIcon> toolLayoutsList;// save tool layout
    private ArrayList<View> viewList;// save viewpager of add view
    private LinearLayout mPlaybackToolBarLayout;// tool layout
    private LinearLayout mPlaybackScreenLayout;// screen size layout
    private RelativeLayout mPlaybackMenuLandLayout;// landscape main tool layout
    private LinearLayout mPlaybackMenuTopLandLayout;// landscape top tool layout
    private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;// video timeline
    private LinearLayout mTimeBarLayout;// timeline layout
    private FrameLayout mLiveViewPagerLayout;
    private VideoViewerLayoutGroup mLiveViewPager;// add video view
    private FrameLayout progressbarInnerFrameLayout;// playback progress bar

    private ButtonIcon mToolArrowLeftBtn;// arrow left button
    private ButtonIcon mToolArrowRightBtn;// arrow right button

    private boolean isOpenAudio = false;// audio play status
    private boolean isSync = false;// is sync
    /**
     * Set on press and compared on release to tell a tap from a drag.
     */
    private float mRawX;// the X coordinate of the screen touch
    private SCDevice mScDevice;
    /**
     * Reset to false whenever an orientation layout is rebuilt.
     */
    private boolean isSetTimeBarWidth;
    private int mCurrPosition;
    /**
     * 3 while the screen-size bar is shown, -1 otherwise.
     */
    private int isShowBarType;
    /**
     * 0 until the portrait container has been measured.
     */
    int mViewPageWidthPort;
    int mViewPageHeightPort;
    private int[] playSpeeds;
    View.OnClickListener onClickListener;
    /**
     * Measured landscape container width; 0 until the first landscape layout pass.
     */
    int mLand;
    int mViewPageHeightLand;
    int mViewPageWidthLand;


    private void initPortView() {

        // mLiveViewPager and progressbarInnerFrameLayout are reused across orientation layouts,
        // and a view can have only one parent, so they are detached from the old containers here
        // before being added to the new ones; otherwise addView throws IllegalStateException.
        if (mLiveViewPagerLayout != null) {
            mLiveViewPagerLayout.removeAllViews();
        }
        if (mTimeBarLayout != null) {
            mTimeBarLayout.removeAllViews();
        }
        mTimeBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_progressbar_layout);
        mTimeBarLayout.addView(progressbarInnerFrameLayout);
        if (mPlaybackScreenLayout != null) {
            mPlaybackScreenLayout.removeAllViews();
        }
        mPlaybackScreenLayout = (LinearLayout) parentView.findViewById(R.id.playback_screen_tool_layout);
        mLiveViewPagerLayout = (FrameLayout) parentView.findViewById(R.id.remotevideoplay_view);

        mStretchBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_stretch);
        mStretchBtn.setOnClickListener(onClickListener);

        mOriginBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_origin);
        mOriginBtn.setOnClickListener(onClickListener);

        mFourThreeBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_four_three);
        mFourThreeBtn.setOnClickListener(onClickListener);

        mSixteenNineBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_sixteen_nine);
        mSixteenNineBtn.setOnClickListener(onClickListener);
        // A width of 0 means the portrait container has not been measured yet, so the size is
        // captured on the first layout pass instead.
        if (mViewPageWidthPort == 0) {
            mLiveViewPagerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is never removed and fires on every layout pass, so this check
                    // makes it act only once, on the first pass that runs while the width is still
                    // 0.
                    if (mViewPageWidthPort == 0) {
                        mViewPageWidthPort = mLiveViewPagerLayout.getMeasuredWidth();
                        mViewPageHeightPort = mLiveViewPagerLayout.getMeasuredHeight();
                        setViewPagePortWidthAndHeight();
                    }
                }
            });
        } else {
            setViewPagePortWidthAndHeight();
        }

        mLiveViewPagerLayout.addView(mLiveViewPager);

        initHeadListener();

        isSetTimeBarWidth = false;
        initPlayTool();
    }

    private void initPlayTool() {

        mPlaybackToolBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_tool_bar);
        // Cleared before refilling, because this runs again on every orientation change and would
        // otherwise collect duplicate buttons.
        toolLayoutsList.clear();
        mPauseBtn = (ButtonIcon) parentView.findViewById(R.id.playback_pause_btn);
        mPauseBtn.setOnClickListener(onClickListener);
        mStopBtn = (ButtonIcon) parentView.findViewById(R.id.playback_stop_btn);
        mStopBtn.setOnClickListener(onClickListener);
        mSnapshotBtn = (ButtonIcon) parentView.findViewById(R.id.playback_snapshot_btn);
        mSnapshotBtn.setOnClickListener(onClickListener);
        mRecordBtn = (ButtonIcon) parentView.findViewById(R.id.playback_record_btn);
        mRecordBtn.setOnClickListener(onClickListener);
        mSoundBtn = (ButtonIcon) parentView.findViewById(R.id.playback_sound_btn);
        mSoundBtn.setOnClickListener(onClickListener);
        mSlowBtn = (ButtonIcon) parentView.findViewById(R.id.playback_play_slow_btn);
        mSlowBtn.setOnClickListener(onClickListener);
        mFastBtn = (ButtonIcon) parentView.findViewById(R.id.playback_play_fast_btn);
        mFastBtn.setOnClickListener(onClickListener);
        mStepBtn = (ButtonIcon) parentView.findViewById(R.id.playstep_btn);
        mStepBtn.setOnClickListener(onClickListener);


        if (isOrientationPort()) {
            mToolArrowLeftBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_left_btn);
            mToolArrowLeftBtn.setOnClickListener(onClickListener);
            mToolArrowRightBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_right_btn);
            mToolArrowRightBtn.setOnClickListener(onClickListener);
            showChannelInfoText = (TextView) parentView.findViewById(R.id.playback_channelinfo_text);

            mVideoScaleBtn = (ButtonIcon) parentView.findViewById(R.id.playback_videoscale_btn);
            mVideoScaleBtn.setOnClickListener(onClickListener);
        }
        playbackSpeedText = (TextView) parentView.findViewById(R.id.playback_Playff_text);
        toolLayoutsList.add(mSlowBtn);
        toolLayoutsList.add(mPauseBtn);
        toolLayoutsList.add(mFastBtn);
        toolLayoutsList.add(mStepBtn);
        toolLayoutsList.add(mStopBtn);
        toolLayoutsList.add(mSnapshotBtn);
        toolLayoutsList.add(mRecordBtn);
        toolLayoutsList.add(mSoundBtn);

        mPlaybackToolBarLayout.removeAllViews();
        int size = toolLayoutsList.size();
        if (isOrientationPort()) {
            viewList.clear();
            mToolBarViewPager = new ViewPager(getActivity());

            // replace the pager's scroller through reflection to control the paging animation
            try {
                Field mField = ViewPager.class
                        .getDeclaredField("mScroller");
                mField.setAccessible(true);
                AccelerateDecelerateInterpolator sInterpolator = new AccelerateDecelerateInterpolator();
                FixedScroller fs = new FixedScroller(mToolBarViewPager.getContext(),
                        sInterpolator);
                mField.set(mToolBarViewPager, fs);
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(layoutParams);
            LinearLayout linearLayout1 = new LinearLayout(getActivity());
            linearLayout1.setLayoutParams(layoutParams);

                viewList.add(linearLayout);
                viewList.add(linearLayout1);

                // Page one always takes the first five buttons of toolLayoutsList, so the order of
                // the add calls above decides which buttons share the first page. The list always
                // holds eight buttons here, so get(4) is always in range.
                for (int i = 0; i < 5; i++) {
                    ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                    mButtonIcon.setVisibility(View.VISIBLE);
                    linearLayout.addView(mButtonIcon);
                }

                if (size > 5) {
                    mToolArrowRightBtn.setVisibility(View.VISIBLE);
                    linearLayout.addView(mToolArrowRightBtn);
                }


                // The arrows exist only in portrait, which is the only branch that reaches this
                // code.
                if (size > 5) {
                    mToolArrowLeftBtn.setVisibility(View.VISIBLE);
                    linearLayout1.addView(mToolArrowLeftBtn);
                    for (int i = 5; i < size; i++) {
                        ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                        mButtonIcon.setVisibility(View.VISIBLE);
                        linearLayout1.addView(mButtonIcon);
                    }

                    // fill the second page with empty weighted slots so buttons keep their width
                    int lost = size - 5;
                    if (lost > 0) {
                        for (int i = 0; i < 5 - lost; i++) {
                            LinearLayout lin = new LinearLayout(getActivity());
                            lin.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            linearLayout1.addView(lin);
                        }
                    }
                }


            // The adapter hands out the page views themselves, so isViewFromObject compares by
            // identity. destroyItem only detaches a page; it stays in viewList so it can be added
            // again later.
            PagerAdapter pa = new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView(viewList.get(position));
                }

                @Override
                public int getItemPosition(Object object) {
                    return super.getItemPosition(object);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(viewList.get(position));
                    return viewList.get(position);
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    return arg0 == arg1;
                }
            };

            mToolBarViewPager.setAdapter(pa);

            mPlaybackToolBarLayout.addView(mToolBarViewPager);
            mScaleBtn = (ButtonIcon) parentView
                    .findViewById(R.id.scale_button);
            mScaleBtn.setOnClickListener(onClickListener);

            mReduceBtn = (ButtonIcon) parentView
                    .findViewById(R.id.reduce_button);
            mReduceBtn.setOnClickListener(onClickListener);

        } else {
            // Landscape has no pager; all eight buttons go in a single row.
            mPlaybackToolBarLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                mButtonIcon.setVisibility(View.VISIBLE);
                mPlaybackToolBarLayout.addView(mButtonIcon);
            }
        }

        mPlaybackToolBarLayout.requestLayout();
        mTimeBarHorizontalScrollView
                .setBackgroundResource(R.color.cal_time_bar_color);

    }

    private void initLandView() {


        // The screen resolution is read on every call, so these two fields follow the current
        // display size, not the container's.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics); // Get the screen resolution
        mViewPageWidthLand = mDisplayMetrics.widthPixels;
        mViewPageHeightLand = mDisplayMetrics.heightPixels;

        if (mLiveViewPagerLayout != null) {
            mLiveViewPagerLayout.removeAllViews();
        }
        if (mTimeBarLayout != null) {
            mTimeBarLayout.removeAllViews();
        }
        isSetTimeBarWidth = false;
        mLiveViewPagerLayout = (FrameLayout) parentView.findViewById(R.id.remotevideoplay_view);
        // mLand stays 0 until the landscape container has been measured; after that the size
        // handling runs immediately. The listener below is never removed, so it re-checks mLand
        // and acts only once.
        if (mLand == 0) {
            mLiveViewPagerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mLand == 0) {
                        mLand = mLiveViewPagerLayout.getMeasuredWidth();
                        setViewPageLandWidthAndHeight();
                    }
                }
            });
        } else {
            setViewPageLandWidthAndHeight();
        }
        // add video view
        mLiveViewPagerLayout.addView(mLiveViewPager);
        // landscape menus, shown or hidden by a tap on the video area
        mPlaybackMenuLandLayout = (RelativeLayout) parentView.findViewById(R.id.playback_menu_layout_land);
        mPlaybackMenuTopLandLayout = (LinearLayout) parentView.findViewById(R.id.playback_menu_top_land);
        mTimeBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_progressbar_layout);
        mTimeBarLayout.addView(progressbarInnerFrameLayout);
        initPlayTool();


    }

    private void setViewPageLandWidthAndHeight() {
        mLiveViewPagerLayout.requestLayout();
    }

    public void setTouchDown(float rawX) {
        mRawX = rawX;
    }

    public void setTouchUp(float rawX, float rawY) {
        // A release within 5 raw pixels of the press counts as a tap; a longer horizontal move is
        // treated as a drag and ignored.
        if (Math.abs(rawX - mRawX) < 5) {
            if (isOrientationLand()) {
                if (mPlaybackMenuLandLayout.isShown()) {
                    Rect mRect = new Rect();
                    Rect mRect1 = new Rect();
                    mPlaybackMenuTopLandLayout.getHitRect(mRect);
                    mPlaybackToolBarLayout.getHitRect(mRect1);
                    // Raw coordinates include the status bar, so its height is subtracted before
                    // testing against the menu hit rects. The result is clamped to 0 for touches
                    // inside the bar.
                    int tempY = (int) (rawY - AppUtil.getStatusBarHeight(getActivity()));
                    if (tempY < 0) {
                        tempY = 0;
                    }
                    // The menu hides only on a tap outside both the top menu and the tool bar, so
                    // taps on its buttons leave it open.
                    if (!mRect.contains((int) rawX, tempY) && !mRect1.contains((int) rawX, tempY)) {
                        mPlaybackMenuLandLayout.setVisibility(View.GONE);
                    }
                } else {
                    mPlaybackMenuLandLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setSound() {
        PlayVideoData playVideoData = getPlayVideoData(mCurrPosition);
        // The device mute state changes only while the channel plays at speed index 4, the index
        // used when resuming. At other speeds only the flag and icon change. The third playMute
        // argument is 0 when sound is turned on and 1 when it is turned off.
        if (!isOpenAudio) {
            isOpenAudio = true;
            if (playVideoData.getPlaySpeedIndex() == 4) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
            mSoundBtn.getIcon().setImageResource(R.drawable.sound_on);
        } else {
            isOpenAudio = false;
            if (playVideoData.getPlaySpeedIndex() == 4) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
            }
            mSoundBtn.getIcon().setImageResource(R.drawable.sound_off);
        }

    }

    private void showVideoScaleBtn() {
        // 3: the scale bar is shown
        if (isShowBarType == 3) {
            if (isOrientationPort()) {
                mTimeBarLayout.setVisibility(View.VISIBLE);
                mPlaybackScreenLayout.setVisibility(View.GONE);
            }
            mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale);
            isShowBarType = -1;
        } else {
            if (isOrientationPort()) {
                mTimeBarLayout.setVisibility(View.GONE);
                mPlaybackScreenLayout.setVisibility(View.VISIBLE);
            }
            mStretchBtn.setVisibility(View.VISIBLE);
            mOriginBtn.setVisibility(View.VISIBLE);
            mFourThreeBtn.setVisibility(View.VISIBLE);
            mSixteenNineBtn.setVisibility(View.VISIBLE);
            mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale_on);
            isShowBarType = 3;
        }
        showOperationBtnInWindow();
    }

    private void setCurrPauseIcon() {
        PlayVideoData playVideoData = getPlayVideoData(mCurrPosition);
        if (playVideoData != null) {
            // A single-frame step counts as paused, so the button offers play.
            if (playVideoData.isPause() || playVideoData.isSingleFrame()) {
                mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            } else {
                mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
            }
        }
    }

    private void clickStopPlayVideo(boolean isAll, int position) {
        // Button, speed text and bar state are reset only when stopPlayVideo reports that
        // something was stopped.
        if (stopPlayVideo(isAll, position)) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            String mStr = getSpeedInfo(4);
            playbackSpeedText.setText(mStr);
            isShowBarType = -1;
            showOperationBtnInWindow();
        }
    }

    private void clickPausePlayVideo(boolean isAll, int position) {
        int flag = pausePlayVideo(isAll);
        PlayVideoData playVideoData = getPlayVideoData(position);
        EyeHomeDevice devInfo = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        // Stays 0 when the device is not found in DevicesManager.
        int tempType = 0;
        if (devInfo != null) {
            tempType = devInfo.getLoginRsp().getDevPlayBackCap();
        }
        // flag: 1 means paused, 0 means resumed, -1 means nothing changed, so the UI is left as it
        // is.
        if (flag == 1) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            String mStr = getString(R.string.msg_pause);
            playbackSpeedText.setText(mStr);
        } else if (flag == 0) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
            // Resuming also restores speed index 4 and re-applies the sound state on the device.
            mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
            if (isOpenAudio) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
            String mStr = getSpeedInfo(4);
            playbackSpeedText.setText(mStr);
        }

    }

    public int pausePlayVideo(boolean isAll) {
        int flag = -1;
        // In sync mode, flag is 0 (resume) when every view is already paused and 1 (pause)
        // otherwise.
        if (isSync) {
            flag = checkAllVideoViewIsPause() ? 0 : 1;

            // Sync device commands are sent only when every view is in use. If any view is unused,
            // flag is forced to 0 and only the per-view calls below run.
            if (checkAllVideoViewIsUsed()) {
                mScDevice.playFFSync(playSpeeds[4]);
                if (flag == 0) {
                    mScDevice.playResumeSync();
                } else {
                    flag = 1;
                    mScDevice.playPauseSync();
                }
            } else {
                flag = 0;
            }
            // Per-view calls in sync mode skip the per-channel pause commands, so they mainly
            // update each view's state. Their return values are ignored; flag comes from the
            // checks above.
            for (int i = 0; i < 4; i++) {
                pausePlayVideo(i);
            }
        } else if (isAll) {
            // Each of the four views toggles its own state. flag reflects only the aggregate check
            // made before the loop.
            flag = checkAllVideoViewIsPause() ? 0 : 1;
            for (int i = 0; i < 4; i++) {
                pausePlayVideo(i);
            }
        } else {
            flag = pausePlayVideo(mCurrPosition);
        }
        return flag;
    }

    public int pausePlayVideo(int mPosition) {
        PlayVideoData playVideoData = getPlayVideoData(mPosition);
        EyeHomeDevice devInfo = playVideoData != null
                ? mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()) : null;
        int tempType = 0;
        if (devInfo != null && devInfo.getLoginRsp() != null) {
            tempType = devInfo.getLoginRsp().getDevPlayBackCap();
        }
        // Returns -1 when there is no data for the position, nothing has played yet, or the stream
        // is still loading.
        if (playVideoData != null && playVideoData.isPlayed() && !playVideoData.isLoading()) {
            playVideoData.setNotOnlyShowTime(true);
            if (playVideoData.isUsed()) {
                if (playVideoData.isPause()) {
                    mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                    // Resuming always returns to speed index 4, and pause and single-frame are
                    // cleared together.
                    playVideoData.setPlaySpeedIndex(4);
                    playVideoData.setPause(false);
                    playVideoData.setSingleFrame(false);
                    mScDevice.playResume(playVideoData.getDvrId(), playVideoData.getChannel());
                    // Sound is applied only to the current position, so at most one view plays
                    // audio. The speed index was just set to 4, so the result follows isOpenAudio
                    // alone.
                    if (mPosition == mCurrPosition) {
                        if (isOpenAudio && playVideoData.getPlaySpeedIndex() == 4) {
                            mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
                        } else {
                            mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
                        }
                    }
                    return 0;
                } else {
                    if (!isSync) {
                        mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                    }
                    // The speed is reset before pausing so that a later resume starts at speed
                    // index 4.
                    playVideoData.setPlaySpeedIndex(4);
                    playVideoData.setPause(true);
                    playVideoData.setSingleFrame(false);
                    if (!isSync) {
                        mScDevice.playPause(playVideoData.getDvrId(), playVideoData.getChannel());
                    }
                    return 1;
                }
            } else {

                // A played view that is no longer in use is restarted through onViewStopDrag
                // instead of being resumed, and it counts as resumed (0).
                if (!isSync) {
                    mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                }
                playVideoData.setPlaySpeedIndex(4);
                playVideoData.setPause(false);
                onViewStopDrag(playVideoData, mCurrPosition, 1, true);
                return 0;
            }
        } else {
            return -1;
        }
    }

}
