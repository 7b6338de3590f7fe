/*
 * Adapts RxJava's Observer to two callbacks: onNext goes to onResult and onError goes to
 * onFailure, while completion is ignored. The Disposable from subscription is stored once in an
 * atomic reference.
 */
package com.daltevex.tcraftlib.net.request;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * 实现Observer
 * 只需要将回调设置成成功后的，失败后的回调即可
 */
public abstract class ResultObserver<T> implements Observer<T> {

    //防止onSubscribe被多次调用，导致之前的订阅失效
    final AtomicReference<Disposable> disposable = new AtomicReference<Disposable>();

    /**
     * Called once per emitted item.
     */
    public abstract void onResult(T t);

    /**
     * Called with the terminal error. No onResult calls follow it.
     */
    public abstract void onFailure(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps the first Disposable. A second one is disposed and reported as a protocol
        // violation instead of replacing the first.
        EndConsumerHelper.setOnce(disposable, d, getClass());
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }
}
