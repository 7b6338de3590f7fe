package com.selranex.carhome.data;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.selranex.carhome.data.model.CheYuanXiuGaiLieBiaoBean;
import com.selranex.carhome.data.model.NormalSubmitTwoInfo;
import com.selranex.carhome.data.model.UpLoadToFuWuQiInfo;
import com.selranex.carhome.data.model.UploadYanBaoImageInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Relative paths resolve against the client's base address. Arguments are positional, and many
 * neighbours share a type (String or int), so swapped arguments still compile but land in the
 * wrong form field.
 */
public interface YBJCAPI {

    @POST("/MTArea/CarMes/RegisVin")
    @FormUrlEncoded
    Observable<SimpleInfo> RegisVin(@Field(value = "Vin") String vin);

    /**
     * Sends Check_ID plus 21 answers, check_0 through check_20. They are primitive ints, so all 21
     * fields are always sent and none can be left out.
     */
    @POST("/MTArea/CarMes/makeQuestion")
    @FormUrlEncoded
    Observable<SimpleInfo> makeQuestion(
            @Field(value = "Check_ID") String check_ID,
            @Field(value = "check_0") int check_0,
            @Field(value = "check_1") int check_1,
            @Field(value = "check_2") int check_2,
            @Field(value = "check_3") int check_3,
            @Field(value = "check_4") int check_4,
            @Field(value = "check_5") int check_5,
            @Field(value = "check_6") int check_6,
            @Field(value = "check_7") int check_7,
            @Field(value = "check_8") int check_8,
            @Field(value = "check_9") int check_9,
            @Field(value = "check_10") int check_10,
            @Field(value = "check_11") int check_11,
            @Field(value = "check_12") int check_12,
            @Field(value = "check_13") int check_13,
            @Field(value = "check_14") int check_14,
            @Field(value = "check_15") int check_15,
            @Field(value = "check_16") int check_16,
            @Field(value = "check_17") int check_17,
            @Field(value = "check_18") int check_18,
            @Field(value = "check_19") int check_19,
            @Field(value = "check_20") int check_20
    );

    /**
     * The page number goes straight to the server. Which value is the first page is set there, not
     * here.
     */
    @POST("/MTArea/CheckList/CheckList")
    @FormUrlEncoded
    Observable<CheckListInfo> CheckList(
            @Field(value = "EmployeeId") int EmployeeId,
            @Field(value = "status") int status,
            @Field(value = "page") int page
    );

    /**
     * The server matches keys exactly, so keep every key's spelling and case as written. chexingID
     * is sent as text, while pingpaiID and chexiID are ints.
     */
    @POST("/MTArea/CheckList/BXTJ")
    @FormUrlEncoded
    Observable<SimpleInfo> BXTJ(
            @Field(value = "driPic") String driPic,
            @Field(value = "name") String name,
            @Field(value = "tel") String tel,
            @Field(value = "IDcard") String IDcard,
            @Field(value = "frameno") String frameno,
            @Field(value = "engineno") String engineno,
            @Field(value = "num") String num,
            @Field(value = "regate") String regate,
            @Field(value = "pinpainame") String pinpainame,
            @Field(value = "pingpaiID") int pingpaiID,
            @Field(value = "chexiname") String chexiname,
            @Field(value = "chexiID") int chexiID,
            @Field(value = "chexingname") String chexingname,
            @Field(value = "chexingID") String chexingID,
            @Field(value = "Images") String Images,
            @Field(value = "style") String style,
            @Field(value = "ID") int ID,
            @Field(value = "EmployeeId") int EmployeeId
    );

    /**
     * The caller gives the full upload address, and the single file part must carry its own part
     * name. Each map entry goes out as its own text part.
     */
    @Multipart
    @POST
    Observable<UploadFileResponse> upLoadFile(
            @Url String url,
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * The dealer-visit photo upload; same shape as upLoadFile.
     */
    @Multipart
    @POST
    Observable<UploadFileResponse> upLoadCheShangFile(
            @Url String url,
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * Same shape as upLoadFile; only the method name differs.
     */
    @Multipart
    @POST
    Observable<UploadFileResponse> upLoadFile_YBBL(
            @Url String url,
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * A subset of the upzbcy fields. It has no xingshi, no inspection-item fields and no
     * CarStatus, so adding one here means a matching server key is needed.
     */
    @POST("/MTArea/CarMes/upchenyuan")
    @FormUrlEncoded
    Observable<UpzbcyInfo> upchenyuan(
            @Field(value = "Name") String Name,
            @Field(value = "UserTel") String UserTel,
            @Field(value = "UserAgent") String UserAgent,
            @Field(value = "shopname") String shopname,
            @Field(value = "ContactsTel") String ContactsTel,
            @Field(value = "BrandID") int BrandID,
            @Field(value = "BrandName") String BrandName,
            @Field(value = "CheXiID") int CheXiID,
            @Field(value = "CheXiName") String CheXiName,
            @Field(value = "CarNameID") int CarNameID,
            @Field(value = "PartName") String PartName,
            @Field(value = "frameno") String frameno,
            @Field(value = "ontime") String ontime,
            @Field(value = "jiaoQtime") String jiaoQtime,
            @Field(value = "pailiang") String pailiang,
            @Field(value = "Province") String Province,
            @Field(value = "Prov_id") int Prov_id,
            @Field(value = "City") String City,
            @Field(value = "City_id") int City_id,
            @Field(value = "color") String color,
            @Field(value = "cartypename") String cartypename,
            @Field(value = "price") String price,
            @Field(value = "ShuiPrice") String ShuiPrice,
            @Field(value = "melion") String melion,

            @Field(value = "IndexImg") String IndexImg,
            @Field(value = "QianImg") String QianImg,
            @Field(value = "ZuoCeImg") String ZuoCeImg,
            @Field(value = "WeiImg") String WeiImg,
            @Field(value = "NeiImg") String NeiImg,
            @Field(value = "HouImg") String HouImg,
            @Field(value = "dibangeyin") String dibangeyin
    );

    /**
     * Forty-five positional form fields; CarStatus is the only int among the trailing image and
     * inspection strings.
     */
    @POST("/MTArea/CarMes/upzbcy")
    @FormUrlEncoded
    Observable<UpzbcyInfo> upzbcy(
            @Field(value = "Name") String Name,
            @Field(value = "UserTel") String UserTel,
            @Field(value = "UserAgent") String UserAgent,
            @Field(value = "shopname") String shopname,
            @Field(value = "ContactsTel") String ContactsTel,
            @Field(value = "xingshi") String xingshi,
            @Field(value = "BrandID") int BrandID,
            @Field(value = "BrandName") String BrandName,
            @Field(value = "CheXiID") int CheXiID,
            @Field(value = "CheXiName") String CheXiName,
            @Field(value = "CarNameID") int CarNameID,
            @Field(value = "PartName") String PartName,
            @Field(value = "frameno") String frameno,
            @Field(value = "ontime") String ontime,
            @Field(value = "jiaoQtime") String jiaoQtime,
            @Field(value = "pailiang") String pailiang,
            @Field(value = "Province") String Province,
            @Field(value = "Prov_id") int Prov_id,
            @Field(value = "City") String City,
            @Field(value = "City_id") int City_id,
            @Field(value = "color") String color,
            @Field(value = "cartypename") String cartypename,
            @Field(value = "price") String price,
            @Field(value = "ShuiPrice") String ShuiPrice,
            @Field(value = "melion") String melion,
            @Field(value = "jiashicang") String jiashicang,
            @Field(value = "fadongjicang") String fadongjicang,
            @Field(value = "mingpai") String mingpai,
            @Field(value = "yibiaopan") String yibiaopan,
            @Field(value = "zuoyiguidao") String zuoyiguidao,
            @Field(value = "dibankong") String dibankong,
            @Field(value = "dingpeng") String dingpeng,
            @Field(value = "fadongji") String fadongji,
            @Field(value = "guanlu") String guanlu,
            @Field(value = "chaijieluoji") String chaijieluoji,
            @Field(value = "biansuxiangjiao") String biansuxiangjiao,
            @Field(value = "dipance") String dipance,
            @Field(value = "CarStatus") int CarStatus,
            @Field(value = "IndexImg") String IndexImg,
            @Field(value = "QianImg") String QianImg,
            @Field(value = "ZuoCeImg") String ZuoCeImg,
            @Field(value = "WeiImg") String WeiImg,
            @Field(value = "NeiImg") String NeiImg,
            @Field(value = "HouImg") String HouImg,
            @Field(value = "dibangeyin") String dibangeyin
    );


    /**
     * The whole image travels as base64 text in the form body. That is about 4/3 of the raw size
     * (300 KB becomes 400 KB), and form encoding then escapes '+', '/' and '='.
     */
    @POST("/MTArea/CarMes/imgtovin")
    @FormUrlEncoded
    Observable<ListingDetailInfo> imgtovin(
            @Field(value = "base64pic") String base64pic
    );

    /**
     * Same form key as imgtovin, but a different path and a different response type.
     */
    @POST("/MTArea/CheckList/imgtovin")
    @FormUrlEncoded
    Observable<ListingDetailInfo2> imgtovin2(
            @Field(value = "base64pic") String base64pic
    );

    /**
     * The argument is sent under the key "Vin", whatever its parameter name.
     */
    @POST("/JingZhenGu/analysisVin")
    @FormUrlEncoded
    Observable<AnalysisVinInfo> analysisVin(
            @Field(value = "Vin") String imgtovin
    );

    /**
     * Its filter flags are fixed in the query string and cannot be changed per call.
     */
    @GET("/JingZhenGuApi/RecMakeByAll?vehicleClassification=0&produceStatus=0&isEstimate=0&includeElectrombile=0")
    Observable<CarNameInfo> RecMakeByAll();

    /**
     * Sits under the JingZhenGu prefix, while its siblings use JingZhenGuApi.
     */
    @GET("/JingZhenGu/RecStyles")
    Observable<CarNameInfo> RecStyleByModelId(
            @Query(value = "modelId") int modelId
    );

    @GET("/JingZhenGuApi/RecSubModelByMakeId")
    Observable<CarNameInfo> RecSubModelByMakeId(
            @Query(value = "makeId") int makeId
    );

    @GET("/JingZhenGuApi/RecProvince")
    Observable<DistrictInfo> RecProvince();

    @GET("/JingZhenGuApi/RecCityByProvinceId")
    Observable<DistrictInfo> RecCityByProvinceId(
            @Query(value = "provinceId") int provinceId
    );

    @POST("/MTArea/CarMes/getAgent")
    @FormUrlEncoded
    Observable<AgentListInfo> getAgent(
            @Field(value = "EmployeeId") int EmployeeId
    );


    @POST("/MTArea/CheckList/getCarDear")
    @FormUrlEncoded
    Observable<CarDearInfo> getCarDear(
            @Field(value = "EmployeeId") int EmployeeId
    );

    @POST("/MTArea/CheckList/getCarFailEdit")
    @FormUrlEncoded
    Observable<CheckFailListInfo> getCarFailEdit(
            @Field(value = "id") String id
    );

    /**
     * Same endpoint as getOAAgent2, but sends only Name.
     */
    @POST("/MTArea/OA/getAgent")
    @FormUrlEncoded
    Observable<OAAgentListInfo> getOAAgent(
            @Field(value = "Name") String name
    );

    /**
     * Same endpoint as getOAAgent, with EmployeeId added.
     */
    @POST("/MTArea/OA/getAgent")
    @FormUrlEncoded
    Observable<OAAgentListInfo> getOAAgent2(
            @Field(value = "Name") String name,
            @Field(value = "EmployeeId") int EmployeeId
    );

    /**
     * Longitude comes first, then latitude. Both are Strings, so the caller picks their
     * formatting, and swapping them still compiles.
     */
    @POST("/MTArea/OA/SavePosition")
    @FormUrlEncoded
    Observable<SimpleInfo> upLoc(
            @Field(value = "Lon") String Lon,
            @Field(value = "Lat") String Lat,
            @Field(value = "EmployeeId") int EmployeeId
    );

    /**
     * CallRecords is a list of CallRecord as JSON text.
     */
    @POST("/MTArea/OA/SaveCallRecords")
    @FormUrlEncoded
    Observable<SimpleInfo> upCallRecords(
            @Field(value = "CallRecords") String CallRecords,
            @Field(value = "EmployeeId") int EmployeeId
    );

    @POST("/MTArea/OA/addPingGu")
    @FormUrlEncoded
    Observable<SimpleInfo> addPingGu(
            @Field(value = "EmployeeId") int EmployeeId,
            @Field(value = "PartName") String PartName,
            @Field(value = "ShopUser") String ShopUser,
            @Field(value = "PingGu") String PingGu,
            @Field(value = "CarImg") String CarImg
    );

    /**
     * Each inspection item is followed by its int Type field. Keep each pair together when adding
     * or reordering fields.
     */
    @POST("/MTArea/CheckList/CarEdit")
    @FormUrlEncoded
    Observable<SimpleInfo> CarEdit(
            @Field(value = "check_Id") String check_Id,

            @Field(value = "mingpai") String mingpai,
            @Field(value = "mingpaiType") int mingpaiType,
            @Field(value = "xingshi") String xingshi,
            @Field(value = "xingshiType") int xingshiType,
            @Field(value = "yibiaopan") String yibiaopan,
            @Field(value = "yibiaopanType") int yibiaopanType,
            @Field(value = "zuoyiguidao") String zuoyiguidao,
            @Field(value = "zuoyiguidaoType") int zuoyiguidaoType,
            @Field(value = "dibankong") String dibankong,
            @Field(value = "dibankongType") int dibankongType,
            @Field(value = "dingpeng") String dingpeng,
            @Field(value = "dingpengType") int dingpengType,
            @Field(value = "fadongji") String fadongji,
            @Field(value = "fadongjiType") int fadongjiType,
            @Field(value = "guanlu") String guanlu,
            @Field(value = "guanluType") int guanluType,
            @Field(value = "chaijieluoji") String chaijieluoji,
            @Field(value = "chaijieluojiType") int chaijieluojiType,
            @Field(value = "biansuxiangjiao") String biansuxiangjiao,
            @Field(value = "biansuxiangjiaoType") int biansuxiangjiaoType,
            @Field(value = "dipance") String dipance,
            @Field(value = "dipanceType") int dipanceType,

            @Field(value = "jiashicang") String jiashicang,
            @Field(value = "jiashicangType") int jiashicangType,
            @Field(value = "fadongjicang") String fadongjicang,
            @Field(value = "fadongjicangType") int fadongjicangType

    );

    /**
     * The newer upload form: the upzbcy fields, then engine number, the plate split after its
     * second character, the two extra cabin photos and the price-reduction flag and amount.
     */
    @POST("/MTArea/CarMes/upzbcy")
    @FormUrlEncoded
    Observable<UpzbcyInfo> upzbcy(
            @Field(value = "Name") String Name,
            @Field(value = "UserTel") String UserTel,
            @Field(value = "UserAgent") String UserAgent,
            @Field(value = "shopname") String shopname,
            @Field(value = "ContactsTel") String ContactsTel,
            @Field(value = "xingshi") String xingshi,
            @Field(value = "BrandID") int BrandID,
            @Field(value = "BrandName") String BrandName,
            @Field(value = "CheXiID") int CheXiID,
            @Field(value = "CheXiName") String CheXiName,
            @Field(value = "CarNameID") int CarNameID,
            @Field(value = "PartName") String PartName,
            @Field(value = "frameno") String frameno,
            @Field(value = "ontime") String ontime,
            @Field(value = "jiaoQtime") String jiaoQtime,
            @Field(value = "pailiang") String pailiang,
            @Field(value = "Province") String Province,
            @Field(value = "Prov_id") int Prov_id,
            @Field(value = "City") String City,
            @Field(value = "City_id") int City_id,
            @Field(value = "color") String color,
            @Field(value = "cartypename") String cartypename,
            @Field(value = "price") String price,
            @Field(value = "ShuiPrice") String ShuiPrice,
            @Field(value = "melion") String melion,
            @Field(value = "jiashicang") String jiashicang,
            @Field(value = "fadongjicang") String fadongjicang,
            @Field(value = "mingpai") String mingpai,
            @Field(value = "yibiaopan") String yibiaopan,
            @Field(value = "zuoyiguidao") String zuoyiguidao,
            @Field(value = "dibankong") String dibankong,
            @Field(value = "dingpeng") String dingpeng,
            @Field(value = "fadongji") String fadongji,
            @Field(value = "guanlu") String guanlu,
            @Field(value = "chaijieluoji") String chaijieluoji,
            @Field(value = "biansuxiangjiao") String biansuxiangjiao,
            @Field(value = "dipance") String dipance,
            @Field(value = "CarStatus") int CarStatus,
            @Field(value = "IndexImg") String IndexImg,
            @Field(value = "QianImg") String QianImg,
            @Field(value = "ZuoCeImg") String ZuoCeImg,
            @Field(value = "WeiImg") String WeiImg,
            @Field(value = "NeiImg") String NeiImg,
            @Field(value = "HouImg") String HouImg,
            @Field(value = "dibangeyin") String dibangeyin,
            @Field(value = "engineno") String engineno,
            @Field(value = "lsprefix") String lsprefix,
            @Field(value = "lsnum") String lsnum,
            @Field(value = "IsYanBao") int IsYanBao,
            @Field(value = "ZuoQianLight") String ZuoQianLight,
            @Field(value = "JiaShiShiZuoYi") String JiaShiShiZuoYi,
            @Field(value = "IsJiangJia") String IsJiangJia,
            @Field(value = "JiangJiaPrice") String JiangJiaPrice,
            @Field(value = "Remark1") String Remark1,
            @Field(value = "Remark2") String Remark2,
            @Field(value = "Remark3") String Remark3,
            @Field(value = "Remark4") String Remark4,
            @Field(value = "Remark5") String Remark5
    );

    /**
     * The newer upload form's photo-set-only submission: the upchenyuan fields and the two extra
     * cabin photos.
     */
    @POST("/MTArea/CarMes/upchenyuan")
    @FormUrlEncoded
    Observable<UpzbcyInfo> upchenyuan(
            @Field(value = "Name") String Name,
            @Field(value = "UserTel") String UserTel,
            @Field(value = "UserAgent") String UserAgent,
            @Field(value = "shopname") String shopname,
            @Field(value = "ContactsTel") String ContactsTel,
            @Field(value = "BrandID") int BrandID,
            @Field(value = "BrandName") String BrandName,
            @Field(value = "CheXiID") int CheXiID,
            @Field(value = "CheXiName") String CheXiName,
            @Field(value = "CarNameID") int CarNameID,
            @Field(value = "PartName") String PartName,
            @Field(value = "frameno") String frameno,
            @Field(value = "ontime") String ontime,
            @Field(value = "jiaoQtime") String jiaoQtime,
            @Field(value = "pailiang") String pailiang,
            @Field(value = "Province") String Province,
            @Field(value = "Prov_id") int Prov_id,
            @Field(value = "City") String City,
            @Field(value = "City_id") int City_id,
            @Field(value = "color") String color,
            @Field(value = "cartypename") String cartypename,
            @Field(value = "price") String price,
            @Field(value = "ShuiPrice") String ShuiPrice,
            @Field(value = "melion") String melion,
            @Field(value = "IndexImg") String IndexImg,
            @Field(value = "QianImg") String QianImg,
            @Field(value = "ZuoCeImg") String ZuoCeImg,
            @Field(value = "WeiImg") String WeiImg,
            @Field(value = "NeiImg") String NeiImg,
            @Field(value = "HouImg") String HouImg,
            @Field(value = "dibangeyin") String dibangeyin,
            @Field(value = "ZuoQianLight") String ZuoQianLight,
            @Field(value = "JiaShiShiZuoYi") String JiaShiShiZuoYi
    );

    /**
     * Cars of the user that were taken down and wait for new photos, one page at a time.
     */
    @POST("/MTArea/CarMes/getXiuGaiCheYuanList")
    @FormUrlEncoded
    Observable<CheYuanXiuGaiLieBiaoBean> getXiuGaiCheYuanList(
            @Field(value = "username") String username,
            @Field(value = "page") int page
    );

    /**
     * The eight re-uploaded photo paths of one car; keys as in CheYuanXiuGaiLieBiaoBean.
     */
    @POST("/MTArea/CarMes/submitxiugaicheyuan")
    @FormUrlEncoded
    Observable<NormalSubmitTwoInfo> submitxiugaicheyuan(
            @Field(value = "CarID") int CarID,
            @Field(value = "IndexImg") String IndexImg,
            @Field(value = "ZuoCeImg") String ZuoCeImg,
            @Field(value = "NeiImg") String NeiImg,
            @Field(value = "QianImg") String QianImg,
            @Field(value = "HouImg") String HouImg,
            @Field(value = "WeiImg") String WeiImg,
            @Field(value = "ZuoQianLight") String ZuoQianLight,
            @Field(value = "JiaShiShiZuoYi") String JiaShiShiZuoYi
    );

    @Multipart
    @POST("/ZhiBao/fileUpLoad")
    Observable<UploadYanBaoImageInfo> uploadFileYanBao(
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );

    /**
     * The report and warranty-board image paths of one check, joined by a comma.
     */
    @POST("/ZhiBao/uploadToFuWuQI")
    @FormUrlEncoded
    Observable<UpLoadToFuWuQiInfo> uploadToFuWuQI(
            @Field(value = "check_id") String check_id,
            @Field(value = "path") String path
    );

    @Streaming
    @GET
    Observable<ResponseBody> dolownPng(
            @Url String url
    );

    /**
     * The extended-warranty application as one JSON text (SubYanBaoBean).
     */
    @POST("/MTArea/CheckList/subYanBao")
    @FormUrlEncoded
    Observable<NormalSubmitTwoInfo> subYanBao(
            @Field(value = "json") String json
    );
}
