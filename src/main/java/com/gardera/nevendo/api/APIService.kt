/*
 * Declares Retrofit endpoints that resolve against the creating instance's base URL.
 * getEventDetails needs a non-null id, because Retrofit rejects null path values.
 */
package com.gardera.nevendo.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface APIService {
    @GET("m1/events/{id}")
    fun getEventDetails(@Path("id") id: Int?) : Call<ResponseBody>

    @POST("zoom")
    fun getZoomLive(@Body jsonObject: JsonObject): Call<ResponseBody>


    @FormUrlEncoded
    @POST("index.php?&type=ad_count")
    fun adsCount( @Field("token") token: String?): Call<JsonObject>


}
