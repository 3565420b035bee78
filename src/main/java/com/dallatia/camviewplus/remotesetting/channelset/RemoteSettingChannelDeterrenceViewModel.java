/*
 * Lets the user view and edit the deterrence-light settings of one channel on a remote device
 * through an expandable settings list. onCreate subscribes to RxBus and then loads the device's
 * list of DeterrenceParam on an IO thread. On the main thread, the entry at the channel's number
 * becomes deterrenceParam, a snapshot of it is kept in localBean, and the enable switch and the
 * Advanced group of rows are built into mAdapter. Row callbacks write straight into
 * deterrenceParam, which is an element of deterrenceList, so doSave sends the whole list back to
 * the device. dataChange compares deterrenceParam with the snapshot, and a successful save
 * refreshes that snapshot.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetActivity;
import com.dallatia.camviewplus.remotesetting.data.DeterrenceParam;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetCheckedItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEdit2ItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetSwitchItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetTextItemModel;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;
import com.dallatia.camviewplus.utils.RSLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RemoteSettingChannelDeterrenceViewModel extends BaseRemoteSettingViewModel {
    /**
     * Item list bound by the view; rows are added here once the load succeeds, and children are
     * shown or hidden through expand and collapse.
     */
    public RecyclerExpandableAdapter mAdapter;
    /**
     * The load, refresh and save streams all store their Disposable in mDisposable, so only the
     * one started last is disposed in onDestroy; mRxBusDisposable holds the event subscription
     * from initRxBus.
     */
    private Disposable mDisposable, mRxBusDisposable;
    private final RSChannel mChannel;
    /**
     * Full list returned by the device query, one entry per channel, and the same list object that
     * doSave writes back.
     */
    private List<DeterrenceParam> deterrenceList;
    private ChannelSetArrowRightItemModel areaItem, scheduleItem;
    private ChannelSetEdit2ItemModel brightDurationitem;
    private ChannelSetSwitchItemModel advaceItemModel;
    private ChannelSetTextItemModel strobeFrquencyItem, brightnessItemModel, warningLightItemModel;
    /**
     * Element of deterrenceList for this channel. It stays null when the load fails or the channel
     * number is outside the list, and many methods then return early.
     */
    private DeterrenceParam deterrenceParam;
    private LocalBean localBean;//当前设备配置的副本;
    /**
     * Request code passed with the area editor launch in onArrowRight.
     */
    public static final int REQUEST_CODE_AREA = 1;
    /**
     * Currently ticked child in each of the three choice groups; the setSelected helpers use these
     * to clear the old tick before setting a new one.
     */
    private ChannelSetCheckedItemModel curFrequencyModeItem, curBrightnessModeItem, curLightModeItem;

    public RemoteSettingChannelDeterrenceViewModel(Activity activity, long mChannelPrimaryKey) {
        super(activity);
        // The channel may be null if the key is unknown, and then loadData, refreshMotionParam and
        // doSave do nothing.
        this.mChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(mChannelPrimaryKey);
        localBean = new LocalBean();
        initAdapter();
    }

    private void initAdapter() {
        // Each layout id is registered as its own item type key, so every item model must report
        // one of these five layouts as its type.
        mAdapter = new RecyclerExpandableAdapter(new ArrayList<>());
        mAdapter.addItemType(R.layout.rv_item_switch, R.layout.rv_item_switch);
        mAdapter.addItemType(R.layout.rv_item_arrow_right, R.layout.rv_item_arrow_right);
        mAdapter.addItemType(R.layout.rv_item_channelset_checked, R.layout.rv_item_channelset_checked);
        mAdapter.addItemType(R.layout.rv_item_channelset_text, R.layout.rv_item_channelset_text);
        mAdapter.addItemType(R.layout.rv_item_channelset_edittext_2, R.layout.rv_item_channelset_edittext_2);

    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The RxBus subscription is made before the load so that events arriving during the load
        // are already handled.
        initRxBus();
        loadData();
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Stops whichever load or save is in flight, so its callbacks no longer touch this view
        // model after the screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mRxBusDisposable != null && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
    }

    private void loadData() {
        // Without a channel there is no device to query; the progress dialog is never shown and
        // the list stays empty.
        if (mChannel == null) {
            return;
        }
        // The progress dialog shown here is dismissed in onComplete or onError, not in onNext.
        obserLoadView.set("show progressDialog");
        // The query runs on an IO thread and the result is delivered on the main thread; if
        // nothing arrives within 15 seconds, a TimeoutException reaches onError.
        Observable.create(new ObservableOnSubscribe<List<DeterrenceParam>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeterrenceParam>> emitter) throws Exception {
                // The device query blocks, which is why it runs on the IO scheduler; a null result
                // is treated as a failed read.
                final List<DeterrenceParam> list = LiveChannelSetUitl.queryDeterrenceData(mChannel.getmDevice());
                // If the stream was disposed during the query, by onDestroy or the timeout, the
                // result is dropped instead of being emitted.
                if (emitter.isDisposed()) {
                    return;
                }
                if (list == null) {
                    emitter.onError(new RuntimeException("DeterrenceParam is null."));
                } else {
                    emitter.onNext(list);
                    emitter.onComplete();

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<List<DeterrenceParam>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<DeterrenceParam> list) {
                        // Order matters: initChannelDeterrence picks deterrenceParam before the
                        // snapshot and rows are built from it. The enable switch is added before
                        // the Advanced group so it appears first in the list.
                        deterrenceList = list;
                        initChannelDeterrence();//获取与当前通道有关闻风报警的数据
                        setupLocalBean();//配置UI数据的备份;
                        setupFloodLightSwitch();//配置威慑功能开关
                        setupAdvance();//配置高级设置;

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed or timed-out load ends with a dialog instead of an empty
                        // editable screen.
                        obserLoadView.set("dismiss progressDialog");
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }

    private void initRxBus() {
        // Listens for ActionEvents on RxBus for the whole life of the view model and handles them
        // on the main thread. Only the two motion-area event types are acted on.
        mRxBusDisposable = RxBus.getInstance().register(ActionEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ActionEvent>() {
            @Override
            public void accept(ActionEvent actionEvent) throws Exception {
                if (RSDefine.ActionEventType.RefreshMotionAreaParam == actionEvent.getEventType()) {
                    // Re-reads the device data and republishes the area parameters as a
                    // SetMotionAreaParam event.
                    refreshMotionParam();
                } else if (RSDefine.ActionEventType.SaveMotionAreaParam == actionEvent.getEventType()) {
                    // This event's payload is read as the new block grid. It is stored in
                    // deterrenceParam and saved to the device at once, with no save listener.
                    int[] ints = (int[]) actionEvent.getObject();

                    setBlockRegion(ints);

                    doSave(null);
                }
            }
        });
    }

    /**
     * 设置UI数据的副本
     */
    private void setupLocalBean() {
        // Copies the values the user can edit, so dataChange can later tell whether anything
        // differs from what the device last held.
        if (deterrenceParam == null) {
            return;
        }
        localBean.FloodLightSwitch = deterrenceParam.getFloodLightSwitch();
        localBean.FloodLightMode = deterrenceParam.getFloodLightMode();
        localBean.StrobeFrequency = deterrenceParam.getStrobeFrequency();
        localBean.floodLightValue = deterrenceParam.getFloodLightValue();
        localBean.BrightTime = deterrenceParam.getBrightTime();
        localBean.BlockRegion = deterrenceParam.getBlockRegion();
    }

    /**
     * 高级设置;
     */
    private void setupAdvance() {
        if (mChannel == null || deterrenceParam == null) {
            return;
        }
        // The Advanced switch always starts unchecked, so the group is first shown collapsed.
        advaceItemModel = new ChannelSetSwitchItemModel<>(this);
        advaceItemModel.setType(LiveChannelSetUitl.DATA_ADVANCE);
        advaceItemModel.obserType.set(R.string.CHANNELSETTING_DETERRENCE_ADVANCED);
        advaceItemModel.obserChecked.set(false);

        // These builders assign the item fields tested below, so they must run before the children
        // are attached.
        setupWarningLightItem();//init warning light
        setupStrobeFrequency();//init Strobe frequncy;
        setupBrightnessItem();//set up brightness;
        setupDurationItem();//设置灯光持续时间
        setupScheduleItem();//init schedule;
        setupAreaItem();//set up area item;

        if (warningLightItemModel != null) {
            advaceItemModel.addSubItem(warningLightItemModel);
        }
        // The strobe-frequency row is attached only in strobe mode (1). onItemChecked adds or
        // removes it when the light mode changes.
        if (deterrenceParam.getFloodLightMode() == 1) {
            advaceItemModel.addSubItem(strobeFrquencyItem);
        }

        if (brightnessItemModel != null) {
            advaceItemModel.addSubItem(brightnessItemModel);
        }
        if (brightDurationitem != null) {
            advaceItemModel.addSubItem(brightDurationitem);
        }
        if (scheduleItem != null) {
            advaceItemModel.addSubItem(scheduleItem);
        }
        if (areaItem != null) {
            advaceItemModel.addSubItem(areaItem);
        }
        // Only the parent row goes into the adapter; its children appear when onSwitch expands it.
        mAdapter.addData(advaceItemModel);
    }

    /**
     * 设置区域item;
     */
    private void setupAreaItem() {
        if (deterrenceParam == null) {
            return;
        }
        // This row only opens the area editor through onArrowRight and shows no value.
        areaItem = new ChannelSetArrowRightItemModel(this);
        areaItem.setType(LiveChannelSetUitl.DATA_DETERENCE_AREA);
        areaItem.obserType.set(R.string.REMOTESETTING_AREASET);
    }

    /**
     * 设置计划item
     */
    private void setupScheduleItem() {
        if (deterrenceParam == null) {
            return;
        }
        // This row only opens the schedule screen through onArrowRight.
        scheduleItem = new ChannelSetArrowRightItemModel(this);
        scheduleItem.setType(LiveChannelSetUitl.DATA_DETERENCE_SCHEDULE);
        scheduleItem.obserType.set(R.string.CHANNELSETTING_DETERRENCE_SCHEDULE);
    }

    /**
     * 灯光持续时间
     */
    private void setupDurationItem() {
        if (deterrenceParam == null) {
            return;
        }
        brightDurationitem = new ChannelSetEdit2ItemModel(this);
        brightDurationitem.setType(LiveChannelSetUitl.DATA_BRIGHTTIME_DURATION);
        brightDurationitem.obserType.set(R.string.CHANNELSETTING_DETERRENCE_DURATION);
        // The unit label shows seconds, and the field starts with the device's current bright
        // time.
        brightDurationitem.obserUnit.set(mActivity.getResources().getString(R.string.SEC));
        brightDurationitem.obserEditText.set(String.valueOf(deterrenceParam.getBrightTime()));
    }

    /**
     * setting strobe frequency
     */
    private void setupStrobeFrequency() {
        if (deterrenceParam == null) {
            return;
        }
        strobeFrquencyItem = new ChannelSetTextItemModel<>(this);
        strobeFrquencyItem.setType(LiveChannelSetUitl.DATA_STROBEFREQUENCY);
        strobeFrquencyItem.obserType.set(R.string.CHANNELSETTING_DETERRENCE_STROBE_FREQUENCY);
        // Three fixed options; their types route ticks to the matching case in onItemChecked.
        ChannelSetCheckedItemModel item_low = new ChannelSetCheckedItemModel(this);
        item_low.setType(LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_LOW);
        item_low.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_LOW));
        ChannelSetCheckedItemModel item_medium = new ChannelSetCheckedItemModel(this);
        item_medium.setType(LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_MIDDLE);
        item_medium.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_MEDIUM));
        ChannelSetCheckedItemModel item_high = new ChannelSetCheckedItemModel(this);
        item_high.setType(LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_HIGH);
        item_high.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_HIGH));

        // The device value maps directly: 0 is low, 1 is medium and 2 is high.
        int frequency = deterrenceParam.getStrobeFrequency();
        switch (frequency) {
            case 0:
                setSelectedStrobeFrequencyModeItem(item_low);
                break;
            case 1:
                setSelectedStrobeFrequencyModeItem(item_medium);
                break;
            case 2:
                setSelectedStrobeFrequencyModeItem(item_high);
                break;
            // Any other value returns before the children are attached, so the row exists with no
            // options and no shown value.
            default:
                return;

        }
        strobeFrquencyItem.addSubItem(item_low);
        strobeFrquencyItem.addSubItem(item_medium);
        strobeFrquencyItem.addSubItem(item_high);
    }

    private void setSelectedStrobeFrequencyModeItem(ChannelSetCheckedItemModel channelSetCheckedItemModel) {
        // Clears the tick on the previous choice so that only one option in the group is selected.
        if (curFrequencyModeItem != null)
            curFrequencyModeItem.obserSelected.set(false);
        curFrequencyModeItem = channelSetCheckedItemModel;
        curFrequencyModeItem.obserSelected.set(true);
        // The parent row shows the label of the chosen option.
        strobeFrquencyItem.obserContent.set(curFrequencyModeItem.obserContent.get());
    }

    /**
     * 亮度
     */
    private void setupBrightnessItem() {
        if (deterrenceParam == null) {
            return;
        }
        brightnessItemModel = new ChannelSetTextItemModel<>(this);
        brightnessItemModel.setType(LiveChannelSetUitl.DATA_BRIGHTNESS);
        brightnessItemModel.obserType.set(R.string.CHANNELSETTING_DETERRENCE_BRIGHTNESS);
        ChannelSetCheckedItemModel item_low = new ChannelSetCheckedItemModel(this);
        item_low.setType(LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_LOW);
        item_low.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_LOW));
        ChannelSetCheckedItemModel item_medium = new ChannelSetCheckedItemModel(this);
        item_medium.setType(LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_MIDDLE);
        item_medium.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_MEDIUM));
        ChannelSetCheckedItemModel item_high = new ChannelSetCheckedItemModel(this);
        item_high.setType(LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_HIGH);
        item_high.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_HIGH));

        // The 0 to 100 value is split into bands: 0 to 32 is low, 33 to 66 is medium and 67 to 100
        // is high. For example, 40 selects medium.
        int value = deterrenceParam.getFloodLightValue();
        if (0 <= value && value < 33) {
            setSelectedBrightnessModeItem(item_low);
        } else if (33 <= value && value <= 66) {
            setSelectedBrightnessModeItem(item_medium);
        } else if (66 < value && value <= 100) {
            setSelectedBrightnessModeItem(item_high);
        } else {
            // A value outside 0 to 100 leaves the row without options or a shown value.
            return;
        }
        brightnessItemModel.addSubItem(item_low);
        brightnessItemModel.addSubItem(item_medium);
        brightnessItemModel.addSubItem(item_high);
    }

    private void setSelectedBrightnessModeItem(ChannelSetCheckedItemModel model) {
        if (curBrightnessModeItem != null)
            curBrightnessModeItem.obserSelected.set(false);
        curBrightnessModeItem = model;
        curBrightnessModeItem.obserSelected.set(true);
        brightnessItemModel.obserContent.set(curBrightnessModeItem.obserContent.get());
    }

    /**
     * setting warning light
     */
    private void setupWarningLightItem() {
        if (deterrenceParam == null) {
            return;
        }
        warningLightItemModel = new ChannelSetTextItemModel<>(this);
        warningLightItemModel.setType(LiveChannelSetUitl.DATA_FLOODLIGHT);
        warningLightItemModel.obserType.set(R.string.CHANNELSETTING_DETERRENCE_WARNING_LIGHT);
        ChannelSetCheckedItemModel lightSolid = new ChannelSetCheckedItemModel(this);
        lightSolid.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_SOLID));
        lightSolid.setType(LiveChannelSetUitl.DATA_FLOODLIGHT_MODE_SOLID);
        ChannelSetCheckedItemModel lightStrobe = new ChannelSetCheckedItemModel(this);
        lightStrobe.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_DETERRENCE_STROBE));
        lightStrobe.setType(LiveChannelSetUitl.DATA_FLOODLIGHT_MODE_STROBE);
        // Mode 1 selects Strobe, and every other value selects Solid.
        if (deterrenceParam.getFloodLightMode() == 1) {
            setSelectedLightModeItem(lightStrobe);
        } else {
            setSelectedLightModeItem(lightSolid);
        }
        warningLightItemModel.addSubItem(lightSolid);
        warningLightItemModel.addSubItem(lightStrobe);
    }

    private void setSelectedLightModeItem(ChannelSetCheckedItemModel model) {
        // Same single-tick rule as the other groups, applied to the light-mode options.
        if (curLightModeItem != null)
            curLightModeItem.obserSelected.set(false);
        curLightModeItem = model;
        curLightModeItem.obserSelected.set(true);
        warningLightItemModel.obserContent.set(curLightModeItem.obserContent.get());
    }

    private void setupFloodLightSwitch() {
        if (mChannel == null || deterrenceParam == null) {
            return;
        }
        // The enable switch is added only for channels that report alert support; the Advanced
        // group is built either way.
        if (mChannel.isSupportAlert()) {
            ChannelSetSwitchItemModel channelSetSwitchItemModel = new ChannelSetSwitchItemModel<>(this);
            channelSetSwitchItemModel.setType(LiveChannelSetUitl.DATA_FLOODLIGHT_SWITCH);
            channelSetSwitchItemModel.obserType.set(R.string.CHANNELSETTING_DETERRENCE_ENABLE);
            // The device stores on as 1 and off as 0.
            channelSetSwitchItemModel.obserChecked.set(deterrenceParam.getFloodLightSwitch() == 1);
            mAdapter.addData(channelSetSwitchItemModel);
        }
    }


    private void initChannelDeterrence() {
        if (mChannel == null || deterrenceList == null) {
            return;
        }
        // The channel number is used as an index into the per-channel list; an out-of-range number
        // leaves deterrenceParam unchanged.
        int channelNo = mChannel.getModel().getChannelNO();
        if (channelNo >= 0 && channelNo < deterrenceList.size()) {
            deterrenceParam = deterrenceList.get(channelNo);
        }
    }

    /**
     * Repeats the loadData query but only re-picks deterrenceParam. The rows and the snapshot are
     * left as they were, and on completion the area parameters are posted over RxBus.
     */
    private void refreshMotionParam() {
        if (mChannel == null) {
            return;
        }
        obserLoadView.set("show progressDialog");
        Observable.create(new ObservableOnSubscribe<List<DeterrenceParam>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeterrenceParam>> emitter) throws Exception {
                final List<DeterrenceParam> list = LiveChannelSetUitl.queryDeterrenceData(mChannel.getmDevice());
                if (emitter.isDisposed()) {
                    return;
                }
                if (list == null) {
                    emitter.onError(new RuntimeException("DeterrenceParam is null."));
                } else {
                    emitter.onNext(list);
                    emitter.onComplete();

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<List<DeterrenceParam>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(List<DeterrenceParam> list) {
                        // A new list replaces deterrenceList, so edits made to the old
                        // deterrenceParam and not yet saved are no longer part of what doSave
                        // sends.
                        deterrenceList = list;
                        initChannelDeterrence();//获取与当前通道有关闻风报警的数据

                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");


                        // The block region is copied into an int array because Bundle stores int
                        // arrays, not Integer lists.
                        List<Integer> proposalBlock = deterrenceParam.getBlockRegion();

                        int[] blocks;
                        blocks = new int[proposalBlock.size()];
                        for (int i = 0; i < proposalBlock.size(); i++) {
                            blocks[i] = proposalBlock.get(i);
                        }

                        int col = deterrenceParam.getMbCol();
                        int row = deterrenceParam.getMbRow();
                        // A zero or negative grid size, such as 0 columns, means the device gives
                        // no usable area grid, so nothing is posted.
                        if (col * row <= 0) {
                            ToastUtils.showShort("device not support!");
                            RSLog.e("TAG", "data error col=" + col + ",row=" + row);
                            return;
                        }

                        // Uses the same keys as the area bundle built in onArrowRight.
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("BlockRegion", blocks);
                        bundle.putInt("MbCol", col);
                        bundle.putInt("MbRow", row);
                        bundle.putInt("ChannelNo", mChannel.getModel().getChannelNO());
                        bundle.putLong("DevicePrimaryKey", mChannel.getmDevice().getModel().getPrimaryKey());
                        bundle.putBoolean("IsWireless", mChannel.getmDevice().isBradalorNewWireless());
                        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.SetMotionAreaParam, bundle));
                    }
                });
    }


    /**
     * Saves every channel's entry, including this one, and reports the result code to the optional
     * listener. The listener gets the code on success, on device failure, and as rs_fail on error
     * or timeout.
     */
    public void doSave(OnSaveInterationListener saveInterationListener) {
        if (mChannel == null || deterrenceParam == null) {
            return;
        }
        obserLoadView.set("show progressDialog");
        try {
            // The edit field is parsed here because typing does not update deterrenceParam. Empty
            // or non-numeric text keeps the previous bright time and is only logged.
            Integer time = Integer.valueOf(brightDurationitem.obserEditText.get());
            deterrenceParam.setBrightTime(time);
        } catch (NumberFormatException e) {
            RSLog.e("TAG", e.toString());
        }
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                // The whole list is written; edits reach it because deterrenceParam is one of its
                // elements.
                final RSDefine.RSErrorCode len = LiveChannelSetUitl.saveDeterrenceData(mChannel.getmDevice(), deterrenceList);
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onNext(len);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<RSDefine.RSErrorCode>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(RSDefine.RSErrorCode protocltLen) {
                        if (RSDefine.RSErrorCode.rs_success == protocltLen) {
                            ToastUtils.showShort(R.string.CHANNELSETTING_SAVE_SUCCESS);
                            // After a successful save the snapshot matches the device again, so
                            // dataChange returns false until the next edit.
                            setupLocalBean();
                        } else {
                            ToastUtils.showShort(R.string.CHANNELSETTING_SAVE_FAILED);
                        }
                        if (saveInterationListener != null) {
                            saveInterationListener.onSave(protocltLen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.CHANNELSETTING_SAVE_FAILED);
                        if (saveInterationListener != null) {
                            // A thrown error or a 15-second timeout is reported to the listener as
                            // a plain failure code.
                            saveInterationListener.onSave(RSDefine.RSErrorCode.rs_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }


    @Override
    public void onItemClick(int type, ChannelSetTextItemModel model) {
        switch (type) {
            case LiveChannelSetUitl.DATA_FLOODLIGHT:
            case LiveChannelSetUitl.DATA_BRIGHTNESS:
            case LiveChannelSetUitl.DATA_STROBEFREQUENCY:
                // The position is looked up on every tap because expanding other rows shifts
                // indexes.
                int index = mAdapter.getData().indexOf(model);
                if (model.isExpanded()) {
                    mAdapter.collapse(index);
                } else {
                    mAdapter.expand(index);
                }
                break;


        }
    }

    @Override
    public void onItemChecked(int type, Bundle bundle, ChannelSetCheckedItemModel model) {
        switch (type) {
            case LiveChannelSetUitl.DATA_FLOODLIGHT_MODE_SOLID:
                // Solid is mode 0. The strobe-frequency row is removed from both the Advanced
                // group and the flat adapter list, so it no longer shows.
                deterrenceParam.setFloodLightMode(0);
                setSelectedLightModeItem(model);
                if (advaceItemModel.getSubItems().contains(strobeFrquencyItem)) {
                    advaceItemModel.removeSubItem(strobeFrquencyItem);
                    int removeIndex = mAdapter.getData().indexOf(strobeFrquencyItem);
                    mAdapter.remove(removeIndex);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LiveChannelSetUitl.DATA_FLOODLIGHT_MODE_STROBE:
                // Strobe is mode 1, so the strobe-frequency row is needed.
                deterrenceParam.setFloodLightMode(1);
                setSelectedLightModeItem(model);
                if (!advaceItemModel.getSubItems().contains(strobeFrquencyItem)) {
                    // The row is rebuilt from the current frequency value. It goes at child
                    // position 1, after the warning-light row, and in the adapter directly after
                    // the ticked Strobe option, the last child of that row.
                    setupStrobeFrequency();
                    advaceItemModel.addSubItem(1, strobeFrquencyItem);
                    int index = mAdapter.getData().indexOf(curLightModeItem);
                    mAdapter.addData(index + 1, strobeFrquencyItem);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_LOW:
                setSelectedBrightnessModeItem(model);
                // The written values 1, 50 and 100 fall in the low, medium and high bands of
                // setupBrightnessItem, so a reload shows the same choice.
                deterrenceParam.setFloodLightValue(1);
                break;
            case LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_MIDDLE:
                setSelectedBrightnessModeItem(model);
                deterrenceParam.setFloodLightValue(50);
                break;
            case LiveChannelSetUitl.DATA_BRIGHTNESS_MODE_HIGH:
                setSelectedBrightnessModeItem(model);
                deterrenceParam.setFloodLightValue(100);
                break;
            case LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_LOW:
                setSelectedStrobeFrequencyModeItem(model);
                // These frequency codes match the 0, 1 and 2 mapping read in setupStrobeFrequency.
                deterrenceParam.setStrobeFrequency(0);
                break;
            case LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_MIDDLE:
                setSelectedStrobeFrequencyModeItem(model);
                deterrenceParam.setStrobeFrequency(1);
                break;
            case LiveChannelSetUitl.DATA_STROBEFREQUENCY_MODE_HIGH:
                setSelectedStrobeFrequencyModeItem(model);
                deterrenceParam.setStrobeFrequency(2);
                break;

        }
    }

    @Override
    public void onArrowRight(int type, ChannelSetArrowRightItemModel model) {
        switch (type) {
            case LiveChannelSetUitl.DATA_DETERENCE_SCHEDULE:
                // The schedule screen receives the channel key in the intent and the full
                // parameter list as a sticky EventBus event. A sticky event is kept and delivered
                // to subscribers that register after it is posted.
                Intent intent = new Intent(mActivity, RemoteSettingChannelDeterenceScheduleActivity.class);
                intent.putExtra("channel_primarykey", mChannel.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
                EventBus.getDefault().postSticky(new RemoteSettingAction<>("type_deterenceparam", deterrenceList));
                break;
            case LiveChannelSetUitl.DATA_DETERENCE_AREA:
                // Builds the same area bundle as refreshMotionParam, but opens the area editor for
                // a result instead of posting an event.
                List<Integer> proposalBlock = deterrenceParam.getBlockRegion();

                int[] blocks;
                blocks = new int[proposalBlock.size()];
                for (int i = 0; i < proposalBlock.size(); i++) {
                    blocks[i] = proposalBlock.get(i);
                }

                int col = deterrenceParam.getMbCol();
                int row = deterrenceParam.getMbRow();
                // A grid with no cells, for example 0 rows, cannot be edited, so the editor is not
                // opened.
                if (col * row <= 0) {
                    ToastUtils.showShort("device not support!");
                    RSLog.e("TAG", "data error col=" + col + ",row=" + row);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putIntArray("BlockRegion", blocks);
                bundle.putInt("MbCol", col);
                bundle.putInt("MbRow", row);
                bundle.putInt("ChannelNo", mChannel.getModel().getChannelNO());
                bundle.putLong("DevicePrimaryKey", mChannel.getmDevice().getModel().getPrimaryKey());
                bundle.putBoolean("IsWireless", mChannel.getmDevice().isBradalorNewWireless());

                Intent intent1 = new Intent(mActivity, RemoteSettingAreaSetActivity.class);
                intent1.putExtra("data", bundle);
                ActivityUtils.startActivityForResult(mActivity, intent1, REQUEST_CODE_AREA);
                break;
        }
    }

    @Override
    public void onSwitch(int type, Bundle info, Boolean checked, ChannelSetSwitchItemModel item_s) {
        switch (type) {
            case LiveChannelSetUitl.DATA_FLOODLIGHT_SWITCH:
                // Stored as 1 for on and 0 for off, matching how setupFloodLightSwitch reads it.
                deterrenceParam.setFloodLightSwitch(checked ? 1 : 0);
                break;
            case LiveChannelSetUitl.DATA_ADVANCE:
                // The Advanced switch expands or collapses its own children at its current adapter
                // position.
                int i = mAdapter.getData().indexOf(item_s);
                if (checked) {
                    mAdapter.expand(i);
                } else {
                    mAdapter.collapse(i);
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(int type, Editable s) {
        switch (type) {
            case LiveChannelSetUitl.DATA_BRIGHTTIME_DURATION:

                // 持续时间限制在30秒以内,0或空时清空输入
                String str = s.toString();
                // Examples: "45" becomes "30"; "12" stays "12"; "0" and "" both become "".
                int num = Integer.parseInt(str.equals("") ? "0" : s.toString());
                brightDurationitem.obserEditText.set(num > 30 ? "30" : num > 0 ? String.valueOf(num) : "");

                break;
        }
    }

    /**
     * Plain holder for the snapshot taken by setupLocalBean and compared in dataChange and
     * blockRegionChanged.
     */
    class LocalBean {
        private int FloodLightSwitch;
        private int FloodLightMode;
        private int StrobeFrequency;
        private int floodLightValue;
        private int BrightTime;
        private List<Integer> BlockRegion;
    }

    /**
     * 设置区域块
     */
    public void setBlockRegion(int[] ints) {
        // Without a loaded parameter the new grid is ignored.
        if (deterrenceParam == null) {
            return;
        }
        // Copies the array into a new Integer list, because deterrenceParam stores the region as a
        // list.
        ArrayList<Integer> blocks = new ArrayList<>();
        for (int i = 0; i < ints.length; i++) {
            blocks.add(ints[i]);
        }
        deterrenceParam.setBlockRegion(blocks);

    }

    /**
     * 用于判断当前数据是否有修改;
     */
    public boolean dataChange() {
        // Besides comparing, this writes the parsed duration into deterrenceParam, just as doSave
        // does.
        if (deterrenceParam == null) {
            return false;
        }
        // Stays -1 when the field is empty or non-numeric. For example, an empty field gives -1,
        // which differs from any stored bright time except -1.
        int time = -1;
        try {
            time = Integer.valueOf(brightDurationitem.obserEditText.get());
            deterrenceParam.setBrightTime(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reports a change if any snapshot field differs from the current parameter, including the
        // raw parsed duration and the block grid.
        return (localBean.FloodLightSwitch != deterrenceParam.getFloodLightSwitch()
                || localBean.FloodLightMode != deterrenceParam.getFloodLightMode()
                || localBean.StrobeFrequency != deterrenceParam.getStrobeFrequency()
                || localBean.floodLightValue != deterrenceParam.getFloodLightValue()
                || localBean.BrightTime != time || blockRegionChanged())
                ? true : false;
    }

    private boolean blockRegionChanged() {
        if (deterrenceParam == null) {
            return false;
        }
        try {
            // Compares position by position for as many entries as the snapshot holds, and returns
            // true at the first differing cell.
            for (int j = 0; j < localBean.BlockRegion.size(); j++) {
                if (!localBean.BlockRegion.get(j).equals(deterrenceParam.getBlockRegion().get(j))) {
                    return true;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }

}
