/*
 * Declares the notice and learning-material calls as a Retrofit interface: Retrofit builds the
 * implementation, sends each method as a form-encoded POST to the path on its annotation and
 * returns the decoded reply through an RxJava Observable, so no request goes out until something
 * subscribes.
 */
package com.selranex.carhome.data;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeAPI {

    @POST("/MTArea/Audit/GetNoticeListJson")
    @FormUrlEncoded
    Observable<NoticeListInfo> getNoticeList(@Field("username") String username,
                                             @Field("Name") String name);

    /**
     * This is the only paged call here; the page number goes as a form field beside the agent and
     * name filters.
     */
    @POST("/MTArea/Audit/GetLearnListJson")
    @FormUrlEncoded
    Observable<LearnListInfo> getLearnList(@Field("AgentName") String agentName,
                                           @Field("Name") String name,
                                           @Field("page") int page);

    @POST("/MTArea/Audit/GetNoticeTitleJson")
    @FormUrlEncoded
    Observable<NoticeTitleInfo> getNoticeDetailTitle(@Field("Id") int id,
                                                     @Field("Name") String name);

    @POST("/MTArea/Audit/AddReport")
    @FormUrlEncoded
    Observable<SimpleInfo> addReport(@Field("Id") int id,
                                     @Field("content") String content,
                                     @Field("Name") String name);
}
