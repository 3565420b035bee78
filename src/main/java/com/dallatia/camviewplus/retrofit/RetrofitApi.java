/*
 * Holds one Retrofit service for each of four remote APIs, created once during class
 * initialization and handed out by static getters. Each base URL is read from a string resource
 * through the application instance. All four services share the single CA-based OkHttpClient that
 * RetrofitUtils builds on first use.
 */
package com.dallatia.camviewplus.retrofit;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.request.BradalorPrivacyApi;
import com.dallatia.camviewplus.deviceedit.request.BradalorIDExchangeApi;
import com.dallatia.camviewplus.deviceedit.request.BradalorRegisterCountApi;
import com.dallatia.camviewplus.notification.pushUtil.request.TuTkPushInterface;

public class RetrofitApi {

    /** The servers' addresses are settings (res/values/servers.xml). */
    private static String server(int resId) {
        return DallaTiaApplication.getInstance().getString(resId);
    }

    /**
     * Static initializers run in field order when the class loads, so
     * DallaTiaApplication.getInstance() must already return the application. If it throws, class
     * initialization fails and every later use of this class fails too.
     */
    private static final BradalorIDExchangeApi mBradalorIdExchangeApi = RetrofitUtils.getRetrofitBuilder(server(R.string.id_exchange_server_url))
            .build()
            .create(BradalorIDExchangeApi.class);

    private static final BradalorPrivacyApi mBradalorPrivacyApi = RetrofitUtils.getRetrofitBuilder(server(R.string.privacy_server_url))
            .build()
            .create(BradalorPrivacyApi.class);

    private static final BradalorRegisterCountApi mBradalorRegisterCountApi = RetrofitUtils.getRetrofitBuilder(server(R.string.register_server_url))
            .build()
            .create(BradalorRegisterCountApi.class);

    private static final TuTkPushInterface mTutkPushApi = RetrofitUtils.getRetrofitBuilder(server(R.string.push_server_url))
            .build()
            .create(TuTkPushInterface.class);

    public static BradalorIDExchangeApi getBradalorIdExchangeApi() {
        return mBradalorIdExchangeApi;
    }

    public static BradalorPrivacyApi getBradalorPrivacyApi() {
        return mBradalorPrivacyApi;
    }

    public static BradalorRegisterCountApi getBradalorRegisterCountApi() {
        return mBradalorRegisterCountApi;
    }

    public static TuTkPushInterface getTutkPushApi() {
        return mTutkPushApi;
    }
}
