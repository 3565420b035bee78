/*
 * Schedules delayed, repeating and countdown callbacks with RxJava, timing on the io scheduler and
 * delivering items on the Android main thread. timer, the two-argument interval and countdownTimer
 * keep their subscription in one static slot, so cancel() stops only the latest of them. Only
 * countdownTimer cancels the previous subscription before starting. interval(delay, period, next)
 * and timer2 return their Disposable and never touch the slot, so the caller must dispose them.
 */
package com.dallatia.camviewplus.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 任务调度工具类
 * </pre>
 */
public class RxTimerUtil {

    /**
     * The last onSubscribe wins; a replaced subscription keeps running with no handle left here.
     */
    private static Disposable mDisposable;

    // 毫秒
    public static void timer(long milliseconds, final IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Lets onComplete tell whether a later call has since taken over the slot.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Disposes whatever the slot holds at that moment.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the shared slot only while it still holds this subscription.
                        if (mDisposable == own) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * 毫秒
     */
    public static void interval(long milliseconds, final IRxNext next) {
        // Fires every milliseconds, the first time after one full period. It keeps firing until
        // cancel() runs while this subscription still holds the slot. Errors are ignored.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 倒计时
     */
    public static void countdownTimer(final int second, IRxCallback callback) {
        cancel();
        // interval(0, 1) emits 0, 1, 2, ... starting at once; take(second) keeps the first second
        // items, and map turns each into the seconds left. Example: second = 3 delivers 3, 2, 1 at
        // about 0, 1 and 2 seconds, then onComplete. A second of 0 completes at once without
        // doNext, and a negative value makes take throw IllegalArgumentException.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .map((Function<Long, Long>) aLong -> second - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (callback != null) {
                            callback.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion leaves the finished subscription in the slot; a later
                        // cancel() only clears it.
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public static void cancel() {
        if (mDisposable != null) {
            // The log line is written only when a live subscription is disposed; the slot is
            // cleared either way.
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
                com.facebook.stetho.common.LogUtil.e("====定时器取消======");
            }
            mDisposable = null;
        }
    }

    /**
     * The subscription is returned rather than stored, so cancel() cannot stop it. With only a
     * Consumer, an error goes to RxJavaPlugins' global error handler.
     */
    public static Disposable interval(long delay, long period, final IRxNext next) {
        return Observable.interval(delay,period, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }
                });
    }

    // 毫秒
    public static Disposable timer2(long milliseconds, final IRxNext next) {
        // Fires once after milliseconds, and like the returning interval it is unaffected by
        // cancel().
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }
                });
    }

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Adds onComplete so countdownTimer can signal the end after its last tick.
     */
    public interface IRxCallback {
        void doNext(long number);

        void onComplete();
    }
}
