/*
 * Watches connectivity broadcasts and sorts the current network into none, mobile or Wi-Fi. When
 * the sort changes to a connected kind, it asks the device repository to reset its connection.
 * onReceive saves the previous type, lets checkNetworkType overwrite mNetworkType, then compares
 * the two. Before Lollipop it reads the Wi-Fi and mobile info directly; from Lollipop on it scans
 * every network and the first connected one decides.
 */
package com.dallatia.camviewplus.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.utils.RSLog;

public class NetWorkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetWorkStateReceiver";

    /**
     * 无网络
     */
    private final int NETWORK_TYPE_NONE = 0;
    /**
     * 移动网络
     */
    private final int NETWORK_TYPE_MOBILE = 1;
    /**
     * WiFi网络
     */
    private final int NETWORK_TYPE_WIFI = 2;

    /**
     * Starts as Wi-Fi, so a first broadcast that finds Wi-Fi triggers no reset. The value is kept
     * per receiver instance.
     */
    private int mNetworkType = NETWORK_TYPE_WIFI;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("网络状态发生变化");
        RSLog.i(TAG,"IP Address(IPv4) :" + NetworkUtils.getIPAddress(true));
        int oldNetworkType = mNetworkType;
        checkNetworkType(context);
        int networkType = mNetworkType;
        // Only a change into mobile or Wi-Fi resets; losing the network does not. For example,
        // Wi-Fi (2) to mobile (1) resets, Wi-Fi to none does not, and none back to Wi-Fi does.
        if (networkType != oldNetworkType && networkType != NETWORK_TYPE_NONE){
            //重新初始化
            RSLog.e("networkstatus","resetConnection");
            DeviceRepostiory.INSTANCE.resetConnection();
        }

    }

    public void checkNetworkType(Context context){
        //根据不同版本获取不同的网络信息
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取WIFI网络信息状态
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动网络信息状态
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Wi-Fi is checked first, so when both Wi-Fi and mobile are connected the result is
            // Wi-Fi.
            if (wifiInfo != null && wifiInfo.isConnected()){
                mNetworkType = NETWORK_TYPE_WIFI;
            }else if (mobileInfo != null && mobileInfo.isConnected()){
                mNetworkType = NETWORK_TYPE_MOBILE;
            }else {
                mNetworkType = NETWORK_TYPE_NONE;
            }
        }else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //Android 5.0+
            Network[] allNetworks = cm.getAllNetworks();
            RSLog.e("networkstatus","length:"+allNetworks.length);
            for (int i = 0; i < allNetworks.length; i++) {
                NetworkInfo networkInfo = cm.getNetworkInfo(allNetworks[i]);
                if (networkInfo != null) {
                    RSLog.e("networkstatus","type:"+networkInfo.getTypeName()+"  isConnected:"+networkInfo.isConnected()+" mainThread:"+(Thread.currentThread()==Looper.getMainLooper().getThread()));
                    // The first connected network in getAllNetworks order ends the scan. A
                    // connected network of any type other than Wi-Fi or mobile is recorded as
                    // none.
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            mNetworkType = NETWORK_TYPE_WIFI;
                            return ;
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            mNetworkType = NETWORK_TYPE_MOBILE;
                            return ;
                        }else{
                            mNetworkType = NETWORK_TYPE_NONE;
                            return ;
                        }
                    }
                }

            }

            // Reached when no listed network is connected, including when the list is empty.
            mNetworkType = NETWORK_TYPE_NONE;
            RSLog.e("networkstatus","api>23未连接");

        }
    }
}
