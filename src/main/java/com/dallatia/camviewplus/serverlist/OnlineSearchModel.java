/*
 * Starts an online device search when constructed and turns each JSON result from that search into
 * a list item, passing each parsed device to an optional per-device callback. A callback with a
 * null string, or one that is not valid JSON, marks the end of the search: the accumulated list is
 * then emitted once to the registered Observer on the Android main thread. Tapping a child view in
 * a row opens the device-add screen for that row's p2p id, IP and port. Each item takes the
 * activity held when it is created, so setActivity should come before results arrive.
 */
package com.dallatia.camviewplus.serverlist;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.RSOnlineSearch;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.callback.OnlineDeviceCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineSearchModel extends BaseObservable implements OnlineDeviceCallback {
    private static final String TAG = "OnlineSearchModel";
    private RSOnlineSearch rsOnlineSearch;
    /**
     * Grows by one entry for each device that parses, across all callbacks; it is what the
     * end-of-search emission delivers and what the click listener indexes by position.
     */
    private List<OnlineSearchDeviceItemViewModel> list = new ArrayList<>();

    Observer recevier = null;
    private Activity activity;
    private OnlineSearchDeviceItemViewModel deviceItemViewModel;
    private OnlineSearchDeviceCallback onlineSearchDeviceCallback;

    @Inject
    public OnlineSearchModel() {
        searchOnlineDevice();
    }

    /**
     * 搜索在线设备
     */
    public void searchOnlineDevice() {
        rsOnlineSearch = new RSOnlineSearch();

        // Passes this object as the callback, so results come back through online_search_callback.
        rsOnlineSearch.searchOnlineDevice(ProductUtil.appConfig.getOemType(), "", "", this);
    }

    @Override
    public void online_search_callback(String onlineSearchString) {
        RSLog.e(TAG, "online_search_callback: =====" + onlineSearchString);
        // Stays null when the input is null or the JSONObject constructor throws, and that null is
        // what ends the search below.
        JSONObject onlineDevice = null;
        if (null != onlineSearchString) {
            try {
                onlineDevice = new JSONObject(onlineSearchString);
                // A missing key throws here after onlineDevice is already assigned, so that single
                // entry is skipped without ending the search.
                String name = onlineDevice.getString("device name");
                String model = onlineDevice.getString("device type");
                String ip = onlineDevice.getString("ip");
                String port = onlineDevice.getString("media port");
                String p2p = onlineDevice.getString("p2p id");

                OnlineDeviceDetail onlineDeviceDetail = new OnlineDeviceDetail(name, model, p2p, ip, port);
                deviceItemViewModel = new OnlineSearchDeviceItemViewModel(onlineDeviceDetail);
                deviceItemViewModel.setActivity(activity);
                list.add(deviceItemViewModel);
                // Fires before the entry is emitted to the Observer, once per parsed device.
                if (null != onlineSearchDeviceCallback) {
                    onlineSearchDeviceCallback.deviceCallback(onlineDeviceDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //单独处理的空数据
        if (null == onlineDevice) {
            searchOnlineDeviceOver();
            RSLog.e(TAG, "online_search_callback: "+list.size());
        }
    }

    /**
     * 发现设备结束
     */
    private void searchOnlineDeviceOver(){
        Observable<List<OnlineSearchDeviceItemViewModel>> observable = Observable.create(new ObservableOnSubscribe<List<OnlineSearchDeviceItemViewModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OnlineSearchDeviceItemViewModel>> e) throws Exception {
                // Emits the list field itself rather than a copy, then completes.
                e.onNext(list);
                e.onComplete();
            }
        });

        // With no Observer registered, the Observable is built but never subscribed, so the
        // end-of-search signal is dropped.
        if(recevier == null){
            return;
        }

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(recevier);

    }

    /**
     * 设置观察者，用于发现设备结束之后通知
     */
    public void setObserver(Observer recevier){
        this.recevier = recevier;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 单个设备的回调接口，用于每发现一个设备之后的通知
     */
    public interface OnlineSearchDeviceCallback{
        /**
         * Receives one device at a time as it is parsed, unlike the Observer, which gets the whole
         * list at the end.
         */
        void deviceCallback(OnlineDeviceDetail onlineDeviceDetail);
    }
    /**
     * Request code under which the device-add screen's result returns to the activity.
     */
    public static final int REQUEST_ADD_DEVICE = 0;

    public void setOnlineDeviceCallback(OnlineSearchDeviceCallback onlineSearchDeviceCallback) {
        this.onlineSearchDeviceCallback = onlineSearchDeviceCallback;
    }

    public BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent();
            // Position i indexes list, so the adapter's rows must be in the same order as list.
            intent.putExtra("id", list.get(i).deviceP2P.get());
            intent.putExtra("ip", list.get(i).deviceIp.get());
            intent.putExtra("port", list.get(i).devicePort.get());
            intent.putExtra("isfromonline", true);
            intent.setClass(activity, DeviceAddActivity.class);
            ActivityUtils.startActivityForResult(activity, intent, REQUEST_ADD_DEVICE);
        }
    };
}
