/*
 * Drives a channel's motion-detection settings screen: on onCreate it subscribes to RxBus action
 * events, then queries motion parameters for the whole device on an io thread with a 15 second
 * timeout. It builds expandable rows into mAdapter from the one entry that matches the channel
 * number. Row clicks and option checks edit that entry in place, and doSave sends the whole device
 * list back. LocalBean snapshots values after each load and successful save, so dataChange can
 * tell whether the user edited anything. Area editing runs in another activity, whose results come
 * back here as RxBus events carrying an int[] region.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetActivity;
import com.dallatia.camviewplus.remotesetting.data.ChannelMotionParam;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;
import com.dallatia.camviewplus.utils.RSLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Every setup method and handler reads and writes the single channelMotionParam field. That field
 * is an element of mChannelMotionParamList, so an edit made through it is already inside the list
 * that doSave sends.
 */
public class RemoteSettingChannelMotionViewModel extends BaseRemoteSettingViewModel {

    private static final String TAG = "RemoteSettingChannelMotionViewModel";
    /**
     * Checked for null before any loading; when it is null nothing loads, mChannelMotionParamList
     * stays null and doSave returns at once.
     */
    private final RSChannel mRSChannel;
    /**
     * Top-level rows are ChannelSetTextItemModel or arrow rows; the checked option rows live as
     * sub items of the text rows and appear when those are expanded.
     */
    public RecyclerExpandableAdapter mAdapter;
    /**
     * Holds one entry per channel of the device, indexed by channel number; doSave writes the full
     * list, not only this channel's entry.
     */
    private List<ChannelMotionParam> mChannelMotionParamList;
    /**
     * Each load or save overwrites this with its own subscription, so onDestroy disposes only the
     * most recent one.
     */
    private Disposable mDisposable;
    private Disposable mRxBusDisposable;
    /**
     * Stays null when the channel number is outside the loaded list, and every setup method then
     * adds no row.
     */
    private ChannelMotionParam channelMotionParam;
    private ChannelSetTextItemModel sensitivityItemModel;
    private ChannelSetTextItemModel detectionItem;
    private ChannelSetTextItemModel buzzerItem;
    /**
     * Each of these three fields tracks the checked option of its group, so that the previous
     * option can be unchecked before the new one is marked.
     */
    private ChannelSetCheckedItemModel curSensitivityLevelItem;
    private ChannelSetCheckedItemModel curDetectionLevelItem;
    private ChannelSetCheckedItemModel curBuzzerLevelItem;
    /**
     * Snapshot of the last loaded or saved values that dataChange compares against.
     */
    private final LocalBean localBean;
    /**
     * Must be supplied through setRsToolbar before loading finishes, because setUpToolBarTitle
     * uses it whenever page bit 3 is set.
     */
    private RSToolbar rsToolbar;

    /**
     * Only resolves the channel and prepares an empty adapter; nothing is queried until onCreate
     * runs.
     */
    public RemoteSettingChannelMotionViewModel(Activity activity, long channelKey) {
        super(activity);
        mRSChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelKey);
        localBean = new LocalBean();
        initAdapter();
    }

    /**
     * Each layout id serves as both the view type and the layout, which is how the adapter matches
     * item models to views.
     */
    private void initAdapter() {
        mAdapter = new RecyclerExpandableAdapter<>(new ArrayList());
        mAdapter.addItemType(R.layout.rv_item_channelset_text, R.layout.rv_item_channelset_text);
        mAdapter.addItemType(R.layout.rv_item_channelset_checked, R.layout.rv_item_channelset_checked);
        mAdapter.addItemType(R.layout.rv_item_arrow_right, R.layout.rv_item_arrow_right);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The bus listener is registered even when the channel is null, so onDestroy always has a
        // subscription to release.
        initRxBus();
        if (mRSChannel != null) {
            initData().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(() -> obserLoadView.set("dismiss progressDialog"))
                    .subscribe(new Observer<List<ChannelMotionParam>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                            // The progress dialog opens on subscribe; onError, onComplete and
                            // doOnDispose each close it, so disposing early still closes the
                            // dialog.
                            obserLoadView.set("show progressDialog");
                        }

                        @Override
                        public void onNext(@NonNull List<ChannelMotionParam> channelMotionParamList) {
                            // The order matters: initChannelMotion must set channelMotionParam
                            // first, and rows are appended in call order, giving sensitivity,
                            // detection, area, optional distance, then buzzer. setupLocalBean runs
                            // last so the snapshot matches what is shown.
                            initChannelMotion(channelMotionParamList);
                            setupSensitivity();
                            setupDetection();
                            setupAreaSelection();
                            // The distance row is added only when isBradalorNewWireless is true. It
                            // sits between the area and buzzer rows.
                            if (mRSChannel.getmDevice().isBradalorNewWireless()) {
                                setupDistanceSetting();
                            }
                            setupBuzzer();
                            setupLocalBean();
                            setUpToolBarTitle();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Reached on a null query result and also on a TimeoutException when
                            // the query takes over 15 seconds.
                            obserLoadView.set("dismiss progressDialog");
                            showFinishDialog(R.string.GET_DATA_FAILED);
                        }

                        @Override
                        public void onComplete() {
                            obserLoadView.set("dismiss progressDialog");
                        }
                    });
        }
    }

    /**
     * Listens for three event types; the region-carrying events are applied to channelMotionParam
     * before saving.
     */
    private void initRxBus() {
        mRxBusDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent actionEvent) throws Exception {
                        if (RSDefine.ActionEventType.SaveMotionAreaParam == actionEvent.getEventType()) {
                            // The event object is cast to int[]; it replaces the stored region and
                            // is saved straight away with no listener.
                            setBlockRegion((int[]) actionEvent.getObject());
                            doSave();
                        } else if (RSDefine.ActionEventType.SaveMotionAreaParamAndExit == actionEvent.getEventType()) {
                            setBlockRegion((int[]) actionEvent.getObject());
                            // The listener fires on both success and failure, so the finish event
                            // is posted to EventBus whatever the save result.
                            doSave(new OnSaveInterationListener() {
                                @Override
                                public void onSave(RSDefine.RSErrorCode rsErrorCode) {
                                    EventBus.getDefault().post(new RemoteSettingAction<>("save_motion_area_param_finish"));
                                }
                            });
                        } else if (RSDefine.ActionEventType.RefreshMotionAreaParam == actionEvent.getEventType()) {
                            // Reloads from the device; when the reload completes, the parameters
                            // are posted back as a SetMotionAreaParam event.
                            refreshMotionParam();
                        }
                    }
                });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Disposing also triggers doOnDispose, which closes any open progress dialog.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mRxBusDisposable != null && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
    }

    /**
     * Repeats the onCreate load, but it clears the adapter before rebuilding and then, once
     * loading completes, forwards the area grid to listeners over RxBus.
     */
    public void refreshMotionParam() {
        if (mRSChannel != null) {
            initData().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(() -> obserLoadView.set("dismiss progressDialog"))
                    .subscribe(new Observer<List<ChannelMotionParam>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mDisposable = d;
                            obserLoadView.set("show progressDialog");
                        }

                        @Override
                        public void onNext(@NonNull List<ChannelMotionParam> channelMotionParamList) {
                            initChannelMotion(channelMotionParamList);
                            // Clearing after initChannelMotion and before the setup calls means
                            // the rebuilt rows replace the old ones instead of being appended
                            // after them.
                            mAdapter.getData().clear();
                            setupSensitivity();
                            setupDetection();
                            setupAreaSelection();
                            if (mRSChannel.getmDevice().isBradalorNewWireless()) {
                                setupDistanceSetting();
                            }
                            setupBuzzer();
                            setupLocalBean();
                            setUpToolBarTitle();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            obserLoadView.set("dismiss progressDialog");
                            showFinishDialog(R.string.GET_DATA_FAILED);
                        }

                        @Override
                        public void onComplete() {
                            obserLoadView.set("dismiss progressDialog");
                            // Converts the boxed region list to int[], because Bundle stores only
                            // primitive int arrays.
                            List<Integer> blockRegionList = channelMotionParam.getBlockRegion();
                            int[] blockRegion = new int[blockRegionList.size()];
                            for (int i = 0; i < blockRegionList.size(); i++)
                                blockRegion[i] = blockRegionList.get(i);
                            int col = channelMotionParam.getMbCol();
                            int row = channelMotionParam.getMbRow();
                            // A zero or negative grid size makes the product non-positive, for
                            // example col=22 and row=0 gives 0, so a toast is shown and no event
                            // is posted.
                            if (col * row <= 0) {
                                ToastUtils.showShort("device not support!");
                                RSLog.e(TAG, "data error col=%d, row=%d", col, row);
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("BlockRegion", blockRegion);
                            bundle.putInt("MbCol", col);
                            bundle.putInt("MbRow", row);
                            bundle.putInt("ChannelNo", mRSChannel.getModel().getChannelNO());
                            bundle.putLong("DevicePrimaryKey", mRSChannel.getmDevice().getModel().getPrimaryKey());
                            // IsWireless is taken from isBradalorNewWireless here, while
                            // onArrowRight fills the same key from isWirelessDevice.
                            bundle.putBoolean("IsWireless", mRSChannel.getmDevice().isBradalorNewWireless());
                            RSLog.d(TAG, "refreshMotionParam, query param onComplete, post ActionEvent(%s)", RSDefine.ActionEventType.SetMotionAreaParam.getValue());
                            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.SetMotionAreaParam, bundle));
                        }
                    });
        }
    }


    /**
     * Runs the query on the subscribing thread and emits the list once, then completes. If the
     * subscription was disposed while the query ran, the result is dropped. A null list becomes an
     * error, and a run longer than 15 seconds ends in a TimeoutException.
     */
    private Observable<List<ChannelMotionParam>> initData() {
        return Observable.create((ObservableOnSubscribe<List<ChannelMotionParam>>) emitter -> {
            List<ChannelMotionParam> motionParamList = LiveChannelSetUitl.queryMotionData(mRSChannel.getmDevice());
            if (emitter.isDisposed()) {
                return;
            }
            if (motionParamList == null) {
                emitter.onError(new RuntimeException("channelMotionParamList is null."));
            } else {
                emitter.onNext(motionParamList);
                emitter.onComplete();
            }

        }).timeout(15, TimeUnit.SECONDS);
    }

    /**
     * Sensitivity and buzzer are copied as ints, and BlockRegion keeps whatever list
     * getBlockRegion returns. The detection mode is not captured, so changing it alone does not
     * count as a change in dataChange.
     */
    private void setupLocalBean() {
        if (channelMotionParam == null) return;
        localBean.Sensitivity = channelMotionParam.getSensitivity();
        localBean.BuzzerMooTime = channelMotionParam.getBuzzerMooTime();
        localBean.BlockRegion = channelMotionParam.getBlockRegion();
    }

    // 侦测模式设置
    private void setupDetection() {
        // Bit 3 of the page bits gates the detection row: pageBit 8 (binary 1000) gives (8>>3)&1 =
        // 1 and the row is shown, while 7 (binary 0111) gives 0 and it is hidden. The same bit
        // controls the toolbar title.
        if (channelMotionParam != null && ((channelMotionParam.getPageBit() >> 3) & 1) == 1) {
            detectionItem = new ChannelSetTextItemModel<>(this);
            detectionItem.setType(LiveChannelSetUitl.DATA_DETECTION);
            detectionItem.obserType.set(R.string.IDS_DETECTION);
            // One checked sub-row is made per array entry. Its index is both the value stored
            // under key_detection and the value compared with chnSwitch, so chnSwitch 1 marks the
            // second entry. A value beyond the array marks none, and the row's content stays
            // unset.
            String[] buzzerStringArray = mActivity.getResources().getStringArray(R.array.Detection);
            for (int i = 0; i < buzzerStringArray.length; i++) {
                ChannelSetCheckedItemModel model = new ChannelSetCheckedItemModel(this);
                model.setType(LiveChannelSetUitl.DATA_DETECTION);
                model.obserContent.set(buzzerStringArray[i]);
                if (i == channelMotionParam.getChnSwitch()) {
                    setDetectionItem(model);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("key_detection", i);
                model.setData(bundle);
                detectionItem.addSubItem(model);
            }
            mAdapter.addData(detectionItem);
        }
    }

    /**
     * Used only while building; it leaves the sensitivity row alone, because setupSensitivity has
     * already decided that row's visibility from chnSwitch.
     */
    private void setDetectionItem(ChannelSetCheckedItemModel item) {
        if (curDetectionLevelItem != null) {
            curDetectionLevelItem.obserSelected.set(false);
        }

        curDetectionLevelItem = item;
        curDetectionLevelItem.obserSelected.set(true);
        detectionItem.obserContent.set(curDetectionLevelItem.obserContent.get());
    }

    /**
     * Used when the user checks an option. It also shows or hides the sensitivity row by comparing
     * the displayed text with PLAYBACK_TOOLBAR_RECORD_PERSON, not by comparing the index.
     */
    private void setCurDetectionItem(ChannelSetCheckedItemModel item) {

        if (curDetectionLevelItem != null) {
            curDetectionLevelItem.obserSelected.set(false);
        }

        curDetectionLevelItem = item;
        curDetectionLevelItem.obserSelected.set(true);
        detectionItem.obserContent.set(curDetectionLevelItem.obserContent.get());
        if (detectionItem.obserContent.get().equals(StringUtils.getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON))) {
            // indexOf gives -1 when the row is already hidden, and the check keeps remove from
            // being called with that position.
            int index = mAdapter.getData().indexOf(sensitivityItemModel);
            if (index >= 0) {
                mAdapter.remove(index);
            }
        } else {
            // The contains guard stops a second copy from being inserted when switching between
            // two non-matching modes; inserting at 0 restores its place at the top.
            if (!mAdapter.getData().contains(sensitivityItemModel)) {
                mAdapter.addData(0, sensitivityItemModel);
            }
        }
    }

    // 蜂鸣器设置
    private void setupBuzzer() {
        // Unlike detection, the buzzer row is added whenever parameters exist. Option index i is
        // stored under key_buzzer and compared with getBuzzerMooTime to pick the checked entry.
        if (channelMotionParam == null) return;
        buzzerItem = new ChannelSetTextItemModel<>(this);
        buzzerItem.setType(LiveChannelSetUitl.DATA_BUZZER);
        buzzerItem.obserType.set(R.string.CHANNELSETTING_MOTION_BUZZER);
        String[] buzzerStringArray = mActivity.getResources().getStringArray(R.array.Buzzer);
        for (int i = 0; i < buzzerStringArray.length; i++) {
            ChannelSetCheckedItemModel model = new ChannelSetCheckedItemModel(this);
            model.setType(LiveChannelSetUitl.DATA_BUZZER);
            model.obserContent.set(buzzerStringArray[i]);
            if (i == channelMotionParam.getBuzzerMooTime()) {
                setCurBuzzerItem(model);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("key_buzzer", i);
            model.setData(bundle);
            buzzerItem.addSubItem(model);
        }
        mAdapter.addData(buzzerItem);
    }

    /**
     * Same selection swap as the other groups: uncheck the previous option, check the new one, and
     * copy its text into the parent row.
     */
    private void setCurBuzzerItem(ChannelSetCheckedItemModel item) {
        if (curBuzzerLevelItem != null) {
            curBuzzerLevelItem.obserSelected.set(false);
        }

        curBuzzerLevelItem = item;
        curBuzzerLevelItem.obserSelected.set(true);
        buzzerItem.obserContent.set(curBuzzerLevelItem.obserContent.get());
    }

    // 距离设置
    private void setupDistanceSetting() {
        // Adds a plain arrow row with no sub items; onArrowRight opens the distance screen for it.
        if (channelMotionParam == null) return;
        ChannelSetArrowRightItemModel model = new ChannelSetArrowRightItemModel(this);
        model.setType(LiveChannelSetUitl.DATA_MOTION_DISTANCE_SETTING);
        model.obserType.set(R.string.IDS_DISTANCE_SETTING);
        mAdapter.addData(model);
    }

    // 区域设置
    private void setupAreaSelection() {
        // Adds the arrow row that opens the area editor in onArrowRight.
        if (channelMotionParam == null) return;
        ChannelSetArrowRightItemModel model = new ChannelSetArrowRightItemModel(this);
        model.setType(LiveChannelSetUitl.DATA_AREA_SETTING);
        model.obserType.set(R.string.IDS_AREA_SETTING);
        mAdapter.addData(model);
    }

    @SuppressWarnings("ConstantConditions")
    private void initChannelMotion(@NonNull List<ChannelMotionParam> channelMotionParamList) {
        if (mRSChannel == null) return;
        mChannelMotionParamList = channelMotionParamList;
        int channelNO = mRSChannel.getModel().getChannelNO();
        if (channelNO >= 0 && channelNO < mChannelMotionParamList.size()) {
            channelMotionParam = mChannelMotionParamList.get(channelNO);
        }
    }

    // 灵敏设置
    private void setupSensitivity() {
        // The row and its options are always built so that setCurDetectionItem can insert it
        // later, but it is added to the adapter only when chnSwitch is not 2.
        if (channelMotionParam == null) return;
        sensitivityItemModel = new ChannelSetTextItemModel<>(this);
        sensitivityItemModel.setType(LiveChannelSetUitl.DATA_SENSITIVITY);
        sensitivityItemModel.obserType.set(R.string.IDS_SENSITIVITY);
        String[] sensitivityStringArray = mActivity.getResources().getStringArray(R.array.Sensitivity);
        for (int i = 0; i < sensitivityStringArray.length; i++) {
            ChannelSetCheckedItemModel model = new ChannelSetCheckedItemModel(this);
            model.setType(LiveChannelSetUitl.DATA_SENSITIVITY);
            model.obserContent.set(sensitivityStringArray[i]);
            if (i == channelMotionParam.getSensitivity()) {
                setCurSensitivityItem(model);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("key_sensitivity", i);
            model.setData(bundle);
            sensitivityItemModel.addSubItem(model);
        }
        if (channelMotionParam.getChnSwitch() != 2) {
            mAdapter.addData(sensitivityItemModel);
        }
    }

    /**
     * Marks the chosen sensitivity option and shows its text on the collapsed parent row.
     */
    private void setCurSensitivityItem(ChannelSetCheckedItemModel item) {
        if (curSensitivityLevelItem != null) {
            curSensitivityLevelItem.obserSelected.set(false);
        }

        curSensitivityLevelItem = item;
        curSensitivityLevelItem.obserSelected.set(true);
        sensitivityItemModel.obserContent.set(curSensitivityLevelItem.obserContent.get());
    }

    public void doSave() {
        // Saves without a listener; used by the SaveMotionAreaParam event.
        doSave(null);
    }

    // 保存操作
    public void doSave(OnSaveInterationListener listener) {
        // Does nothing before the first successful load, and shows no dialog in that case.
        if (mChannelMotionParamList == null) return;
        // The dialog opens here, before subscribing, whereas the load paths open it in
        // onSubscribe.
        obserLoadView.set("show progressDialog");
        Observable.create((ObservableOnSubscribe<RSDefine.RSErrorCode>) emitter -> {
            // Sends every channel's entry, including the in-place edits made through
            // channelMotionParam.
            RSDefine.RSErrorCode rsErrorCode = LiveChannelSetUitl.saveMotionData(mRSChannel.getmDevice(), mChannelMotionParamList);
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onNext(rsErrorCode);
            emitter.onComplete();
        })
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        obserLoadView.set("dismiss progressDialog");
                    }
                })
                .subscribe(new Observer<RSDefine.RSErrorCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(RSDefine.RSErrorCode rsErrorCode) {
                        // Only rs_success counts as success; only then is the snapshot refreshed,
                        // so dataChange returns false afterwards.
                        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                            setupLocalBean();
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                        if (null != listener) {
                            listener.onSave(rsErrorCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers the 15 second timeout as well; the listener then receives
                        // rs_fail, since no code came back.
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        if (null != listener) {
                            listener.onSave(RSDefine.RSErrorCode.rs_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });

    }

    @Override
    public void onItemClick(int contentType, ChannelSetTextItemModel itemModel) {
        if (contentType == LiveChannelSetUitl.DATA_SENSITIVITY ||
                contentType == LiveChannelSetUitl.DATA_BUZZER
                || contentType == LiveChannelSetUitl.DATA_DETECTION) {
            int position = mAdapter.getData().indexOf(itemModel);
            if (itemModel.isExpanded()) {
                mAdapter.collapse(position);
            } else {
                mAdapter.expand(position);
            }
        }
    }

    @Override
    public void onItemChecked(int contentType, Bundle data, ChannelSetCheckedItemModel itemModel) {
        switch (contentType) {
            case LiveChannelSetUitl.DATA_SENSITIVITY:
                setCurSensitivityItem(itemModel);
                channelMotionParam.setSensitivity(data.getInt("key_sensitivity"));
                break;
            case LiveChannelSetUitl.DATA_BUZZER:
                setCurBuzzerItem(itemModel);
                channelMotionParam.setBuzzerMooTime(data.getInt("key_buzzer"));
                break;
            case LiveChannelSetUitl.DATA_DETECTION:
                setCurDetectionItem(itemModel);
                channelMotionParam.setChnSwitch(data.getInt("key_detection"));
                break;
        }
    }

    @Override
    public void onArrowRight(int contentType, ChannelSetArrowRightItemModel itemModel) {
        // Both arrow actions are blocked while the device is not connected.
        if (!mRSChannel.getmDevice().isConnected.get()) {
            ToastUtils.showShort(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
            return;
        }
        switch (contentType) {
            case LiveChannelSetUitl.DATA_MOTION_DISTANCE_SETTING:
                Intent intent = new Intent(mActivity, RemoteSettingChannelDistanceActivity.class);
                intent.putExtra("channel_primarykey", mRSChannel.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
                // Posted as sticky so the distance activity just started can still receive the
                // full list after it registers with EventBus.
                EventBus.getDefault().postSticky(new RemoteSettingAction<>("type_motionparam", mChannelMotionParamList));
                break;
            case LiveChannelSetUitl.DATA_AREA_SETTING:
                // Builds the same bundle as refreshMotionParam, plus an areaColor entry and with
                // IsWireless taken from isWirelessDevice.
                List<Integer> inRegion = channelMotionParam.getBlockRegion();
                int[] blockRegion = new int[inRegion.size()];
                for (int i = 0; i < inRegion.size(); i++)
                    blockRegion[i] = inRegion.get(i);
                int col = channelMotionParam.getMbCol();
                int row = channelMotionParam.getMbRow();
                if (col * row <= 0) {
                    ToastUtils.showShort("device not support!");
                    RSLog.e("TAG", "data error col=" + col + ",row=" + row);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("BlockRegion", blockRegion);
                bundle.putInt("MbCol", col);
                bundle.putInt("MbRow", row);
                bundle.putInt("ChannelNo", mRSChannel.getModel().getChannelNO());
                bundle.putLong("DevicePrimaryKey", mRSChannel.getmDevice().getModel().getPrimaryKey());
                bundle.putBoolean("IsWireless", mRSChannel.getmDevice().isWirelessDevice());
                bundle.putInt("areaColor", mActivity.getResources().getColor(R.color.remote_motion_areaset_color));
                intent = new Intent(mActivity, RemoteSettingAreaSetActivity.class);
                intent.putExtra("data", bundle);
                // Started for a result under REQUEST_CODE_AREA on mActivity.
                ActivityUtils.startActivityForResult(mActivity, intent, REQUEST_CODE_AREA);
                break;
        }
    }

    /**
     * Request code used when starting the area editor.
     */
    public static final int REQUEST_CODE_AREA = 1;


    /**
     * Boxes the int[] into a new list that replaces the stored region; it does nothing before
     * parameters are loaded.
     */
    public void setBlockRegion(int[] region) {
        if (channelMotionParam == null) return;
        List<Integer> temp = new ArrayList<>();
        for (int aRegion : region) {
            temp.add(aRegion);
        }
        channelMotionParam.setBlockRegion(temp);
    }

    /**
     * Plain holder for the snapshot values; the fields are set only in setupLocalBean.
     */
    class LocalBean {
        public int Sensitivity;
        public int BuzzerMooTime;
        public List<Integer> BlockRegion;
    }

    /**
     * Returns false when no parameters are loaded; otherwise compares sensitivity, buzzer and
     * region with the snapshot.
     */
    public boolean dataChange() {
        return channelMotionParam != null &&
                (localBean.Sensitivity != channelMotionParam.getSensitivity() ||
                        localBean.BuzzerMooTime != channelMotionParam.getBuzzerMooTime() ||
                        blockRegionChanged());
    }

    /**
     * Compares element by element over the snapshot's length: snapshot [1,0,1] against current
     * [1,1,1] returns true at index 1. Entries past the snapshot's length are not compared, so a
     * longer current list with the same prefix counts as unchanged.
     */
    private boolean blockRegionChanged() {
        if (channelMotionParam != null && channelMotionParam.getBlockRegion() != null) {
            try {
                for (int i = 0; i < localBean.BlockRegion.size(); i++) {
                    if (!localBean.BlockRegion.get(i).equals((channelMotionParam.getBlockRegion().get(i)))) {
                        return true;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Must be called before loading completes; see setUpToolBarTitle.
     */
    public void setRsToolbar(RSToolbar rsToolbar) {
        this.rsToolbar = rsToolbar;
    }

    /**
     * Switches the title to alarm settings when page bit 3 is set, the same bit that shows the
     * detection row; otherwise the title is left as it is.
     */
    private void setUpToolBarTitle(){
        if (channelMotionParam == null) return;
        if (((channelMotionParam.getPageBit() >> 3) & 1) == 1) {
            rsToolbar.setTitle(R.string.CHANNELSETTING_ALARM_SETTINGS);
        }
    }

}
