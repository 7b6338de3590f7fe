package com.selranex.carhome.base;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.app.TcraftApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Routes onNext through onSuccess and handleSuccess to onInfoReceived; a subclass overrides the one
 * it needs. Subscription and completion are ignored.
 */
public abstract class BaseObserver<T extends BaseModel> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is neither shown nor logged, so every failure gives the same toast.
        ToastUtils.showShort(TcraftApplication.getApplication().getString(R.string.toast_net_err));
    }

    @Override
    public void onComplete() {

    }

    public void onSuccess(T t) {
        handleSuccess(t);
    }

    public void handleSuccess(T t) {
        onInfoReceived(t);
    }

    public void onInfoReceived(T t) {
    }
}
