/*
 * Tracks whether the device is on Wi-Fi, on cellular or on no usable network, and publishes that
 * as a NetworkState in a LiveData. init stores the ConnectivityManager and calls register.
 * register reads the current state once, then registers a callback whose events check the state
 * again. On Android 9+ the active network's capabilities are read; on older versions each
 * network's NetworkInfo is scanned. Every result goes through sendEvent, so observers of
 * getNetState receive it on the main thread.
 */
package com.dallatia.camviewplus.utils;

import android.annotation.TargetApi;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

public enum  NetworkStateUtil {
    INSTANCE;
    private ConnectivityManager manager;

    private static final String TAG = "NetworkStateUtil";

    private ConnectivityManager.NetworkCallback mCallback;

    /**
     * Created lazily by getNetState, so observers and sendEvent share the same instance.
     */
    private MutableLiveData<NetworkState> mNetState;

    public void init(Context context) {
        manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        register();
    }

    public void register() {
        if (manager == null) {
            // Calling register before init fails here, instead of deep inside a check method.
            throw new NullPointerException("ConnectivityManager is not init");
        }

        RSLog.d(TAG,"register NetworkCallback");

        // When a callback is already registered, a repeated register only writes the log line.
        if (mCallback == null) {
            mCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    RSLog.d(TAG,"onAvailable");
                    // The passed network is ignored and the active network is queried again, so
                    // the published type follows the system's active network.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        checkNetworkCapability();
                    } else {
                        checkNetworkState();
                    }
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    RSLog.d(TAG,"onLost");
                    // From API 24 onLost publishes NONE without checking other networks. Older
                    // versions track any matching network, so the remaining networks are checked.
                    // A later onAvailable or onCapabilitiesChanged publishes the type again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sendEvent(NetworkState.NETWORK_TYPE_NONE);
                    } else {
                        checkNetworkState();
                    }
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // This fires for capability updates, so the check below skips publishing when
                    // the Wi-Fi or cellular type has not changed.
                    checkNetworkCapability(networkCapabilities);
                }
            };

            // Publishing the current state before registering gives observers a value even if no
            // callback fires at once.
            initNetworkState();

            // From API 24 only the system default network is followed. Earlier versions register a
            // request built with the builder's defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(mCallback);
            } else {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                NetworkRequest request = builder.build();
                manager.registerNetworkCallback(request, mCallback);

            }
        }

    }

    public void unregister() {
        if (mCallback != null) {
            // Clearing the field lets a later register create and register a fresh callback.
            manager.unregisterNetworkCallback(mCallback);
            mCallback = null;
        }

    }


    public MutableLiveData<NetworkState> getNetState() {
        if (mNetState == null)
            mNetState = new MutableLiveData<>();

        return mNetState;
    }


    private void initNetworkState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checkNetworkCapability();
        } else {
            checkNetworkState();
        }
    }


    /**
     * Android 9+ 版本才支持。
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private void checkNetworkCapability() {
        Network activeNetwork = manager.getActiveNetwork();

        // With no active network the state becomes NONE. A null capabilities object below
        // publishes nothing and keeps the last state.
        if (activeNetwork == null) {
            RSLog.e(TAG, "No ActiveNetwork");
            sendEvent(NetworkState.NETWORK_TYPE_NONE);
            return;
        }

        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) {
            RSLog.e(TAG, "NetworkCapabilities is NULL");
            return;
        }

        checkNetworkCapability(capabilities);
    }

    /**
     * 检查网络的可用性
     *
     * @param capabilities 网络能力参数
     */
    private void checkNetworkCapability(@NonNull NetworkCapabilities capabilities) {
        // Only validated networks publish a state, so an unvalidated update leaves the previous
        // one in place. Wi-Fi is tested before cellular, so a network with both transports counts
        // as Wi-Fi. Wi-Fi and cellular are skipped when the current value already matches, so wifi
        // followed by wifi sends one event. NONE is sent every time.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if(getNetState().getValue()==null||!getNetState().getValue().getType().endsWith("wifi")){
                    RSLog.d(TAG,"onCapabilitiesChanged wifi");
                    sendEvent(NetworkState.NETWORK_TYPE_WIFI);
                }

            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if(getNetState().getValue()==null||!getNetState().getValue().getType().endsWith("cellular")){
                    RSLog.d(TAG,"onCapabilitiesChanged cellular");
                    sendEvent(NetworkState.NETWORK_TYPE_CELLULAR);
                }

            }  else {
                RSLog.d(TAG,"onCapabilitiesChanged other");
                sendEvent(NetworkState.NETWORK_TYPE_NONE);
            }
        }
    }

    @Deprecated
    @TargetApi(27)
    public void checkNetworkState() {
        // The first connected network in getAllNetworks order decides the result, even when it is
        // neither Wi-Fi nor mobile. When no network is connected, NONE is sent.
        Network[] allNetworks = manager.getAllNetworks();
        RSLog.e(TAG, "checkNetworkState length:" + allNetworks.length);
        for (int i = 0; i < allNetworks.length; i++) {
            NetworkInfo networkInfo = manager.getNetworkInfo(allNetworks[i]);
            if (networkInfo != null) {
                RSLog.e(TAG, "type:" + networkInfo.getTypeName() + "  isConnected:" + networkInfo.isConnected());

                if (networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        sendEvent(NetworkState.NETWORK_TYPE_WIFI);
                        return;
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        sendEvent(NetworkState.NETWORK_TYPE_CELLULAR);
                        return;
                    } else {
                        sendEvent(NetworkState.NETWORK_TYPE_NONE);
                        return;
                    }
                }
            }
        }
        sendEvent(NetworkState.NETWORK_TYPE_NONE);
    }

    private void sendEvent(String type){
       // LiveData.setValue must run on the main thread, so other threads use postValue. postValue
       // delivers later on the main thread, and if several values are posted before delivery, only
       // the latest one is kept.
       if(Thread.currentThread() == Looper.getMainLooper().getThread()){
          getNetState().setValue(new NetworkState(type));
       }else{
           getNetState().postValue(new NetworkState(type));
       }
    }


    public static class NetworkState{
        public static final String NETWORK_TYPE_WIFI = "wifi";
        public static final String NETWORK_TYPE_CELLULAR = "cellular";
        /**
         * The no-network state is the string "unknown". checkNetworkCapability compares the
         * current type against these strings with endsWith.
         */
        public static final String NETWORK_TYPE_NONE = "unknown";
        private String type;


        NetworkState(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
