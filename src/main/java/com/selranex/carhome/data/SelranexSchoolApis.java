/*
 * School file calls: browsing one folder and searching everything both return SelranexSchoolBean,
 * so both are parsed the same way. Each is paged, sends the page number as a string and carries
 * the user's ID.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.data.modelz.SelranexSchoolBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelranexSchoolApis {
    @POST("/MTArea/School/GetFolderFiles")
    @FormUrlEncoded
    Observable<SelranexSchoolBean> getFolderFiles(@Field("FolderId") String folderId,
                                                  @Field("page") String page,
                                                  @Field("UserId") String userId);

    @POST("/MTArea/School/SearchAll")
    @FormUrlEncoded
    Observable<SelranexSchoolBean> searchAll(@Field("KeyWord") String keyword,
                                             @Field("page") String page,
                                             @Field("UserId") String userId);
}
