/*
 * Retrofit declarations for the home page's counts and news: counts for an employee, a number list
 * for a team, and a paged news list. Each is a form post returning an Observable.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.GroupNumberListBean;
import com.selranex.carhome.data.modelz.MainCountNumsBean;
import com.selranex.carhome.data.modelz.NewsListBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainZApis {

    /**
     * Keyed by employee.
     */
    @POST("/MTArea/MTIndex/getCountNums")
    @FormUrlEncoded
    Observable<MainCountNumsBean> getCountNums (@Field("EmployeeId") int EmployeeId);

    /**
     * Keyed by team rather than by employee.
     */
    @POST("/MTArea/MTIndex/getCountNumberList")
    @FormUrlEncoded
    Observable<GroupNumberListBean> getCountNumberList (@Field("TeamId") int TeamId);

    /**
     * type 1 is the news list; page counts from 1.
     */
    @POST("/MTArea/MTIndex/getNewsList")
    @FormUrlEncoded
    Observable<NewsListBean> getNewsList (@Field("Type") int type, @Field("PageIndex") int page);
}
