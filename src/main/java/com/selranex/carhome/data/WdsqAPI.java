/*
 * Shop-application calls: the multipart calls upload images, and submitShenqing sends the paths
 * they return as text fields with the rest of the form. Every submitShenqing argument is a string,
 * so the caller must format prices, coordinates and IDs. getList pages through the employee's
 * applications by review state and shop type, and getDetail loads one of them.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.CommonInfoBean;
import com.selranex.carhome.data.modelz.DianmianImgResultInfo;
import com.selranex.carhome.data.modelz.WodeShenqingDetailBean;
import com.selranex.carhome.data.modelz.WodeShenqingListBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Shop (car wash / repair station) applications.
 */
public interface WdsqAPI {

    /**
     * Status "0" is a car wash, "1" a repair station; the image fields are paths the uploads returned.
     */
    @POST("/MTArea/ShopAudit/submitShenqing")
    @FormUrlEncoded
    Observable<CommonInfoBean> submitShenqing(
            @Field("ShopTel") String shopTel,
            @Field("TouXiangImg") String touXiangImg,
            @Field("ShopName") String shopName,
            @Field("BankName") String bankName,
            @Field("BankNo") String bankNo,
            @Field("BankFrom") String bankFrom,
            @Field("Lon") String lon,
            @Field("Lat") String lat,
            @Field("ShopAddress") String address,
            @Field("WashPrice") String washPrice,
            @Field("WashPrice2") String washPrice2,
            @Field("YingYeZhiZhaoImg") String yingYeZhiZhaoImg,
            @Field("IDCardImg") String idCardImg,
            @Field("status") String status,
            @Field("EmployeeId") String userId,
            @Field("AgentName") String agentName,
            @Field("EmployeeName") String person,
            @Field("ShopIdCardNo") String idCardNo,
            @Field("ShopIdCardName") String idCardName,
            @Field("ProvinceID") String provinceId,
            @Field("ProvinceName") String provinceName,
            @Field("CityID") String cityId,
            @Field("CityName") String cityName,
            @Field("IdCardBackImg") String idCardBackImg,
            @Field("BackFrontImg") String bankFrontImg,
            @Field("HeZuoStartTime") String heZuoStart,
            @Field("HeZuoEndTime") String heZuoEnd
    );

    /**
     * The ID goes as a string here, while getList takes the employee ID as an int.
     */
    @POST("/MTArea/ShopAudit/getDetail")
    @FormUrlEncoded
    Observable<WodeShenqingDetailBean> getDetail(@Field("ID") String id);

    /**
     * isAgree: 0 unreviewed, 1 reviewed, 3 contract made, 4 signed; status as in submitShenqing; page from 1.
     */
    @POST("/MTArea/ShopAudit/getList")
    @FormUrlEncoded
    Observable<WodeShenqingListBean> getList(@Field("EmployeeId") int userId,
                                             @Field("IsAgree") String isAgree,
                                             @Field("status") String status,
                                             @Field("PageIndex") int page);

    /**
     * Sends only the file part, with no other fields; the caller builds the part, so its form name
     * and file name must be set there.
     */
    @Multipart
    @POST("/MTArea/ShopAudit/fileUpLoad")
    Observable<DianmianImgResultInfo> fileUpLoad(@Part MultipartBody.Part file);

    /**
     * Uploads the ID card front and answers the name and number read from it.
     */
    @Multipart
    @POST("/MTArea/ShopAudit/fileUpLoadSfz")
    Observable<DianmianImgResultInfo> fileUpLoadSfz(@Part MultipartBody.Part file);
}
