package com.selranex.carhome.data;

import com.selranex.carhome.data.model.BaoXianQueRenXiangXiInfo;
import com.selranex.carhome.data.model.BaoXianSubMitInfo;
import com.selranex.carhome.data.model.BaoXianUpLoadImgInfo;
import com.selranex.carhome.data.model.BaoXianZhengCeInfo;
import com.selranex.carhome.data.model.BaoXianZhengCeResultInfo;
import com.selranex.carhome.data.model.BaoXianZhengCeTimeInfo;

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
 * Form field names are case-sensitive. GetApplyPaperEntityJson sends "Id" while RebuildContract2
 * sends "ID", though both take a parameter named EmployeeId. SendCreateContractMsg's first
 * argument fills "Id" and its second fills "EmployeeId". getBX and getBX2 post to the same path:
 * getBX2 sends 7 of getBX's 14 fields, leaving out the pinpai, chexi, chexing and style ones. In
 * getBX, chexingID is a String while the other IDs are ints.
 */
public interface XDSPAPI {
    /**
     * 获取单个详情
     * URL: /MTArea/Audit/GetApplyPaperEntityJson
     */
    @POST("/MTArea/Audit/GetApplyPaperEntityJson")
    @FormUrlEncoded
    Observable<ApplAllResDetailData> GetApplyPaperEntityJson (
            @Field("Id")                int EmployeeId


    );

    /**
     * URL: /MTArea/Audit/RebuildContract2
     */

    @POST("/MTArea/Audit/RebuildContract2")
    @FormUrlEncoded
    Observable<Integer> RebuildContract2 (
            @Field("ID")                int EmployeeId


    );
    /**
     * URL: /MTArea/Audit/SendCreateContractMsg
     */
    @POST("/MTArea/Audit/SendCreateContractMsg")
    @FormUrlEncoded
    Observable<SimpleInfo> SendCreateContractMsg (
            @Field("Id")                int EmployeeId,
            @Field("EmployeeId")                int EmployeeId1

    );


    /**
     * The first argument fills "page" and the second fills "EmployeeId", whatever the Java names
     * say. Callers must follow the field order.
     */
    @POST("/MTArea/Audit/GetApplyPaperListJson")
    @FormUrlEncoded
    Observable<ApplAllResInfoData> GetApplyPaperListJson (
            @Field("page")                int EmployeeId,
            @Field("EmployeeId")              int page


    );
    /**
     * URL: /MTArea/Audit/SaveApplyPaper
     * ---申请单提交
     */

    @POST("/MTArea/Audit/SaveApplyPaper")
    @FormUrlEncoded
    Observable<SimpleInfo> SaveApplyPaper (
            @Field("applyPaperStr")               String applyPaperStr,
            @Field("EmployeeId")                    int EmployeeId


    );

    /**
     * 扫码取出数据
     * URL: /MTArea/Audit/analysisVin
     */
    @POST("/MTArea/Audit/analysisVin")
    @FormUrlEncoded
    Observable<AnalysisVinInfo> analysisVin (
            @Field("vin")                   String vin


    );

    @POST("/MTArea/Audit/GetExamineStatisticsDataJson")
    @FormUrlEncoded
    Observable<ExamineInfo> getExamine(@Field("EmployeeId") int EmployeeId




    );


    /**
     * Argument order is EmployeeId, num, page, unlike GPFWAPI's list calls, which take EmployeeId
     * then page.
     */
    @POST("/MTArea/Audit/GetExaListJson")
    @FormUrlEncoded
    Observable<ExaListInfo> getExaList (
                                         @Field("EmployeeId")    int EmployeeId1,
                                         @Field("num")           int num,
                                         @Field("page")          int page
    );

    /**
     * 读取身份证反面
     */

    @POST("/MTArea/Audit/BaiDuIdCardScanBack")
    @FormUrlEncoded
    Observable<IDCardInfoBack> BaiDuIdCardScanBack (@Field("FilePath") String FilePath

    );
    /**
     * 保存附件
     * URL: /MTArea/Audit/FileDown
     */

    @POST("/MTArea/Audit/FileDown")
    @FormUrlEncoded
    Observable<SimpleInfo> FileDown (@Field("FileID") int FileID,
            @Field("UserName") String UserName,
            @Field("FileName") String FileName
    );



    /**
     * 读取身份证
     */

    @POST("/MTArea/Audit/BaiDuIdCardScan")
    @FormUrlEncoded
    Observable<IDCardInfo> BaiDuIdCardScan (@Field("FilePath") String FilePath


    );

    /**
     *
     * URL:/MTArea/Audit/getFile
     */
    @POST("/MTArea/Audit/getFile")
    @FormUrlEncoded
    Observable<PdfContractInfo> getFile(@Field("ID") int ID,
                                       @Field("UserName") String UserName
    );


    /**
     * 传图获取Vin
     */
    @POST("/MTArea/Audit/getVin")
    @FormUrlEncoded
    Observable<VinBXData> getVin (    @Field("ID") int ID


    );

    /**
     * 保险查询
     */
    @POST("/MTArea/Audit/checkBX")
    @FormUrlEncoded
    Observable<SimpleInfo> checkBX (@Field("tel") String tel);

    /**
     * Takes EmployeeId as an int, while getSQBUrl sends its id as a String. Both are read into
     * BDListInfo.
     */
    @POST("/MTArea/Audit/getUrl")
    @FormUrlEncoded
    Observable<BDListInfo> getUrl (@Field("EmployeeId") int EmployeeId);

    /**
     * 申请表
     */
    @POST("/MTArea/Audit/getSQBUrl")
    @FormUrlEncoded
    Observable<BDListInfo> getSQBUrl (    @Field("id") String id

    );
    /**
     * 保险查询，添加，编辑
     */
    @POST("/MTArea/Audit/getBX")
    @FormUrlEncoded
    Observable<SimpleInfo> getBX (    @Field("company")   String company,
                               @Field("baoxian")   String baoxian,
                               @Field("tel")       String tel,
                               @Field("pinpainame")    String pinpainame,
                               @Field("pingpaiID") int    pingpaiID,
                               @Field("chexiname")     String chexiname,
                               @Field("chexiID")   int    chexiID,
                               @Field("chexingname")   String chexingname,
                               @Field("chexingID") String chexingID,
                               @Field("cartype")   String cartype,
                               @Field("Images")    String Images,
                               @Field("style")     String style,
                               @Field("ID")        int ID,
                               @Field("EmployeeId")int EmployeeId
                               );
    /**
     * 保险查询，添加，编辑
     */
    @POST("/MTArea/Audit/getBX")
    @FormUrlEncoded
    Observable<SimpleInfo> getBX2 (    @Field("company")   String company,
                               @Field("baoxian")   String baoxian,
                               @Field("tel")       String tel,


                               @Field("cartype")   String cartype,
                               @Field("Images")    String Images,

                               @Field("ID")        int ID,
                               @Field("EmployeeId")int EmployeeId
    );


    /**
     * 保险政策的车龄与车型选项
     */
    @POST("/MTArea/Audit/getBaoXianZhengCeTiaoJian")
    @FormUrlEncoded
    Observable<BaoXianZhengCeInfo> getBaoXianZhengCeTiaoJian(@Field("EmpID") int EmpID);

    /**
     * 保险政策查询
     */
    @POST("/MTArea/Audit/getZhengCe")
    @FormUrlEncoded
    Observable<BaoXianZhengCeResultInfo> getZhengCe(@Field("CarAge") String CarAge,
                                                    @Field("NewCarPrice") String NewCarPrice,
                                                    @Field("EmpID") int EmpID);

    /**
     * 由登记日期与指导价得出车龄与车型
     */
    @POST("/MTArea/Audit/getCurrentTime")
    @FormUrlEncoded
    Observable<BaoXianZhengCeTimeInfo> getCurrentTime(@Field("RegDate") String RegDate,
                                                      @Field("GuidePrice") String GuidePrice);

    /**
     * 保险确认详情
     */
    @POST("/MTArea/Audit/getBaoXianQueRenXiangXiInfo")
    @FormUrlEncoded
    Observable<BaoXianQueRenXiangXiInfo> getBaoXianQueRenXiangXiInfo(@Field("tel") String tel);

    /**
     * 保险确认提交：mode 1 确认（带图片），0 拒绝（带理由）
     */
    @POST("/MTArea/Audit/submitBaoXianInfo")
    @FormUrlEncoded
    Observable<BaoXianSubMitInfo> submitBaoXianInfo(@Field("tel") String tel,
                                                    @Field("imgJson") String imgJson,
                                                    @Field("mode") String mode,
                                                    @Field("reason") String reason);

    /**
     * 保险确认图片上传
     */
    @Multipart
    @POST("/MTArea/Audit/fileUpLoadForBX")
    Observable<BaoXianUpLoadImgInfo> fileUpLoadForBX(@Part MultipartBody.Part file,
                                                     @PartMap Map<String, String> params);

}
