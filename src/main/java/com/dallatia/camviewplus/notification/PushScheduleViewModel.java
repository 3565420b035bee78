/*
 * Backs the push schedule screen for one device, looked up by primary key: it lists the device's
 * channels in a spinner adapter, loads the device's push schedule, and serves per-channel grids of
 * 7 by 48 zeros and ones. onCreate starts the load on an IO thread. When the load completes or
 * fails, the adapter is filled, a snapshot of each channel's grid is stored in localBean, the
 * first item is selected and INIT_FINISH is posted to obserViewCallback. The screen reads the
 * selected channel's grid with getRecScheduleData, writes edits back with updateRecSchedule and
 * saves with doSave, and dataChanged compares the loaded parameters against the snapshot.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.spinneradapter.ListSpinnerAdapter;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.OnSaveInterationListener;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.PushScheduleParam;
import com.dallatia.camviewplus.notification.itemmodel.PushScheduleItemModel;
import com.dallatia.camviewplus.utils.PushScheduleUtil;
import com.dallatia.camviewplus.utils.ScheduleHelp;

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

public class PushScheduleViewModel extends LifecycleViewModel {
    public static final String INIT_FINISH = "init data finish";
    private final Context mContext;
    private final RSDevice mDevice;
    /**
     * Holds the subscription of the latest load or save; onDestroy disposes whichever one it
     * holds.
     */
    private  Disposable mDisposable;
    public final MutableLiveData<NotificationEvent> obserViewCallback = new MutableLiveData<>();
    public ListSpinnerAdapter<PushScheduleItemModel> mScheduleAdapter;
    private PushScheduleItemModel mSelectedScheduleItem;
    /**
     * Loaded schedule parameters; updateRecSchedule writes edits into its hour arrays in place,
     * and doSave sends this object.
     */
    private PushScheduleParam mPushScheduleParam;
    private final LocalBean localBean;

    public PushScheduleViewModel(Context context, long primaryKey) {
        this.mContext = context;
        this.mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey) ;
        localBean = new LocalBean();
        initSpinnerAdapter();
    }

    private void initSpinnerAdapter() {
        // Created with no data; initData fills it with one item per non-null channel.
        mScheduleAdapter = new ListSpinnerAdapter<>(R.layout.spinner_view_push_item, R.layout.spinner_item_push_channel, null);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        initData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void initData() {
        // Without a device nothing is loaded, the progress dialog is not shown and INIT_FINISH is
        // not posted.
        if (mDevice == null) {
            return;
        }
        obserLoadView.set("show progressDialog");
        // Filled on the IO thread and handed to the adapter on the main thread.
        final List<PushScheduleItemModel> dataList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for (RSChannel rsChannel : mDevice.getChannelList()) {
                    if (rsChannel == null) continue;
                    PushScheduleItemModel itemModel = new PushScheduleItemModel();
                    itemModel.setChannel(rsChannel);
                    // The channel name current at load time is copied into the item's observable
                    // content.
                    itemModel.obserContent.set(rsChannel.channelNameObservable.get());
                    dataList.add(itemModel);
                }

                // Can be left null; then setupLocalBean skips the snapshot, getRecScheduleData
                // returns an empty array and dataChanged returns false.
                mPushScheduleParam = PushScheduleUtil.queryPushScheduleData(mDevice);

                // The source emits no items, only completion, which is why onNext is empty.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                // Reached on a query exception or when completion does not arrive within 15
                // seconds; it finishes setup the same way as onComplete, using the channels
                // collected so far and whatever mPushScheduleParam holds.
                obserLoadView.set("dismiss progressDialog");
                mScheduleAdapter.setNewDatas(dataList);
                mScheduleAdapter.notifyDataSetChanged();

                setupLocalBean();
                updateSelectedScheduleItem(0);
                obserViewCallback.postValue(new NotificationEvent<>(INIT_FINISH));
            }

            @Override
            public void onComplete() {
                obserLoadView.set("dismiss progressDialog");
                mScheduleAdapter.setNewDatas(dataList);
                mScheduleAdapter.notifyDataSetChanged();

                setupLocalBean();
                // Must follow setNewDatas because the selected item is read from the adapter.
                updateSelectedScheduleItem(0);
                obserViewCallback.postValue(new NotificationEvent<>(INIT_FINISH));
            }
        });
    }

    private void setupLocalBean() {
        // When no parameters are loaded, any earlier snapshot is left untouched.
        if (mPushScheduleParam == null) return;
        if (localBean.channelSchedule == null) localBean.channelSchedule = new SparseArray<>();
        else localBean.channelSchedule.clear();
        // Each channel's normalized grid is stored under its channel number; if a number repeats,
        // the later entry replaces the earlier one.
        for (PushScheduleParam.DataBean.ChannelBean channelBean : mPushScheduleParam.getData().getChannel()) {
            if (channelBean == null) continue;
            localBean.channelSchedule.put(channelBean.getChannel(), getScheduleData(channelBean));
        }
    }

    public void updateSelectedScheduleItem(int position) {
        // The previous item is cleared first so that at most one item shows as selected; the
        // selection only moves when the adapter returns an item for the position.
        if (mSelectedScheduleItem != null) {
            mSelectedScheduleItem.obserSelected.set(false);
        }
        PushScheduleItemModel item = mScheduleAdapter.getItem(position);
        if (item != null) {
            mSelectedScheduleItem = item;
            mSelectedScheduleItem.obserSelected.set(true);
        }
    }

    public int[][] getRecScheduleData() {
        // Guards getCurScheduleBean, which reads mPushScheduleParam without a null check.
        if (mPushScheduleParam == null) return new int[0][];
        PushScheduleParam.DataBean.ChannelBean channelBean = getCurScheduleBean();
        return getScheduleData(channelBean);
    }

    private int[][] getScheduleData(PushScheduleParam.DataBean.ChannelBean channelBean) {
        if (channelBean != null) {
            // Always 7 rows of 48. Server values become 0 or 1 and cells outside this size are
            // dropped: a server value 2 at [0][5] becomes 1, an eighth row is ignored, and a
            // shorter server array leaves the remaining cells at 0.
            int[][] curData = new int[7][48];
            int[][] dataFromServer = channelBean.getHour();
            for (int i = 0; i < dataFromServer.length; i++) {
                for (int j = 0; j < dataFromServer[i].length; j++) {
                    if (i < curData.length && j < curData[i].length) {
                        curData[i][j] = dataFromServer[i][j] != 0 ? 1 : 0;
                    }
                }
            }
            return curData;
        }
        // Returns zero rows when there is no bean, so callers never get null.
        return new int[0][];
    }

    private PushScheduleParam.DataBean.ChannelBean getCurScheduleBean() {
        if (mSelectedScheduleItem != null && mSelectedScheduleItem.getChannel() != null) {
            // Matching is by channel number; the first ChannelBean with that number is returned,
            // and null is returned if there is no match or nothing is selected.
            int channelNo = mSelectedScheduleItem.getChannel().getModel().getChannelNO();
            if (mPushScheduleParam.getData() != null && mPushScheduleParam.getData().getChannel() != null) {
                for (PushScheduleParam.DataBean.ChannelBean channelBean : mPushScheduleParam.getData().getChannel()) {
                    if (channelBean == null) continue;
                    if (channelNo == channelBean.getChannel()) {
                        return channelBean;
                    }
                }
            }
        }
        return null;
    }

    public void updateRecSchedule(int[][] scheduleData) {
        if (scheduleData == null) {
            return;
        }
        PushScheduleParam.DataBean.ChannelBean channelBean = getCurScheduleBean();
        if (channelBean != null) {
            // Edits are copied into the bean's own hour array, so they reach mPushScheduleParam
            // and the next doSave. Values are copied as given, not normalized, and only cells
            // present in both arrays change.
            int[][] channelData = channelBean.getHour();
            for (int i = 0; i < channelData.length; i++) {
                for (int j = 0; j < channelData[i].length; j++) {
                    if (i < scheduleData.length && j < scheduleData[i].length) {
                        channelData[i][j] = scheduleData[i][j];
                    }
                }
            }
        }
    }

    public void doSave(OnSaveInterationListener interationListener) {
        obserLoadView.set("show progressDialog");
        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                // Runs on an IO thread. The result is emitted no sooner than 3 seconds after the
                // save call returns; if the save plus that wait takes longer than 15 seconds, the
                // timeout sends onError instead.
                RSDefine.RSErrorCode code = PushScheduleUtil.savePushScheduleData(mDevice, mPushScheduleParam);

                Thread.sleep(3000);

                if (!emitter.isDisposed()) {
                    emitter.onNext(code);
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(new Observer<RSDefine.RSErrorCode>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(RSDefine.RSErrorCode code) {
                if (RSDefine.RSErrorCode.rs_success == code) {
                    ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    // A failed save leaves the old snapshot in place, so dataChanged still reports
                    // the edits.
                    setupLocalBean();// 保存成功后需要更新本地数据
                } else {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
                // The listener receives the actual result code; the progress dialog is dismissed
                // afterwards, in onComplete.
                if (interationListener != null) {
                    interationListener.onSave(code);
                }
            }

            @Override
            public void onError(Throwable e) {
                obserLoadView.set("dismiss progressDialog");
                if (interationListener != null) {
                    // Errors, including the timeout, reach the listener as rs_fail.
                    interationListener.onSave(RSDefine.RSErrorCode.rs_fail);
                }
            }

            @Override
            public void onComplete() {
                obserLoadView.set("dismiss progressDialog");
            }
        });
    }

    public boolean dataChanged() {
        // With nothing loaded, or no snapshot yet, there is nothing to compare, so no change is
        // reported.
        if (mPushScheduleParam == null || localBean.channelSchedule == null) return false;
        for (PushScheduleParam.DataBean.ChannelBean channelBean : mPushScheduleParam.getData().getChannel()) {
            if (channelBean == null) continue;
            // Each current channel grid is normalized the same way as the snapshot before
            // ScheduleHelp.sameSchedule compares the two; the first difference returns true.
            if (!ScheduleHelp.sameSchedule(localBean.channelSchedule.get(channelBean.getChannel()), getScheduleData(channelBean))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshot of the schedules as last loaded or saved, used by dataChanged as the baseline.
     */
    class LocalBean {
        private SparseArray<int[][]> channelSchedule;// 按照通道号区分
    }
}
