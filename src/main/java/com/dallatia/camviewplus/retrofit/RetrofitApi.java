package com.dallatia.camviewplus.retrofit;

import com.dallatia.camviewplus.about.request.BradalorPrivacyApi;
import com.dallatia.camviewplus.deviceedit.request.BradalorIDExchangeApi;
import com.dallatia.camviewplus.deviceedit.request.BradalorRegisterCountApi;
import com.dallatia.camviewplus.notification.pushUtil.request.TuTkPushInterface;

public class RetrofitApi {

    private static final BradalorIDExchangeApi mBradalorIdExchangeApi = RetrofitUtils.getRetrofitBuilder("https://exchange.vendor-services.example:8443/")
            .build()
            .create(BradalorIDExchangeApi.class);

    private static final BradalorPrivacyApi mBradalorPrivacyApi = RetrofitUtils.getRetrofitBuilder("http://static.vendor-privacy.example/")
            .build()
            .create(BradalorPrivacyApi.class);

    private static final BradalorRegisterCountApi mBradalorRegisterCountApi = RetrofitUtils.getRetrofitBuilder("https://register.vendor-services.example/")
            .build()
            .create(BradalorRegisterCountApi.class);

    private static final TuTkPushInterface mTutkPushApi = RetrofitUtils.getRetrofitBuilder("http://push.iotcplatform.com")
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
