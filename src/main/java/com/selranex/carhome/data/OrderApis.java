/*
 * Order calls: a paged order list per employee, one order's detail, a detail keyed by order,
 * product and user, the reviewer's phone number, and an upload for requested information. All but
 * the upload are form-encoded POSTs. The upload is multipart, and its text values go in a query
 * map instead of as form parts.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.HomeOrderListBean;
import com.selranex.carhome.data.modelz.InsideDdxqEntity;
import com.selranex.carhome.data.modelz.OrderDetailEntity;
import com.selranex.carhome.data.modelz.ReviewerPhoneEntity;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface OrderApis {

    /**
     * EmployeeId and PageIndex are ints here, while the detail calls below take their IDs as
     * strings.
     */
    @POST("/MTArea/Order/getOrderList")
    @FormUrlEncoded
    Observable<HomeOrderListBean> getOrderList (@Field("EmployeeId") int EmployeeId,
                                                @Field("PageIndex") int PageIndex);

    @POST("/MTArea/Order/getOrderDetail")
    @FormUrlEncoded
    Observable<OrderDetailEntity> getOrderDetail (@Field("ID") String ID);

    /**
     * Needs the order ID together with the product and user IDs, all sent as strings.
     */
    @POST("/MTArea/Order/getDingdanXiangqing")
    @FormUrlEncoded
    Observable<InsideDdxqEntity> getDingdanXiangqing (@Field("ID") String ID,
                                                      @Field("ProductId") String ProductId,
                                                      @Field("UserId") String UserId);

    @POST("/MTArea/Order/getReviewerPhone")
    @FormUrlEncoded
    Observable<ReviewerPhoneEntity> getReviewerPhone (@Field("UserName") String UserName);

    /**
     * The fields (AuditId, EmployeeId, FileName) go in the query beside the file part.
     */
    @POST("/MTArea/Order/uploadRequestInformationFile")
    @Multipart
    Observable<UploadFileResponse> uploadRequestInformationFile (@Part MultipartBody.Part file,
                                                                 @QueryMap HashMap<String, String> fields);
}
