/*
 * A single shared object that hands out Retrofit service implementations by passing each request
 * to HttpClient's singleton.
 */
package com.selranex.carhome.api;

import com.daltevex.tcraftlib.net.HttpClient;

/**
 * The app's Retrofit services, made by tcraftlib's HttpClient.
 */
public class ApiServiceProvider {

    private static final ApiServiceProvider instance = new ApiServiceProvider();

    private ApiServiceProvider() {
    }

    public static ApiServiceProvider getInstance() {
        return instance;
    }

    public <T> T create(Class<T> service) {
        return HttpClient.getInstance().createService(service);
    }
}
