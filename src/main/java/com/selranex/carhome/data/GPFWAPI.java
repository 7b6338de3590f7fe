package com.selranex.carhome.data;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface GPFWAPI {
    @POST("/MTArea/Transfer/ListData")
    @FormUrlEncoded
    Observable<ListingListInfo> ListData(@Field("EmployeeId") int EmployeeId,
                                          @Field("page") int page
    );

    /**
     * base64pic carries the picture as Base64 text in a form field, which adds about a third to
     * its size. A 300 KB image sends roughly 400 KB.
     */
    @POST("/MTArea/Transfer/check")
    @FormUrlEncoded
    Observable<ListingCheckInfo> check(@Field("ID") int ID,
                                        @Field("base64pic") String base64pic
    );

    @POST("/MTArea/Transfer/myOrderData")
    @FormUrlEncoded
    Observable<MyOrderListInfo> myOrderData(@Field("EmployeeId") int EmployeeId,
                                             @Field("page") int page
    );

    @POST("/MTArea/Transfer/Robbing")
    @FormUrlEncoded
    Observable<SimpleInfo> Robbing(@Field("Id") int Id,
                                    @Field("EmployeeId") int EmployeeId
    );

    @POST("/MTArea/Transfer/OrderXiang")
    @FormUrlEncoded
    Observable<ListDetailInfo> OrderXiang(@Field("ID") int ID
    );


    @POST("/MTArea/Transfer/getListData")
    @FormUrlEncoded
    Observable<ListingListInfo> getListData(@Field("status") int status,
                                             @Field("EmployeeId") int EmployeeId
    );
    @POST("/MTArea/Transfer/save")
    @FormUrlEncoded
    Observable<SimpleInfo> save(@Field("ID") int ID,
                                 @Field("ShenQingBiao") String ShenQingBiao,
                                 @Field("XingShiZheng")  String XingShiZheng


    );
    @Multipart
    @POST
    Observable<UploadFileResponse> fileUpLoad(
            @Url String url,
            @Part MultipartBody.Part file,
            @PartMap() Map<String,String > params
    );
}
