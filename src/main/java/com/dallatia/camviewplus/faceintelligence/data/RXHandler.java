package com.dallatia.camviewplus.faceintelligence.data;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Hands the intents that a view model emits to its screen's consumer, on the main thread.
 */
public class RXHandler {

    private final Consumer<Intent> mConsumer;

    public RXHandler(Consumer<Intent> consumer) {
        mConsumer = consumer;
    }

    public void subscribe(ObservableOnSubscribe<Intent> source) {
        Observable.create(source).observeOn(AndroidSchedulers.mainThread()).subscribe(mConsumer, Throwable::printStackTrace);
    }
}
