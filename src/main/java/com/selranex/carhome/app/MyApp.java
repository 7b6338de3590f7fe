package com.selranex.carhome.app;

import com.daltevex.tcraftlib.app.AppContext;
import com.daltevex.tcraftlib.app.AppInitializer;
import com.daltevex.tcraftlib.app.LogConfig;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.greendao.DaoMaster;
import com.selranex.carhome.greendao.DaoSession;

/**
 * The app's Application: fills both application getters and points the network layer at the
 * back-end before anything uses it.
 */
public class MyApp extends AppInitializer {

    private static MyApp instance;

    private DaoSession daoSession;

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The saved assessment drafts' database, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "carhome.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        instance = this;
        AppContext.application = this;
        ApiConfig.init(this);
        LogConfig.apply(new LogConfig.Builder().setBaseUrl(ApiConfig.getBaseUrl()));
        super.onCreate();
    }
}
