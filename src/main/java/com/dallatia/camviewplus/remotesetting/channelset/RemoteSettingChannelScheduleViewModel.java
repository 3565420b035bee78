/*
 * Loads record-schedule parameters from the channel's device on an io thread, then picks the entry
 * for this channel's number. From it, the class builds the recording types offered in the spinner
 * and takes a snapshot of each type's grid. Grid reads and edits go through recScheduleParam,
 * which is an element of recScheduleList, so edits land in the list that doSave sends back to the
 * device. A successful save retakes the snapshot, and dataChange compares against it to detect
 * unsaved edits. The activity observes viewCallback for the end of loading. onCreate starts
 * loading and onDestroy disposes the latest subscription.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.spinneradapter.ListSpinnerAdapter;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAction;
import com.dallatia.camviewplus.remotesetting.data.RecScheduleParam;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelScheduleItemViewModel;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;
import com.dallatia.camviewplus.utils.RecScheduleHelp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteSettingChannelScheduleViewModel extends BaseRemoteSettingViewModel {

    /**
     * Looked up once from the key passed in; loadData skips loading when it is null.
     */
    private final RSChannel mChannel;

    /**
     * Given to the activity's spinner. It has no data until initRecTypeData calls setNewDatas.
     */
    public ListSpinnerAdapter<ChannelScheduleItemViewModel> mScheduleAdapter;

    /**
     * The same list is given to the adapter, so spinner positions and list indexes match.
     */
    private List<ChannelScheduleItemViewModel> mScheduleList = new ArrayList<>();

    /**
     * Holds the most recent load or save subscription. A later subscription replaces an earlier
     * one.
     */
    private Disposable mDisposable;

    /**
     * Parameters for every channel of the device, indexed by channel number. The whole list is
     * sent on save.
     */
    private List<RecScheduleParam> recScheduleList;

    /**
     * The element of recScheduleList for this channel. It stays null until loading succeeds with a
     * valid channel index.
     */
    private RecScheduleParam recScheduleParam;

    /**
     * Starts as the motion item and changes with the spinner.
     */
    private ChannelScheduleItemViewModel mSelectedScheduleItem;

    /**
     * Snapshot of each type's grid as last loaded or saved.
     */
    private final LocalBean localBean;

    /**
     * Carries "query_data_finish" to the activity once loaded data is in place.
     */
    public final MutableLiveData<RemoteSettingAction> viewCallback = new MutableLiveData<>();

    public RemoteSettingChannelScheduleViewModel(Activity activity, long channelKey) {
        super(activity);
        mChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelKey);
        localBean = new LocalBean();
        initSpinnerAdapter();
    }

    private void initSpinnerAdapter() {
        mScheduleAdapter = new ListSpinnerAdapter<>(R.layout.spinner_view_schedule, R.layout.spinner_item_scheduletype, null);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Loading starts when the lifecycle owner reaches onCreate.
        loadData();
    }

    // 初始化录像类型数据
    private void initRecTypeData() {

        // Without this channel's parameters the list stays as it was and no types are offered.
        if (recScheduleParam == null) return;

        mScheduleList.clear();
        //是否支持持续录像
        if (((recScheduleParam.getPageBit() >> 0) & 0x01) == 1) {
            ChannelScheduleItemViewModel itemViewModel = new ChannelScheduleItemViewModel(LiveChannelSetUitl.RecSchedule.SCHEDULE_NORMAL.getType());
            itemViewModel.obserColorIcon.set(mActivity.getResources().getDrawable(R.drawable.shape_normal_circle));
            itemViewModel.obserContent.set(mActivity.getResources().getString(R.string.CHANNELSETTING_CONTINUOUS));
            itemViewModel.obserSelected.set(false);
            mScheduleList.add(itemViewModel);
        }

        //添加移动侦测
        ChannelScheduleItemViewModel itemViewModel_md = new ChannelScheduleItemViewModel(LiveChannelSetUitl.RecSchedule.SCHEDULE_MOTION.getType());
        // Motion is added in every case and is the default selection, whatever spinner position it
        // takes.
        mSelectedScheduleItem = itemViewModel_md;
        itemViewModel_md.obserColorIcon.set(mActivity.getResources().getDrawable(R.drawable.shape_motion_circle));

        // The second half of the motion label depends on the kind of device.
        if (mChannel.getmDevice().isBradalorThirdDevice()) {
            String md_lr = StringUtils.getString(R.string.IDS_REC_MOTION) + "/" + StringUtils.getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON);
            itemViewModel_md.obserContent.set(md_lr);
        } else {
            String md_4 = StringUtils.getString(R.string.IDS_REC_MOTION) + "/" + StringUtils.getString(R.string.HELP_PLAYBACK_FOURTH_SIX);
            itemViewModel_md.obserContent.set(md_4);
        }
        itemViewModel_md.obserSelected.set(true);

        mScheduleList.add(itemViewModel_md);

        mScheduleAdapter.setNewDatas(mScheduleList);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Only the latest subscription is disposed; a finished load has already cleared it in
        // onComplete.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void loadData() {
        if (mChannel == null) return;
        // obserLoadView takes string commands that show or dismiss the progress dialog.
        obserLoadView.set("show progressDialog");
        Observable.create(new ObservableOnSubscribe<List<RecScheduleParam>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecScheduleParam>> emitter) throws Exception {

                // A blocking query that runs on the io scheduler because of subscribeOn below.
                List<RecScheduleParam> scheduleParams = LiveChannelSetUitl.queryScheduleData(mChannel.getmDevice());
                // Drops the result if the screen was destroyed while the query ran.
                if (emitter.isDisposed()) return;
                // A null result goes to onError, which shows the failure dialog.
                if (scheduleParams == null) {
                    emitter.onError(new RuntimeException("scheduleParams is null."));
                } else {
                    emitter.onNext(scheduleParams);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).timeout(15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecScheduleParam>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<RecScheduleParam> recScheduleParams) {
                        // The order matters. initChannelRecSchedule sets recScheduleParam, which
                        // initRecTypeData and setupLocalBean both need. The callback is posted
                        // last so the activity finds a filled adapter and a selected type.
                        recScheduleList = recScheduleParams;

                        initChannelRecSchedule();

                        initRecTypeData();

                        setupLocalBean();

                        viewCallback.postValue(new RemoteSettingAction<>("query_data_finish"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress dialog is dismissed here, because onComplete is
                        // not called.
                        obserLoadView.set("dismiss progressDialog");
                        showFinishDialog(R.string.GET_DATA_FAILED);
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                        // Cleared so onDestroy does not dispose a finished load.
                        mDisposable = null;
                    }
                });
    }

    /**
     * Snapshots all five types, including ones the spinner does not offer. It runs after loading
     * and after each successful save.
     */
    private void setupLocalBean() {
        if (recScheduleParam == null) return;
        localBean.alarmSchedule = getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_ALARM.getType()));
        localBean.intelligentSchedule = getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_INTELLIGENT.getType()));
        localBean.motionSchedule = getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_MOTION.getType()));
        localBean.normalSchedule = getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_NORMAL.getType()));
        localBean.pirSchedule = getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_PIR.getType()));
    }

    private void initChannelRecSchedule() {
        if (mChannel == null || recScheduleList == null) return;
        // The channel number indexes the list. For example, channel 2 with a list of 4 picks
        // element 2, while channel 4 is out of range and leaves recScheduleParam unchanged.
        int channel = mChannel.getModel().getChannelNO();
        if (channel >= 0 && channel < recScheduleList.size()) {
            recScheduleParam = recScheduleList.get(channel);
        }
    }

    public int[][] getRecScheduleData(LiveChannelSetUitl.RecSchedule recSchedule) {
        // All grid reads for any type go through this channel's current parameters.
        return RecScheduleHelp.getRecSchedule(recScheduleParam, recSchedule);
    }

    public @ColorInt
    int getCurScheduleColor(LiveChannelSetUitl.RecSchedule recSchedule) {
        return RecScheduleHelp.getScheduleColor(recScheduleParam, recSchedule);
    }

    public void updateRecSchedule(int[][] schedule) {
        // Edits are ignored until parameters have been loaded.
        if (schedule == null || recScheduleParam == null) return;
        RecScheduleHelp.setRecSchedule(recScheduleParam, getCurRecSchedule(), schedule);
    }

    public void updateSelectedScheduleItem(int position) {
        // The previous item is unmarked first. An out-of-range position leaves it as the current
        // item but unmarked.
        if (mSelectedScheduleItem != null) {
            mSelectedScheduleItem.obserSelected.set(false);
        }
        if (position >= 0 && position < mScheduleList.size()) {
            mSelectedScheduleItem = mScheduleList.get(position);
            mSelectedScheduleItem.obserSelected.set(true);
        }
    }

    public LiveChannelSetUitl.RecSchedule getCurRecSchedule() {
        if (mSelectedScheduleItem == null) return null;
        // Maps the item's stored type value back to its schedule enum. It returns null when
        // nothing is selected.
        return LiveChannelSetUitl.RecSchedule.valueOf(mSelectedScheduleItem.getType());
    }


    public void doSave() {
        // Saves without a callback, leaving the screen open.
        doSave(null);
    }

    public void doSave(final OnSaveInterationListener interationListener) {
        // Unlike loadData, this save has no timeout.
        obserLoadView.set("show progressDialog");
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                // Sends the whole list for the device, so every channel's parameters are written,
                // not only this one.
                final RSDefine.RSErrorCode code = LiveChannelSetUitl.saveScheduleData(mChannel.getmDevice(), recScheduleList);

                emitter.onNext(code);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RSDefine.RSErrorCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(RSDefine.RSErrorCode code) {
                        if (RSDefine.RSErrorCode.rs_success == code) {
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                            // Retaking the snapshot after success makes dataChange return false
                            // until the next edit.
                            setupLocalBean();
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                        // The listener gets the device's code whether or not the save succeeded.
                        if (interationListener != null)
                            interationListener.onSave(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        // An exception during save is reported to the listener as rs_fail.
                        if (interationListener != null)
                            interationListener.onSave(RSDefine.RSErrorCode.rs_fail);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the progress dialog after onNext has handled the result.
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }

    public boolean dataChange() {
        // Returns true as soon as any of the five types differs from its snapshot, checking alarm,
        // intelligent, motion, normal and PIR in that order.
        return !RecScheduleHelp.sameSchedule(localBean.alarmSchedule, getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_ALARM.getType())))
                || !RecScheduleHelp.sameSchedule(localBean.intelligentSchedule, getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_INTELLIGENT.getType())))
                || !RecScheduleHelp.sameSchedule(localBean.motionSchedule, getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_MOTION.getType())))
                || !RecScheduleHelp.sameSchedule(localBean.normalSchedule, getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_NORMAL.getType())))
                || !RecScheduleHelp.sameSchedule(localBean.pirSchedule, getRecScheduleData(LiveChannelSetUitl.RecSchedule.valueOf(LiveChannelSetUitl.RecSchedule.SCHEDULE_PIR.getType())));
    }

    /**
     * One saved grid per recording type, filled by setupLocalBean and compared in dataChange.
     */
    class LocalBean {
        private int[][] alarmSchedule;
        private int[][] intelligentSchedule;
        private int[][] motionSchedule;
        private int[][] normalSchedule;
        private int[][] pirSchedule;
    }
}
