/*
 * Screen for editing the motion-detection area of one channel over a live preview. onCreate wires
 * a RemoteSettingAreaSetViewViewModel to the area view and to the preview's video view model,
 * feeds it the intent's "data" bundle and observes it through the lifecycle. Playback stops in
 * onStop and restarts in onRestart. Leaving with unsaved changes goes through a dialog: saving
 * posts the block region on RxBus, and the screen closes only when a SAVE_MOTION_AREA_PARAM_FINISH
 * action comes back.
 */
package com.dallatia.camviewplus.remotesetting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.RSLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteSettingAreaSetActivity extends BaseActivity {
	private static final String TAG = "RemoteSettingAreaSetActivity";
	private ActivityRemoteSettingAreaSetBinding mBindingView;
	private RemoteSettingAreaSetViewViewModel mViewModel;
	@BindView(R.id.vv_preview)
	RemoteSettingVideoView mVideoView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
		// ButterKnife must bind before mVideoView is used below, or its video view model cannot be
		// read.
		ButterKnife.bind(this);
		
		Bundle arg = getIntent().getBundleExtra("data");
		
		mViewModel = new RemoteSettingAreaSetViewViewModel(this);
		mViewModel.setAreaSetView(mBindingView.areasetView);
		mViewModel.setVideoViewModel(mVideoView.getVideoViewModel());
		mViewModel.initData(arg);
		mBindingView.setViewmodel(mViewModel);
		getLifecycle().addObserver(mViewModel);
		
		registerEvent();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Playback and the channel's online listener, both ended in onStop, start again on return.
		Bundle arg = getIntent().getBundleExtra("data");
		RemoteSettingVideoViewViewModel videoViewModel = mVideoView.getVideoViewModel();
		// The channel is looked up again from the bundle's DevicePrimaryKey and ChannelNo before
		// playback restarts.
		videoViewModel.setRsChannel(DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelNo(arg.getLong("DevicePrimaryKey"), arg.getInt("ChannelNo")));
		videoViewModel.startPlay();
	}
	
	@Override
	protected void onStop() {
		mViewModel.stopPlay();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterEvent();
	}
	
	@OnClick({R.id.iv_back})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// dataChange reports edits not yet saved; without any, the back press leaves at once.
		if (mViewModel.dataChange()) {
			showNoticeDialog();
		} else {
			super.onBackPressed();
		}
	}
	
	private void showNoticeDialog() {
		showSaveNoticeDialog(new CustomDialogAction.ActionListener() {
			
			@Override
			public void onClick(CustomDialog dialog, int which) {
				// An empty area is refused with a toast; the dialog closes but the screen stays
				// open.
				if (mViewModel.checkOutAreaIsEmpty()) {
					ToastUtils.showShort(R.string.REMOTESETTING_AREASET_ALERT_MESSAGE);
				} else {
					// The activity does not finish here; it waits for
					// SAVE_MOTION_AREA_PARAM_FINISH in onRemoteSettingAction.
					RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.SaveMotionAreaParamAndExit, mViewModel.getBlockRegion()));
				}
				dialog.dismiss();
			}
		}, new CustomDialogAction.ActionListener() {
			@Override
			public void onClick(CustomDialog dialog, int which) {
				// The second action discards the edits and closes the screen.
				dialog.dismiss();
				finish();
			}
		});
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRemoteSettingAction(RemoteSettingAction<Object> action) {
		switch (action.getEventType()) {
		case RemoteSettingAction.SAVE_MOTION_AREA_PARAM_FINISH:
			RSLog.e(TAG, "onRemoteSettingAction, EventType: %s", action.getEventType());
			finish();
			break;

		// Other action types reach this subscriber too and are ignored.
		default:
			break;
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_remote_setting_area_set;
	}

}
