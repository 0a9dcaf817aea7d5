/*
 * Retrofit declarations for the app's remote calls: each method builds a Call that nothing sends
 * until the caller executes or enqueues it, paths without a leading slash resolve against the
 * Retrofit base URL, and bodies come back as untyped Object for the caller to inspect.
 */
package com.talnedor.songmaker.Rest;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * Form-encoded POST: the Java parameter name does not matter, the value goes in the body under
     * the annotation's key, here category, and key travels as an HTTP header.
     */
    @FormUrlEncoded
    @POST("song/song.php")
    Call<Object> getAllSongList(
            @Field("category") String counrtyId,
            @Header("key") String key
    );

    @FormUrlEncoded
    @POST("wishes-images/birthday_wishes_images.php")
    Call<Object> getimagelist(
            @Field("category") String counrtyId,
            @Header("key") String key
    );

    @FormUrlEncoded
    @POST("video-status/video-status.php")
    Call<Object> getvideolist(
            @Field("category") String counrtyId,
            @Header("key") String key
    );


    @GET("Birthday_Card/card.php")
    Call<Object> getcardlist(@Header("Authorization") String authorization,
                            @Header("key") String key);

    @FormUrlEncoded
    @POST
    Call<Object> getapp(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("key") String key,
            @Field("appname") String chkenb);


    @FormUrlEncoded
    @POST
    Call<Object> Insertname(
            @Url String url,
            @Field("name") String key);

    @GET
    Call<Object> createsong(
            @Url String url

    );

    @GET
    Call<Object> getsongtoken(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("key") String key

    );


    @GET("Photo-on-cake/photo-on-cake.php")
    Call<Object> getphotooncakelist(@Header("key") String key);

    @GET("photoframe/birthday-photoframe.php")
    Call<Object> getframelist(@Header("key") String key);

    @GET("name-on-cake/name-on-cake.php")
    Call<Object> getcakelist(@Header("key") String key);


    @GET("gif/gif.php")
    Call<Object> getgiflist(@Header("key") String key);
}
