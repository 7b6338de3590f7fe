/*
 * Retrofit form-post declarations for the home screen: the homeIndex data, the getIsCXH check for
 * an employee, and jiami, which sends a Text field and returns a SimpleTxtInfo.
 */
package com.selranex.carhome.data;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainAPI {

    /**
     * Five string fields, sent under the exact, case-sensitive names given here.
     */
    @POST("/MTArea/MTIndex/homeIndex")
    @FormUrlEncoded
    Observable<MainInfo> homeIndex(
            @Field(value = "isCheckUser") String isCheckUser,
            @Field(value = "username") String username,
            @Field(value = "Name") String Name,
            @Field(value = "AgentName") String AgentName,
            @Field(value = "User") String User
    );

    /**
     * Takes the employee id as an int. The reply is parsed into CXHInfo.
     */
    @POST("/MTArea/MTIndex/getIsCXH")
    @FormUrlEncoded
    Observable<CXHInfo> getIsCXH(@Field(value = "EmployeeId") int EmployeeId);

    @POST("/MTArea/MTIndex/jiami")
    @FormUrlEncoded
    Observable<SimpleTxtInfo> jiami(@Field(value = "Text") String Text);
}
