package com.selranex.carhome.data;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CSGLAPI {
    /**
     * A separate declaration of the call in BGGLAPI. Changing fields here leaves that one as it
     * is.
     */
    @POST("/MTArea/OA/getDealerListJson")
    @FormUrlEncoded
    Observable<DealerListInfo> getDealerListJson (@Field("Lon") String Lon,
                                                   @Field("Lat") String Lat,
                                                   @Field("EmployeeAgentName") String EmployeeAgentName
    );


    /**
     *
     * URL:/MTArea/OA/GetVisitDataJson
     * 获取走访天数  及今日拜访列表
     */
    @POST("/MTArea/OA/GetVisitDataJson")
    @FormUrlEncoded
    Observable<DealerVisitListInfo> GetVisitDataJson (@Field("EmployeeAgentName") String Lon, @Field("EmployeeId") int Lat);

    /**
     *
     * URL:/MTArea/OA/SaveVisit
     * 拜访经销商
     */

    @POST("/MTArea/OA/SaveVisit")
    @FormUrlEncoded
    Observable<SimpleInfo> SaveVisit (@Field("North")              String North,
                                       @Field("East")               String East,
                                       @Field("Remark")             String Remark,
                                       @Field("VisitTargetId")      int VisitTargetId,
                                       @Field("VisitTargetName")    String VisitTargetName,
                                       @Field("VisitPurpose")       int VisitPurpose,
                                       @Field("EmployeeId")         int EmployeeId);

    /**
     * The newer visit form: the uploaded video and photo paths go with the visit.
     */
    @POST("/MTArea/OA/SaveVisit")
    @FormUrlEncoded
    Observable<SimpleInfo> SaveVisit (@Field("North")              String North,
                                       @Field("East")               String East,
                                       @Field("Remark")             String Remark,
                                       @Field("VisitTargetId")      int VisitTargetId,
                                       @Field("VisitTargetName")    String VisitTargetName,
                                       @Field("VisitPurpose")       int VisitPurpose,
                                       @Field("EmployeeId")         int EmployeeId,
                                       @Field("VideoPath")          String VideoPath,
                                       @Field("ImagePath")          String ImagePath);



    /**
     * Coordinates go as IosLon and IosLat here, as North and East in SaveVisit, and as lowercase
     * lon and lat in UpdateDealerLocation. Each name must match its endpoint.
     */
    @POST("/MTArea/OA/SaveDealer")
    @FormUrlEncoded
    Observable<SimpleInfo> SaveDealer (@Field("Tel")                String Tel,
                                        @Field("IosLon")             String IosLon,
                                        @Field("IosLat")             String IosLat,
                                        @Field("JingUserName")       String JingUserName,
                                        @Field("Shop_AreaID")        int Shop_AreaID,
                                        @Field("Shop_Area")          String Shop_Area,
                                        @Field("EmployeeName")       String EmployeeName,
                                        @Field("EmployeeAgentName")  String EmployeeAgentName


    );

    /**
     * ---获取区域列表
     *
     * URL:/MTArea/OA/GetAreaListJson
     */
    @POST("/MTArea/OA/GetAreaListJson")
    @FormUrlEncoded
    Observable<AreaListInfo> GetAreaListJson (@Field("EmployeeAgentName") String Tel, @Field("EmployeeId") int IosLon);

    /**
     * The reply is read as SimpleInfo, and num is sent unchanged.
     */
    @POST("/MTArea/OA/GetRailAppealListJson")
    @FormUrlEncoded
    Observable<SimpleInfo> GetRailAppealListJson (@Field("num")                 int num,
                                                   @Field("EmployeeAgentName")   String EmployeeAgentName,
                                                   @Field("EmployeeId")          int EmployeeId



    );
    /**
     *URL:/MTArea/OA/UpdateDealerLocation
     *  ---定位上报
     */

    @POST("/MTArea/OA/UpdateDealerLocation")
    @FormUrlEncoded
    Observable<SimpleRes> UpdateDealerLocation (
            @Field("tel")                 String tel,
            @Field("lon")                 String lon,
            @Field("lat")                String lat,
            @Field("EmployeeAgentName")   String EmployeeAgentName



    );

    /**
     * The newer add-dealer form sends the dealer's name and area with the new coordinates.
     */
    @POST("/MTArea/OA/UpdateDealerLocation")
    @FormUrlEncoded
    Observable<SimpleRes> UpdateDealerLocation (
            @Field("JingUserName")        String JingUserName,
            @Field("tel")                 String tel,
            @Field("lon")                 String lon,
            @Field("lat")                 String lat,
            @Field("EmployeeAgentName")   String EmployeeAgentName,
            @Field("Shop_AreaID")         int Shop_AreaID,
            @Field("Shop_Area")           String Shop_Area
    );
}
