/*
 * Retrofit declarations for the TaiMeng lender, all returning an Observable of the parsed reply.
 * They cover a multipart picture upload and reading and saving the employee's TaiMeng account
 * binding. There are six application lists filtered by keyword and paged, and three more paged
 * data lists. The rest are SendDuanXin, the ZiFang list and TureToTure, which sends an application
 * number with its UniqueMark. Every call except the upload and the ZiFang list is a form post.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.model.SQBNewBangDingResultInfo;
import com.selranex.carhome.data.model.SQBNewSendDuanXinInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiKeHuTiJiaoOneInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengOneInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengShenHeZhongOneInfo;
import com.selranex.carhome.data.model.SQBNewUserBangDingInfo;
import com.selranex.carhome.data.model.SampleInfo;
import com.selranex.carhome.data.model.TaiMengDaiTiJiaoBean;
import com.selranex.carhome.data.model.TaiMengImgForHInfo;
import com.selranex.carhome.data.model.TaiMengJuJueBean;
import com.selranex.carhome.data.model.TaiMengShenHeBean;
import com.selranex.carhome.data.model.TaiMengSiYaoSuBuYiZhiBean;
import com.selranex.carhome.data.model.TaiMengTuiHuiBean;
import com.selranex.carhome.data.model.TaiMengZhunRuBean;
import com.selranex.carhome.data.model.ZiFangInfo;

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
 * The TaiMeng lender's application lists, the account binding and the picture upload of the web forms.
 */
public interface NEWSQBAPI {

    /**
     * A photo taken for a web page; the reply goes back to the page.
     */
    @Multipart
    @POST("/MTArea/NewSQB/fileUpLoadForH5")
    Observable<TaiMengImgForHInfo> fileUpLoadForH5(@Part MultipartBody.Part file,
                                                   @PartMap Map<String, String> params);

    /**
     * Type is sent as given and has the same meaning as in bangDingToTaiMeng.
     */
    @POST("/MTArea/Apply/GetBangDingTaiMeng")
    @FormUrlEncoded
    Observable<SQBNewUserBangDingInfo> getBangDingTaiMeng(@Field("EmployeeId") int EmployeeId,
                                                          @Field("Type") int Type);

    /**
     * The TaiMeng account and password go as two form fields, next to the employee id and Type.
     */
    @POST("/MTArea/Apply/BangDingToTaiMeng")
    @FormUrlEncoded
    Observable<SQBNewBangDingResultInfo> bangDingToTaiMeng(@Field("EmployeeId") int EmployeeId,
                                                           @Field("Type") int Type,
                                                           @Field("Account") String Account,
                                                           @Field("Pwd") String Pwd);

    /**
     * The list calls share one shape. The page number goes under lowercase "page", unlike the
     * PageIndex field of other APIs. KeyWord filters the rows, and State is sent as an int.
     */
    @POST("/MTArea/Apply/TaiMengJuJue")
    @FormUrlEncoded
    Observable<TaiMengJuJueBean> taiMengJuJue(@Field("EmployeeId") int EmployeeId,
                                              @Field("page") int page,
                                              @Field("KeyWord") String KeyWord,
                                              @Field("State") int State);

    /**
     * Same fields as taiMengJuJue. Only the path and the reply type differ.
     */
    @POST("/MTArea/Apply/TaiMengTuiHui")
    @FormUrlEncoded
    Observable<TaiMengTuiHuiBean> taiMengTuiHui(@Field("EmployeeId") int EmployeeId,
                                                @Field("page") int page,
                                                @Field("KeyWord") String KeyWord,
                                                @Field("State") int State);

    /**
     * Same fields as taiMengJuJue. Only the path and the reply type differ.
     */
    @POST("/MTArea/Apply/TaiMengDaiTiJiao")
    @FormUrlEncoded
    Observable<TaiMengDaiTiJiaoBean> taiMengDaiTiJiao(@Field("EmployeeId") int EmployeeId,
                                                      @Field("page") int page,
                                                      @Field("KeyWord") String KeyWord,
                                                      @Field("State") int State);

    /**
     * Same fields as taiMengJuJue. Only the path and the reply type differ.
     */
    @POST("/MTArea/Apply/TaiMengShenHeZhong")
    @FormUrlEncoded
    Observable<TaiMengShenHeBean> taiMengShenHeZhong(@Field("EmployeeId") int EmployeeId,
                                                     @Field("page") int page,
                                                     @Field("KeyWord") String KeyWord,
                                                     @Field("State") int State);

    /**
     * The only one of the six lists without a State field.
     */
    @POST("/MTArea/Apply/TaiMengSiYaoSuBuYiZhi")
    @FormUrlEncoded
    Observable<TaiMengSiYaoSuBuYiZhiBean> taiMengSiYaoSuBuYiZhi(@Field("EmployeeId") int EmployeeId,
                                                                @Field("page") int page,
                                                                @Field("KeyWord") String KeyWord);

    /**
     * Same fields as taiMengJuJue. Only the path and the reply type differ.
     */
    @POST("/MTArea/Apply/TaiMengZhunRu")
    @FormUrlEncoded
    Observable<TaiMengZhunRuBean> taiMengZhunRu(@Field("EmployeeId") int EmployeeId,
                                                @Field("page") int page,
                                                @Field("KeyWord") String KeyWord,
                                                @Field("State") int State);

    /**
     * Here page comes before EmployeeId, the reverse of the lists above. The order matters only to
     * Java callers, because fields are sent by name.
     */
    @POST("/MTArea/Apply/GetTaiMengDKHTJData")
    @FormUrlEncoded
    Observable<SQBNewTaiMengDaiKeHuTiJiaoOneInfo> getTaiMengDKHTJData(@Field("page") int page,
                                                                      @Field("EmployeeId") int EmployeeId);

    /**
     * Takes the same UniqueMark that tureToTure sends together with an ApplyNum.
     */
    @POST("/MTArea/Apply/SendDuanXin")
    @FormUrlEncoded
    Observable<SQBNewSendDuanXinInfo> sendDuanXinData(@Field("EmployeeId") int EmployeeId,
                                                      @Field("UniqueMark") String UniqueMark);

    /**
     * Same parameter order as getTaiMengDKHTJData: page first, then EmployeeId.
     */
    @POST("/MTArea/Apply/GetTaiMengSQBSHZData")
    @FormUrlEncoded
    Observable<SQBNewTaiMengShenHeZhongOneInfo> getTaiMengSQBSHZData(@Field("page") int page,
                                                                     @Field("EmployeeId") int EmployeeId);

    /**
     * Same parameter order as getTaiMengDKHTJData: page first, then EmployeeId.
     */
    @POST("/MTArea/Apply/GetTaiMengSQBYWCData")
    @FormUrlEncoded
    Observable<SQBNewTaiMengOneInfo> getTaiMengSQBYWCData(@Field("page") int page,
                                                          @Field("EmployeeId") int EmployeeId);

    /**
     * Takes no fields, so it is not form-encoded and posts an empty body.
     */
    @POST("/MTArea/Apply/GetTaiMengZiFangList")
    Observable<ZiFangInfo> getTaiMengZiFangList();

    /**
     * Sends an application number with its UniqueMark and the employee id. The reply is a
     * SampleInfo.
     */
    @POST("/MTArea/Apply/TureToTure")
    @FormUrlEncoded
    Observable<SampleInfo> tureToTure(@Field("ApplyNum") String ApplyNum,
                                      @Field("UniqueMark") String UniqueMark,
                                      @Field("EmployeeId") int EmployeeId);
}
