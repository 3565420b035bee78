/*
 * Bridges the SDK's remote-test callback into an RxJava Observable. Subscribing stores the emitter
 * and calls the subclass's request(). A later remoteTestCallback with a matching type parses the
 * JSON string into the target class with Gson and emits the result. In single-shot mode a parsed
 * value is followed by completion, and empty data or malformed JSON ends the stream with an error.
 * In continuous mode every parsed value is emitted and failures are dropped. The emitter field is
 * the shared state, so callbacks that arrive before subscribe do nothing.
 */
package com.dallatia.camviewplus.functions.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * RX观察者模式：{@link RemoteTestCallback}注册
 *
 * @param <T>
 */
public abstract class RXRemoteTestCallback<T> implements ObservableOnSubscribe<T>, RemoteTestCallback {

    private final Gson mGson;
    private Class<T> clazz;
    private int type;
    private ObservableEmitter<T> emitter;
    private boolean continueMode;

    /**
     * 创建一个RX观察者模式的回调监听
     *
     * @param type         注册监听回调类型
     * @param clazz        注册监听回调后返回参数需要转的实体类的类型
     * @param continueMode 连续模式 {@see false 则回调成功后就自动onCompleted}
     */
    public RXRemoteTestCallback(int type, Class<T> clazz, boolean continueMode) {
        this.type = type;
        this.clazz = clazz;
        this.continueMode = continueMode;
        mGson = new Gson();
    }

    /**
     * 创建一个RX观察者模式的回调监听
     *
     * @param type  注册监听回调类型
     * @param clazz 注册监听回调后返回参数需要转的实体类的类型
     */
    public RXRemoteTestCallback(int type, Class<T> clazz) {
        this(type, clazz, false);
    }

    @Override
    public final void remoteTestCallback(int type, String data) {
        // Callbacks carrying any other type code are ignored, so several of these listeners can
        // share one SDK callback channel.
        if (this.type == type) {
            if (emitter != null) {
                if (TextUtils.isEmpty(data)) {
                    // In continuous mode an empty payload is skipped rather than ending the
                    // stream.
                    if (!continueMode) {
                        emitter.onError(new Throwable("callback param is null!"));
                    }
                } else {
                    try {
                        emitter.onNext(mGson.fromJson(data, clazz));
                        if (!continueMode) {
                            emitter.onComplete();
                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed payload in continuous mode is swallowed and the stream stays
                        // open for the next callback.
                        if (!continueMode) {
                            emitter.onError(new Throwable(e));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) throws Exception {
        // The emitter is stored before request() runs, so a callback fired during the request can
        // already reach it.
        this.emitter = emitter;
        RSDefine.RSErrorCode err = request();
        // Any result other than rs_success fails the stream at once instead of waiting for a
        // callback.
        if (RSDefine.RSErrorCode.rs_success != err) {
            emitter.onError(new Throwable("onSubscribe error!"));
        }
    }

    /**
     * Subclasses issue the SDK request here; it runs on the subscribing thread inside subscribe.
     */
    public abstract RSDefine.RSErrorCode request() throws Exception;
}
