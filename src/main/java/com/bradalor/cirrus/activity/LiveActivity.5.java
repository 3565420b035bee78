package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.CustomStreamPopupWindow;
import com.bradalor.cirrus.customwidget.RepeatingImageButton;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.media.AudioPlayer;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Map;

public class LiveActivity extends AppBaseFragment {

	private View parentView;
	private DevicesManager mDevManager;
	private DualTalkManager mDualTalkManager;
	private int mCurrPageIndex;// 保存首页，用于分屏
	private int mCurrPosition;// 保存当前屏
	private long touchTime;
	private DBhelper mDBhelper;
	private LinearLayout mTalkLayout;

	private LinearLayout mSnapshotRecordLayout;// 截图、录像、流畅模式等的布局

	private ButtonIcon devTalkBtn;// 设备对讲
	private ButtonIcon chnTalkBtn;// 通道对讲
	private ButtonBGTextFlat mHalfTalkBtn;// 半双工对讲
	private ButtonBGTextFlat mFullTalkBtn;// 全双工对讲
	private TextView tipOfTalker;
	private ButtonIcon talkBtn;

	private LinearLayout HalfOrFullLayout;// 半双工和全双工切换布局
	private LinearLayout DevOrChanLayou;// 设备、通道切换布局

	private RepeatingImageButton mCloudArrowUpBtn;
	private RepeatingImageButton mCloudApertureOnBtn;
	private RepeatingImageButton mCloudCruiseStartBtn;
	private RepeatingImageButton mCloudApertureOffBtn;
	private RepeatingImageButton mCloudCruiseStopBtn;
	private RepeatingImageButton mCloudScaleFocusFarBtn;
	private RepeatingImageButton mCloudArrowDownBtn;
	private RepeatingImageButton mCloudArrowLeftBtn;
	private RepeatingImageButton mCloudArrowRightBtn;
	private RepeatingImageButton mCloudScaleFocusNearBtn;
	private RepeatingImageButton mCloudFocusNearBnt;
	private RepeatingImageButton mCloudFocusFarBtn;
	private ButtonIcon mCloudSetBtn;
	private ButtonIcon mCloudSpeedBtn;

	private ButtonIcon mGoBackCloudBtn;// 云台返回按钮

	private ButtonBGTextFlat mCaptureAllBtn;
	private ButtonBGTextFlat mStartRecordAllBtn;
	private ButtonBGTextFlat mStopRecordAllBtn;
	private ButtonBGTextFlat mClearBtn;
	private ButtonBGTextFlat mBalancedBtn;
	private ButtonBGTextFlat mFluentBtn;
	private ButtonBGTextFlat mCustomBtn;
	
	// 竖屏多了四个比例按钮
	private ButtonBGTextFlat mStretchBtn;
	private ButtonBGTextFlat mOriginBtn;
	private ButtonBGTextFlat mFourThreeBtn;
	private ButtonBGTextFlat mSixteenNineBtn;

	private int mViewPageWidthPort;// 默认ViewPage的显示区域宽度
	private int mViewPageHeightPort;
	private int mViewPageWidthLand;// 默认ViewPage的显示区域宽度
	private int mViewPageHeightLand;
	private boolean isLiveToStop;// 标志当前是从直播界面切换出去的
	private boolean isPTZDialogInit;// 标志PTZ对话框是否已初始化
	private int isGoingToBePlayOrStopNum;// 将要播放或停止的视频个数
	private Map<String, String> liveSnapshotMap;// 快照信息

	private ArrayList<PlayVideoData> mPlayVideoDataList;// 播放或停止的视频数据列表
	private ProcessHandler mLiveHandler;
	private VideoViewerLayoutGroup mLiveViewPager;

	private PTZCloudListener ptzCloudListener;

	// 实时视频工具条按钮点击监听
	View.OnClickListener toolBarBtnonClickListener;
	View.OnClickListener snapshotRecordOnClickListener;
	View.OnClickListener ptzCruiseListener;

	private void initSnapshotRecordBar() {
		// 快照和录像Layout
		mTalkLayout = (LinearLayout) parentView
				.findViewById(R.id.live_talk_tool);
		tipOfTalker = (TextView) parentView.findViewById(R.id.tip_of_talker);
		talkBtn = (ButtonIcon) parentView.findViewById(R.id.talkbtn);
		DevOrChanLayou = (LinearLayout) parentView.findViewById(R.id.devorchan_talk_tool);
		HalfOrFullLayout = (LinearLayout) parentView.findViewById(R.id.halforall_talk_tool);
		devTalkBtn = (ButtonIcon) parentView.findViewById(R.id.devbtn);
		devTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		chnTalkBtn = (ButtonIcon) parentView
				.findViewById(R.id.channelbtn);
		chnTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		mHalfTalkBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.halfbtn);
		mHalfTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		mFullTalkBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.fullbtn);
		mFullTalkBtn.setOnClickListener(snapshotRecordOnClickListener);

		// 按住说话(对当前选中窗口的DVR通道对讲)
		talkBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Every touch event reads the current window, so mCurrPosition must be a valid
				// index into mPlayVideoDataList whenever the talk button is touchable.
				final PlayVideoData videoData = mPlayVideoDataList
						.get(mCurrPosition);
				EyeHomeDevice mDvr = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					talkBtn.getIcon().setImageResource(R.drawable.talkbtn_on);
					if (isOrientationPort()) {
						tipOfTalker.setText(getResources().getString(R.string.msg_release_to_listen));
					}
					if (mDvr == null) {
						// Returning false leaves this event unconsumed by the listener. Talk is
						// neither started nor stopped when the window's device is not found.
						return false;
					}

					// 两次按下间隔超过300毫秒才开始对讲
					if (mDvr.getLoginRsp() != null
							&& System.currentTimeMillis() - touchTime > 300) {
						mDualTalkManager.holdOnToStartTalk(videoData.getDvrId(), videoData.getChannel());
						cancelTimeClock();
					}

					// This is updated on every press, even when talk was not started. Rapid
					// tapping therefore keeps pushing the earliest start time back.
					touchTime = System.currentTimeMillis();

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					talkBtn.getIcon().setImageResource(R.drawable.talkbtn);
					if (isOrientationPort()) {
						tipOfTalker.setText(getResources().getString(R.string.msg_hold_to_hold));
					}

					if (mDvr == null) {
						return false;
					}

					// Stop is sent only while the device has a login response, which is the same
					// condition used to start. The audio track flag is cleared before stopping.
					if (mDvr.getLoginRsp() != null) {
						AudioPlayer.isChangeAudioTrack = false;
						mDualTalkManager.touchToStopDualTalk(
								videoData.getDvrId(), videoData.getChannel());
					}
				}

				// All other actions, including moves, are consumed here and do nothing.
				return true;
			}
		});

		// 快照、开始所有、关闭所有、清晰、通畅、自定义按钮作用都在下面类中实现跳转，切换，点效果等
		mSnapshotRecordLayout = (LinearLayout) parentView
				.findViewById(R.id.live_snapshot_record_tool);

		mCaptureAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_capture_all_btn);
		mCaptureAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mStartRecordAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_start_record_all_btn);
		mStartRecordAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mStopRecordAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_stop_record_all_btn);
		mStopRecordAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mClearBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_clear_btn);
		mClearBtn.setOnClickListener(snapshotRecordOnClickListener);

		mBalancedBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_balanced_btn);
		mBalancedBtn.setOnClickListener(snapshotRecordOnClickListener);

		mFluentBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_fluent_btn);
		mFluentBtn.setOnClickListener(snapshotRecordOnClickListener);
		
		mCustomBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_custom_btn);
		mCustomBtn.setOnClickListener(snapshotRecordOnClickListener);

        // The ratio buttons exist only in portrait, so in landscape these fields stay null.
        if (isOrientationPort()){
            mStretchBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_stretch);
            mStretchBtn.setOnClickListener(snapshotRecordOnClickListener);
            mOriginBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_origin);//原始尺寸
            mOriginBtn.setOnClickListener(snapshotRecordOnClickListener);
            mFourThreeBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_four_three);
            mFourThreeBtn.setOnClickListener(snapshotRecordOnClickListener);
            mSixteenNineBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_sixteen_nine);
            mSixteenNineBtn.setOnClickListener(snapshotRecordOnClickListener);
        }
	}

	/**
	 * 检测当前选中的设备、通道是否支持给定的码流类型
	 * 
	 * @param stream_type
	 *            码流类型
	 * @return 是/否
	 */
	private boolean isSupportStream(int stream_type) {
		PlayVideoData play = mPlayVideoDataList.get(mCurrPosition);
		return mDevManager.checkSupportStreamType(play.getDvrId(),
				play.getChannel(), stream_type);
	}

	/**
	 * Does nothing for an unused window. In portrait the popup height is 4/3 of the view height,
	 * multiplied before dividing, so 601 gives 801. In landscape it takes half the width, so 1920
	 * gives 960.
	 */
	protected void initCustomStreamLayout(View view) {
		final PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
		if (!videoData.isUsed()) {
			return;
		}

		if (isOrientationPort()) {
			popupWindow = new CustomStreamPopupWindow(getActivity(),
					mViewPageWidthPort, (mViewPageHeightPort * 4) / 3,
					mLiveHandler, videoData);
			popupWindow.showPortPopupWindow(view);
		} else {
			popupWindow = new CustomStreamPopupWindow(getActivity(),
					mViewPageWidthLand / 2, mViewPageHeightLand, mLiveHandler,
					videoData);
			popupWindow.showLandPopupWindow(view);
		}
	}

	/**
	 * Holds the most recently created popup, and each call to initCustomStreamLayout replaces it.
	 */
	CustomStreamPopupWindow popupWindow;

	/**
	 * 添加删除收藏通道
	 */
	private void progressActionFavorite() {
		PlayVideoData play = mPlayVideoDataList.get(mCurrPosition);
		if (play.isUsed()) {
			String sn = play.getDeviceName();
			int cIndex = play.getChannel();
			if (!mDBhelper.isFavorite(sn, cIndex)) {
				mDBhelper.saveFavorite(sn, cIndex);
				if (mLiveHandler != null) {
					mLiveHandler
							.sendEmptyMessage(132);
				}
			} else {
				mDBhelper.deleteFavorite(sn, cIndex);
				if (mLiveHandler != null) {
					mLiveHandler
							.sendEmptyMessage(149);
				}
			}
		}
	}

    /**
     * 计算将要播放或停止的视频个数
     *
     * @param isSingleWindow 是否单个窗口
     */
    protected void getPlayorStopVideoNum(Boolean isSingleWindow, Boolean priority) {
        isGoingToBePlayOrStopNum = 0;
        if (isSingleWindow) {
            isGoingToBePlayOrStopNum = 1;
            return;
        }
        if (!priority) {
            for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
                int position = mCurrPageIndex + i;
                // Counting stops at the first position past the list end. Page index 4 with 4
                // views over 6 entries checks only positions 4 and 5.
                if ((position < mPlayVideoDataList.size())
                        && position >= 0) {
                    PlayVideoData play = mPlayVideoDataList.get(position);
                    if (play.isPlayed() && !play.isUsed()) {
                        isGoingToBePlayOrStopNum++;
                    }
                } else {
                    break;
                }
            }
        } else {
            int list_size = mPlayVideoDataList.size();
            for (int i = mLiveViewPager.getmShowViews(); i < list_size; i++) {
                PlayVideoData play = mPlayVideoDataList.get(i);
                if (play.isPlayed() && play.isUsed()) {
                    isGoingToBePlayOrStopNum++;
                }
            }

        }
    }

	/**
	 * 检测当前视频窗口是否全部使用码流相同的类型
	 */
	private int checkAllVideoIsUsedSameStream() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 1) {
			int type = -1;
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed()) {
					if (type == -1) {
						type = play.getStreamType();
					} else {
						if (type != play.getStreamType()) {
							return -1;
						}
					}
				}
			}
			return type;
		} else {
			PlayVideoData play = mPlayVideoDataList.get(0);
			if (play.isUsed()) {
				return play.getStreamType();
			} else {
				return -1;
			}
		}
	}

	/**
	 * 检测是否有使用中的窗口属于设备类型不为2的设备
	 */
	private boolean checkAllVideoIsUsedFluStream() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed()) {
					EyeHomeDevice dvr = mDevManager
							.getEyeHomeDeviceByDvrID(play.getDvrId());
					if (dvr != null && dvr.getDeviceType() != 2) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 检测是否存在非使用状态的可播放状态窗口
	 */
	private boolean checkAllVideoViewIsNotUsedAndPlayed() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (!play.isUsed() && play.isPlayed()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 检测是否存在使用状态的非录像窗口
	 */
	private boolean checkAllVideoViewIsNotRecording() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed() && !play.isRecording()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 检测当前视频窗口是否有非停止状态窗口
	 */
	private boolean checkAllVideoViewIsPlayed() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (!play.isStop()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 检测当前页是否有正在播放的窗口
	 */
	private boolean checkCurrPageVideoViewIsPause() {
		int list_size = mPlayVideoDataList.size();
		int currIndex = mCurrPageIndex + mLiveViewPager.getmShowViews();
		if (list_size > 0 && list_size >= currIndex && mCurrPageIndex > -1) {
			for (int i = mCurrPageIndex; i < currIndex; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isPlayed() && !play.isStop()) {
					return true;
				}
			}
		}
		return false;
	}

	private void initCloudButton() {
		// The go-back button exists only in the landscape layout.
		if (isOrientationLand()) {
			mGoBackCloudBtn = (ButtonIcon) parentView.findViewById(R.id.goback_liveplaycloud);
			mGoBackCloudBtn.setOnClickListener(toolBarBtnonClickListener);

		}

		// The arrow buttons are null-checked because a layout may omit them. The zoom, focus,
		// aperture and cruise buttons are not, so every layout must contain them.
		mCloudSetBtn = (ButtonIcon) parentView.findViewById(R.id.cloudset_btn);
		mCloudArrowUpBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_up_btn);
		if (null != mCloudArrowUpBtn) {
			mCloudArrowUpBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowDownBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_down_btn);
		if (null != mCloudArrowDownBtn) {
			mCloudArrowDownBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowLeftBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_left_btn);
		if (null != mCloudArrowLeftBtn) {
			mCloudArrowLeftBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowRightBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_right_btn);
		if (null != mCloudArrowRightBtn) {
			mCloudArrowRightBtn.setRepeatListener(ptzCloudListener);
		}

		mCloudScaleFocusNearBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudscalefocus_near_btn);
		mCloudScaleFocusNearBtn.setRepeatListener(ptzCloudListener);
		mCloudScaleFocusFarBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudscalefocus_far_btn);
		mCloudScaleFocusFarBtn.setRepeatListener(ptzCloudListener);

		mCloudFocusNearBnt = (RepeatingImageButton) parentView.findViewById(R.id.cloudfocus_near_btn);
		mCloudFocusNearBnt.setRepeatListener(ptzCloudListener);
		mCloudFocusFarBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudfocus_far_btn);
		mCloudFocusFarBtn.setRepeatListener(ptzCloudListener);

		mCloudApertureOnBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudaperture_on_btn);
		mCloudApertureOnBtn.setRepeatListener(ptzCloudListener);
		mCloudApertureOffBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudaperture_off_btn);
		mCloudApertureOffBtn.setRepeatListener(ptzCloudListener);

		// The cruise buttons take a plain click listener instead of the repeat listener used for
		// continuous moves.
		mCloudCruiseStartBtn = (RepeatingImageButton) parentView.findViewById(R.id.ptz_cruise_on);
		mCloudCruiseStartBtn.setOnClickListener(ptzCruiseListener);
		mCloudCruiseStopBtn = (RepeatingImageButton) parentView.findViewById(R.id.ptz_cruise_off);
		mCloudCruiseStopBtn.setOnClickListener(ptzCruiseListener);

		mCloudSpeedBtn = (ButtonIcon) parentView.findViewById(R.id.cloudspeex_btn);

		if (null != mCloudSetBtn) {
			mCloudSetBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PTZsetDialog();
				}
			});
		}

		if (null != mCloudSpeedBtn) {
			mCloudSpeedBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PTZspeexDialog();
				}
			});
		}

		// The PTZ dialog is built once per fragment instance and only with an attached activity.
		// If the activity is missing, the flag stays false and a later call retries.
		if (!isPTZDialogInit && null != getActivity()) {
			isPTZDialogInit = true;
			initPTZDialog();
		}

	}

	/**
	 * 一路直播设置摄像机
	 */
	public void getOneChannel() {
		// The request code in the bundle must match the one passed to startActivityForResult. This
		// call uses 2, and getAllChannel uses 4.
		isLiveToStop = false;
		Intent intent = new Intent(getActivity(), ChannelSetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("fetchDevice", 1);
		bundle.putInt("requestCode", 2);
		bundle.putString("dataList", getAllStopInfo());
		intent.putExtras(bundle);
		startActivityForResult(intent, 2);
	}

	/**
	 * Unlike getOneChannel, this leaves isLiveToStop unchanged.
	 */
	private void getAllChannel() {
		Intent intent = new Intent(getActivity(), ChannelSetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("fetchDevice", 1);
		bundle.putInt("requestCode", 4);
		bundle.putString("dataList", getAllStopInfo());
		intent.putExtras(bundle);
		startActivityForResult(intent, 4);
	}

	private void saveLiveSnapShot() {
		String value = getAllLiveSnapShot();
		// An empty result writes nothing, so any previously stored snapshot string stays in
		// preferences.
		if (!TextUtils.isEmpty(value)) {
			SharedPreferences preferences = getActivity().getSharedPreferences(
					"livesnapshotdata", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("livesnapshot", value);
			// commit writes synchronously on the calling thread.
			editor.commit();
		}
	}

	/**
	 * Serializes the map as "key:value;" pairs in map iteration order, so {a=1, b=2} gives
	 * "a:1;b:2;". Keys and values must not contain ':' or ';' if the string is to be split back.
	 */
	private String getAllLiveSnapShot() {
		StringBuffer strBuffer = new StringBuffer();
		for (Map.Entry<String, String> entry : liveSnapshotMap.entrySet()) {
			String key = entry.getKey(); // key
			String value = entry.getValue(); // value
			strBuffer.append(key + ":");
			strBuffer.append(value + ";");
		}
		// trim removes only surrounding whitespace; the trailing ';' stays.
		return strBuffer.toString().trim();
	}
}
