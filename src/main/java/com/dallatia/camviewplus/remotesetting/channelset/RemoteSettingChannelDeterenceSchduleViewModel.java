/*
 * Holds the deterrence schedule for one channel: it picks that channel's DeterrenceParam from a
 * shared per-channel list and turns it into a working grid plus a baseline grid through
 * FloodScheduleHelp. setDeterrenceParamList must run first, because every other operation depends
 * on the param and grids it sets. The screen edits the working grid through updateSchedule, and
 * dataChanged compares that grid with the baseline. doSave writes the grid back into the param,
 * sends the whole list on an io thread with a 15-second timeout, and then either refreshes the
 * baseline or restores the param from it.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.data.DeterrenceParam;
import com.dallatia.camviewplus.utils.FloodScheduleHelp;
import com.dallatia.camviewplus.utils.LiveChannelSetUitl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 警戒计划
 */
public class RemoteSettingChannelDeterenceSchduleViewModel extends BaseRemoteSettingViewModel {

    private int[][] floodScheduleData;

    private final RSChannel mChannel;
    private DeterrenceParam deterrenceParam;
    /**
     * This holds every channel's entry, and doSave sends the whole list, not only this channel's
     * entry.
     */
    private List<DeterrenceParam> deterrenceParamList;
    private Disposable mDisposable;
    //撤销android数据
    private int[][] localFloodScheduleData;

    /**
     * The looked-up channel is null-checked in initChannelDeterrence and doSave, which then do
     * nothing.
     */
    public RemoteSettingChannelDeterenceSchduleViewModel(Activity context, long channelKey) {
        super(context);
        mChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelKey);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Disposing stops a pending save from showing toasts or calling its listener after the
        // owner is destroyed; only the most recent save's subscription is kept.
        if (null != mDisposable) mDisposable.dispose();
    }

    /**
     * The order matters: the channel's entry must be chosen before the working grid and then the
     * baseline are derived from it.
     */
    public void setDeterrenceParamList(List<DeterrenceParam> deterrenceParamList) {
        this.deterrenceParamList = deterrenceParamList;
        initChannelDeterrence();
        initScheduleData();
        setupLocalSchedule();
    }

    private void setupLocalSchedule() {
        if (deterrenceParam == null) return;
        localFloodScheduleData = getFloodScheduleData();
    }

    private void initScheduleData() {
        if (deterrenceParam == null) return;
        floodScheduleData = getFloodScheduleData();
    }


    private void initChannelDeterrence() {
        if (mChannel == null || deterrenceParamList == null) return;
        int channelNo = mChannel.getModel().getChannelNO();
        // Entries are indexed by channel number. For example, with 4 entries, channel 3 takes the
        // last one, while channel 4 is skipped and deterrenceParam stays as it was (null on the
        // first call), which turns the schedule setup and doSave into no-ops.
        if (channelNo >= 0 && channelNo < deterrenceParamList.size()) {
            deterrenceParam = deterrenceParamList.get(channelNo);
        }
    }


    public int[][] getScheduleData() {
        return this.floodScheduleData;
    }

    private int[][] getFloodScheduleData() {
        if (deterrenceParam == null) return new int[0][];
        return FloodScheduleHelp.getFloodSchedule(deterrenceParam);
    }


    public void updateSchedule(int[][] scheduleData) {
        try {
            // Values are copied into the existing grid cell by cell rather than replacing it, so a
            // reference obtained from getScheduleData stays current. If the grid is still null or
            // the input is larger, the exception is printed and any cells copied before it keep
            // their new values.
            for (int i = 0; i < scheduleData.length; i++) {
                for (int j = 0; j < scheduleData[i].length; j++) {
                    floodScheduleData[i][j] = scheduleData[i][j];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateFloodSchedule(int[][] scheduleData) {
        FloodScheduleHelp.setFloodSchedule(deterrenceParam, scheduleData);
    }


    public void doSave() {
        doSave(null);
    }

    public void doSave(OnSaveInterationListener listener) {
        // With nothing to save, this returns without calling the listener.
        if (mChannel == null || deterrenceParam == null) return;
        // obserLoadView passes plain commands to the screen; this show is matched by a dismiss in
        // onComplete or onError.
        obserLoadView.set("show progressDialog");
        // The save runs on the io scheduler and results are observed on the main thread; if
        // nothing arrives within 15 seconds, the stream fails into onError.
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> e) throws Exception {
                // deterrenceParam is an element of deterrenceParamList, so writing the grid into
                // it here updates the list that is sent next.
                updateFloodSchedule(floodScheduleData);
                RSDefine.RSErrorCode errorCode = LiveChannelSetUitl.saveDeterrenceData(mChannel.getmDevice(), deterrenceParamList);
                e.onNext(errorCode);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<RSDefine.RSErrorCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(RSDefine.RSErrorCode rsErrorCode) {
                        // On success, the baseline is refreshed from the saved param, so later
                        // dataChanged calls compare against what was saved. On failure, the param
                        // is restored from the baseline, while floodScheduleData keeps the user's
                        // edits.
                        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                            setupLocalSchedule();
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                            updateFloodSchedule(localFloodScheduleData);
                        }
                        // The listener receives the raw error code in both branches; the progress
                        // dialog is closed in onComplete, not here.
                        if (listener != null) {
                            listener.onSave(rsErrorCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handles exceptions from the save and the timeout alike; the
                        // listener is told rs_fail, and unlike the failure branch of onNext, the
                        // param is not restored.
                        obserLoadView.set("dismiss progressDialog");
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        if (listener != null) {
                            listener.onSave(RSDefine.RSErrorCode.rs_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }

    public boolean dataChanged() {
        // This is true when the working grid differs from the baseline taken at load or after the
        // last successful save.
        return !FloodScheduleHelp.sameSchedule(localFloodScheduleData,floodScheduleData);
    }
}
