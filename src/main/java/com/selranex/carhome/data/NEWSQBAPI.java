package com.selranex.carhome.data;

import com.selranex.carhome.data.model.TaiMengImgForHInfo;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Calls of the newer application forms and the web pages they open.
 */
public interface NEWSQBAPI {

    /**
     * A photo taken for a web page; the reply goes back to the page.
     */
    @Multipart
    @POST("/MTArea/NewSQB/fileUpLoadForH5")
    Observable<TaiMengImgForHInfo> fileUpLoadForH5(
            @Part MultipartBody.Part file,
            @PartMap Map<String, String> params
    );
}
