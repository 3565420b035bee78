/*
 * Backs the settings screen for one device looked up by primary key. On create it fills the
 * adapter with a name edit row and a format row, plus a firmware upgrade row when the device
 * supports HTTP upgrade. Each resume refreshes that row's badge. Arrow rows open the format or
 * upgrade screen with the same key. doSave validates the edited name, Base64-encodes it and sends
 * it on an IO thread, showing a progress signal until the request ends.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.functions.RSDeviceNameChange;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetArrowRightItemModel;
import com.dallatia.camviewplus.remotesetting.itemmodel.ChannelSetEditItemModel;
import com.dallatia.camviewplus.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RemoteSettingDevSetViewModel extends BaseRemoteSettingViewModel {

    /**
     * Created in the constructor, so it exists as soon as the view model does; initData adds its
     * rows later.
     */
    public RecyclerExpandableAdapter mAdapter;
    /**
     * Holds the subscription of the latest save so that onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private final RSDevice mDevice;

    public RemoteSettingDevSetViewModel(Activity mActivity, long primarykey) {
        super(mActivity);
        // May be null; initData and checkHttpVersion both check for that before using it.
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primarykey);

        initAdapter();

    }

    private void initAdapter() {

        mAdapter = new RecyclerExpandableAdapter<>(new ArrayList<>());

        mAdapter.addItemType(R.layout.rv_item_channelset_edittext,R.layout.rv_item_channelset_edittext);

        mAdapter.addItemType(R.layout.rv_item_arrow_right,R.layout.rv_item_arrow_right);

    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        initData();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        checkHttpVersion();
    }

    private void checkHttpVersion() {
        // httpUpgradeItem is created only by initData, and only for a device that supports HTTP
        // upgrade. For any other device, or when the device is null, the badge check is skipped.
        if(mDevice != null && httpUpgradeItem != null){

           boolean result = mDevice.hasHttpNewVersion();

           // When a newer version exists, the badge reads "1"; otherwise its text is cleared and
           // it is removed from the layout.
           if(result){
                httpUpgradeItem.obserCircleText.set("1");
                httpUpgradeItem.obserCircleVisibility.set(View.VISIBLE);
            }else {
                httpUpgradeItem.obserCircleText.set("");
                httpUpgradeItem.obserCircleVisibility.set(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (mDisposable !=null){
            mDisposable.dispose();
        }
    }

    /**
     * Row type codes given to arrow rows through setType and received back in onArrowRight.
     */
    private static final int DATA_FORMAT = 0x0;
    private static final int DATA_FIRMWARE_UPDATE = 0x1;

    private ChannelSetEditItemModel devNameItem;
    private ChannelSetArrowRightItemModel httpUpgradeItem;

    private void initData() {

        // Without a device, no rows are added, the finish dialog is shown, and httpUpgradeItem
        // stays null.
        if(mDevice == null){
            showFinishDialog(R.string.GET_DATA_FAILED);
            return;
        }

        devNameItem = new ChannelSetEditItemModel();
        // The name row starts with the device's current name; doSave later reads whatever the user
        // has typed here.
        devNameItem.obserEditText.set(mDevice.deviceNameObservable.get());
        devNameItem.obserType.set(R.string.IDS_DEVICENAME);
        mAdapter.addData(devNameItem);

        ChannelSetArrowRightItemModel dataFormatItem =new ChannelSetArrowRightItemModel(this);
        dataFormatItem.setType(DATA_FORMAT);
        dataFormatItem.obserType.set(R.string.IDS_FORMAT);
        mAdapter.addData(dataFormatItem);

        if (mDevice.isSupportHttpUpgrade()){

            httpUpgradeItem = new ChannelSetArrowRightItemModel(this);
            httpUpgradeItem.setType(DATA_FIRMWARE_UPDATE);
            httpUpgradeItem.obserType.set(R.string.DEVICESETTING_UPGRADE);

            mAdapter.addData(httpUpgradeItem);
        }
    }

    @Override
    public void onArrowRight(int type, ChannelSetArrowRightItemModel model) {
        // Any type other than the two codes does nothing. Both targets get the key under
        // "device_primarykey", the extra name that RemoteSettingHDDSetActivity reads in
        // handleIntent.
        switch (type){
            case DATA_FORMAT:
                Intent intent = new Intent(mActivity,RemoteSettingHDDSetActivity.class);
                intent.putExtra("device_primarykey",mDevice.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
                break;
            case DATA_FIRMWARE_UPDATE:

                Intent intent1 = new Intent(mActivity,RemoteSettingHttpUpgradeActivity.class);
                intent1.putExtra("device_primarykey",mDevice.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent1);

                break;
        }
    }

    public void doSave(){

        String devName = devNameItem.obserEditText.get();
        // An invalid name shows a toast and returns before any progress signal or request.
        if (!AppUtil.isValidDeviceName(devName)){
            ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
            return;
        }
        obserLoadView.set("show progressDialog");

        // Results are observed on the main thread. If no result arrives within 15 seconds, the
        // timeout ends the chain in onError, which shows the save-failed toast.
        Observable
                .create((ObservableOnSubscribe<RSDefine.RSErrorCode>) emitter -> {
                    // The name is Base64-encoded before sending. The call runs synchronously on
                    // the IO thread and emits one error code; an exception thrown here reaches
                    // onError.
                    emitter.onNext(RSDeviceNameChange.changeDeviceName(mDevice,AppUtil.Base64Encode(devName)));
                    emitter.onComplete();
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
                    public void onNext(RSDefine.RSErrorCode rsErrorCode) {

                        // Only rs_success counts as saved, and any other code shows the failure
                        // toast; onComplete then dismisses the progress.
                        ToastUtils.showShort(RSDefine.RSErrorCode.rs_success ==rsErrorCode ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on an exception or a timeout. onComplete does not follow, so the
                        // progress must be dismissed here as well.
                        obserLoadView.set("dismiss progressDialog");

                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);

                    }

                    @Override
                    public void onComplete() {
                        obserLoadView.set("dismiss progressDialog");
                    }
                });
    }

}
