/*
 * Picture-hub calls: getPicHubSort fetches the categories for an int type, and getPicHubData
 * fetches one page of pictures filtered by the Geshi and LeiXing strings.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.model.PicHubSortBean;
import com.selranex.carhome.data.model.PicHubSortDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PicHubAPI {
    @POST("/MTArea/PYQ/GetPYQSort")
    @FormUrlEncoded
    Observable<PicHubSortBean> getPicHubSort(@Field("type") int type);

    @POST("/MTArea/PYQ/GetPYQList")
    @FormUrlEncoded
    Observable<PicHubSortDataBean> getPicHubData(@Field("Geshi") String geshi,
                                                 @Field("LeiXing") String leixing,
                                                 @Field("page") int page);
}
