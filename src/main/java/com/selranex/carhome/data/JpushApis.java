/*
 * Retrofit interface with one form-encoded POST sending regid, userTel and alias; the leading
 * slash resolves the path from the host root, and the Observable yields the parsed
 * AliasResultBean.
 */
package com.selranex.carhome.data;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JpushApis {
    @POST("/MTArea/JGPush/AddReg")
    @FormUrlEncoded
    @NotNull
    Observable<AliasResultBean> setAlias(@NotNull @Field("regid") String regid,
                                         @NotNull @Field("userTel") String userTel,
                                         @NotNull @Field("alias") String alias);
}
