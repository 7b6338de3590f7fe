/*
 * Asks the server to mark one message read and reports the outcome to the callback as a boolean.
 * The request runs on the io scheduler and the result arrives on the main thread.
 */
package com.selranex.carhome.feature.msgcenter.msglist;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.callback.ReadCallback;
import com.selranex.carhome.data.MsgCenterApis;
import com.selranex.carhome.data.MsgSetReadResultBean;
import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reading a message marks it read on the server.
 */
public class MsgReader {

    public static void read(String title, String id, final ReadCallback callback) {
        // The id is parsed to an int and sent as a one-element array. A non-numeric id makes
        // parseInt throw before any request is made.
        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .setMsgRead(new int[]{Integer.parseInt(id)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<MsgSetReadResultBean>() {
                    @Override
                    public void onSuccess(MsgSetReadResultBean result) {
                        // Success needs a non-null result whose info is exactly "Success"; any
                        // other text counts as failure.
                        callback.onResult(result != null && "Success".equals(result.getInfo()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and then the callback
                        // still receives false.
                        super.onError(e);
                        callback.onResult(false);
                    }
                });
    }
}
