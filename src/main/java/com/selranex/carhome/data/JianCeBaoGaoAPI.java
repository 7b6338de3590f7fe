package com.selranex.carhome.data;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface JianCeBaoGaoAPI {

    /**
     * state: 0 all, 1 finished, 2 awaiting review, 3 to be finished; an empty keyword matches all;
     * page counts from 1.
     */
    @POST("/MTArea/CheckList/JianCeBaoGaoList")
    @FormUrlEncoded
    Observable<CheckListInfo> getJianCeBaoGaoList(
            @Field("EmployeeId") int employeeId,
            @Field("State") String state,
            @Field("KeyWord") String keyword,
            @Field("PageIndex") int page
    );
}
