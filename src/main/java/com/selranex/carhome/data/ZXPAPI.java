/*
 * 至信评 assessment calls: checking and saving the bound account, listing bills by state, the photo
 * template, multipart uploads, saving bills, reading a passed bill and its PDF, and the BuQuan and
 * chejiafuyi follow-ups. The bill, its photos and the chejiafuyi form each go as JSON text in one
 * form field, which the caller builds. Many calls, though not the uploads or follow-ups, send both
 * EmployeeId and the platform Status.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.model.BuQuanFanKuiInfo;
import com.selranex.carhome.data.model.NormalCaoZuoInfo;
import com.selranex.carhome.data.model.XszDetailInfo;
import com.selranex.carhome.data.model.ZXPProduceInfo;
import com.selranex.carhome.data.model.ZXPSaveBillNewResp;
import com.selranex.carhome.data.model.ZXPTongGuoXiangXiFirstInfo;
import com.selranex.carhome.data.model.ZxpPDFinfo;
import com.selranex.carhome.data.model.ZxpSouSuoInfo;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 至信评 (vehicle assessment) calls. The last argument of most calls is the platform the user
 * works on (NewURLConfig.ZXP_STATUS).
 */
public interface ZXPAPI {

    /**
     * Uses the same reply model as SaveZhiXinPingAccount, so both are read through Code and Data
     * the same way.
     */
    @POST("/MTArea/ZhiXingPing/IsAccountBounded")
    @FormUrlEncoded
    Observable<ZXPSimpleResp> IsAccountBounded(
            @Field("EmployeeId") int id,
            @Field("Status") String status
    );

    /**
     * The account and password go as plain form fields, beside Device and the platform Status.
     */
    @POST("/MTArea/ZhiXingPing/SaveZhiXinPingAccount")
    @FormUrlEncoded
    Observable<ZXPSimpleResp> SaveZhiXinPingAccount(
            @Field("EmployeeId") int id,
            @Field("Account") String account,
            @Field("Pwd") String pwd,
            @Field("Device") String device,
            @Field("Status") String status
    );

    /**
     * type: 1 in assessment, 2 returned, 3 passed; page counts from 1.
     */
    @POST("/MTArea/ZhiXingPing/getPingGuZhongData")
    @FormUrlEncoded
    Observable<ZXPProduceInfo> getPingGuZhongData(
            @Field("EmployeeId") int id,
            @Field("Device") String device,
            @Field("KeyWord") String keyword,
            @Field("Type") int type,
            @Field("PageIndex") int page,
            @Field("PageSize") int pageSize,
            @Field("Status") String status
    );

    /**
     * Posts the same fields to the same path as getPingGuZhongData and differs only in reading the
     * reply as ZxpSouSuoInfo, so one endpoint feeds two models.
     */
    @POST("/MTArea/ZhiXingPing/getPingGuZhongData")
    @FormUrlEncoded
    Observable<ZxpSouSuoInfo> getPingGuZhongData_SouSuo(
            @Field("EmployeeId") int id,
            @Field("Device") String device,
            @Field("KeyWord") String keyword,
            @Field("Type") int type,
            @Field("PageIndex") int page,
            @Field("PageSize") int pageSize,
            @Field("Status") String status
    );

    /**
     * getTongGuoXiangXi and getZXPingGuPDF take the same fields: a bill number with the employee,
     * device and platform. They differ only in path and reply model.
     */
    @POST("/MTArea/ZhiXingPing/getTongGuoXiangXi")
    @FormUrlEncoded
    Observable<ZXPTongGuoXiangXiFirstInfo> getTongGuoXiangXi(
            @Field("EmployeeId") int id,
            @Field("BillNo") String billNo,
            @Field("Device") String device,
            @Field("Status") String status
    );

    @POST("/MTArea/ZhiXingPing/getZXPingGuPDF")
    @FormUrlEncoded
    Observable<ZxpPDFinfo> getZXPingGuPDF(
            @Field("EmployeeId") int id,
            @Field("BillNo") String billNo,
            @Field("Device") String device,
            @Field("Status") String status
    );

    /**
     * Pglx, Cllx and ProductType choose the template as ints; the reply's Data is JSON text that
     * the caller parses again into ZXPPhotoModelItem entries.
     */
    @POST("/MTArea/ZhiXingPing/getPhotographModel")
    @FormUrlEncoded
    Observable<ZXPPhotoModel> getPhotographModel(
            @Field("EmployeeId") int id,
            @Field("Device") String device,
            @Field("Pglx") int pglx,
            @Field("Cllx") int cllx,
            @Field("ProductType") int productType,
            @Field("Status") String status
    );

    /**
     * The licence picture as base64 text; the answer is the recognised licence.
     */
    @POST("/MTArea/ZhiXingPing/imgtovin")
    @FormUrlEncoded
    Observable<XszDetailInfo> imgtovin(
            @Field("img") String base64
    );

    /**
     * Uploads one file; the PartMap values go as extra text parts beside it, unlike OrderApis,
     * whose upload puts its fields in the query.
     */
    @Multipart
    @POST("/MTArea/ZhiXingPing/fileUpLoad")
    Observable<UploadFileResponse> fileUpLoad(
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * billJson is a ZxpSubmitInfo and photosJson a ZXPPhotosSubmit, both as JSON text.
     */
    @POST("/MTArea/ZhiXingPing/SaveBill")
    @FormUrlEncoded
    Observable<ZXPSaveBillResp> SaveBill(
            @Field("EmployeeId") int id,
            @Field("Bill") String billJson,
            @Field("Photos") String photosJson,
            @Field("Status") String status
    );

    /**
     * Unlike SaveBill, this names a BillNo and sends the PingGu and CheYuan data as two separate
     * JSON strings beside the photos.
     */
    @POST("/MTArea/ZhiXingPing/SaveBillNew")
    @FormUrlEncoded
    Observable<ZXPSaveBillNewResp> SaveBillNew(
            @Field("EmployeeId") int id,
            @Field("BillNo") String billNo,
            @Field("Photos") String photos,
            @Field("PingGu") String pingguJson,
            @Field("CheYuan") String cheyuanJson,
            @Field("Status") String status
    );

    /**
     * Loads the starting BuQuan data for a bill, keyed by bill number and FuYiType, without the
     * employee or platform fields that many other calls send.
     */
    @POST("/MTArea/ZhiXingPing/getInitBuQuan")
    @FormUrlEncoded
    Observable<BuQuanFanKuiInfo> getInitBuQuan(
            @Field("BillNo") String billNo,
            @Field("FuYiType") String fuYiType
    );

    /**
     * files: the server paths joined with commas.
     */
    @POST("/MTArea/ZhiXingPing/subBuQaun")
    @FormUrlEncoded
    Observable<NormalCaoZuoInfo> subBuQaun(
            @Field("BillNo") String billNo,
            @Field("Files") String files
    );

    /**
     * Same multipart shape as fileUpLoad, a file part plus text parts, but posted to the
     * chejiafuyi path.
     */
    @Multipart
    @POST("/MTArea/ZhiXingPing/chejiafuyiImage")
    Observable<UploadFileResponse> chejiafuyiImage(
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * json: a CarJiaFuYiBena as JSON text.
     */
    @POST("/MTArea/ZhiXingPing/chejiafuyiSubmit")
    @FormUrlEncoded
    Observable<NormalCaoZuoInfo> chejiafuyiSubmit(
            @Field("Json") String json
    );
}
