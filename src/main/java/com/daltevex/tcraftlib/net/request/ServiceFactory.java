/*
 * Builds one Retrofit service per call. The call's token is fixed into a header interceptor, and a
 * ProgressInterceptor is added when a listener is given. The base URL is read from LogConfig when
 * the factory is created. With no converter factory, service methods are limited to Retrofit's
 * built-in body types such as ResponseBody.
 */
package com.daltevex.tcraftlib.net.request;

import com.daltevex.tcraftlib.app.LogConfig;
import com.daltevex.tcraftlib.net.AccessToken;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Unlike HttpClient, this builds a fresh client and Retrofit on every call, without a cache or the
 * Gson converter.
 */
public class ServiceFactory {

    /**
     * Read once, in create(). Later changes to LogConfig do not affect an existing factory.
     */
    private String baseUrl;

    private ServiceFactory() {
        baseUrl = LogConfig.getBaseUrl();
    }

    /**
     * Each call returns an independent factory, and no state is shared between them.
     */
    public static ServiceFactory create() {
        return new ServiceFactory();
    }

    public <T> T createService(Class<T> clazz, AccessToken accessToken, ProgressListener listener) {
        // Captured as a final local, so every request from this service sends the token as it was
        // at creation, or "" when accessToken is null.
        final String token = accessToken == null ? "" : accessToken.getAccessToken();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (listener != null) {
            // Added before the token interceptor, so it is outermost and wraps the body of the
            // final response.
            builder.addInterceptor(new ProgressInterceptor(listener));
        }

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder requestBuilder = originalRequest.newBuilder()
                        .header("token", token)
                        .method(originalRequest.method(), originalRequest.body());
                return chain.proceed(requestBuilder.build());
            }
        }).connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        final Retrofit retrofit = builder1.client(builder.build()).build();

        // Each call creates a new OkHttp client with its own connection pool, with nothing reused
        // from earlier calls.
        return retrofit.create(clazz);
    }


}
