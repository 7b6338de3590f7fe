package com.selranex.carhome.feature.main.permission.refresh;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.daltevex.tcraftlib.net.HttpClient;
import com.selranex.carhome.config.PrefKeys;
import com.selranex.carhome.data.MsgCenterApis;
import com.selranex.carhome.data.modelz.MsgCenterListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The unread refresh service of the permission checklist: while it is on
 * (PrefKeys.REFRESH_ENABLED), the unread messages of the first page of the message list are
 * counted into SP FLAG_SP_MSG_JPUSH_UNREAD (at most 99) every PrefKeys.REFRESH_INTERVAL ("10秒"
 * to "30分钟"; 30 seconds when none is chosen).
 */
public class RefreshHelper {

    public static final String UNREAD_KEY = "FLAG_SP_MSG_JPUSH_UNREAD";
    private static final long DEFAULT_INTERVAL_MILLIS = 30000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Runnable REFRESH = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public static void start() {
        HANDLER.removeCallbacks(REFRESH);
        HANDLER.post(REFRESH);
    }

    private static void refresh() {
        if (!SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true)) {
            return;
        }
        HttpClient.getInstance().createService(MsgCenterApis.class)
                .getMSGList(SPUtils.getInstance().getString("username"), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgCenterListBean>() {
                    @Override
                    public void accept(MsgCenterListBean bean) {
                        int unread = 0;
                        for (MsgCenterListBean.MsgCenterListItemBean item : bean.getData()) {
                            if (item.getJGIsRead() == 0) {
                                unread++;
                            }
                        }
                        SPUtils.getInstance().put(UNREAD_KEY, Math.min(99, unread));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // the next round tries again
                    }
                });
        HANDLER.postDelayed(REFRESH, intervalMillis(SPUtils.getInstance().getString(PrefKeys.REFRESH_INTERVAL)));
    }

    /** "10秒" is 10 s, "3分钟" 3 min. */
    static long intervalMillis(String label) {
        if (TextUtils.isEmpty(label)) {
            return DEFAULT_INTERVAL_MILLIS;
        }
        String digits = label.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return DEFAULT_INTERVAL_MILLIS;
        }
        return Long.parseLong(digits) * (label.endsWith("分钟") ? 60000 : 1000);
    }
}
