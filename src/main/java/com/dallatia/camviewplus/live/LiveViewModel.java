/*
 * Drives the live-view screen: bound observables hold the toolbar icons, page title, split mode
 * and flags, and the layouts read them. Callbacks from the video grid (selection, split, page,
 * tap), the device and group lists, and the talk SDK all land here, along with EventBus events.
 * They act on the view model held in mVideoViewModel, the currently selected cell. SDK work (flood
 * light, stopping device talk, the one-key alarm, renaming) runs on RxJava background threads, and
 * results come back on the main thread. The injected Context, setLiveGridAdapter and registerEvent
 * must all be in place before dialogs, grid actions or events are used.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.DragShadowBuilder;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.functions.RSDeviceNameChange;
import com.dallatia.camviewplus.functions.RSDeviceTalk;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.live.cast.CastChannelInterface;
import com.dallatia.camviewplus.live.group.GroupItemInterface;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.UserEvent;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingChannelSetActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.FloodLightUtil;
import com.dallatia.camviewplus.utils.LiveHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the device-list, group-list, talk-callback and grid-callback interfaces, so that all
 * four sources share one selected cell and one mute/talk state.
 */
public class LiveViewModel extends BaseObservable implements DeviceChannelItemInterface, GroupItemInterface,
        TalkCallback, LiveGridAdapterInterface {

    private final static String TAG = "LiveViewModel";
    private ExpandableListView mExpandListView;
    /**
     * Listeners told about each newly selected cell in setmLiveVideoInterfaces. The constructor
     * creates the list, so add and clear never meet null.
     */
    private List<LiveVideoInterface> mLiveVideoInterfaces;
    private FishEyeViewModel mFishEyeViewModel;
    private StreamTypeViewModel mStreamTypeViewModel;
    private TalkViewModel mTalkViewModel;

    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    /**
     * Written by pageIndexChanged as one-based page over total. Index 0 of 3 pages gives "1/3".
     */
    public final ObservableField<String> mLiveTitleText = new ObservableField<>("1/1");
    /**
     * The 9 is only the starting value; initConfig replaces it with the saved "splitMode"
     * preference, which also falls back to 9.
     */
    public final ObservableInt wndSpliteModeObservable = new ObservableInt(9);
    /**
     * Empty until the grid first calls selectedView. Most toolbar actions return early while it is
     * empty.
     */
    public final ObservableField<LiveVideoViewViewModel> mVideoViewModel = new ObservableField<>();
    /**
     * True when the grid shows one cell. selectedView and onSplitChangeed set it, and onSingleTap
     * only acts while it is true.
     */
    private boolean isFullScreen;
    public final ObservableField<Integer> mShowMode = new ObservableField<>(0);
    public RSDevice currentDevice;

    private LiveGridAdapter mLiveGridAdapter;
    /**
     * Created lazily by showLoadingDialog and set back to null once dismissed, so each loading
     * phase gets a fresh dialog.
     */
    private ProgressDialog waitDialog;
    /**
     * Handed to SnapShotUtil as the final Y position of a saved snapshot. It stays zero until
     * setBootmToolbarTop is called.
     */
    private int bootmToolbarTop;
    private CastChannelInterface mCastChannelInterface;
    /**
     * Created once in the constructor. doTalk starts device talk through it and closeDevTalk stops
     * it.
     */
    private RSDeviceTalk mRSDeviceTalk;
    /**
     * Set true only after startToDeviceTalk succeeds, and false only in deviceTalkClosed. While
     * either flag is true, doTalk will not start a new talk.
     */
    public boolean isDeviceTalking;
    public boolean isChannelTalking;
    /**
     * onTalk sets "apply permission" and doTalk resets it to "". The reset matters because
     * ObservableField only notifies when the value changes, so a second request would otherwise go
     * unseen.
     */
    public final ObservableField<String> talkPermissionObservable = new ObservableField<>("");

    /**
     * This field object and the next are handed by reference to every cell selectedView picks, so
     * all cells see one shared flag.
     */
    public final ObservableBoolean isCastConnected = new ObservableBoolean(false);
    public final ObservableBoolean isFlingConnected = new ObservableBoolean(false);
    public final ObservableField<Integer> circleIsVisible = new ObservableField<>(View.GONE);  //圆环选择器是否显示

    @Inject
    Context mContext;
    @Inject
    SnapShotUtil mSnapShotUtil;

    @Inject
    public LiveViewModel() {
        mLiveVideoInterfaces = new ArrayList<>();
        mRSDeviceTalk = new RSDeviceTalk();
    }

    /**
     * True means the selected cell's sound is off. It moves together with viewStatus.soundSrc:
     * ic_audiooff goes with true and ic_audioon with false.
     */
    public boolean isMute = true;

    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    /**
     * The device whose talk was started, kept so that deviceTalkClosed clears its talk status even
     * if another cell has been selected since.
     */
    private RSDevice mRSDevice = null;

    public void setLiveGridAdapter(LiveGridAdapter liveGridAdapter) {
        mLiveGridAdapter = liveGridAdapter;
    }

    public ViewStatus viewStatus = new ViewStatus();

    /**
     * 当视频停止录像时,如果此视频正好是选中的视频,则录像图标由运行变为停止状态
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The callback reads the channel of whichever cell is selected now, not the sender,
            // and does nothing when that cell has no channel.
            if (mVideoViewModel.get().getRsChannel() == null)
                return;

            viewStatus.isCheckRecod.set(mVideoViewModel.get().getRsChannel().isRecording.get());
            if (!mVideoViewModel.get().getRsChannel().isRecording.get()) {
                mVideoViewModel.get().getRsChannel().removeOnPropertyChangedCallback(this);
            }
        }
    };

    /**
     * Flags and drawable ids bound to the layouts. The icon ids also act as state: the "_invalid"
     * variants make startSound, onSplit and doTalk skip their toggles.
     */
    public static class ViewStatus {
        public final ObservableBoolean isLand = new ObservableBoolean(false);
        public final ObservableBoolean isShowLandLeftNav = new ObservableBoolean(true);
        public final ObservableBoolean isShowLandRightNav = new ObservableBoolean(true);
        public final ObservableBoolean isShowLandToolNav = new ObservableBoolean(true);
        public final ObservableBoolean isShowSound = new ObservableBoolean(true);
        public final ObservableBoolean isShowTalk = new ObservableBoolean(true);
        public final ObservableBoolean isShowPlayback = new ObservableBoolean(true);
        public final ObservableBoolean isShowGroup = new ObservableBoolean(ProductUtil.appConfig.isUseFavoriteGroup());
        public final ObservableBoolean isShowFaceView = new ObservableBoolean(false);
        public final ObservableBoolean isCheckDeviceList = new ObservableBoolean(false);
        public final ObservableBoolean isCheckSplit = new ObservableBoolean(false);
        public final ObservableBoolean isCheckPlayback = new ObservableBoolean(false);
        public final ObservableBoolean isCheckRecod = new ObservableBoolean(false);
        /**
         * Cycles through ic_audiooff, ic_audioon and ic_audiooff_invalid. The invalid one is set
         * while device talk or the talk tool owns the audio.
         */
        public final ObservableField<Integer> soundSrc = new ObservableField<>(R.drawable.ic_audiooff);
        /**
         * ic_twowaytalk is idle, ic_twowaytalk_on is talking, and ic_twowaytalk_invalid is
         * unsupported or locked. doTalk picks its branch from this value.
         */
        public final ObservableField<Integer> talkSrc = new ObservableField<>(R.drawable.ic_twowaytalk);
        public final ObservableField<Integer> splitSrc = new ObservableField<>(R.drawable.ic_split);
    }


    /**
     * EventBus rejects a second registration of the same subscriber, so pair this call with
     * unRegisterEvent.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * The isRegistered check lets this run safely when registerEvent was never called or has
     * already been undone.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 用户事件监听
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(UserEvent ev) {
        RSDefine.EventType eventType = ev.getEventType();
    }

    /**
     * 监听直播主页相应事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveVideoViewViewModelEvent event) {
        // Handler with ThreadMode.MAIN, so the flood-light and dialog calls below run on the UI
        // thread.
        switch (event.getEventType()) {
            case LiveVideoViewViewModelEvent.EVENT_TYPE_LIGHT:
                startFloodLight(mVideoViewModel.get().getRsChannel(), true);
                break;
            // When the event data is true, a confirmation dialog comes first. When it is false,
            // startFloodLight runs with changeLight false straight away.
            case LiveVideoViewViewModelEvent.EVENT_TYPE_ALERT:
                if (((Boolean) event.getData())) {
                    showAlertDialog();
                } else {
                    startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                }
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_CAST:
                // Cast events pass 0 and fling events pass 1 as the second argument. Without a
                // CastChannelInterface set, both are dropped.
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 0);
                }
                break;
            case LiveVideoViewViewModelEvent.EVENT_TYPE_AMAZON_FLING:
                if (mCastChannelInterface != null) {
                    mCastChannelInterface.onCastChannel((RSChannel) event.getData(), 1);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Handler with ThreadMode.POSTING, so it runs on whichever thread posted the device event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent ev) {

        // Device events that arrive before setLiveGridAdapter are dropped.
        if (mLiveGridAdapter == null)
            return;

        int eventType = ev.getEventType();
        RSDevice rsDevice = (RSDevice) ev.getObject();
        Object data = ev.getData();

        // Only type 2 is handled. Its data is cast to RSChannel and that channel is removed from
        // the grid.
        switch (eventType) {
            case 2:
                RSChannel rsChannel = (RSChannel) data;
                mLiveGridAdapter.removeChannel(rsChannel);
                break;
            default:
                break;
        }
    }


    /**
     * Confirming calls startFloodLight with changeLight false, the same call an ALERT event with
     * false data makes directly. Cancelling only closes the dialog.
     */
    private void showAlertDialog() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM)
                .addAction(0,
                        R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM,
                        0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog ab, int which) {
                                startFloodLight(mVideoViewModel.get().getRsChannel(), false);
                                ab.cancel();
                            }
                        }).setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog ab, int which) {
                        ab.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 打开或者关闭设备信号灯
     */
    private void startFloodLight(final RSChannel rsChannel, final boolean changeLight) {
        // The loading dialog shown here is dismissed in onNext or onError, whichever comes first.
        showLoadingDialog();
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // Runs on the io scheduler. FloodLightUtil's result is reduced to an int, and
                // onNext treats 0 as success and anything else as failure.
                int ret = FloodLightUtil.startFloodLight(rsChannel, changeLight).getValue();
                e.onNext(ret);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer rdCode) {
                        dismissLoadingDialog();
                        if (rdCode == 0) {
                            ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void initConfig() {
        // Loads the split mode saved under "splitMode", defaulting to 9, into the bound
        // observable.
        wndSpliteModeObservable.set(SharePreferenceUtil.getInt(mContext, "splitMode", 9));
    }

    public void setmCastChannelInterface(CastChannelInterface mCastChannelInterface) {
        this.mCastChannelInterface = mCastChannelInterface;
    }


    /**
     * Toggles the device list. Opening it also hides the landscape toolbar. Both ways post a
     * split-mode-change event with the value false.
     */
    public void onDevice() {
        if (viewStatus.isCheckDeviceList.get()) {
            viewStatus.isCheckDeviceList.set(false);
        } else {
            viewStatus.isShowLandToolNav.set(false);//隐藏横屏所有工具
            viewStatus.isCheckDeviceList.set(true);
        }
        sendLiveEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_SPLITE_MODE_CHANGE, false);
    }

    /**
     * 抓拍
     */
    public void onSnapshot() {
        // The first three checks (no cell, no channel, not previewing) return silently. Only a
        // missing permission gives feedback.
        if (mVideoViewModel.get() == null)
            return;

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();

        if (rsChannel == null)
            return;
        if (!rsChannel.isPreviewPlaying.get())
            return;

        if (!rsChannel.getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        // previewCapture returns the saved image path, or null on failure, and null leads to the
        // capture-error toast.
        String printScreenPath = mVideoViewModel.get().previewCapture();
        if (printScreenPath != null) {
            saveSnapShot(printScreenPath, mVideoViewModel.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }

    }

    /**
     * Measures the cell's size and its position in the window, for example 540x300 at (0,200), and
     * passes them with bootmToolbarTop to SnapShotUtil along with the capture path.
     */
    private void saveSnapShot(String path, View view) {
        int sourceWidth = view.getWidth();
        int sourceHeight = view.getHeight();
        int finalPositionY = bootmToolbarTop;
        int[] sourcePosition = new int[2];
        view.getLocationInWindow(sourcePosition);
        mSnapShotUtil.setFilePath(path)
                .setSourceWidth(sourceWidth)
                .setSourceHeight(sourceHeight)
                .setFinalPostion(finalPositionY)
                .setSourcePosition(sourcePosition)
                .saveSnapShot();
    }

    public void onRecord() {
        if (mVideoViewModel.get() == null)
            return;
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();

        if (rsChannel == null)
            return;

        // Registered before the permission check and the toggle, so any later change of this
        // channel's recording flag reaches the record icon.
        rsChannel.isRecording.addOnPropertyChangedCallback(propertyChangedCallback);

        if (!rsChannel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        // A running recording is stopped. Otherwise a start is attempted, and if
        // previewStartRecord returns false the method ends without touching the icon.
        if (rsChannel.isRecording.get()) {
            mVideoViewModel.get().previewStopRecord();
        } else if (!mVideoViewModel.get().previewStartRecord()) {
            return;
        }
        updateRecordStatus();
    }

    /**
     * Syncs isCheckRecod with the selected channel's recording flag, and clears it when the cell
     * has no channel. It does nothing when no cell is selected.
     */
    private void updateRecordStatus() {
        if (mVideoViewModel.get() == null)
            return;

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null) {
            viewStatus.isCheckRecod.set(false);
            return;
        }
        viewStatus.isCheckRecod.set(rsChannel.isRecording.get());
    }

    public void onSound() {
        if (mVideoViewModel.get() == null) {
            return;
        }
        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null)
            return;
        // Sound needs permission 9 on the channel's device. Without it a toast is shown and the
        // mute state is left as it is.
        if (!rsChannel.getmDevice().hasPermission(9)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        boolean isAudioOpen = mVideoViewModel.get().getRsChannel().audioOpen.get();
        // For a wireless channel whose audio is off on the device, toggling would not help, so the
        // user is offered the channel settings instead.
        if (mVideoViewModel.get().getRsChannel().isWireless() && !isAudioOpen) {
            showMessageBeforeGotoChannelSetting();
            return;
        }
        startSound();
    }


    /**
     * The dialog cannot be cancelled by back or outside taps. OK closes it and then opens the
     * channel settings, while Cancel only closes it.
     */
    private void showMessageBeforeGotoChannelSetting() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.IDS_NOTICE)
                .setMessage(R.string.STREAM_AUDIO_ALERT_CONTENT)
                .setCancelable(false)
                .addAction(0,
                        R.string.IDS_OK,
                        0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog ab, int which) {
                                ab.dismiss();
                                intent2ChannelSetting();
                            }
                        }).setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog ab, int which) {
                ab.dismiss();
            }
        });
        builder.show();
    }


    /**
     * 跳转通道音频打开设置界面
     */
    public void intent2ChannelSetting() {
        if (mVideoViewModel.get() == null)
            return;

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();

        // Navigation needs a channel whose device exists and is connected. In any other case only
        // the offline toast is shown.
        if (rsChannel != null && rsChannel.getmDevice() != null
                && rsChannel.getmDevice().isConnected.get()) {
            Intent intent = new Intent(mContext, RemoteSettingChannelSetActivity.class);
            // The settings screen gets the channel's primary key under "channel_primarykey".
            intent.putExtra("channel_primarykey", rsChannel.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
        }
    }

    /**
     * Toggles the icon and isMute together. Starting from ic_audiooff, the icon becomes
     * ic_audioon, isMute becomes false and the cell gets setNeedOpenSound(true).
     */
    private void startSound() {
        if (viewStatus.soundSrc.get() == R.drawable.ic_audiooff) {
            viewStatus.soundSrc.set(R.drawable.ic_audioon);
            isMute = false;
        } else if (viewStatus.soundSrc.get() == R.drawable.ic_audioon) {
            viewStatus.soundSrc.set(R.drawable.ic_audiooff);
            isMute = true;
        }


        // While the icon is ic_audiooff_invalid, neither branch above matched, so the cell's sound
        // is left alone.
        if (viewStatus.soundSrc.get() != R.drawable.ic_audiooff_invalid) {
            mVideoViewModel.get().setNeedOpenSound(!isMute);
        }
    }


    /**
     * 通道对讲
     */
    public void onTalk() {
        // Guards against a missing cell or channel. The device is then read without a null check,
        // so the channel is assumed to carry one.
        if (mVideoViewModel.get() == null || mVideoViewModel.get().getRsChannel() == null)
            return;

        // A device that talks as a whole asks the fragment for the microphone first; doTalk follows.
        if (mVideoViewModel.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
            talkPermissionObservable.set("apply permission");
            return;
        }

        // Channel talk for devices without device talk. On a channel that is isBradalorNewWireless
        // with audio off, the settings dialog takes the place of the toggle.
        boolean isAudioOpen = mVideoViewModel.get().getRsChannel().audioOpen.get();
        if (mVideoViewModel.get().getRsChannel().isBradalorNewWireless() && !isAudioOpen) {
            showMessageBeforeGotoChannelSetting();
        } else {
            //打开或关闭通道语音
            mVideoViewModel.get().channelTalk();
        }
    }

    /**
     * 设备对讲
     */

    public void doTalk() {
        if (mVideoViewModel.get() == null)
            return;

        RSChannel rsChannel = mVideoViewModel.get().getRsChannel();
        if (rsChannel == null)
            return;
        if (viewStatus.talkSrc.get() == R.drawable.ic_twowaytalk_invalid)
            return;
        if (rsChannel.getmDevice().isSupportDeviceTalk()) {
            if (viewStatus.talkSrc.get() == R.drawable.ic_twowaytalk) {
                // A start is refused while either a channel talk or a device talk is marked
                // running.
                if (!isChannelTalking && !isDeviceTalking) {
                    // Mutes the preview before talking. With isMute false this calls
                    // setNeedOpenSound(false) and then sets isMute to true.
                    if (mVideoViewModel.get().getRsPreview() != null && !isMute) {
                        mVideoViewModel.get().setNeedOpenSound(isMute);
                        isMute = true;
                    }
                    // The invalid sound icon stops startSound from reopening audio while the talk
                    // runs.
                    viewStatus.soundSrc.set(R.drawable.ic_audiooff_invalid);
                    if (mRSDeviceTalk != null) {
                        // EVENT_HEAD_SET is posted before the talk starts, and EVENT_SPEAKER
                        // before it stops.
                        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(LiveVideoViewViewModelEvent.EVENT_HEAD_SET));
                        RSDefine.RSErrorCode errorCode = mRSDeviceTalk.startToDeviceTalk(mVideoViewModel.get().getRsChannel(), this);
                        // Only on success does the talk state change: the icon turns on, the
                        // device is remembered in mRSDevice and its talk status is set. A failure
                        // only shows a toast.
                        if (errorCode == RSDefine.RSErrorCode.rs_success) {
                            isDeviceTalking = true;
                            viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_on);
                            mRSDevice = mVideoViewModel.get().getRsChannel().getmDevice();
                            mRSDevice.setDevTalkStatus(true);
                        } else {
                            ToastUtils.showShort(StringUtil.getStringByResId(R.string.LIVE_TALKER_OPEN_FAILED));
                        }
                    }
                }
            } else if ((viewStatus.talkSrc.get() == R.drawable.ic_twowaytalk_on)) {
                if (isDeviceTalking) {
                    EventBus.getDefault().post(new LiveVideoViewViewModelEvent(LiveVideoViewViewModelEvent.EVENT_SPEAKER));
                    if (mRSDeviceTalk != null) {
                        // Stopping is asynchronous. The icons and flags reset in deviceTalkClosed,
                        // and only once stopTalk succeeds.
                        closeDevTalk();
                    }
                }
            }
        } else {
            ToastUtils.showShort(R.string.LIVE_TALKER_NOT_SUPPORT_TALK);
        }
        // Resetting here lets the next onTalk, which sets "apply permission" again, be seen as a
        // change.
        talkPermissionObservable.set("");
    }

    /**
     * stopTalk runs on the io scheduler and its result becomes 1 for success or 0 otherwise. On
     * the main thread, 1 resets the talk state and 0 shows a toast and leaves the talking state in
     * place.
     */
    private void closeDevTalk() {
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                if (mRSDeviceTalk.stopTalk() == RSDefine.RSErrorCode.rs_success) {
                    e.onNext(1);
                } else {
                    e.onNext(0);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0) {
                            deviceTalkClosed();
                        } else {
                            ToastUtils.showShort("close device talk failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Puts back the idle talk icon and the plain muted sound icon, clears isDeviceTalking and the
     * device's talk status, and drops the remembered device.
     */
    private void deviceTalkClosed() {
        viewStatus.soundSrc.set(R.drawable.ic_audiooff);
        viewStatus.talkSrc.set(R.drawable.ic_twowaytalk);
        isDeviceTalking = false;
        if (mRSDevice != null) {
            mRSDevice.setDevTalkStatus(false);
            mRSDevice = null;
        }
    }

    /**
     * The SDK reports a JSON status string. A "talk close" status shows the open-failed toast and
     * stops the talk. Any other status text is shown raw, and unparsable input is only printed.
     */
    @Override
    public void talkCallback(String status) {
        try {
            JSONObject jsonObject = new JSONObject(status);
            String msg = jsonObject.optString("status");
            if ("talk close".equals(msg)) {
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_FAILED));
                closeDevTalk();
            } else {
                ToastUtils.showShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 切分
     */
    public void onSplit() {
        Log.i(TAG, "on split");

        if (viewStatus.splitSrc.get() != R.drawable.ic_split_invalid) {
            sendLiveEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_SPLITE_MODE_CHANGE, true);
        }

        if (viewStatus.splitSrc.get() == R.drawable.ic_split_on) {
            viewStatus.splitSrc.set(R.drawable.ic_split);
        } else if (viewStatus.splitSrc.get() == R.drawable.ic_split) {
            viewStatus.splitSrc.set(R.drawable.ic_split_on);
        }


    }


    public void onClickClose() {
        viewStatus.isCheckDeviceList.set(false);
    }

    /**
     * The group event is always posted. The landscape toolbar is hidden only when the device list
     * is not open already.
     */
    public void onFavor() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_GROUP));
        if (!viewStatus.isCheckDeviceList.get()) {
            viewStatus.isShowLandToolNav.set(false);//隐藏横屏所有工具栏
        }
    }


    /**
     * 回放
     */
    public void intent2RemotePlayBack() {
        Log.i(TAG, "go to remote setting");
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_INTENT_REMOTE_PLAY_BACK));
    }


    /**
     * 通道分组，添加进去
     */
    @Override
    public void channelPairClick(RSDevice device, RSChannel channel) {
        channelPair(device, channel);
    }

    /**
     * Ipc通道分组
     */
    private void channelPair(RSDevice device, RSChannel channel) {
        // Both primary keys are passed as longs under "devprimaryKey" and "chnprimaryKey".
        Intent pairIntent = new Intent(mContext, PairActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putLong("devprimaryKey", device.getModel().getPrimaryKey());
        mBundle.putLong("chnprimaryKey", channel.getModel().getPrimaryKey());
        pairIntent.putExtras(mBundle);
        mContext.startActivity(pairIntent);
    }

    /**
     * 一键报警开关
     */
    @Override
    public void deviceAlarmSwitch(final RSDevice rsDevice, final CompoundButton buttonView, final boolean checked) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                JSONObject request = new JSONObject();
                request.put("data", new JSONObject());
                request.put("msgType", "getAlarmScheduleInfo");
                String parameter = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.QUERY_ALL_WITHDATA, request);
                // An empty or "err" response aborts before anything is written, which turns the
                // switch back.
                if (parameter.equals("") || parameter.equals("err")) {
                    e.onError(new Throwable("Failed to get parameters!"));
                    return;
                }
                JSONObject setting = new JSONObject(parameter);
                setting.put("msgType", "setAlarmScheduleInfo");
                // If the response has no "data" object, getJSONObject throws, and RxJava's create
                // routes that exception to onError like the other failures.
                setting.getJSONObject("data").put("AKeyAlarm", checked ? 1 : 0);
                if (RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.SAVE_ALL, setting.toString()).getValue() != 0) {
                    e.onError(new Throwable("Failed to set parameters!"));
                    return;
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows its message and sets the switch back to the device's
                        // stored mAlarmSwitch value.
                        ToastUtils.showShort(e.getMessage());
                        if (rsDevice != null) {
                            //失败时恢复开关状态
                            buttonView.setChecked(rsDevice.mAlarmSwitch.get());
                        }
                    }

                    @Override
                    public void onComplete() {
                        RSLog.e(TAG, "set Alarm Switch Success!");
                    }
                });
    }

    /**
     * 分组点击
     */
    @Override
    public void groupItemClick(RSGroup group) {
        if (group == null)
            return;
        // An empty channel list for the group leaves the grid unchanged, because playByChannels
        // ignores it.
        playByChannels(LiveHelper.getLiveChannelList(group));
    }


    public void setExpandListView(ExpandableListView expandableListView) {
        this.mExpandListView = expandableListView;
    }

    /**
     * 停止所有播放
     */
    public void stopAllPlay(boolean removeKeepLiveId) {
        // Needs setLiveGridAdapter to have run first.
        mLiveGridAdapter.cleanAllPlayers(removeKeepLiveId);
    }


    /**
     * 可以一次性添加通道
     */
    public void playByChannels(List<RSChannel> list) {
        // An empty list keeps the current playback instead of clearing the grid.
        if (list.size() <= 0) {
            return;
        }
        mLiveGridAdapter.replaceListData(list);
    }

    /**
     * Plays one channel in the given cell. A channel that is already previewing is ignored, so it
     * is not shown twice.
     */
    public void playByOneChannel(LiveVideoViewViewModel liveVideoViewViewModel, RSChannel rsChannel) {
        if (liveVideoViewViewModel == null || rsChannel == null || rsChannel.isPreviewPlaying.get())
            return;

        // A new stream always starts muted. An ic_audioon icon is turned back to ic_audiooff with
        // isMute true, and the cell's sound is shut before the channel is inserted at the cell's
        // position.
        if (viewStatus.soundSrc.get() == R.drawable.ic_audioon) {
            viewStatus.soundSrc.set(R.drawable.ic_audiooff);
            isMute = true;
        }

        liveVideoViewViewModel.setNeedOpenSound(false);
        mLiveGridAdapter.insertData(liveVideoViewViewModel.getPostion(), rsChannel);
    }


    /**
     * Tells each registered listener, in order of registration, which cell is now selected.
     */
    private void setmLiveVideoInterfaces(LiveVideoViewViewModel liveVideoViewViewModel) {
        if (mLiveVideoInterfaces != null && mLiveVideoInterfaces.size() > 0) {
            for (LiveVideoInterface mLiveVideo : mLiveVideoInterfaces) {
                mLiveVideo.videoViewSelected(liveVideoViewViewModel);
            }
        }
    }

    public void setmFishEyeViewModel(FishEyeViewModel mFishEyeViewModel) {
        this.mFishEyeViewModel = mFishEyeViewModel;
    }

    public void setStreamTypeViewModel(StreamTypeViewModel mStreamTypeViewModel) {

        this.mStreamTypeViewModel = mStreamTypeViewModel;
    }

    public void setTalkViewModel(TalkViewModel mTalkViewModel) {
        this.mTalkViewModel = mTalkViewModel;
    }

    public void addILiveVideoInterface(LiveVideoInterface liveVideoInterface) {
        mLiveVideoInterfaces.add(liveVideoInterface);
    }

    public void clearILiveVideoInterface() {
        mLiveVideoInterfaces.clear();
    }

    /**
     * 通道点击
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        // Channels already previewing are skipped. When no cell is selected yet, playByOneChannel
        // returns without playing.
        if (channel == null || channel.isPreviewPlaying.get())
            return;
        playByOneChannel(mVideoViewModel.get(), channel);
    }

    @Override
    public void channelItemLongClick(View view, RSChannel channel) {
    }


    /**
     * 设备点击
     */
    @Override
    public void deviceItemClick(RSDevice device, int position) {

        // A running device talk is stopped first. That stop is asynchronous and may finish after
        // the grid is refilled.
        if (isDeviceTalking) {
            closeDevTalk();
        }

        // Only a connected device fills the grid with its live channels. Clicks on offline devices
        // do nothing beyond the talk stop.
        if (device != null && device.isConnected.get()) {
            playByChannels(LiveHelper.getLiveChannelList(device));
            if (ScreenUtils.isPortrait()) {
                // The check uses the device of the selected cell's channel, not the clicked
                // device, and only runs in portrait.
                if (curDevHasHttpNewVersion()) {
                    circleIsVisible.set(View.VISIBLE);
                } else {
                    circleIsVisible.set(View.GONE);
                }
            }
        }
    }


    /**
     * 修改设备名称
     */
    @Override
    public void deviceItemLongClick(View view, final RSDevice device) {
        //弹出对话框进行修改
        showEditDialog(device);
    }

    /**
     * The field starts with the current device name, and the input is trimmed before
     * AppUtil.isValidDeviceName checks it. Only a valid name goes on to the loading dialog and the
     * rename.
     */
    private void showEditDialog(final RSDevice device) {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(
                        0,
                        R.string.LIVE_ALERT_NEWGROUP_CONFIRM,
                        0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog ab, int which) {
                                String deviceName = builder.getEditText().getText().toString().trim();
                                if (AppUtil.isValidDeviceName(deviceName)) {
                                    ab.dismiss();
                                    showLoadingDialog();
                                    changeDevName(device, deviceName);
                                } else {
                                    ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                                }
                                ab.dismiss();
                            }
                        }).setLeftAction(
                R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                2,
                new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog ab, int which) {
                        ab.dismiss();
                    }
                });
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    /**
     * The name is Base64-encoded before it reaches the SDK on the io scheduler. A result of 0
     * means it was saved.
     */
    private void changeDevName(final RSDevice rsDevice, final String deviceName) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                String name = AppUtil.Base64Encode(deviceName);
                int ret = RSDeviceNameChange.changeDeviceName(rsDevice, name).getValue();
                e.onNext(ret);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer ret) {
                        dismissLoadingDialog();
                        if (ret == 0) {
                            // On success, the model, the bound name and the alarm records tied to
                            // the device's push ID all get the new name. The device is then
                            // attached again to every non-null channel.
                            rsDevice.getModel().setDevName(deviceName);
                            rsDevice.deviceNameObservable.set(deviceName);
                            alarmInfoRepostiory.updateDeviceNameOfAlarmInfo(deviceName, rsDevice.getModel().getPushID());
                            if (rsDevice.getChannelList() != null) {
                                int size = rsDevice.getChannelList().size();
                                for (int i = 0; i < size; i++) {
                                    if (rsDevice.getChannelList().get(i) != null) {
                                        rsDevice.getChannelList().get(i).setmDevice(rsDevice);
                                    }
                                }
                            }
                        } else {
                            // A non-zero result or an error leaves the local name as it was and
                            // shows the save-failed toast.
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Reuses an existing dialog, else builds one that cannot be cancelled, so it stays up until
     * the background result dismisses it.
     */
    private void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(mContext);
            waitDialog.setCancelable(false);
        }
        waitDialog.show();
    }

    /**
     * Only a showing dialog is dismissed and dropped. A dialog that exists but is hidden is kept
     * for reuse.
     */
    private void dismissLoadingDialog() {
        if (waitDialog == null) return;
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }


    /**
     * 点击设备名称前面的CheckBox时触发
     */
    @Override
    public void devCheckClick(RSDevice device, int position) {
        //扩展,合并通道列表
        if (device != null && device.isConnected.get()) {
            if (mExpandListView != null) {
                if (!mExpandListView.isGroupExpanded(position)) {
                    mExpandListView.expandGroup(position);
                } else
                    mExpandListView.collapseGroup(position);
            }
        } else {
            if (mExpandListView.isGroupExpanded(position)) {
                mExpandListView.collapseGroup(position);
            }
        }


    }

    /**
     * 当前设备的状态发生改变时，调用此方法
     */
    @Override
    public void deviceStatusChanged(RSDevice device, int position) {
        if (device == null)
            return;
        //收起通道列表
        if (device.isConnected.get() == false) {
            if (mExpandListView.isGroupExpanded(position)) {
                mExpandListView.collapseGroup(position);
                return;
            }
        } else {
            // When there is only one device, it opens automatically once connected, provided the
            // list currently holds more child views than the position.
            if (DeviceRepostiory.INSTANCE.getList().size() == 1) {
                if (mExpandListView.getChildCount() > position && !mExpandListView.isGroupExpanded(position))
                    mExpandListView.expandGroup(position);
            }
        }

        // The talk icon follows only the device behind the selected cell, compared by identity,
        // and other devices' status changes stop here.
        if (mVideoViewModel.get() == null || mVideoViewModel.get().getRsChannel() == null ||
                mVideoViewModel.get().getRsChannel().getmDevice() == null
                || device != mVideoViewModel.get().getRsChannel().getmDevice()) {
            return;
        }

        updateDeviceTalkState(device);
    }

    /**
     * 更新设备的对讲图标
     */
    private void updateDeviceTalkState(RSDevice rsDevice) {
        if (rsDevice == null) {
            viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_invalid);
            return;
        }
        if (isDeviceTalking && rsDevice.isDeviceTalkingState.get()) {
            if (viewStatus.talkSrc.get() == R.drawable.ic_twowaytalk ||
                    viewStatus.talkSrc.get() == R.drawable.ic_twowaytalk_invalid)
                viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_on);
            return;
        }
        if (rsDevice.isSupportDeviceTalk()) {
            viewStatus.talkSrc.set(R.drawable.ic_twowaytalk);
        } else {
            viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_invalid);
        }

    }

    /**
     * 此方法在切换播放页面时调用
     */
    @Override
    public void selectedView(LiveVideoViewViewModel liveVideoViewViewModel) {
        // The previous view is deselected, shrunk and muted before the new one takes over. That
        // way only the selected view ever plays sound. A view selected again keeps its state, so that
        // a tap on it can toggle its tools.
        LiveVideoViewViewModel preLiveVideoViewModel = mVideoViewModel.get();
        if (preLiveVideoViewModel != null && preLiveVideoViewModel != liveVideoViewViewModel) {
            preLiveVideoViewModel.setSelected(false);
            preLiveVideoViewModel.setMaxSize(false);
            preLiveVideoViewModel.setNeedOpenSound(false);
        }
        mVideoViewModel.set(liveVideoViewViewModel);
        mVideoViewModel.get().isCastConnected = isCastConnected;
        mVideoViewModel.get().isFlingConnected = isFlingConnected;
        mVideoViewModel.get().setSelected(true);
        // The new view inherits the current full-screen and mute state instead of keeping its own.
        // Full screen is the grid's one-split, also when that was chosen while no view was selected.
        isFullScreen = mLiveGridAdapter.getmShowView() == 1;
        mVideoViewModel.get().setMaxSize(isFullScreen);
        mVideoViewModel.get().setNeedOpenSound(!isMute);

        setmLiveVideoInterfaces(liveVideoViewViewModel);

        if (mFishEyeViewModel != null) {
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get());
        }
        updateRecordStatus();
        if (liveVideoViewViewModel.getRsChannel() != null) {
            updateDeviceTalkState(liveVideoViewViewModel.getRsChannel().getmDevice());
        }
    }

    /**
     * 当前页码发生变化
     */
    @Override
    public void pageIndexChanged(int position, int totalPages) {
        // The position is zero-based, so index 2 of 4 pages shows "3/4".
        mLiveTitleText.set((position + 1) + "/" + totalPages);
    }

    /**
     * 当分屏改变时
     */
    @Override
    public void onSplitChangeed(boolean isFullState, boolean isDouble) {
        // Ignored when no channel is selected or the state is unchanged. Otherwise it records
        // whether a double tap caused the change and resizes the selected cell.
        if (mVideoViewModel.get() == null
                || mVideoViewModel.get().getRsChannel() == null
                || isFullScreen == isFullState)
            return;
        isDoubleClick = isDouble;
        isFullScreen = isFullState;
        if (mVideoViewModel.get() != null)
            mVideoViewModel.get().setMaxSize(isFullState);
    }


    /**
     * 当大屏模式下,单击调用此方法
     */
    @Override
    public void onSingleTap() {
        // Only acts in full screen. The first single tap after a double-tap-driven resize is
        // swallowed, and after that each tap shows or hides the cell's tools.
        if (mVideoViewModel.get() == null) {
            return;
        }
        if (!isFullScreen) {
            return;
        }
        if (isDoubleClick) {
            isDoubleClick = false;
            return;
        }
        if (!mVideoViewModel.get().isShowTools.get()) {
            mVideoViewModel.get().showTools();
        } else {
            mVideoViewModel.get().hideTools();
        }
    }

    /**
     * Set by onSplitChangeed and cleared by the next onSingleTap, so a double tap that enters full
     * screen does not also toggle the tools.
     */
    private boolean isDoubleClick;

    /**
     * 发送事件到直播主页
     */
    private void sendLiveEvent(int eventType, Object value) {
        // A null value picks the constructor without data. Either way this view model travels as
        // the event's sender.
        LiveVideoViewViewModelEvent liveVideoViewViewModelEvent = value != null
                ? new LiveVideoViewViewModelEvent(eventType, this, value)
                : new LiveVideoViewViewModelEvent(eventType, this);
        EventBus.getDefault().post(liveVideoViewViewModelEvent);
    }

    /**
     * Shows or hides all three landscape bars together. Only hiding them posts a split-mode-change
     * event with false.
     */
    public void showLandTool() {
        if (viewStatus.isShowLandToolNav.get()) {
            viewStatus.isShowLandToolNav.set(false);
            viewStatus.isShowLandLeftNav.set(false);
            viewStatus.isShowLandRightNav.set(false);
            sendLiveEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_SPLITE_MODE_CHANGE, false);
        } else {
            viewStatus.isShowLandToolNav.set(true);
            viewStatus.isShowLandLeftNav.set(true);
            viewStatus.isShowLandRightNav.set(true);
        }
    }

    /**
     * Starts a drag of the long-pressed device row with a plain-text clip labelled "device". API
     * 24 and up uses startDragAndDrop and older versions use startDrag. The haptic feedback
     * ignores the user's global haptic setting.
     */
    public boolean deviceLongClicked(View view) {
        //支持拖拽
        ClipData data = ClipData.newPlainText("device", "device");
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(data, new DragShadowBuilder(view), null, 0);
        } else {
            view.startDrag(data, new DragShadowBuilder(view), null, 0);
        }
        return false;
    }

    /**
     * While the talk tool is open, the sound is forced on and the split, sound and talk icons are
     * locked as invalid. Closing it mutes, unlocks split and sound, and sets the talk icon from
     * the device's support.
     */
    public void setTalkToolStatus(boolean isOpen) {
        if (isOpen) {
            // Opens the cell's sound only when it was not already on, and isMute is set to false
            // to match.
            if (viewStatus.soundSrc.get() != R.drawable.ic_audioon) {
                isMute = false;
                mVideoViewModel.get().setNeedOpenSound(!isMute);
            }

            viewStatus.splitSrc.set(R.drawable.ic_split_invalid);
            viewStatus.soundSrc.set(R.drawable.ic_audiooff_invalid);
            viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_invalid);

        } else {
            isMute = true;
            mVideoViewModel.get().setNeedOpenSound(!isMute);
            viewStatus.splitSrc.set(R.drawable.ic_split);
            viewStatus.soundSrc.set(R.drawable.ic_audiooff);
            if (mVideoViewModel.get().getRsChannel() != null && mVideoViewModel.get().getRsChannel().getmDevice() != null &&
                    mVideoViewModel.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
                viewStatus.talkSrc.set(R.drawable.ic_twowaytalk);
            } else {
                viewStatus.talkSrc.set(R.drawable.ic_twowaytalk_invalid);
            }
        }
    }

    public void setBootmToolbarTop(int bootmToolbarTop) {
        this.bootmToolbarTop = bootmToolbarTop;
    }

    /**
     * The face view is shown only in portrait and only when the selected cell asks for it.
     * Landscape, or no selected cell, hides it.
     */
    public void showFaceView() {
        boolean isShowFaceView = false;
        if ((mVideoViewModel != null && !viewStatus.isLand.get())) {
            LiveVideoViewViewModel viewViewModel = mVideoViewModel.get();
            if (viewViewModel != null) {
                isShowFaceView = viewViewModel.showFaceView.get();
            }
        }
        viewStatus.isShowFaceView.set(isShowFaceView);
    }

    public boolean curDevHasHttpNewVersion() {
        // True only when a cell is selected and its channel and device both exist and the device
        // reports hasHttpNewVersion.
        return mVideoViewModel.get() != null &&
                mVideoViewModel.get().getRsChannel() != null &&
                mVideoViewModel.get().getRsChannel().getmDevice() != null &&
                mVideoViewModel.get().getRsChannel().getmDevice().hasHttpNewVersion();
    }
}
