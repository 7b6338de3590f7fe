package com.selranex.carhome.data;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface ZHGLAPI {

    /**
     * The password is sent as a plain form field named "pass".
     */
    @POST("/MTArea/MTLogin/Login")
    @FormUrlEncoded
    Observable<LoginInfo> Login(
            @Field(value = "username") String username,
            @Field(value = "pass") String pass
    );

    @GET("/Index/getMTVersion")
    Observable<MyVersionInfo> getMTVersion();

    /**
     * The body streams rather than buffering, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @POST("/MTArea/MTLogin/changpwd")
    @FormUrlEncoded
    Observable<SimpleInfo> changPwd(
            @Field(value = "username") String username,
            @Field(value = "oldpass") String oldpass,
            @Field(value = "newpass") String newpass
    );
}
