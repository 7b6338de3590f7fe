package com.selranex.carhome.data;

import a.a.h_2;

import com.selranex.carhome.base.BaseModel;

import d.c.Field;
import d.c.FormUrlEncoded;
import d.c.POST;

public interface testAPI {

    /**
     * An absolute public address, outside the base address; the reply is parsed as BaseModel.
     */
    @POST("https://www.baidu.com/")
    @FormUrlEncoded
    h_2<BaseModel> test(
            @Field(value = "data") String data
    );
}
