/*
 * Hands out Retrofit service proxies from one shared client whose requests carry a "token" header,
 * a 10 MiB response cache and fixed timeouts. createService keeps the last built Retrofit and
 * reuses it while the token text and the converter choice match the previous call, so services for
 * the same token share one OkHttp client. The cache directory comes from the application, and the
 * base URL is read once from LogConfig when the singleton is first made. The token field is shared
 * between createService and the header interceptor, which reads it on every request.
 */
package com.daltevex.tcraftlib.net;

import com.daltevex.tcraftlib.app.LogConfig;
import com.daltevex.tcraftlib.app.TcraftApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**************************************************************************
 * 名称           HttpClient
 * 主要职责       基于Retrofit的网络请求客户端
 * 设计模式       单例
 *=========================================================================
 * 备注：         用法：{@code
 *                          HttpClient.getInstance().createService(ApiService.class);
 *                          }
 **************************************************************************/
public class HttpClient {

    /**
     * Timeouts are in seconds: 15 to connect, and 10 each to read and write.
     */
    private static final int CONNECT_TIME = 15;
    private static final int READ_TIME = 10;
    private static final int WRITE_TIME = READ_TIME;

    private String baseUrl;
    private String token;
    /**
     * Set back to false after every rebuild. When true, the next createService call rebuilds even
     * if nothing else changed.
     */
    private boolean dirty;
    /**
     * Records whether the current Retrofit was built with the Gson converter, so a call with the
     * other choice forces a rebuild.
     */
    private boolean converted;
    /**
     * Made once and handed to every rebuilt OkHttp client, so cached responses survive changes of
     * token or converter.
     */
    private Cache cache;

    private Retrofit retrofit;

    private HttpClient() {
        baseUrl = LogConfig.getBaseUrl();
        token = "";
        dirty = false;
    }

    private static HttpClient instance;

    /**
     * The first call creates the client, and every later call returns that same object.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * Any entries are added ahead of the token interceptor, so they see each request before the
     * header is set.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * Same as passing no token and the Gson converter: requests send an empty "token" header.
     * Repeated calls reuse one Retrofit.
     */
    public <T> T createService(Class<T> clazz) {
        return createService(clazz, null, true);
    }

    public <T> T createService(Class<T> clazz, AccessToken accessToken, boolean needConvert) {
        // A null AccessToken becomes the empty string. For example, a null token after an earlier
        // "abc" token counts as a change and triggers a rebuild.
        String tkn = accessToken == null ? "" : accessToken.getAccessToken();
        // The cached Retrofit is rebuilt only when none exists, the token text changes, needConvert
        // differs from the earlier build or dirty is set.
        if (retrofit == null || !token.equals(tkn) || converted != needConvert || dirty) {
            token = tkn;
            converted = needConvert;

            if (cache == null) {
                // 10 * 1024 * 1024 = 10,485,760 bytes in the application's cache directory.
                cache = new Cache(TcraftApplication.getApplication().getCacheDir(), 10 * 1024 * 1024);
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (!interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }

            // The anonymous interceptor reads the token field when each request runs, not when the
            // client is built, so services from an earlier build send whatever token is current.
            // header() replaces any existing "token" header, and method/body are copied unchanged.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    Request.Builder requestBuilder = originalRequest.newBuilder()
                            .header("token", token)
                            .method(originalRequest.method(), originalRequest.body());
                    return chain.proceed(requestBuilder.build());
                }
            }).connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
                    .readTimeout(READ_TIME, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIME, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cache(cache);
            Retrofit.Builder builder1 = new Retrofit.Builder();
            // RxJava2CallAdapterFactory lets service methods return RxJava 2 types such as
            // Observable.
            builder1.baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // When needConvert is false, the Gson converter is skipped.
            if (needConvert) {
                builder1.addConverterFactory(GsonConverterFactory.create());
            }
            retrofit = builder1.client(builder.build()).build();

            dirty = false;
        }
        // Each call returns a new proxy, but it is backed by the shared Retrofit and its OkHttp
        // client.
        return retrofit.create(clazz);
    }

}
