/*
 * Shows the stored devices in a RecyclerView under a toolbar. The left toolbar button returns to
 * the live view. The right button starts adding a device: it runs a camera permission check and,
 * on products that use card devices, first offers a drop-down choice of device type. List rows
 * report delete, rename and open requests as EventBus events: delete and rename open dialogs, and
 * a primary-key event opens the live view with that device's channels. Renaming calls the device
 * on an IO thread and applies the new name on the main thread only when the call returns 0.
 * onResume adds the badge listener, progress dialog and view-model bus, and onPause and onStop
 * remove them.
 */
package com.dallatia.camviewplus.serverlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.tutorialview.DeviceTutorialView;
import com.dallatia.camviewplus.databinding.ServerListFragBinding;
import com.dallatia.camviewplus.functions.RSDeviceNameChange;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.LiveHelper;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs with ServerListFragmentPermissionsDispatcher, which calls doCamera or
 * doWithoutCamera once the CAMERA grant is known.
 */
@RuntimePermissions
public class ServerListFragment extends BaseFragment {
	private static final String TAG = ServerListFragment.class.getSimpleName();

	@BindView(R.id.iv_title_menu) ImageView titleMenuImg;
	@BindView(R.id.iv_title_next) ImageView titleNextImg;
	@BindView(R.id.tv_title) TextView titleBarTv;
	/**
	 * Shared singleton; the adapter is built over its list and is refilled from it in
	 * onActivityResult.
	 */
	private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
	private RecyclerView mRecyclerView;
	private ServerListFragBinding mBinding;
	private DevListRecyclerAdapter mAdapter;
	private MainActivity mMainActivity;
	private ProgressDialog mProgressDialog;
	private IfragmentCallBack ifragmentCallBack;
	private Badge badge;
	/**
	 * Holds the latest device-type popup so that intent2DeviceAdd can dismiss it when the capture
	 * screen opens.
	 */
	private PopupWindow popu = null;
	/**
	 * Stored in a field rather than passed along because the permission result can arrive later,
	 * through onRequestPermissionsResult, and doCamera or doWithoutCamera must still see the
	 * choice.
	 */
	private boolean isCardDevice = false;
	TextView pDevice;
	TextView cardDevice;

	public static ServerListFragment newInstance() {
		Bundle bundle = new Bundle();
		ServerListFragment fragment = new ServerListFragment();

		// The bundle is empty; it only gives the fragment a non-null arguments object.
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MainActivity) {
			mMainActivity = (MainActivity) context;
			ifragmentCallBack = (IfragmentCallBack) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mMainActivity = null;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		mBinding = DataBindingUtil.inflate(inflater, R.layout.server_list_frag, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mMainActivity != null) {
			mMainActivity.onDrawerSlideOpenAble(false); // disenable drawerlayout attributes
		}
		StatusBarUtil.setDrawableNoTranslucentForDrawerLayout(mMainActivity, mMainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);

		// Binding has to happen before setUpToolBar, because changeToolbar writes to the bound
		// title views.
		ButterKnife.bind(this, mBinding.getRoot());
		setUpToolBar(mBinding.getRoot());

		initRecycler();

		registerEvent();

	}

	private void initRecycler() {
		mRecyclerView = mBinding.recycler;
		// The adapter is given this fragment as well as the repository's current list.
		mAdapter = new DevListRecyclerAdapter(R.layout.device_list_item, deviceRepostiory.getList(), mMainActivity, this);
		mRecyclerView.setItemAnimator(new SlideInRightAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mMainActivity));
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(mMainActivity, LinearLayoutManager.VERTICAL, 8, getResources().getColor(R.color.colorPrimary)));
		mRecyclerView.setAdapter(mAdapter);

	}

	private void setUpToolBar(View view) {
		Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		mMainActivity.setSupportActionBar(toolbar);
		ActionBar ab = mMainActivity.getSupportActionBar();
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayHomeAsUpEnabled(false);
		ab.setHomeButtonEnabled(false);
		// The back icon goes on the left button and the add icon on the right one.
		changeToolbar(getString(R.string.SERVERLIST_TITLE), R.drawable.ic_back, R.drawable.ic_add);
	}

	/**
	 * A resource id of 0 or less hides that button. For example, changeToolbar(title, 0,
	 * R.drawable.ic_add) hides the left image and shows only the add icon.
	 */
	private void changeToolbar(String titleString, int menuResId, int nextResId) {
		titleBarTv.setText(titleString);
		if (menuResId > 0) {
			titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
			titleMenuImg.setVisibility(View.VISIBLE);
		} else {
			titleMenuImg.setVisibility(View.GONE);
		}

		if (nextResId > 0) {
			titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
			titleNextImg.setVisibility(View.VISIBLE);
		} else {
			titleNextImg.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.iv_title_menu, R.id.iv_title_next})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_menu:
				// A null bundle tells the host to switch to the live view with no channels
				// preselected.
				ifragmentCallBack.changeFragmentCallback("Live", null);
				break;
			case R.id.iv_title_next:
				//判断产品类型
				if (ProductUtil.appConfig.isUseCardDevice()) {
					showPopupWindow();
				} else {
					// The flag is reset here because an earlier popup choice may have left it
					// true.
					isCardDevice = false;
					ServerListFragmentPermissionsDispatcher.doCameraWithPermissionCheck(this);
				}
				break;
		}
	}

	@NeedsPermission(Manifest.permission.CAMERA)
	public void doCamera() {
		// Runs when the camera permission is already held or has just been granted.
		intent2DeviceAdd(isCardDevice);
	}

	@OnPermissionDenied(Manifest.permission.CAMERA)
	void doWithoutCamera() {
		// A refusal still opens the capture screen with the same flag, so adding a device is not
		// blocked by the denial.
		intent2DeviceAdd(isCardDevice);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher ignores request codes other than its own, so other results pass through
		// harmlessly.
		ServerListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	private void intent2DeviceAdd(boolean isCardDevice) {
		Intent intent = new Intent(mMainActivity, CaptureActivity.class);
		intent.putExtra("isCardDevice", isCardDevice);
		// Without a popup (the non-card path) popu can be null, hence the check.
		if (popu != null) {
			popu.dismiss();
		}
		// Request code 0 is not checked later, because onActivityResult reloads the list for any
		// result.
		startActivityForResult(intent, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request and result codes are ignored. The adapter is always refilled from the
		// repository, so a device added in the capture screen shows up, and a cancelled add just
		// redraws the same list.
		super.onActivityResult(requestCode, resultCode, data);
		List<RSDevice> newData = deviceRepostiory.getList();
		mAdapter.setNewData(newData);
	}

	private void initLoadingView() {
		// The dialog is created lazily and cannot be cancelled. onPause drops it through
		// cancelLoadingView, so each resume builds a fresh one for the current activity.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mMainActivity);
			mProgressDialog.setCancelable(false);
		}
	}

	private void cancelLoadingView() {
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// Clearing the reference makes the next initLoadingView create a new dialog.
			mProgressDialog = null;
		}
	}

	private void registerEvent() {
		// The check is needed because EventBus throws when the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void unregisterEvent() {
		// Called from onDestroyView, so no events reach this fragment after its view is gone.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(ServerListViewEvent event) {
		switch (event.getEventType()) {
			case 1: // delete device
				if (event.getObject() instanceof RSDevice) {
					showDeleteDialog((RSDevice) event.getObject());
				}
				break;
			case 2: // show progress dialog
				if (mProgressDialog != null) {
					mProgressDialog.show();
				}
				break;
			case 3: // hide progress dialog
				if (mProgressDialog != null) {
					mProgressDialog.hide();
				}
				break;
			case 4: // edit device
				if (event.getObject() instanceof RSDevice) {
					showEditDialog((RSDevice) event.getObject());
				}
				break;

		}
	}

	/**
	 * Gates the tutorial overlay in onResume. onDevice clears it and onPause sets it back to true,
	 * so it only suppresses the tutorial on a resume that follows a primary-key event with no
	 * pause in between.
	 */
	private boolean showutorialView = true;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDevice(DeviceEvent<Long, Object> onEvent) {

		switch (onEvent.getEventType()) {
			case "device_primarykey":

				showutorialView = false;

				RSDevice rsDevice = deviceRepostiory.getDeviceByPrimaryKey(onEvent.getData());

				if (rsDevice != null) {
					List<RSChannel> list = LiveHelper.getLiveChannelList(rsDevice);

					Bundle bundle = new Bundle();

					// The cast works only if the list returned by LiveHelper is a Serializable
					// implementation; otherwise it throws ClassCastException.
					bundle.putSerializable("playChannels", (Serializable) list);
					bundle.putBoolean("fromServerListInto", true);
					ifragmentCallBack.changeFragmentCallback("Live", bundle);
				}

				break;
		}
	}

	private void showDeleteDialog(RSDevice rsDevice) {
		if (rsDevice == null)
			return;

		final CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mMainActivity);
		builder.setTitle(R.string.SERVERLIST_ALERTOR_TITLER)
				.setMessage(R.string.SERVERLIST_DELETE_CONTENT)
				.addAction(0, R.string.SERVERLIST_DELETE_CONFORM, 0, new CustomDialogAction.ActionListener() {
					@Override
					public void onClick(CustomDialog dialog, int which) {
						// The device leaves the adapter only in the push-off branch. With push on,
						// the device is not removed here; a push-register service is started for
						// it instead, with "open" set to 0.
						boolean delete_flag = false;
						DeviceModel model = rsDevice.getModel();

						if (model.getPushOn() == 1) {
							Bundle bundle = new Bundle();

							// Each known push type is copied to the bundle as the same value. An
							// unrecognised type leaves "PushType" out of the bundle, and the
							// service is still started.
							if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
								bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
							} else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
								bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
							} else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
								bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
							} else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
								bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
							}
							bundle.putString("pushID", model.getPushID());
							bundle.putLong("PrimaryKey", model.getPrimaryKey());
							bundle.putInt("open", 0);

							Intent mIntent = new Intent(mMainActivity, PushRegisterIntentService.class);
							mIntent.putExtras(bundle);
							mIntent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
							mMainActivity.startService(mIntent);
						} else {
							if (rsDevice.isWirelessDevice()) {
								// For wireless devices, stored files keyed by the primary key's
								// string form are removed before the row goes.
								DeviceItemViewModel.removeWirelessFile(model.getPrimaryKey().toString());
							}
							delete_flag = true;
						}

						if (delete_flag) {
							mAdapter.remove(rsDevice);
							BuglyLog.e(TAG, "===> delete device success！");
						}

						// The dialog closes whichever branch ran.
						dialog.dismiss();
					}
				})
				.setLeftAction(R.string.SERVERLIST_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
					@Override
					public void onClick(CustomDialog dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.show();
	}

	private void showEditDialog(final RSDevice rsDevice) {
		final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mMainActivity);
		builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
				.setInputType(InputType.TYPE_CLASS_TEXT)
				.addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
					@Override
					public void onClick(CustomDialog dialog, int which) {
						String deviceName = builder.getEditText().getText().toString().trim();
						if (AppUtil.isValidDeviceName(deviceName)) {
							dialog.dismiss();
							// The progress dialog is shown only if one exists. onNext and onError
							// close it again.
							if (mProgressDialog != null) {
								mProgressDialog.show();
							}
							changeDevName(rsDevice, deviceName);
						} else {
							ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
						}
						dialog.dismiss();
					}
				})
				.setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
					@Override
					public void onClick(CustomDialog dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.getEditText().setText(rsDevice.deviceNameObservable.get());
		builder.show();
	}

	/**
	 * The name is Base64-encoded and sent through RSDeviceNameChange on an IO thread, and the
	 * resulting integer is delivered on the main thread. An exception thrown inside subscribe
	 * reaches onError instead of onNext.
	 */
	private void changeDevName(final RSDevice rsDevice, final String deviceName) {
		io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
			@Override
			public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
				String name = AppUtil.Base64Encode(deviceName);
				emitter.onNext(RSDeviceNameChange.changeDeviceName(rsDevice, name).getValue());
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Integer>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Integer value) {
						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
						}
						// 0 means success. The plain, unencoded name is then written to the model,
						// to the observable used by bindings, and to stored alarm records matched
						// by the device's push ID. Any other value only shows the save-failed
						// toast.
						if (value == 0) {
							rsDevice.getModel().setDevName(deviceName);
							rsDevice.deviceNameObservable.set(deviceName);
							AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(deviceName, rsDevice.getModel().getPushID());
							if (rsDevice.getChannelList() != null) {
								// Every non-null channel is pointed back at this device object, so
								// channels read the updated device.
								for (int i = 0, size = rsDevice.getChannelList().size(); i < size; i++) {
									if (rsDevice.getChannelList().get(i) != null) {
										rsDevice.getChannelList().get(i).setmDevice(rsDevice);
									}
								}
							}
							// A full refresh redraws every row, not only the renamed one.
							mAdapter.notifyDataSetChanged();
						} else {
							ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
						}
						// An exception gives the same toast as a non-zero result.
						ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();

		if (showutorialView) {
			// Posting defers the work until after layout, so getChildAt(0) can return the first
			// visible row for the tutorial to point at.
			mRecyclerView.post(new Runnable() {
				@Override
				public void run() {
					if (mAdapter.getData().size() > 0) {

						RSDevice rsDevice = mAdapter.getData().get(0);

						View last = mRecyclerView.getChildAt(0);

						// The last argument is true only when the first device both reports
						// isSupportGoogleHome and is currently connected.
						DeviceTutorialView.showDeviceListTutorialView(mMainActivity, last, rsDevice.isSupportGoogleHome() && rsDevice.isConnected.get());

					} else {
						// With an empty list there is no row to anchor to, so the general
						// server-list tutorial is shown instead.
						DeviceTutorialView.showServerListTutorialView(mMainActivity);
					}
				}
			});
		}

		// These calls rebuild what onPause tore down: the progress dialog, the badge listener and
		// the badge itself.
		initLoadingView();
		addAlarmInfoPropertyCallback();
		initBadge(mMainActivity, titleMenuImg);

		// The adapter's view model may be null; when present, its bus is started here and stopped
		// in onStop.
		if (mAdapter.getViewModel() != null) {
			mAdapter.getViewModel().initRXBus();
		}
	}

	private void initBadge(Context context, View target) {
		// The badge is created only once per resume, because onPause sets it to null. It also
		// needs a non-null context and target; without them it stays null and no count is shown.
		if (badge == null && context != null && target != null) {
			badge = new QBadgeView(context).bindTarget(target).setBadgeTextColor(Color.WHITE).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackgroundColor(Color.RED).setExactMode(true);
		}

		if (badge != null) {
			// Called on every change of the unread alarm count, so the number on the left toolbar
			// button stays current.
			badge.setBadgeNumber(AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.get());
		}
	}

	/**
	 * Kept in a field so that the same instance added in onResume can be removed in onPause. The
	 * sender check ignores changes from any other observable.
	 */
	Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int i) {
			if (sender == AlarmInfoRepostiory.INSTANCE.obserUnselectedCount) {
				initBadge(mMainActivity, titleMenuImg);
			}
		}
	};

	private void addAlarmInfoPropertyCallback() {
		AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.addOnPropertyChangedCallback(callback);
	}

	private void removeAlarmInfoPropertyCallback() {
		AlarmInfoRepostiory.INSTANCE.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing badge makes initBadge build a new one on the next resume; showutorialView is
		// reset so the tutorial can show again then.
		badge = null;
		showutorialView = true;
		removeAlarmInfoPropertyCallback();
		cancelLoadingView();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mAdapter.getViewModel() != null) {
			// Stops the view-model bus started in onResume.
			mAdapter.getViewModel().unregisterRXBus();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with registerEvent in onActivityCreated.
		unregisterEvent();
	}

	@Override
	public String getLogTAG() {
		return TAG;
	}
	private void showPopupWindow() {
		// Each call inflates a new popup and replaces popu. Both options set isCardDevice before
		// the permission check, so doCamera and doWithoutCamera pass the matching flag.
		View view = View.inflate(getActivity(), R.layout.device_type, null);
		cardDevice = (TextView) view.findViewById(R.id.card_device);
		pDevice = (TextView) view.findViewById(R.id.device);
		cardDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isCardDevice = true;
				ServerListFragmentPermissionsDispatcher.doCameraWithPermissionCheck(ServerListFragment.this);
			}
		});
		pDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isCardDevice = false;
				ServerListFragmentPermissionsDispatcher.doCameraWithPermissionCheck(ServerListFragment.this);
			}
		});
		popu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popu.setFocusable(true);
		popu.setOutsideTouchable(true);
		popu.setTouchable(true);
		// A background drawable is set together with outside-touchable so that touching outside
		// the popup can close it.
		popu.setBackgroundDrawable(new BitmapDrawable());
		popu.setAnimationStyle(R.style.AnimTools);
		// The popup drops down below the add button, offset 10 pixels vertically.
		popu.showAsDropDown(titleNextImg, 0, 10);
	}

}
