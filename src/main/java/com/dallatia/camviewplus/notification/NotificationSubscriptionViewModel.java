/*
 * Loads one device's push-subscription filter, either from a JSON string stored in the repository
 * or by querying the device, and turns each alarm type into an expandable top row for a
 * RecyclerExpandableAdapter. Storage gets fixed HDD-state sub-rows; every other alarm type gets
 * one sub-row per online channel. All eight rows go into one map keyed by their localized titles,
 * and building, saving and change detection all read that map. Saving writes the rows back into
 * the shared filter object and subscribes through DallaTiaPushUtil. A successful save retakes the
 * snapshot that dataChanged compares against, so the rows must be built before that snapshot is
 * taken.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepostiory;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.itemmodel.Level0ItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level1ItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.PushSecheduleArrowRightItemModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.DallaTiaPushUtil;
import com.dallatia.camviewplus.utils.PushSubscriptionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the expandable push-subscription list for one device and saves the edited selection back
 * through DallaTiaPushUtil. It keeps the last loaded or saved selection so that unsaved edits can
 * be detected.
 */
public class NotificationSubscriptionViewModel {
    private static final String TAG = "NotificationSubscriptionViewModel";
    /**
     * One repository instance is shared by every view model of this class; initData reads the
     * stored query result from it by the device's primary key.
     */
    private static DallaTiaPushQueryResultRepostiory rsRepostiory = DallaTiaPushQueryResultRepostiory.INSTANCE;
    private Gson mGson;
    private Context mContext;
    private RSDevice mRSDevice;

    /**
     * Maps a localized row title to its top row. It holds every row that was built, including IO,
     * PIR and video-loss rows that are never put in levelDataList, so getFilterBean can still read
     * their lists back.
     */
    private HashMap<String, Level0ItemViewModel> mAlarmTypeParamMap = new HashMap<>();

    /**
     * Backing list of the adapter, so it must be mutated in place and never reassigned.
     */
    public List<Level0ItemViewModel> levelDataList = new ArrayList<>();

    /**
     * Filter loaded in initData. getFilterBean writes the current rows into this same object and
     * returns it, so it also reflects unsaved edits after any getFilterBean or dataChanged call.
     */
    private FilterBean filterBean;
    /**
     * Per-alarm channel lists as of the last load or successful save, taken through
     * PushSubscriptionHelper.cloneList; dataChanged compares the current rows against these.
     */
    private final PushSubscriptionManager.LocalBean localBean;
    /**
     * HDD status codes as of the last load or successful save, taken from the HDD row rather than
     * from the filter's storage beans.
     */
    private List<Integer> localHddList;

    public RecyclerExpandableAdapter mExpandAdapter = null;

    public NotificationSubscriptionViewModel(Context mContext, RSDevice mRSDevice) {
        this.mContext = mContext;
        this.mRSDevice = mRSDevice;
        mGson = new Gson();
        localBean = new PushSubscriptionManager.LocalBean();
        // The adapter must exist before initData, since initData appends the schedule row through
        // it. The adapter wraps levelDataList, so rows that parseDallatiaPushResult adds to that
        // list are the rows it shows.
        initExpandAdapter();
        initData();
    }

    private void initExpandAdapter() {
        mExpandAdapter = new RecyclerExpandableAdapter<>(levelDataList);
        mExpandAdapter.addItemType(R.layout.layout_level_0, R.layout.layout_level_0);
        mExpandAdapter.addItemType(R.layout.layout_level_1, R.layout.layout_level_1);
        mExpandAdapter.addItemType(R.layout.rv_item_push_schedule, R.layout.rv_item_push_schedule);
        mExpandAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mExpandAdapter.setOnItemChildClickListener(onItemClickListener);
        mExpandAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // Alarm rows exist only for the DallaTiaPush type; for other types only the schedule row
        // can appear.
        if (mRSDevice.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            int chnCount = mRSDevice.getChannelList().size();
            DallaTiaPushQueryResultModel model = rsRepostiory.getModelByDeviceKey(mRSDevice.getModel().getPrimaryKey());
            // With no stored model this returns before the schedule row is added, leaving the map
            // empty and filterBean null.
            if (model == null) {
                return;
            }
            String filerStr = model.getFilterBean();
            if (filerStr != null) {
                filterBean = mGson.fromJson(filerStr, FilterBean.class);
            } else {
                // With no cached JSON the device is queried directly and the filter is derived
                // from the result, sized by the channel count read above.
                QueryBaseBean result = DallaTiaPushUtil.query(mRSDevice, false);
                filterBean = DallaTiaPushUtil.getSubscribeFilterBean(result, chnCount);
            }
            parseDallatiaPushResult(filterBean);
            // Must run after parseDallatiaPushResult, because setupLocalBean reads the HDD row out
            // of mAlarmTypeParamMap, which that call fills.
            setupLocalBean(this.filterBean);
        }

        // Added through the adapter rather than levelDataList, after all alarm rows, so the
        // schedule row stays last.
        if (mRSDevice.isSupportPushSchedule()) {
            PushSecheduleArrowRightItemModel scheduleItemModel = new PushSecheduleArrowRightItemModel();
            ObservableField<String> title = scheduleItemModel.obserType;
            title.set(mContext.getResources().getString(R.string.NOTIFICATION_SUBSCRIP_SCHEDULE));
            scheduleItemModel.setType(R.string.NOTIFICATION_SUBSCRIP_SCHEDULE);
            scheduleItemModel.setOnItemInterationListener(onItemInterationListener);
            mExpandAdapter.addData(scheduleItemModel);
        }
    }

    /**
     * Snapshots each alarm type's channel list separately; a null filter leaves the previous
     * snapshot untouched.
     */
    private void setupLocalBean(FilterBean filterBean) {
        if (filterBean == null) {
            return;
        }
        localBean.ioChnFlags = PushSubscriptionHelper.cloneList(filterBean.IOAlarm.Channel);
        localBean.lowpowerChnFlags = PushSubscriptionHelper.cloneList(filterBean.LowBattery.Channel);
        localBean.motionChnFlags = PushSubscriptionHelper.cloneList(filterBean.Motion.Channel);
        localBean.pirChnFlags = PushSubscriptionHelper.cloneList(filterBean.PIRAlarm.Channel);
        localBean.smartChnFlags = PushSubscriptionHelper.cloneList(filterBean.Intellect.Channel);
        localBean.videolossChnFlags = PushSubscriptionHelper.cloneList(filterBean.VideoLoss.Channel);
        localBean.personChnFlags = PushSubscriptionHelper.cloneList(filterBean.Person.Channel);
        Level0ItemViewModel level0ItemViewModel = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        localHddList = PushSubscriptionHelper.cloneList(level0ItemViewModel.getChannelStatus());
    }

    private void parseDallatiaPushResult(FilterBean filterBean) {
        // Both collections are cleared first, so calling this again rebuilds the rows instead of
        // duplicating them.
        mAlarmTypeParamMap.clear();
        levelDataList.clear();
        Level0ItemViewModel level0ItemViewModel4HDD = generationDallaTiaHDDLevelItem(filterBean);
        // HDD subscription cannot be toggled
        level0ItemViewModel4HDD.obserClickable.set(false);
        // Each row takes its channel list straight from the filter; PIR, IO and video-loss rows
        // are built even though the ordering below never shows them.
        Level0ItemViewModel level0ItemViewModel4IO = generationLevel1Item(filterBean.IOAlarm.Channel, mContext.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModel4Lowpower = generationLevel1Item(filterBean.LowBattery.Channel, mContext.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        level0ItemViewModel4Lowpower.obserClickable.set(false);
        Level0ItemViewModel level0ItemViewModel4Motion = generationLevel1Item(filterBean.Motion.Channel, mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel level0ItemViewModel4PIR = generationLevel1Item(filterBean.PIRAlarm.Channel, mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel level0ItemViewModel4Smart = generationLevel1Item(filterBean.Intellect.Channel, mContext.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel level0ItemViewModel4VideoLoss = generationLevel1Item(filterBean.VideoLoss.Channel, mContext.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        Level0ItemViewModel level0ItemViewModel4Person = generationLevel1Item(filterBean.Person.Channel, mContext.getString(R.string.NOTIFICATION_SUBSCRIP_PERSON));
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD), level0ItemViewModel4HDD);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION), level0ItemViewModel4Motion);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_IO), level0ItemViewModel4IO);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER), level0ItemViewModel4Lowpower);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR), level0ItemViewModel4PIR);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT), level0ItemViewModel4Smart);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS), level0ItemViewModel4VideoLoss);
        mAlarmTypeParamMap.put(this.mContext.getString(R.string.NOTIFICATION_SUBSCRIP_PERSON), level0ItemViewModel4Person);
        // Row order: HDD first, then low power, motion and (on isBradalorThirdDevice) person for
        // wireless devices, or motion alone otherwise. Intellect is added last when supported. The
        // schedule row is appended afterwards in initData, so it always ends the list.
        if (mRSDevice.isWirelessDevice()) {
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
            if(mRSDevice.isBradalorThirdDevice()) {
                levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATION_SUBSCRIP_PERSON)));
            }
        } else {
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
        }
        if (mRSDevice.checkIsSupportIntellect()) {
            levelDataList.add(mAlarmTypeParamMap.get(this.mContext.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
        }
    }


    /**
     * Builds one top row for a non-storage alarm type. The channel list becomes the row's status
     * list, and one sub-row is added per online channel, so offline channels get no sub-row. For
     * example, with four channels where channels 1 and 3 are offline, the row gets two sub-rows,
     * for channels 0 and 2.
     */
    private Level0ItemViewModel generationLevel1Item(List<Integer> msgTargetChannels, String levelName) {
        Level0ItemViewModel level0ItemViewModel = new Level0ItemViewModel(mRSDevice.getModel().getPushType());
        ObservableField<String> levelName1 = level0ItemViewModel.obserLevelName;
        levelName1.set(levelName);
        level0ItemViewModel.setChannelStatus(msgTargetChannels);
        ObservableField<Integer> visibility = level0ItemViewModel.observableLevelVisibility;
        // Visibility is set to 0 (View.VISIBLE) only for motion, and for person on
        // isBradalorNewWireless devices. Other rows keep the item model's default.
        if (mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION).equals(levelName)) {
            visibility.set(0);
        }
        if (mRSDevice.isBradalorNewWireless() && mContext.getString(R.string.NOTIFICATION_SUBSCRIP_PERSON).equals(levelName)) {
            visibility.set(0);
        }
        if (mRSDevice != null) {
            List<RSChannel> channels = mRSDevice.getChannelList();
            if (channels != null) {
                for (int i = 0; i < channels.size(); i++) {
                    Level1ItemViewModel itemViewModel = new Level1ItemViewModel();
                    // The back-reference to the parent is set before the online check, but only
                    // online channels are attached with addSubItem.
                    itemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    if (channels.get(i).isOnline.get()) {
                        itemViewModel.setRsChannel(channels.get(i));
                        level0ItemViewModel.addSubItem(itemViewModel);
                    }
                }
                // Called after all sub-rows are attached, so the row's selection state is worked
                // out from its final children.
                level0ItemViewModel.updateLevelSelectedType();
            }
        }
        return level0ItemViewModel;
    }

    /**
     * do Push Save
     */
    public void doSave(OnSaveInterationListener listener) {
        // Only DallaTiaPush devices are saved. For other push types this does nothing.
        if (mRSDevice.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            doSaveDallaTiaPush(listener);
        }
    }

    /**
     * dallatiaPush subscribe
     */
    public void doSaveDallaTiaPush(OnSaveInterationListener listener) {
        // Returns without calling the listener when the device is missing or disconnected, so
        // callers get no onSave in that case.
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {
            return;
        }
        FilterBean filterBean = getFilterBean();
        // The subscribe call returns its result directly, so the toast and listener below run only
        // after it completes.
        boolean subscraibeResult = DallaTiaPushUtil.subscribe(mRSDevice, filterBean);
        if (subscraibeResult) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            // Retaking the snapshot from the saved filter makes dataChanged report false until the
            // next edit. On failure the old snapshot stays, so the edits still count as unsaved.
            setupLocalBean(filterBean);
        } else {
            ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
        }
        if (listener != null) {
            // Only success or failure is reported; no finer error code reaches the listener.
            RSDefine.RSErrorCode rsErrorCode = (subscraibeResult ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail);
            listener.onSave(rsErrorCode);
        }
    }

    /**
     * Folds the current row states into the shared filterBean and returns it. A row missing from
     * the map leaves that alarm's existing list in the filter untouched. When initData returned
     * early the map is empty, so this just returns the null field.
     */
    private FilterBean getFilterBean() {
        if (mRSDevice == null) return null;
        Level0ItemViewModel hddItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        Level0ItemViewModel ioItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel lowpowerItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel motionItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel pirItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel intellectItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel videolossItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        Level0ItemViewModel personItem = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATION_SUBSCRIP_PERSON));

        if (hddItem != null) {
            List<Integer> statusList = hddItem.getChannelStatus();
            // All five storage beans are cleared first, so a state unticked in the HDD row is
            // dropped from the filter. For example, a status list of [3, 4] leaves only
            // StorageError and StorageFull set.
            filterBean.StorageUnformatted = null;
            filterBean.StorageError = null;
            filterBean.StorageFull = null;
            filterBean.StorageNull = null;
            filterBean.StorageReadOnly = null;
            for (int i = 0; i < statusList.size(); i++) {
                // Status codes map to storage beans: 2 unformatted, 3 error, 4 full, 0 null, 6
                // read-only. This mapping must match generationDallaTiaHDDLevelItem exactly, or a
                // saved flag comes back under a different row. Duplicate codes are harmless
                // because each match only reassigns the same bean.
                if (statusList.get(i).equals(2)) {
                    StorageUnformattedBean storageBean = new StorageUnformattedBean();
                    filterBean.StorageUnformatted = storageBean;
                }
                if (statusList.get(i).equals(3)) {
                    StorageErrorBean storageBean = new StorageErrorBean();
                    filterBean.StorageError = storageBean;
                }
                if (statusList.get(i).equals(4)) {
                    StorageFullBean storageBean = new StorageFullBean();
                    filterBean.StorageFull = storageBean;
                }
                if (statusList.get(i).equals(0)) {
                    StorageNullBean storageBean = new StorageNullBean();
                    filterBean.StorageNull = storageBean;
                }
                if (statusList.get(i).equals(6)) {
                    StorageReadOnlyBean storageBean = new StorageReadOnlyBean();
                    filterBean.StorageReadOnly = storageBean;
                }
            }
        }
        if (ioItem != null) {
            // The row's status list is assigned into the filter, so after this the filter reads
            // the row's current selection for that alarm.
            filterBean.IOAlarm.Channel = ioItem.getChannelStatus();
        }
        if (motionItem != null) {
            filterBean.Motion.Channel = motionItem.getChannelStatus();
        }
        if (pirItem != null) {
            filterBean.PIRAlarm.Channel = pirItem.getChannelStatus();
        }
        if (videolossItem != null) {
            filterBean.VideoLoss.Channel = videolossItem.getChannelStatus();
        }
        if (lowpowerItem != null) {
            filterBean.LowBattery.Channel = lowpowerItem.getChannelStatus();
        }
        if (intellectItem != null){
            filterBean.Intellect.Channel = intellectItem.getChannelStatus();
        }
        if (personItem != null){
            filterBean.Person.Channel = personItem.getChannelStatus();
        }

        return filterBean;
    }

    /**
     * Builds the storage row. Its status list holds one code per storage bean present, in the
     * order unformatted, error, full, null, read-only; for example, a filter with StorageFull and
     * StorageNull set gives [4, 0]. The five sub-rows are always added, each tied to its code
     * through updateHDDObserFiled, and are shown in the order unformatted, error, null, full,
     * read-only.
     */
    private Level0ItemViewModel generationDallaTiaHDDLevelItem(FilterBean filterBean) {
        List<Integer> statusList = new ArrayList<>();
        Level0ItemViewModel level0HDDModel = new Level0ItemViewModel(mRSDevice.getModel().getPushType());
        ObservableField<String> levelHDDName = level0HDDModel.obserLevelName;
        levelHDDName.set(mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));

        if (filterBean.StorageUnformatted != null) {
            statusList.add(2);
        }
        if (filterBean.StorageError != null) {
            statusList.add(3);
        }
        if (filterBean.StorageFull != null) {
            statusList.add(4);
        }
        if (filterBean.StorageNull != null) {
            statusList.add(0);
        }
        if (filterBean.StorageReadOnly != null) {
            statusList.add(6);
        }
        level0HDDModel.setChannelStatus(statusList);
        Level1ItemViewModel subItemUnformated = new Level1ItemViewModel();
        subItemUnformated.setLevel0ItemViewModel(level0HDDModel);
        subItemUnformated.obserLevelName.set(mContext.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        // The code given here must match the one getFilterBean tests for this state.
        subItemUnformated.updateHDDObserFiled(2);
        level0HDDModel.addSubItem(subItemUnformated);

        Level1ItemViewModel subItemFerror = new Level1ItemViewModel();
        subItemFerror.setLevel0ItemViewModel(level0HDDModel);
        subItemFerror.obserLevelName.set(mContext.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        subItemFerror.updateHDDObserFiled(3);
        level0HDDModel.addSubItem(subItemFerror);

        Level1ItemViewModel subItemNull = new Level1ItemViewModel();
        subItemNull.setLevel0ItemViewModel(level0HDDModel);
        subItemNull.obserLevelName.set(mContext.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
        subItemNull.updateHDDObserFiled(0);
        level0HDDModel.addSubItem(subItemNull);

        Level1ItemViewModel subItemFull = new Level1ItemViewModel();
        subItemFull.setLevel0ItemViewModel(level0HDDModel);
        subItemFull.obserLevelName.set(mContext.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        subItemFull.updateHDDObserFiled(4);
        level0HDDModel.addSubItem(subItemFull);

        Level1ItemViewModel subItemReadonly = new Level1ItemViewModel();
        subItemReadonly.setLevel0ItemViewModel(level0HDDModel);
        subItemReadonly.obserLevelName.set(mContext.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
        subItemReadonly.updateHDDObserFiled(6);
        level0HDDModel.addSubItem(subItemReadonly);

        // Run after all five sub-rows exist, so the row's selection state reflects its final
        // children.
        level0HDDModel.updateLevelSelectedType();
        return level0HDDModel;
    }

    /**
     * Attached to the schedule row only; a click of that type opens PushScheduleActivity for this
     * device.
     */
    private OnItemInterationListener onItemInterationListener = new OnItemInterationListener.SimpleItemInterationListener() {
        @Override
        public void onItemClick(int type, BaseExpandItemModel expandItemModel) {
            if (type == R.string.NOTIFICATION_SUBSCRIP_SCHEDULE) {
                Intent intent = new Intent(mContext, PushScheduleActivity.class);
                // The schedule screen receives the device's primary key under the "primaryKey"
                // extra.
                intent.putExtra("primaryKey", mRSDevice.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
            }
        }
    };

    public void onResume() {

    }

    /**
     * Handles taps on a top row's header view and toggles that row: an expanded row collapses
     * without animation and a collapsed one expands with animation.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.cl_level0_parent) {
                Object object = adapter.getItem(position);
                if (object instanceof Level0ItemViewModel) {
                    Level0ItemViewModel item = (Level0ItemViewModel) object;
                    boolean expanded = item.isExpanded();
                    item.isExpanded.set(expanded);
                    // The position is checked against -1 before it is passed to the adapter.
                    if (position != -1) {
                        if (expanded) {
                            mExpandAdapter.collapse(position,false);
                        } else {
                            mExpandAdapter.expand(position,true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns true when any row differs from the last loaded or saved snapshot. It calls
     * getFilterBean, which writes the current rows into the shared filterBean before the
     * comparison. When no filter was ever loaded it returns false.
     */
    public boolean dataChanged() {
        FilterBean filterBean = getFilterBean();
        if (filterBean == null) {
            return false;
        }

        Level0ItemViewModel level0ItemViewModel4HDD = mAlarmTypeParamMap.get(mContext.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));

        // Stays null when no HDD row exists, and is then compared with localHddList as null.
        List<Integer> hdList = null;
        if (level0ItemViewModel4HDD != null) {
            hdList = level0ItemViewModel4HDD.getChannelStatus();
        }
        // HDD is compared through the row's status codes, which keep the fixed order set when the
        // row was built, and every other alarm type is compared through the filter's channel
        // lists.
        return !PushSubscriptionHelper.sameList(localHddList,hdList)
                || !PushSubscriptionHelper.sameList(localBean.ioChnFlags, filterBean.IOAlarm.Channel)
                || !PushSubscriptionHelper.sameList(localBean.lowpowerChnFlags, filterBean.LowBattery.Channel)
                || !PushSubscriptionHelper.sameList(localBean.motionChnFlags, filterBean.Motion.Channel)
                || !PushSubscriptionHelper.sameList(localBean.pirChnFlags, filterBean.PIRAlarm.Channel)
                || !PushSubscriptionHelper.sameList(localBean.smartChnFlags, filterBean.Intellect.Channel)
                || !PushSubscriptionHelper.sameList(localBean.videolossChnFlags, filterBean.VideoLoss.Channel)
                || !PushSubscriptionHelper.sameList(localBean.personChnFlags, filterBean.Person.Channel);
    }
}
