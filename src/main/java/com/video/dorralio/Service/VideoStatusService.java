/*
 * Retrofit interface declaring two GET endpoints relative to the client's base URL: a paged,
 * ordered list of effect templates and the latest release record, both wrapped in ResponseData.
 */
package com.video.dorralio.Service;

import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.modalclass.ResponseData;
import com.video.dorralio.modalclass.WhatsNewObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface VideoStatusService {
    @GET("videos")
    Call<ResponseData<List<EffectClass>>>getEffectsList(@Query("skip")Integer skip, @Query("limit")Integer limit, @Query("order_by")Integer orderBy, @Query("search")String search);

    @GET("latest-release")
    Call<ResponseData<WhatsNewObject>>getLatestRelease();

}
