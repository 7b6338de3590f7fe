package com.selranex.carhome.data;

import io.reactivex.Observable;

import com.selranex.carhome.base.BaseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface testAPI {

    /**
     * An absolute public address, outside the base address; the reply is parsed as BaseModel.
     */
    @POST("https://www.baidu.com/")
    @FormUrlEncoded
    Observable<BaseModel> test(
            @Field(value = "data") String data
    );
}
