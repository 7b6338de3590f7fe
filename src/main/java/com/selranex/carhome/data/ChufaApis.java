/*
 * Retrofit declarations for the Punish records: a filtered, paged search, a summary per user name,
 * and marking one record read. Each is a form post that returns an Observable of the parsed reply.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.ChufaInfoBean;
import com.selranex.carhome.data.modelz.ChufaListBean;
import com.selranex.carhome.data.modelz.NoMsgBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChufaApis {

    /**
     * Empty start, end, module or keyword means no filter on it; page counts from 1.
     */
    @POST("/MTArea/Punish/ChufaSearch")
    @FormUrlEncoded
    Observable<ChufaListBean> chufaSearch(@Field("UserName") String username,
                                          @Field("StartTime") String start,
                                          @Field("EndTime") String end,
                                          @Field("PunishModule") String module,
                                          @Field("KeyWord") String keyword,
                                          @Field("PageIndex") int page);

    /**
     * Takes only the user name. ChufaInfoBean defines what the reply holds.
     */
    @POST("/MTArea/Punish/ChufaInfo")
    @FormUrlEncoded
    Observable<ChufaInfoBean> chufaInfo(@Field("UserName") String username);

    /**
     * Marks one record by its ID. The reply is a NoMsgBean.
     */
    @POST("/MTArea/Punish/ChufaInfoRead")
    @FormUrlEncoded
    Observable<NoMsgBean> chufaInfoRead(@Field("ID") String id);
}
