/*
 * Credit-review list calls, one per tab. The Apply paths return applications in review or already
 * reviewed, filtered by the QuDao string. The CarDealer paths return the new-car dealers in the
 * same two states. Two more calls load the 太盟 pending page and the 其他 applications. Each is a
 * form-encoded POST carrying the employee's int ID.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.model.GongShangSQBinfo;
import com.selranex.carhome.data.model.SQBNewOtherInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiTiJiaoOneInfo;
import com.selranex.carhome.data.model.XinJinCheShangShenHeZhongData;
import com.selranex.carhome.data.model.XinJinCheShangYiShenHeData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The tabs of the credit-review screens: 太盟 / 其他 applications, the lenders' 审核中 / 已审核 applications
 * and the new-car dealers.
 */
public interface YuShenAPI {
    /**
     * Shares its reply model with getYiShenHeApplyList, so both tabs parse the same way and only
     * the path differs.
     */
    @POST("/MTArea/Apply/GetShenHeZhongListJson")
    @FormUrlEncoded
    Observable<GongShangSQBinfo> getShenHeZhongApplyList(@Field("EmployeeId") int EmployeeId, @Field("QuDao") String QuDao);

    @POST("/MTArea/Apply/GetYiShenHeListJson")
    @FormUrlEncoded
    Observable<GongShangSQBinfo> getYiShenHeApplyList(@Field("EmployeeId") int EmployeeId, @Field("QuDao") String QuDao);

    @POST("/MTArea/CarDealer/GetShenHeZhongListJson")
    @FormUrlEncoded
    Observable<XinJinCheShangShenHeZhongData> getShenHeZhongDealerList(@Field("EmployeeId") int EmployeeId);

    @POST("/MTArea/CarDealer/GetYiShenHeListJson")
    @FormUrlEncoded
    Observable<XinJinCheShangYiShenHeData> getYiShenHeDealerList(@Field("EmployeeId") int EmployeeId);

    /**
     * The only paged call here; page comes before EmployeeId in the signature.
     */
    @POST("/MTArea/Apply/GetTaiMengSQBDTJData")
    @FormUrlEncoded
    Observable<SQBNewTaiMengDaiTiJiaoOneInfo> getTaiMengSQBDTJData(@Field("page") int page, @Field("EmployeeId") int EmployeeId);

    @POST("/MTArea/Apply/GetOtherApplyListJson")
    @FormUrlEncoded
    Observable<SQBNewOtherInfo> getOtherApplyList(@Field("EmployeeId") int EmployeeId);
}
