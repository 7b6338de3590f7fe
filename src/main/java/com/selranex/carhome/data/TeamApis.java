/*
 * Team-management calls: getTeamManage lists the groups an employee manages, and getTeamManageUser
 * lists the users of the chosen groups. The two Tongji calls return statistics for a time range,
 * filtered by groups and employees. Each ID list is sent as a single string in the bracketed form
 * the class comment shows.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.TeamGroupListBean;
import com.selranex.carhome.data.modelz.TeamGroupTongjiBean;
import com.selranex.carhome.data.modelz.TeamGroupUserListBean;
import com.selranex.carhome.data.modelz.TeamManageOrderBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Team statistics. Groups and users go as bracketed id lists, e.g. "[3,5]".
 */
public interface TeamApis {

    @POST("/MTArea/Team/getTeamManage")
    @FormUrlEncoded
    Observable<TeamGroupListBean> getTeamManage (@Field("EmployeeId") String EmployeeId);

    @POST("/MTArea/Team/getTeamManageUser")
    @FormUrlEncoded
    Observable<TeamGroupUserListBean> getTeamManageUser (@Field("TeamIds") String TeamIds);

    /**
     * Takes the same four fields as getTeamManageTongji2; the two differ only in path and reply
     * model, so a caller picks one by the result it needs.
     */
    @POST("/MTArea/Team/getTeamManageTongji")
    @FormUrlEncoded
    Observable<TeamGroupTongjiBean> getTeamManageTongji (@Field("StartTime") String StartTime,
                                                         @Field("EndTime") String EndTime,
                                                         @Field("TeamIds") String TeamIds,
                                                         @Field("EmployeeIds") String EmployeeIds);

    @POST("/MTArea/Team/getTeamManageTongji2")
    @FormUrlEncoded
    Observable<TeamManageOrderBean> getTeamManageTongji2 (@Field("StartTime") String StartTime,
                                                          @Field("EndTime") String EndTime,
                                                          @Field("TeamIds") String TeamIds,
                                                          @Field("EmployeeIds") String EmployeeIds);
}
