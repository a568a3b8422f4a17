/*
 * Retrofit declarations for the community API. It covers posts, comments, likes, reports and
 * terms, and every path is keyed by an event id. createAuth builds a client that sends the given
 * token, the device language and fixed device headers. Paths are relative, so they resolve under
 * GS.APISERVERURL followed by "nevendo/". Unlike APIClient, the token is fixed when the instance
 * is created, so a new token needs a new createAuth call.
 */
package com.gardera.nevendo.community

import android.content.Context
import com.gardera.nevendo.GS
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApiInterface {




    /**
     * This overload adds a commentId path segment. The two-argument overload lists comments
     * directly under the post. Both are paged through the page query.
     */
    @GET("{id}/community/post/{postId}/comment/{commentId}")
    fun getComments(
        @Path("id") id: Int,
        @Path("postId") postId: Int,
        @Path("commentId") commentId: Int,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("{id}/community/post/{postId}/comment")
    fun getComments(
        @Path("id") id: Int,
        @Path("postId") postId: Int,
        @Query("page") page: Int
    ): Call<ResponseBody>

    @GET("{id}/community/post")
    fun getPosts(
        @Path("id") id: Int,
        @Query(
            "sort_type"
        ) sort_type: String,
        @Query(
            "search"
        ) search: String, @Query(
            "page"
        ) page: Int
    ): Call<ResponseBody>

    @GET("{id}/community/terms")
    fun getTerms(@Path("id") id: Int): Call<ResponseBody>

    /**
     * Retrofit omits form fields whose value is null. This matters for reportComment, where
     * remarks is nullable.
     */
    @FormUrlEncoded
    @POST("{eventID}/community/post/{post}/report")
    fun reportPost(
        @Path("eventID") eventID: Int,
        @Path("post") post: Int,
        @Field("reason") reason: String,
        @Field("remark") remarks: String
    ): Call<ResponseBody>

    /**
     * Parameter order does not matter, because each value is bound by its annotation and not by
     * its position.
     */
    @FormUrlEncoded
    @POST("{eventID}/community/terms")
    fun setTerms(@Field("version") version: Int,@Path("eventID") eventID: Int): Call<ResponseBody>

    /**
     * Each file part must be a MultipartBody.Part that carries its own part name. Retrofit skips
     * null part values, so a post can be sent without a title, a description or files.
     */
    @Multipart
    @POST("{eventID}/community/post")
    fun createPost(
        @Path("eventID") eventID: Int,
        @Part("post_title") title: RequestBody?,
        @Part("post_description") desc: RequestBody?,
        @Part file: List<MultipartBody.Part?>?
    ): Call<ResponseBody>


    @Multipart
    @POST("{eventID}/community/post/{post}/comment")
    fun createComment(
        @Path("eventID") eventID: Int,
        @Path("post") post: Int,
        @Part("comment_description") desc: RequestBody?,
        @Part("comment_parent") parentCommentId: RequestBody?,
        @Part file: List<MultipartBody.Part?>?
    ): Call<ResponseBody>


    @FormUrlEncoded
    @POST("{eventID}/community/post/{post}/likes")
    fun setLikePost(@Path("eventID") eventID: Int, @Path("post") post: Int, @Field("like_value") value: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{eventID}/community/post/{post}/comment/{comment}/report")
    fun reportComment(@Path("eventID") eventID: Int, @Path("post") post: Int, @Path("comment") comment: Int, @Field("reason") reason: String, @Field("remark") remarks: String?): Call<ResponseBody>


    /**
     * The three delete endpoints use different path shapes. deleteComments takes the id straight
     * after the post segment, without a "comment" segment.
     */
    @DELETE("{eventID}/community/post/{post}")
    fun deletePost(@Path("eventID") eventID: Int, @Path("post") post: Int)
            : Call<ResponseBody>
    @DELETE("{eventID}/community/post/{post}/comment/{comment}")
    fun deleteComment(@Path("eventID") eventID: Int, @Path("post") post: Int, @Path("comment") comment: Int)
            : Call<ResponseBody>

    @DELETE("{eventID}/community/post/{post}/{commentId}")
    fun deleteComments(@Path("eventID") eventID: Int, @Path("post") post: Int, @Path("commentId") commentId: Int): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{eventID}/community/post/{post}/comment/{comment}/commentlike")
    fun setLikeComment(
        @Path("eventID") eventID: Int,
        @Path("post") post: Int,
        @Path("comment") comment: Int,
        @Field("comment_like_value") value: Int
    ): Call<ResponseBody>

    companion object {
        // This interceptor is shared by every instance created through createAuth.
        var logging = HttpLoggingInterceptor()
        // Each call builds a new client and service. Connections and reads may wait up to 180
        // seconds, and redirects are followed, including redirects between http and https.
        fun createAuth(context: Context, token: String): CommunityApiInterface {

            // Get the current locale
            val currentLocale: String? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].language // Android 7.0 and above
            } else {
                context.resources.configuration.locale.language // Below Android 7.0
            }
            // Setting the level here applies to the shared interceptor, so it also affects clients
            // already built.
            logging.level = HttpLoggingInterceptor.Level.NONE
            // create a okHttpBuilder object, with added time for connection and read
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(
                    com.gardera.nevendo.community.CommunityApiInterface.Companion.logging
                )
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("Authorization", "Bearer " + token)
                        .header("User-Agent", "Android-native")
                        .header("device-type", "10")
                        .header("device-version", "4.07.17")
                        .header("lang-code", currentLocale.toString())
                        .method(original.method, original.body)
                    // The rebuilt request keeps the original method and body.
                    val request = requestBuilder.build()
                    chain.proceed(request)
                }).build()
            // Retrofit client with the base URL and JSON conversion
            val retrofit = Retrofit.Builder()
                .baseUrl(GS.APISERVERURL + "nevendo/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build()
            return retrofit.create(
                com.gardera.nevendo.community.CommunityApiInterface::class.java
            )
        }
    }

}
