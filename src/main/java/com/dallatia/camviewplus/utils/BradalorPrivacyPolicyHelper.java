/*
 * Enum singleton that fetches privacy-policy info over Retrofit and keeps the first result in
 * memory. loadPrivacyInfo forwards the network result to the caller's observer and caches it, and
 * later calls replay the cached value. getBradalorPrivacyInfo returns null until a fetch has
 * succeeded.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.deviceedit.request.BradalorPrivacyInfo;
import com.dallatia.camviewplus.retrofit.RetrofitApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public enum BradalorPrivacyPolicyHelper {


    INSTANCE;

    private BradalorPrivacyInfo mBradalorPrivacyInfo;

    public BradalorPrivacyInfo getBradalorPrivacyInfo() {
        return mBradalorPrivacyInfo;
    }

    /**
     * 加载隐私协议信息
     */
    public void loadPrivacyInfo(final Observer<BradalorPrivacyInfo> observer) {
        // The request runs on an IO thread and reports on the main thread. A cached value is
        // instead delivered synchronously on the calling thread, through onNext and then
        // onComplete.
        if (mBradalorPrivacyInfo == null) {
            RetrofitApi.getBradalorPrivacyApi().loadPrivacyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BradalorPrivacyInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    observer.onSubscribe(d);
                }

                @Override
                public void onNext(BradalorPrivacyInfo bradalorPrivacyInfo) {
                    // The value is stored before it is forwarded, so the observer can already read
                    // it through getBradalorPrivacyInfo. An error leaves the cache null, so the
                    // next call retries the request.
                    mBradalorPrivacyInfo = bradalorPrivacyInfo;
                    observer.onNext(bradalorPrivacyInfo);
                }

                @Override
                public void onError(Throwable e) {
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    observer.onComplete();
                }
            });

        }else{
            observer.onNext(mBradalorPrivacyInfo);
            observer.onComplete();
        }
    }

}
