/*
 * Resolves a logical device ID to its real ID, classifies IDs by connection type, and registers
 * devices with a remote service. getBradalorRealID first checks the local store through
 * BradalorDaoHelper and answers at once on a hit; on a miss it queries the server on an IO thread,
 * delivers on the main thread and stores the answer with insertOrReplaceBradalorModel for later
 * lookups. bradalorType calls getP2PType to rule out IP addresses before checking prefixes.
 * registerBradalorDevice sends a request whose outcome is only logged.
 */
package com.dallatia.camviewplus.utils;

import android.text.TextUtils;

import com.dallatia.camviewplus.exception.RequestException;
import com.dallatia.camviewplus.retrofit.RetrofitApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConnectionHelper {

    private static final String TAG = "ConnectionHelper";

    /**
     * Key under which the exchange API's response map carries the real ID.
     */
    public static final String KEY_LOREXREALID = "id";

    /**
     * 获取真实的LorexRealID
     */
    public static void getBradalorRealID(String logicID, @NonNull Observer<String> observer) {

        // On a local hit the observer gets onNext and onComplete on the calling thread, and
        // onSubscribe is never called.
        String localRealID = getLocalBradalorRealID(logicID);

        if (!TextUtils.isEmpty(localRealID)) {
            observer.onNext(localRealID);
            observer.onComplete();

        } else { // 服务器通信
            RetrofitApi.getBradalorIdExchangeApi().getBradalorRealId(logicID).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                // A new Function is built on every getBradalorRealID call, so the count starts at
                // zero per call; it only feeds the log.
                private int mRetryCount = 0;
                @Override
                public ObservableSource<?> apply(@NonNull Observable<Throwable> observable) {

                    return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(@NonNull Throwable e) {
                            // The count spans all retries of this request. An
                            // ExchangeBradalorIdFailed code ends the request with that error, while
                            // any other failure retries after 5 seconds with no upper limit.
                            mRetryCount++;
                            if(e instanceof RequestException) {
                                RequestException requestException = (RequestException) e;
                                RSLog.e(TAG,"ErrorCode: %s", requestException.getCode());
                                // 假如后台已经证明不存在该ID则不需要再重试了
                                if(requestException.getCode().equals("ExchangeBradalorIdFailed")) {
                                    return Observable.error(e);
                                }
                            }
                            RSLog.e(TAG,"get bradalorRealID failed, mRetryCount: %d", mRetryCount);
                            // Emitting a value from this delayed Observable is what makes
                            // retryWhen resubscribe to the request.
                            return Observable.just(1).delay(5, TimeUnit.SECONDS);
                        }
                    });
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function<Map<String, String>, String>() {
                        @Override
                        public String apply(@NonNull Map<String, String> s) throws Exception {
                            // A response with no "id" entry gives null here, which RxJava's map
                            // turns into an error sent to the observer.
                            return s.get(KEY_LOREXREALID);
                        }
                    }).doOnNext(s -> {
                // doOnNext runs after observeOn, so the local store is written on the main thread
                // before the observer sees the ID.
                insertOrReplaceBradalorModel(logicID, s);
            }).subscribe(observer);
        }

    }

    /**
     * 从本地获取LorexRealID
     */
    public static String getLocalBradalorRealID(String logicID){
        return BradalorDaoHelper.getBradalorRealID(logicID);
    }

    /**
     * 判断是否是lorex的ID
     */
    public static boolean bradalorType(String logicID) {
        // True only for 12-character, non-IP IDs whose first three letters, ignoring case, are one
        // of the six listed prefixes; e.g. "lha123456789" is classed "tutk" by getP2PType and then
        // matches LHA.
        if (TextUtils.isEmpty(logicID))
            return false;

        String str = getP2PType(logicID);
        if ("ip".equals(str))
            return false;

        String header = "";
        if (12 == logicID.length()) {
            header = logicID.substring(0, 3);
            header = header.toUpperCase();
            if (header.equals("LHA") || header.equals("LHB") || header.equals("LHW")
                    || header.equals("LNK") || header.equals("LWF") || header.equals("ECO"))
                return true;
        }

        return false;
    }

    /**
     * 获取P2P的登录类型
     */
    public static String getP2PType(String logicID) {
        String header = "";
        String header3 = "";

        // Rules run in order and the first match wins: empty gives "", under three characters or
        // containing a dot gives "ip", "sn" in an ID shorter than 13 gives "id", exactly 20
        // characters gives "tutk", then the prefix checks, with "tutk" as the fallback.
        if (TextUtils.isEmpty(logicID))
            return "";

        if (logicID.length() < 3)
            return "ip";

        if (logicID.contains("."))
            return "ip";

        if (logicID.contains("sn") && logicID.length() < 13)
            return "id";

        if (logicID.length() == 20)
            return "tutk";

        header = logicID.substring(0, 2);
        header3 = logicID.substring(0, 3);

        // Prefix checks are case-sensitive, unlike bradalorType; "CHA" maps to "vv" while any
        // other "CH" start maps to "tutk".
        if (header.equals("CH")) {
            if (header3.equals("CHA"))
                return "vv";
            else
                return "tutk";

        } else if (header.equals("QR")) {
            return "vv";

        } else if (header3.equals("BSC") || header3.equals("DYN") || header3.equals("HGV")
                || header3.equals("HST") || header3.equals("LZV") || header3.equals("OPT")
                || header3.equals("RDS")  || header3.equals("SAT")) {
            return "vv";
        } else if (header3.equals("RSV")) {
            return "rsvv";
        }

        return "tutk";
    }

    /**
     * 保存LorexRealID信息
     */
    public static void insertOrReplaceBradalorModel(String logicID, String realID) {
        // Stores the pair through BradalorDaoHelper, the same store getLocalBradalorRealID reads
        // from.
        BradalorDaoHelper.insertOrReplace(logicID, realID);
    }


    /**
     * 注册Lorex
     */
    public static void registerBradalorDevice(String logicID) {
        // The Disposable from onSubscribe is not kept, and the server's reply and any error are
        // only written to the log.
        RetrofitApi.getBradalorRegisterCountApi().deviceRegister(logicID).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        RSLog.d(TAG, "registerBradalorDevice: " + s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RSLog.e(TAG, "registerBradalorDevice error: %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
