package com.selranex.carhome.http;

import com.blankj.utilcode.util.ToastUtils;
import com.daltevex.tcraftlib.app.TcraftApplication;
import com.selranex.carhome.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app's requests: onNext hands the answer to onSuccess, and a failure shows the
 * network-error toast.
 */
public abstract class HttpSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(TcraftApplication.getApplication().getString(R.string.toast_net_err));
    }

    @Override
    public void onComplete() {
    }
}
