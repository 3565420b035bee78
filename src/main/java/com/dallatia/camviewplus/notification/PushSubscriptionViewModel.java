/*
 * Backs a push-notification subscription screen for one device. It loads the device's alarm types
 * into a three-level expandable list, mirrors checkbox taps into a subscription manager, and sends
 * the result to the device on save. The constructor looks up the device and builds the adapter.
 * onCreate then loads the rows on an io thread, picking a JSON-based or a plain manager and item
 * generator by device capability, and appends an optional schedule row. Checkbox taps cascade a
 * new selection down to child rows and refresh parents upward, and each affected row ends in one
 * manager call keyed by row positions. doSave and dataChanged both delegate to that manager, and
 * mDisposable holds only the most recent subscription.
 */
package com.dallatia.camviewplus.notification;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.adapter.mutilitem.OnItemInterationListener;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.datagenerator.SubsciptionItemGenerator;
import com.dallatia.camviewplus.notification.datagenerator.SubsciptionWithJsonItemGenerator;
import com.dallatia.camviewplus.notification.itemmodel.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.itemmodel.PushSecheduleArrowRightItemModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionPushManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionWithJsonPushManager;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;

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

/**
 * Loading starts in onCreate and is cancelled in onDestroy, so rows appear only after the
 * lifecycle owner reaches the created state.
 */
public class PushSubscriptionViewModel extends BaseRemoteSettingViewModel {
    private static final String TAG = "PushSubscriptionViewModel";
    /**
     * Public so the view can bind it. Rows are Level0, Level1 and Level2 JSON push items plus at
     * most one schedule row, each keyed by its layout id as view type.
     */
    public RecyclerExpandableAdapter mExpandAdapter = null;
    /**
     * Shared device singleton, used only to resolve mDevice once in the constructor.
     */
    private final DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * Null until initData's io-thread work runs for a device whose push type is not DallaTiaPush.
     * It holds the pending selection state that doSave sends and dataChanged reports.
     */
    private PushSubscriptionManager subscriptionManager;
    /**
     * Overwritten by each new subscription (load, schedule row, save), so onDestroy cancels only
     * the latest one.
     */
    private Disposable mDisposable;
    /**
     * Null when the primary key matches no device; initData then loads nothing and doSave shows
     * the offline toast.
     */
    private RSDevice mDevice;

    /**
     * Handles clicks on the schedule row only. The type it compares is the string resource id that
     * initData's schedule step stores with setType.
     */
    private OnItemInterationListener onItemInterationListener = new OnItemInterationListener.SimpleItemInterationListener() {

        @Override
        public void onItemClick(int type, BaseExpandItemModel item) {
            if (type == R.string.NOTIFICATION_SUBSCRIP_SCHEDULE) {
                // Passes the device model's primary key under the "primaryKey" extra rather than
                // the device object itself.
                Intent intent = new Intent(mActivity, PushScheduleActivity.class);
                intent.putExtra("primaryKey", mDevice.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
            }
        }
    };

    /**
     * Field initializers, including onItemClickListener, run before this body, so the listener
     * already exists when initExpandAdapter registers it.
     */
    public PushSubscriptionViewModel(Activity act, long primaryKey) {
        super(act);
        this.mDevice = deviceRepostiory.getDeviceByPrimaryKey(primaryKey);
        initExpandAdapter();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Loading starts here rather than in the constructor, so nothing is fetched until the
        // lifecycle owner is created.
        initData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the latest subscription is disposed: after a load this is the schedule-row step,
        // and after a save it is the save request.
        if (mDisposable != null) mDisposable.dispose();
    }

    private void initExpandAdapter() {
        mExpandAdapter = new RecyclerExpandableAdapter(new ArrayList());

        // Each layout id doubles as the view-type key, so an item model must report the same
        // layout id as its item type to be rendered with that layout.
        mExpandAdapter.addItemType(R.layout.layout_jsonpush_level_0, R.layout.layout_jsonpush_level_0);
        mExpandAdapter.addItemType(R.layout.layout_jsonpush_level_1, R.layout.layout_jsonpush_level_1);
        mExpandAdapter.addItemType(R.layout.layout_jsonpush_level_2, R.layout.layout_jsonpush_level_2);
        mExpandAdapter.addItemType(R.layout.rv_item_push_schedule, R.layout.rv_item_push_schedule);
        mExpandAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Expand toggles and checkbox taps both arrive through this single child-click listener
        // and are told apart by view id.
        mExpandAdapter.setOnItemChildClickListener(onItemClickListener);
    }


    private void initData() {
        // Without a device there is nothing to query, so the adapter stays empty and no progress
        // dialog is shown.
        if (mDevice == null) {
            return;
        }
        // addData appends, so clearing first keeps a repeated onCreate from adding a second copy
        // of the rows.
        mExpandAdapter.getData().clear();
        showProgressDialog();
        // Builds the level-0 rows off the main thread. The manager created here is handed to the
        // generator with the device, and the same instance serves later checkbox taps and doSave.
        Observable.create(new ObservableOnSubscribe<List<Level0JsonPushItemViewModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Level0JsonPushItemViewModel>> e) throws Exception {
                List<Level0JsonPushItemViewModel> bProjectDesignGeneratorList = null;
                // The device picks the manager and generator pair: DallaTiaPush gets neither,
                // JSON-parameter support gets the JSON pair, and every other device gets the plain
                // pair.
                if (mDevice.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    // no subscription items for this push type; reported as an error below
                } else if (mDevice.checkIsSupportPushJsonParameter()) {
                    // The manager is created on the io thread and kept in the field. It stays null
                    // for the DallaTiaPush type and before loading finishes, and every update and
                    // save path returns early while it is null.
                    subscriptionManager = new SubscriptionWithJsonPushManager(mActivity, mDevice);
                    bProjectDesignGeneratorList = SubsciptionWithJsonItemGenerator.parseJsonPushDataResult(mActivity, mDevice, subscriptionManager);
                } else {
                    subscriptionManager = new SubscriptionPushManager(mDevice);
                    bProjectDesignGeneratorList = SubsciptionItemGenerator.parseResult(mActivity, mDevice, subscriptionManager);
                }
                // If the subscription was disposed while the generator ran, nothing is emitted, so
                // neither onNext nor onError touches the adapter or the dialogs.
                if (e.isDisposed()) {
                    return;
                } else {
                    // A null list (from DallaTiaPush or from a generator returning null) becomes
                    // an error, which shows GET_DATA_FAILED instead of an empty list.
                    if (bProjectDesignGeneratorList != null) {
                        e.onNext(bProjectDesignGeneratorList);
                        e.onComplete();
                    } else {
                        e.onError(new RuntimeException("Subscription data is null."));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Level0JsonPushItemViewModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can cancel the io work; the nested subscription
                        // started in onComplete replaces it later.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Level0JsonPushItemViewModel> list) {
                        // Appends every level-0 row at once; sub-rows enter the list only when a
                        // tap expands their parent.
                        mExpandAdapter.addData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the load here. No schedule row is added, because onComplete never
                        // follows onError.
                        dismissProgressDialog();
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        // This nested Observable has no subscribeOn, so it runs synchronously on
                        // the main thread inside onComplete and appends the schedule row after the
                        // level-0 rows.
                        Observable.create(new ObservableOnSubscribe<PushSecheduleArrowRightItemModel>() {
                            @Override
                            public void subscribe(ObservableEmitter<PushSecheduleArrowRightItemModel> e) throws Exception {
                                // A device without schedule support emits no row but still
                                // completes, so the progress dialog is dismissed either way.
                                if (mDevice.isSupportPushSchedule()) {
                                    PushSecheduleArrowRightItemModel pushSecheduleArrowRightItemModel = new PushSecheduleArrowRightItemModel();
                                    // The row's label and its click type come from the same string
                                    // resource, and onItemInterationListener matches on that type.
                                    pushSecheduleArrowRightItemModel.obserType.set(mActivity.getResources().getString(R.string.NOTIFICATION_SUBSCRIP_SCHEDULE));
                                    pushSecheduleArrowRightItemModel.setType(R.string.NOTIFICATION_SUBSCRIP_SCHEDULE);
                                    pushSecheduleArrowRightItemModel.setOnItemInterationListener(onItemInterationListener);
                                    e.onNext(pushSecheduleArrowRightItemModel);
                                }
                                e.onComplete();
                            }
                        })
                                .subscribe(new Observer<PushSecheduleArrowRightItemModel>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Replaces the load subscription's disposable with this
                                        // one.
                                        mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(PushSecheduleArrowRightItemModel pushSecheduleArrowRightItemModel) {
                                        mExpandAdapter.addData(pushSecheduleArrowRightItemModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only hides the dialog; level-0 rows already added stay
                                        // in the list.
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissProgressDialog();
                                        // Refreshes the whole list once the level-0 rows and any
                                        // schedule row are in place.
                                        mExpandAdapter.notifyDataSetChanged();
                                    }
                                });
                    }
                });
    }

    /**
     * Routes child-view taps by view id. Each branch first checks the row's class, because a
     * position can hold any of the four item types.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // instanceof is false for null, so a missing item falls through every branch.
            Object object = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_level0_parent: {
                    if (object instanceof Level0JsonPushItemViewModel) {
                        Level0JsonPushItemViewModel level0 = (Level0JsonPushItemViewModel) object;
                        // Reads the state before acting: an expanded row collapses without
                        // animation, and a collapsed row expands with animation. The observable is
                        // given the value read before the collapse or expand call.
                        boolean expanded = level0.isExpanded();
                        level0.isExpanded.set(expanded);
                        // A stale NO_POSITION tap from a row being removed is ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            if (expanded) {
                                mExpandAdapter.collapse(position, false);
                            } else {
                                mExpandAdapter.expand(position, true);
                            }
                        }
                    }
                    break;
                }
                case R.id.cl_level1_parent: {
                    if (object instanceof Level1JsonPushItemViewModel) {
                        Level1JsonPushItemViewModel level1 = (Level1JsonPushItemViewModel) object;
                        // Same toggle as level 0, but no observable flag is set; the item's own
                        // expanded state decides the direction.
                        boolean expanded = level1.isExpanded();
                        if (position != RecyclerView.NO_POSITION) {
                            if (expanded) {
                                mExpandAdapter.collapse(position, false);
                            } else {
                                mExpandAdapter.expand(position, true);
                            }
                        }
                    }
                    break;
                }
                case R.id.cb_level0_check:
                    if (object instanceof Level0JsonPushItemViewModel) {
                        Level0JsonPushItemViewModel level0 = (Level0JsonPushItemViewModel) object;
                        if (level0 != null) {
                            // Flips the row first, then cascades the new value to all its
                            // descendants and to the manager.
                            level0.obserSelected.set(!level0.obserSelected.get());
                            doOnLevel0Checkbox(level0);
                        }
                    }
                    break;
                case R.id.cb_level1_check:
                    if (object instanceof Level1JsonPushItemViewModel) {
                        Level1JsonPushItemViewModel level1 = (Level1JsonPushItemViewModel) object;
                        level1.obserSelected.set(!level1.obserSelected.get());

                        // getParentPosition finds the row that owns this child; the bounds check
                        // drops a negative result when no parent is found.
                        int level0ParentPosition = mExpandAdapter.getParentPosition(level1);
                        if (level0ParentPosition >= 0 && level0ParentPosition < adapter.getItemCount()) {
                            Object parent = adapter.getItem(level0ParentPosition);
                            if (parent instanceof Level0JsonPushItemViewModel) {
                                Level0JsonPushItemViewModel level0 = (Level0JsonPushItemViewModel) parent;
                                // Index of this row within its parent's sub-item list.
                                int level0position = level0.getSubItemPosition(level1);
                                doOnLevel1Checkbox(level1, level0position);
                                // The parent refreshes its own selection only after the child and
                                // the manager have been updated, so it follows the toggled child.
                                level0.updateObserSelected();
                            }
                        }
                    }
                    break;
                case R.id.cb_level2_check:
                    if (object instanceof Level2JsonPushItemViewModel) {
                        Level2JsonPushItemViewModel level2 = (Level2JsonPushItemViewModel) object;
                        level2.obserSelected.set(!level2.obserSelected.get());

                        // Two lookups climb from the channel row to its level-1 group and then to
                        // that group's level-0 row.
                        int level1ParentPosition = mExpandAdapter.getParentPosition(level2);
                        if (level1ParentPosition >= 0 && level1ParentPosition < adapter.getItemCount()) {
                            Object parent = adapter.getItem(level1ParentPosition);
                            if (parent instanceof Level1JsonPushItemViewModel) {
                                Level1JsonPushItemViewModel level1 = (Level1JsonPushItemViewModel) parent;
                                if (level1 != null) {
                                    int level0ParentPosition = mExpandAdapter.getParentPosition(level1);
                                    Object superParent = mExpandAdapter.getItem(level0ParentPosition);
                                    if (superParent instanceof Level0JsonPushItemViewModel) {
                                        Level0JsonPushItemViewModel level0 = (Level0JsonPushItemViewModel) superParent;
                                        // For level-2 taps the indexes passed on are list
                                        // positions inside each parent from getSubItemPosition,
                                        // whereas the cascade paths pass each item's
                                        // getPosition().
                                        int level1position = level0.getSubItemPosition(level1);
                                        int level2position = level1.getSubItemPosition(level2);
                                        doOnLevel2Checkbox(level2, level1position, level2position);
                                        // Refreshed bottom-up, so the level-0 row sees level 1's
                                        // updated state.
                                        level1.updateObserSelected();
                                        level0.updateObserSelected();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing until initData has created a manager. The tapped row has already flipped, but
     * its children and the manager stay untouched in that case.
     */
    private void doOnLevel0Checkbox(Level0JsonPushItemViewModel level0) {
        if (subscriptionManager == null)
            return;
        if (level0 == null) {
            return;
        }

        // Request types here are string resource ids. A level-0 row with any other value,
        // including the small numeric alarm codes, only flips itself.
        switch (level0.getRequestType()) {
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER:
                updateLowPowerAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_INTELLECT:
                updateSmartAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR:
                updatePirAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_MOTION:
                updateMotionAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD:
                // The HDD row is the one whose children carry numeric alarm-enable codes rather
                // than positions.
                updateAlarmEnableByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS:
                updateVideoLossAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_IO:
                updateIOAlarmByLevel0(level0);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel0(level0);
                break;
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel0(level0);
                break;
        }
    }

    /**
     * Copies the parent's selection onto every child, then makes one updateAlarmEnable call per
     * child whose request type is 0, 2, 3, 4 or 5. Example: a checked parent with children of
     * types 0 and 1 shows both as checked, but only updateAlarmEnable(0, true) reaches the
     * manager.
     */
    private void updateAlarmEnableByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null) {
            return;
        }
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());
                int requestionType = level1Item.getRequestType();
                switch (requestionType) {
                    case 0:
                        updateAlarmEnableByLevel1(0, level1Item.obserSelected.get());
                        break;
                    case 2:
                        updateAlarmEnableByLevel1(2, level1Item.obserSelected.get());
                        break;
                    case 3:
                        updateAlarmEnableByLevel1(3, level1Item.obserSelected.get());
                        break;
                    case 4:
                        updateAlarmEnableByLevel1(4, level1Item.obserSelected.get());
                        break;
                    case 5:
                        updateAlarmEnableByLevel1(5, level1Item.obserSelected.get());
                        break;
                }
            }
        }
    }

    /**
     * The request type is passed through as the manager's alarm code.
     */
    private void updateAlarmEnableByLevel1(int requestType, boolean enable) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateAlarmEnable(requestType, enable);
    }

    /**
     * Walks all three levels: each level-1 group copies the parent's selection and passes it on to
     * every level-2 channel. Example: 2 groups of 3 channels produce 6 updateFacePushGrpChnFlags
     * calls, all carrying the parent's new value.
     */
    private void updateFacePushByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null) {
            return;
        }
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items != null) {
            for (int i = 0; i < lower1Items.size(); i++) {
                Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
                if (level1Item != null) {
                    level1Item.obserSelected.set(level0.obserSelected.get());

                    updateFacePushByLevel1(level1Item, level1Item.getPosition(), level0.obserSelected.get());
                }
            }
        }
    }

    /**
     * Sets every level-2 child to the given value and makes one manager call per child, keyed by
     * the group's position and the child's getPosition().
     */
    private void updateFacePushByLevel1(Level1JsonPushItemViewModel level1Item, int level1Position, boolean selected) {
        if (level1Item == null)
            return;
        List<Level2JsonPushItemViewModel> level2Items = level1Item.getSubItems();
        if (level2Items == null)
            return;
        for (int i = 0; i < level2Items.size(); i++) {
            Level2JsonPushItemViewModel level2 = level2Items.get(i);
            if (level2 != null) {
                level2.obserSelected.set(selected);
                updateFacePushByLevel2(level1Position, level2.obserSelected.get(), level2.getPosition());
            }
        }
    }

    /**
     * Single exit point to the manager for face flags, used by both the cascades and direct
     * level-2 taps.
     */
    private void updateFacePushByLevel2(int level1Position, boolean selected, int level2Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateFacePushGrpChnFlags(level1Position, selected, level2Position);
    }

    /**
     * One manager call per level-1 child, keyed by that child's getPosition(); the per-type
     * cascades below follow the same pattern with a different manager method.
     */
    private void updateHumanVehicleAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updateHumanVehicleAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    /**
     * The manager method takes the selection first and the channel position second.
     */
    private void updateHumanVehicleAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateHumanVehicleAlarmChnFlags(selected, level1Position);
    }

    /**
     * Video-loss cascade: each child takes the parent's selection and reports it by its position.
     */
    private void updateVideoLossAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updateVideoLossAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updateVideoLossAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateVideoLossAlarmChnFlags(selected, level1Position);
    }

    /**
     * Smart-alarm cascade, with the same copy-then-report steps per child.
     */
    private void updateSmartAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());
                updateSmartAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updateSmartAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateSmartAlarmChnFlags(selected, level1Position);
    }

    /**
     * Motion cascade, with the same copy-then-report steps per child.
     */
    private void updateMotionAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updateMotionAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updateMotionAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateMotionAlarmChnFlags(selected, level1Position);
    }

    /**
     * PIR cascade, with the same copy-then-report steps per child.
     */
    private void updatePirAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updatePirAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updatePirAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updatePirAlarmChnFlags(selected, level1Position);
    }

    /**
     * Unlike the other cascades this one checks the manager first, so without a manager it leaves
     * the children unchanged rather than just skipping the manager calls.
     */
    private void updateLowPowerAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if (subscriptionManager == null)
            return;
        if (level0 == null)
            return;
        if (level0 == null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updateLowPowerAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updateLowPowerAlarmByLevel1(boolean selected, int level1Position) {
       if(subscriptionManager==null)
           return;
       subscriptionManager.updateLowPowerAlarmChnFlags(selected,level1Position);
    }

    /**
     * IO-alarm cascade, with the same copy-then-report steps per child.
     */
    private void updateIOAlarmByLevel0(Level0JsonPushItemViewModel level0) {
        if(level0==null)
            return;
        List<Level1JsonPushItemViewModel> lower1Items = level0.getSubItems();
        if (lower1Items == null)
            return;
        for (int i = 0; i < lower1Items.size(); i++) {
            Level1JsonPushItemViewModel level1Item = lower1Items.get(i);
            if (level1Item != null) {
                level1Item.obserSelected.set(level0.obserSelected.get());

                updateIOAlarmByLevel1(level1Item.obserSelected.get(), level1Item.getPosition());
            }
        }
    }

    private void updateIOAlarmByLevel1(boolean selected, int level1Position) {
        if (subscriptionManager == null)
            return;
        subscriptionManager.updateIOAlarmChnFlags(selected, level1Position);
    }

    /**
     * Only face rows have a third level, so every other request type is ignored here.
     */
    private void doOnLevel2Checkbox(Level2JsonPushItemViewModel level2, int level1Position, int level2Position) {
        if(level2==null)
            return;
        switch (level2.getRequestType())
        {
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel2(level1Position, level2.obserSelected.get(),level2Position);
                break;
            default:
                break;
        }
    }

    /**
     * Level-1 request types mix small numeric codes (0 and 2 to 5, the HDD alarm-enable children)
     * with string resource ids. App resource ids are far larger, so the two ranges cannot collide.
     * Any other value, such as 1, changes only the checkbox.
     */
    private void doOnLevel1Checkbox(Level1JsonPushItemViewModel level1, int level0Position) {
        if(level1==null)
            return;
        int requestType = level1.getRequestType();
        switch (requestType) {
            case 0:
                updateAlarmEnableByLevel1(0,level1.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS:
                updateVideoLossAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case 2:
                updateAlarmEnableByLevel1(2,level1.obserSelected.get());
                break;
            case 3:
                updateAlarmEnableByLevel1(3,level1.obserSelected.get());
                break;
            case 4:
                updateAlarmEnableByLevel1(4,level1.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR:
                updatePirAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case 5:
                updateAlarmEnableByLevel1(5,level1.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_MOTION:
                updateMotionAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER:
                updateLowPowerAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_IO:
                updateIOAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_INTELLECT:
                updateSmartAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel1(level1.obserSelected.get(),level1.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE:
                // Toggling a face group pushes the group's new state to all of its level-2
                // channels.
                updateFacePushByLevel1(level1,level1.getPosition(),level1.obserSelected.get());
                break;
            default:
                break;
        }
    }

    /**
     * Saves without a callback; the outcome is still shown as a toast.
     */
    public void doSave() {
        doSave(null);
    }

    public void doSave(OnSaveInterationListener interationListener) {
        // An unknown or disconnected device gets only the offline toast, and no request is sent.
        if (mDevice == null || (!mDevice.isConnected.get())) {
            ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
            return;
        }
        // With no manager (not loaded yet, or a DallaTiaPush device) the save returns silently,
        // with no toast and no callback.
        if (subscriptionManager == null) return;
        // The view observes obserLoadView; the matching dismiss string is set on both result
        // paths.
        obserLoadView.set("show progressDialog");
        // Assigned to mDisposable, so an onDestroy during a save cancels delivery of its result,
        // and the load subscription is no longer held.
        mDisposable = Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> e) throws Exception {
                // subscribe() runs on an io thread, and its RSErrorCode is emitted unchanged to
                // the main thread.
                RSDefine.RSErrorCode result = subscriptionManager.subscribe();
                if (e.isDisposed()) {
                    return;
                } else {
                    e.onNext(result);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                    @Override
                    public void accept(RSDefine.RSErrorCode rsErrorCode) throws Exception {
                        obserLoadView.set("dismiss progressDialog");
                        // Only rs_success counts as success; any other code shows the failure
                        // toast.
                        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        } else {
                            ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                        }

                        // The callback receives the code on both success and failure, but not when
                        // an exception reaches the error consumer.
                        if (interationListener != null) {
                            interationListener.onSave(rsErrorCode);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown exception hides the progress and shows the failure toast
                        // without notifying the listener.
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
                    }
                });
    }

    /**
     * False before loading creates a manager and for DallaTiaPush devices; otherwise the manager
     * gives the answer.
     */
    public boolean dataChanged() {
        return subscriptionManager != null ? subscriptionManager.dataChanged() : false;
    }

}
