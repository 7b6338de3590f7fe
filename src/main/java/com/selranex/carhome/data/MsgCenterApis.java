/*
 * Retrofit interface for a paged message list and for deleting or marking messages read, each a
 * form-encoded POST returning an Observable of the parsed reply.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.MsgCenterListBean;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MsgCenterApis {
    @POST("/MTArea/JGPush/getJGMsgList")
    @FormUrlEncoded
    @NotNull
    Observable<MsgCenterListBean> getMSGList(@NotNull @Field("UserTel") String UserTel,
                                             @Field("page") int page);

    /**
     * Retrofit writes an array field as one JGID pair per element, so {3, 5} sends JGID=3&JGID=5;
     * setMsgRead encodes its array the same way.
     */
    @POST("/MTArea/JGPush/DeleteJGMsg")
    @FormUrlEncoded
    @NotNull
    Observable<MsgSetReadResultBean> setMsgDelete(@NotNull @Field("JGID") int[] JGID);

    @POST("/MTArea/JGPush/ReadJGMsg")
    @FormUrlEncoded
    @NotNull
    Observable<MsgSetReadResultBean> setMsgRead(@NotNull @Field("JGID") int[] JGID);

}
