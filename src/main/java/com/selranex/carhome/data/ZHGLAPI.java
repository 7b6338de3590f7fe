package com.selranex.carhome.data;

import a.a.h_2;

import d.c.Field;
import d.c.FormUrlEncoded;
import d.c.GET;
import d.c.POST;
import d.c.Streaming;
import d.c.Url;

import okhttp3.ResponseBody;

public interface ZHGLAPI {

    /**
     * The password is sent as a plain form field named "pass".
     */
    @POST("/MTArea/MTLogin/Login")
    @FormUrlEncoded
    h_2<LoginInfo> Login(
            @Field(value = "username") String username,
            @Field(value = "pass") String pass
    );

    @GET("/Index/getMTVersion")
    h_2<MyVersionInfo> getMTVersion();

    /**
     * The body streams rather than buffering, so the caller must read and close the ResponseBody.
     */
    @Streaming
    @GET
    h_2<ResponseBody> download(@Url String url);

    @POST("/MTArea/MTLogin/changpwd")
    @FormUrlEncoded
    h_2<SimpleInfo> changPwd(
            @Field(value = "username") String username,
            @Field(value = "oldpass") String oldpass,
            @Field(value = "newpass") String newpass
    );
}
