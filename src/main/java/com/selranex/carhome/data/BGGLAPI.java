package com.selranex.carhome.data;

import com.selranex.carhome.data.model.CanCaoZuoWuLiaoInfo;
import com.selranex.carhome.data.model.CangkuListBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface. Each call posts form-encoded fields and sends nothing until the Observable
 * is subscribed.
 */
public interface BGGLAPI {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * other paths start with "/" and resolve from the host root.
     */
    @POST("MTArea/Mission/AddMession")
    @FormUrlEncoded
    Observable<SimpleInfo> AddMession (@Field("MSSID") int MSSID,
                                       @Field("EmpTel") String EmpTel,
                                       @Field("EmpName") String EmpName,
                                       @Field("JingUserTel") String JingUserTel,
                                       @Field("JingUserName") String JingUserName,
                                       @Field("PhotoPath") String PhotoPath,
                                       @Field("EmpID") int EmpID,
                                       @Field("status") int status
    );

    @POST("/MTArea/CarMes/GetSignListJson")
    @FormUrlEncoded
    Observable<ContractListInfo> GetSignListJson (@Field("EmployeeTel") String EmployeeTel,
                                                  @Field("page") int page,
                                                  @Field("IsSuccess") int IsSuccess
    );

    @POST("/MTArea/MTIndex/getEmpContact")
    @FormUrlEncoded
    Observable<ContactDetailInfo> getEmpContact (@Field("ID") int ID );

    @POST("/MTArea/MTIndex/getContacts")
    @FormUrlEncoded
    Observable<ContactsInfo> getContacts (@Field("AgentName") String AgentName);

    @POST("/MTArea/Mission/getMissionList")
    @FormUrlEncoded
    Observable<MisListInfo> getMissionList (@Field("EmployeeId") int EmployeeId );

    @POST("/MTArea/CarMes/CheckContract")
    @FormUrlEncoded
    Observable<ContractDetailUrl> CheckContract (@Field("id") int id );

    /**
     * Same path and fields as CSGLAPI.getDealerListJson. Coordinates go as strings, so the caller
     * chooses their format.
     */
    @POST("/MTArea/OA/getDealerListJson")
    @FormUrlEncoded
    Observable<DealerListInfo> getDealerListJson (@Field("Lon") String Lon,
                                                   @Field("Lat") String Lat,
                                                   @Field("EmployeeAgentName") String EmployeeAgentName
    );

    /**
     * The warehouses the employee may work in; the same empId/phone/whId names as the Stock web pages.
     */
    @POST("/MTArea/Stock/cangkuList")
    @FormUrlEncoded
    Observable<CangkuListBean> cangkuList (@Field("empId") int empId);

    @POST("/MTArea/Stock/canCaoZUO")
    @FormUrlEncoded
    Observable<CanCaoZuoWuLiaoInfo> canCaoZUO (@Field("empId") int empId,
                                               @Field("phone") String phone,
                                               @Field("whId") String whId
    );

}
