package com.selranex.carhome.data;

import com.selranex.carhome.data.model.CanCaoZuoWuLiaoInfo;
import com.selranex.carhome.data.model.CangkuListBean;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.DaiChuKuAlertKuaiDiDanHaoInfo;
import com.selranex.carhome.data.model.DaiChuKuLiangByPiCiInfo;
import com.selranex.carhome.data.model.DaiChuKuLiangFistInfo;
import com.selranex.carhome.data.model.DaiRuKuLiangInfo;
import com.selranex.carhome.data.model.DangQianKuCunByPiCiInfo;
import com.selranex.carhome.data.model.DangQianKuCunFirstDataByType;
import com.selranex.carhome.data.model.DangQianKuCunFisrtDataByTime;
import com.selranex.carhome.data.model.KuWeiInfo;
import com.selranex.carhome.data.model.KuWeiYiDongGetKuWeiInfo;
import com.selranex.carhome.data.model.KuaiJieRuKuBean;
import com.selranex.carhome.data.model.KuaiJieRuKuResultInfo;
import com.selranex.carhome.data.model.LiuChengShenPiResultBean;
import com.selranex.carhome.data.model.OaYouDiDiZhiInfo;
import com.selranex.carhome.data.model.QueRenChuKuInfo;
import com.selranex.carhome.data.model.QueRenRuKuInfo;
import com.selranex.carhome.data.model.SaveYouDiDiZhiinfo;
import com.selranex.carhome.data.model.UploadUserPhotoResponse;
import com.selranex.carhome.data.model.WaiGouRuKuBean;
import com.selranex.carhome.data.model.WaiGouRuKuResultInfo;
import com.selranex.carhome.data.model.WuLiaoChuKuInfo;
import com.selranex.carhome.data.model.WuLiaoRuKuInfo;
import com.selranex.carhome.data.model.WuLiaoYanShouInfo;
import com.selranex.carhome.data.model.WuLiaoZhuiZongDetailsInfo;
import com.selranex.carhome.data.model.WuLiaoZhuiZongInfo;
import com.selranex.carhome.data.model.XingZhengShenPiInfo;
import com.selranex.carhome.data.model.YanShouUserInfo;
import com.selranex.carhome.data.model.YiKuSubmitInfo;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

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

    /**
     * From here on, the materials warehouse screens (feature/oa/wlgl). empId and phone are the saved
     * user's "Id" and "username"; whId is the warehouse chosen on the materials hub.
     */
    @POST("/MTArea/Stock/getRuKuInfo")
    @FormUrlEncoded
    Observable<WuLiaoRuKuInfo> getRuKuInfo (@Field("empId") int empId,
                                            @Field("phone") String phone,
                                            @Field("whId") String whId
    );

    /**
     * codes are comma-joined material codes; inbound tells an inbound check (codes must not be
     * in stock yet) from an outbound one.
     */
    @POST("/MTArea/Stock/checkCode")
    @FormUrlEncoded
    Observable<CheckHaveCodeInfo> checkCode (@Field("codes") String codes,
                                             @Field("inbound") boolean inbound
    );

    @POST("/MTArea/Stock/querenRuKu")
    @FormUrlEncoded
    Observable<QueRenRuKuInfo> querenRuKu (@Field("codes") String codes,
                                           @Field("track_num") String trackNum,
                                           @Field("empId") int empId,
                                           @Field("phone") String phone,
                                           @Field("mark") String mark,
                                           @Field("storehouse") int storehouse,
                                           @Field("storehouse_name") String storehouseName,
                                           @Field("batch") String batch,
                                           @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getChuKuInfo")
    @FormUrlEncoded
    Observable<WuLiaoChuKuInfo> getChuKuInfo (@Field("empId") int empId,
                                              @Field("phone") String phone,
                                              @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getYanShouOrder")
    @FormUrlEncoded
    Observable<YanShouUserInfo> getYanShouOrder (@Field("empId") int empId);

    /**
     * warehouseTo 0 hands the materials to the person useId; deliver is 邮寄 or 面交.
     */
    @POST("/MTArea/Stock/querenChuKu")
    @FormUrlEncoded
    Observable<QueRenChuKuInfo> querenChuKu (@Field("codes") String codes,
                                             @Field("empId") int empId,
                                             @Field("warehouse_to") int warehouseTo,
                                             @Field("phone") String phone,
                                             @Field("mark") String mark,
                                             @Field("track_num") String trackNum,
                                             @Field("deliver") String deliver,
                                             @Field("use_id") int useId,
                                             @Field("whId") String whId
    );

    @POST("/MTArea/Stock/yeWuYanShou")
    @FormUrlEncoded
    Observable<WuLiaoYanShouInfo> yeWuYanShou (@Field("codes") String codes,
                                               @Field("empId") int empId,
                                               @Field("phone") String phone,
                                               @Field("status") String status,
                                               @Field("mark") String mark,
                                               @Field("picture") String picture
    );

    @Multipart
    @POST("/MTArea/Stock/upUserPhoto")
    Observable<UploadUserPhotoResponse> upUserPhoto (@Part MultipartBody.Part file,
                                                     @PartMap HashMap<String, String> params
    );

    @POST("/MTArea/Stock/getWaiGouRuKuInfo")
    @FormUrlEncoded
    Observable<WaiGouRuKuBean> getWaiGouRuKuInfo (@Field("empId") int empId,
                                                  @Field("phone") String phone
    );

    @POST("/MTArea/Stock/querenWaiGouRuKu")
    @FormUrlEncoded
    Observable<WaiGouRuKuResultInfo> querenWaiGouRuKu (@Field("codes") String codes,
                                                       @Field("track_num") String trackNum,
                                                       @Field("empId") int empId,
                                                       @Field("phone") String phone,
                                                       @Field("mark") String mark,
                                                       @Field("matr_type") int matrType,
                                                       @Field("storehouse") int storehouse,
                                                       @Field("storehouse_name") String storehouseName,
                                                       @Field("supplier") int supplier,
                                                       @Field("supplier_name") String supplierName,
                                                       @Field("signfortime") String signForTime,
                                                       @Field("value") String value,
                                                       @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getKuaiJieRuKuInfo")
    @FormUrlEncoded
    Observable<KuaiJieRuKuBean> getKuaiJieRuKuInfo (@Field("empId") int empId,
                                                    @Field("phone") String phone
    );

    @POST("/MTArea/Stock/querenKuaijieRuKu")
    @FormUrlEncoded
    Observable<KuaiJieRuKuResultInfo> querenKuaijieRuKu (@Field("codes") String codes,
                                                         @Field("track_num") String trackNum,
                                                         @Field("empId") int empId,
                                                         @Field("phone") String phone,
                                                         @Field("mark") String mark,
                                                         @Field("matr_type") int matrType,
                                                         @Field("storehouse") int storehouse,
                                                         @Field("storehouse_name") String storehouseName,
                                                         @Field("supplier") int supplier,
                                                         @Field("supplier_name") String supplierName,
                                                         @Field("signfortime") String signForTime,
                                                         @Field("value") String value,
                                                         @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getYiKuKuWei")
    @FormUrlEncoded
    Observable<KuWeiYiDongGetKuWeiInfo> getYiKuKuWei (@Field("empId") int empId,
                                                      @Field("phone") String phone
    );

    @POST("/MTArea/Stock/subKuWei")
    @FormUrlEncoded
    Observable<YiKuSubmitInfo> subKuWei (@Field("empId") int empId,
                                         @Field("phone") String phone,
                                         @Field("storehouse") int storehouse,
                                         @Field("storehouse_name") String storehouseName,
                                         @Field("mark") String mark,
                                         @Field("codes") String codes,
                                         @Field("whId") String whId
    );

    @POST("/MTArea/Stock/xingzhengshenpi")
    @FormUrlEncoded
    Observable<XingZhengShenPiInfo> xingzhengshenpi (@Field("empId") int empId,
                                                     @Field("phone") String phone,
                                                     @Field("whId") String whId
    );

    /**
     * status 1 approves the codes, 2 refuses them.
     */
    @POST("/MTArea/Stock/xingzhengshenpiResult")
    @FormUrlEncoded
    Observable<LiuChengShenPiResultBean> xingzhengshenpiResult (@Field("empId") int empId,
                                                                @Field("phone") String phone,
                                                                @Field("status") int status,
                                                                @Field("codes") String codes
    );

    /**
     * byTime true groups the stock by time, false by material type.
     */
    @POST("/MTArea/Stock/getDangQianKuCunNewForTime")
    @FormUrlEncoded
    Observable<DangQianKuCunFisrtDataByTime> getDangQianKuCunNewForTime (@Field("empId") int empId,
                                                                          @Field("phone") String phone,
                                                                          @Field("byTime") boolean byTime,
                                                                          @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getDangQianKuCunNewForType")
    @FormUrlEncoded
    Observable<DangQianKuCunFirstDataByType> getDangQianKuCunNewForType (@Field("empId") int empId,
                                                                          @Field("phone") String phone,
                                                                          @Field("byTime") boolean byTime,
                                                                          @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getPiCiDetails")
    @FormUrlEncoded
    Observable<DangQianKuCunByPiCiInfo> getPiCiDetails (@Field("empId") int empId,
                                                        @Field("phone") String phone,
                                                        @Field("batch") String batch,
                                                        @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getDaiChuKuLiangFirst")
    @FormUrlEncoded
    Observable<DaiChuKuLiangFistInfo> getDaiChuKuLiangFirst (@Field("empId") int empId,
                                                             @Field("phone") String phone,
                                                             @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getPiCiDetailsByDaiChuKuLiang")
    @FormUrlEncoded
    Observable<DaiChuKuLiangByPiCiInfo> getPiCiDetailsByDaiChuKuLiang (@Field("empId") int empId,
                                                                        @Field("phone") String phone,
                                                                        @Field("batch") String batch,
                                                                        @Field("whId") String whId
    );

    @POST("/MTArea/Stock/alertKuaiDiHao")
    @FormUrlEncoded
    Observable<DaiChuKuAlertKuaiDiDanHaoInfo> alertKuaiDiHao (@Field("empId") int empId,
                                                              @Field("phone") String phone,
                                                              @Field("batch") String batch,
                                                              @Field("track_num") String trackNum,
                                                              @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getDaiRuKuLiang")
    @FormUrlEncoded
    Observable<DaiRuKuLiangInfo> getDaiRuKuLiang (@Field("empId") int empId,
                                                  @Field("phone") String phone,
                                                  @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getKuWeiInfo")
    @FormUrlEncoded
    Observable<KuWeiInfo> getKuWeiInfo (@Field("empId") int empId,
                                        @Field("phone") String phone,
                                        @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getWuLiaoZhuiZong")
    @FormUrlEncoded
    Observable<WuLiaoZhuiZongInfo> getWuLiaoZhuiZong (@Field("empId") int empId,
                                                      @Field("phone") String phone,
                                                      @Field("page") int page,
                                                      @Field("whId") String whId
    );

    @POST("/MTArea/Stock/getWuLiaoZhuiZongDetails")
    @FormUrlEncoded
    Observable<WuLiaoZhuiZongDetailsInfo> getWuLiaoZhuiZongDetails (@Field("bar_code") String barCode);

    @POST("/MTArea/Stock/getRegionAndAddress")
    @FormUrlEncoded
    Observable<OaYouDiDiZhiInfo> getRegionAndAddress (@Field("empId") int empId,
                                                      @Field("phone") String phone,
                                                      @Field("whId") String whId
    );

    @POST("/MTArea/Stock/saveRegionAndAddress")
    @FormUrlEncoded
    Observable<SaveYouDiDiZhiinfo> saveRegionAndAddress (@Field("empId") int empId,
                                                         @Field("phone") String phone,
                                                         @Field("region") String region,
                                                         @Field("address") String address,
                                                         @Field("whId") String whId
    );

}
