/*
 * Declares the app's Retrofit description of the server API together with three factories that
 * build clients for it. Each factory reads the device's primary locale language and sets the
 * shared logging interceptor's level from whether the app is debuggable. It then builds a fresh
 * OkHttp client with a header-adding interceptor and binds Retrofit, with Gson conversion, to the
 * base URL in GS.APISERVERURL. The factories differ only in the bearer token: createAuth takes it
 * as an argument, create2 reads it from shared preferences, and create sends none. Each interface
 * method maps to one relative endpoint path and returns a Call that the caller must execute or
 * enqueue.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import com.google.gson.JsonObject

import com.gardera.nevendo.model.AbstractModal
import com.gardera.nevendo.model.AwardsModel
import com.gardera.nevendo.model.B2b
import com.gardera.nevendo.model.B2bSummary
import com.gardera.nevendo.model.B2bSummaryModel
import com.gardera.nevendo.model.Booking
import com.gardera.nevendo.model.ContestantProgramSchedulesModel
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.DelegateSettings
import com.gardera.nevendo.model.EventSwitching
import com.gardera.nevendo.model.EventSwitchingModel
import com.gardera.nevendo.model.EventVisitor
import com.gardera.nevendo.model.Exhibitors
import com.gardera.nevendo.model.ExhibitorsModel
import com.gardera.nevendo.model.FeedBackModel
import com.gardera.nevendo.model.FullAds
import com.gardera.nevendo.model.Message
import com.gardera.nevendo.model.NoteList
import com.gardera.nevendo.model.Notification
import com.gardera.nevendo.model.NotificationList
import com.gardera.nevendo.model.Preferences
import com.gardera.nevendo.model.ProgramSchedule
import com.gardera.nevendo.model.QAModeratorModel
import com.gardera.nevendo.model.QaModeratorItem
import com.gardera.nevendo.model.ScanResult
import com.gardera.nevendo.model.SessionPoll
import com.gardera.nevendo.model.SessionSettings
import com.gardera.nevendo.model.Venues
import com.gardera.nevendo.model.VideoBytesModel
import com.gardera.nevendo.model.Visitor
import com.gardera.nevendo.pickup.PickUpAccommodation
import com.gardera.nevendo.scan.SessionLoginModel
import com.gardera.nevendo.support.SupportModel

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation at runtime from these annotations, and every path is
 * relative, so it resolves against the factories' base URL. Methods returning Call<ResponseBody>
 * hand back the raw body for the caller to parse. The others are decoded by Gson into the named
 * model, and Array or ArrayList return types expect a JSON array at the top level.
 */
interface ApiInterface {

    companion object {
        /**
         * Every client the factories build shares this one interceptor instance. Its level is read
         * on each request, so a later factory call that changes it also changes what earlier
         * clients log.
         */
        var logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        /**
         * This is the level used in debuggable builds. Callers may reassign it, but the change
         * only reaches the interceptor when a factory next runs loggingLevel.
         */
        var level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY

        /**
         * Returns the configured level only when a context exists and the app carries
         * FLAG_DEBUGGABLE. A null context or a build with the flag clear gives NONE, so release
         * builds log no request or response data. For example, flags with the debuggable bit set
         * and level BODY yield BODY.
         */
        private fun loggingLevel(context: Context?): HttpLoggingInterceptor.Level {
            val debuggable = context != null &&
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            return if (debuggable) level else HttpLoggingInterceptor.Level.NONE
        }

        /**
         * Builds a client that sends the given token as a bearer Authorization header on every
         * request. The token and the language code are captured when the interceptor lambda is
         * created, so a different token needs a new instance from this factory.
         */
        fun createAuth(context: Context, token: String): ApiInterface {
            // following condition we need to check api version, if greater than 24 then got locales API and below methods to get locale
            val currentCode: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales.get(
                    0
                ).language
                else context.resources.configuration.locale.language

            logging.level = loggingLevel(context)
            // Marks Authorization so the logger masks its value instead of printing it.
            logging.redactHeader("Authorization")

            // A new OkHttp client, with its own connection pool, is built on every factory call.
            // Connect and read each get 180 seconds, while the write timeout keeps OkHttp's
            // default.
            val okHttpClient = OkHttpClient.Builder()
            // The logging interceptor is added first, so it sees each request before the header
            // interceptor runs and logs it without the headers added below. header() replaces any
            // same-named header the caller set. Rebuilding with the original method and body lets
            // POST payloads pass through unchanged.
            okHttpClient
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(logging)
                .addInterceptor { chain ->
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header(
                            "Authorization",
                            "Bearer $token"
                        )
                        .header("User-Agent", "Android-native")
                        .header("device-type", "10")
                        .header("device-version", "4.07.17")
                        .header("lang-code",currentCode)
                        .method(original.method, original.body)

                    val request = requestBuilder.build()
                    // proceed sends the rebuilt request on down the chain and returns its response
                    // back up through the logging interceptor.
                    chain.proceed(request)
                }

            val client = okHttpClient.build()
            // GsonConverterFactory decodes JSON responses into the declared model types and
            // encodes @Body objects. RequestBody and ResponseBody types bypass it and pass through
            // as raw bytes.
            val retrofit = Retrofit.Builder()
                .baseUrl(GS.APISERVERURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
            // Retrofit returns a dynamic proxy that turns each interface call into a request on
            // the client above.
            return retrofit.create(ApiInterface::class.java)
        }


        /**
         * Builds a client with no Authorization header. The context may be null, in which case
         * lang-code falls back to "en" and loggingLevel turns logging off.
         */
        fun create(context: Context?): ApiInterface {
            // following condition we need to check api version, if greater than 24 then got locales API and below methods to get locale
            val currentCode: String =
                (if (context !=null){
                    // From API 24 the configuration exposes a locale list whose first entry is the
                    // primary one. Older releases only offer the single deprecated locale field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales.get(
                        0
                    ).language
                    else context.resources.configuration.locale.language
                }else{
                    // With no context this branch yields null and the elvis operator supplies
                    // "en". With a context the locale's language is used directly, so the default
                    // applies only to the missing-context case.
                    null
                }) ?: "en"
            logging.level = loggingLevel(context)
            logging.redactHeader("Authorization")

            val okHttpClient = OkHttpClient.Builder()
            // Same builder chain as createAuth except that no Authorization header is added.
            okHttpClient
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(logging)
                .addInterceptor { chain ->
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("User-Agent", "Android-native")
                        .header("device-type", "10")
                        .header("device-version", "4.07.17")
                        .header("lang-code", currentCode)
                        .method(original.method, original.body)

                    val request = requestBuilder.build()
                    chain.proceed(request)
                }

            val client = okHttpClient.build()
            val retrofit = Retrofit.Builder()
                .baseUrl(GS.APISERVERURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

            return retrofit.create(ApiInterface::class.java)
        }

        /**
         * Builds an authenticated client from the value stored under "token" in the preferences
         * file named by GlobalStuffs.PREFNAME. The value is read once here, so a token saved later
         * needs a new instance. When nothing is stored, the default "" is used and the header
         * still goes out as "Bearer " with no token after it.
         */
        fun create2(context: Context): ApiInterface {
            // Mode 0 opens the preferences file in private mode.
            val sharedPreference: SharedPreferences = context.getSharedPreferences(GlobalStuffs.PREFNAME, 0)
            val authToken = sharedPreference.getString("token", "")

            // Logs only whether a token is present, never its value.
            Log.e("token", "token " + if (authToken.isNullOrEmpty()) "empty" else "set")
            // following condition we need to check api version, if greater than 24 then got locales API and below methods to get locale
            val currentCode: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales.get(0).language
                else context.resources.configuration.locale.language

            logging.level = loggingLevel(context)
            logging.redactHeader("Authorization")

            val okHttpClient = OkHttpClient.Builder()
            // Same chain as createAuth. The lambda captures authToken as it was read when this
            // factory ran.
            okHttpClient
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(logging)
                .addInterceptor { chain ->
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .header(
                            "Authorization",
                            "Bearer $authToken"
                        )
                        .header("User-Agent", "Android-native")
                        .header("device-type", "10")
                        .header("device-version", "4.07.17")
                        .header("lang-code",currentCode)
                        .method(original.method, original.body)

                    val request = requestBuilder.build()
                    chain.proceed(request)
                }

            val client = okHttpClient.build()
            val retrofit = Retrofit.Builder()
                .baseUrl(GS.APISERVERURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
            return retrofit.create(ApiInterface::class.java)
        }
    }

    /**
     * Form-encoded POST to the top-level login path, outside the nevendo/{id} tree used by most
     * event calls.
     */
    @FormUrlEncoded
    @POST("login")
    fun checkCredentials(
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<ResponseBody>

    /**
     * The Kotlin parameter email is sent as the form field username, and the event id fills the
     * path.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/login")
    fun tryLogin(
        @Field("username") email: String,
        @Path("id") id: Int
    ): Call<ResponseBody>

    /**
     * This POST declares no body parameters, so Retrofit sends an empty request body and only the
     * path identifies the event.
     */
    @POST("nevendo/{id}/signup_chat")
    fun createFirebaseID(@Path("id") id: Int): Call<ResponseBody>

    /**
     * chat_token and message are both non-null, so both form fields are always sent.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/pushnotification")
    fun pushNotification(
        @Path("eventId") eventId: Int,
        @Field("chat_token") chat_token: String,
        @Field("message") message: String
    ): Call<ResponseBody>

    /**
     * The profile is decoded by Gson into Delegate.
     */
    @GET("nevendo/{id}/myprofile")
    fun getProfile(@Path("id") id: Int): Call<Delegate>

    /**
     * Both ids are path segments, the event id first and then the delegate id.
     */
    @GET("nevendo/{eventId}/delegates/{id}")
    fun getSpeakerData(
        @Path("eventId") eventId: Int,
        @Path("id") id: Int
    ): Call<Delegate>

    @GET("nevendo/{eventId}/visitors/{id}")
    fun getVisitorData(
        @Path("eventId") eventId: Int,
        @Path("id") id: Int
    ): Call<Visitor>

    /**
     * An empty-body POST, like createFirebaseID.
     */
    @POST("nevendo/{id}/logout")
    fun logout(@Path("id") id: Int): Call<ResponseBody>

    @Multipart
    @POST("nevendo/{id}/myprofile")
    fun updateProfile(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part
    ): Call<Message>

    /**
     * All three fields are non-null Strings, so each is always present in the form body.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/myprofile")
    fun updateProfileData(
        @Path("eventId") eventId: Int,
        @Field("delegate_designation") delegate_designation: String,
        @Field("delegate_company") delegate_company: String,
        @Field("delegate_bio") delegate_bio: String
    ): Call<ResponseBody>

    /**
     * Same shape as updateProfile but posted to myprofilephoto.
     */
    @Multipart
    @POST("nevendo/{id}/myprofilephoto")
    fun updateDp(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part
    ): Call<Message>

    /**
     * Retrofit drops a null order, sort or search from the query, so only page is always present.
     * For example, page 2 with the rest null requests b2bmeet?page=2.
     */
    @GET("nevendo/{id}/b2bmeet")
    fun getAIMatches(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("order") order: Int?,
        @Query("sort") sort: String?,
        @Query("search") search: String?
    ): Call<ExhibitorsModel>

    @GET("nevendo/{id}/exhibitors")
    fun getExhibitorsList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Call<ResponseBody>

    @GET("nevendo/{id}/exhibitors/{exhibitorId}")
    fun getExhibitorsDetails(
        @Path("id") id: Int,
        @Path("exhibitorId") exhibitorId: Int
    ): Call<Exhibitors>

    /**
     * The named query values come first, with nulls omitted. Then every entry of dynamicParams is
     * appended as an extra query pair.
     */
    @GET("nevendo/{id}/programmes")
    fun getProgrammeList(
        @Path("id") id: Int,
        @Query("date") date: String?,
        @Query("venue_id") venue_id: Int?,
        @Query("device_type") device_type: Int,
        @Query("from_page") from_page: String?,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * A form POST whose named fields travel in the body while dynamicParams goes into the URL
     * query string, so one request carries data in both places.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/allowedsessions")
    fun getAllowedProgrammeList(
        @Path("id") id: Int,
        @Field("date") date: String?,
        @Field("venue_id") venue_id: Int?,
        @Field("device_type") device_type: Int,
        @Field("key") key: String?,
        @Field("type") type: Int?,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    @GET("nevendo/{eventId}/sessionopenlist")
    fun getProgrammeOpenedList(
        @Path("eventId") id: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * Returns a single ProgramSchedule rather than a list.
     */
    @GET("nevendo/{eventId}/active_programmes")
    fun getLiveEvent(
        @Path("eventId") eventId: Int
    ): Call<ProgramSchedule>

    @GET("nevendo/{id}/programmes/{programId}")
    fun getProgrammeDetails(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Query("device_type") device_type: Int
    ): Call<ProgramSchedule>

    /**
     * Two query maps are applied in order, map and then dynamicParams. Retrofit adds rather than
     * replaces, so a key present in both appears twice in the URL.
     */
    @GET("nevendo/{id}/speakers")
    fun getSpeakersList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("search") search: String?,
        @QueryMap map: Map<String, String>?,
        @Query("from_page") fromPage: String?,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * A top-level path with no event id; category is optional and left out when null.
     */
    @GET("visitors")
    fun getVisitorsList(
        @Query("category") category: String?,
        @Query("page") page: Int
    ): Call<ResponseBody>

    /**
     * Reads the same resource that changeSessionSettings posts to.
     */
    @GET("nevendo/{id}/sessionlist/{programId}")
    fun getSessionDetails(
        @Path("id") id: Int,
        @Path("programId") programId: Int
    ): Call<SessionSettings>

    @GET("nevendo/{id}/delegates")
    fun getDelegatesList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("search") search: String?,
        @QueryMap map: Map<String, String>?,
        @Query("from_page") fromPage: String?,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    @GET("nevendo/{eventId}/delegate_pickup")
    fun getDelegatePickUp(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<PickUpAccommodation>

    /**
     * Gson expects a JSON array of SupportModel objects.
     */
    @GET("nevendo/{eventId}/delegate_support")
    fun getDelegateSupport(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<Array<SupportModel>>


    /**
     * Sends one key with its integer value and returns the updated SessionSettings.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/sessionlist/{programId}")
    fun changeSessionSettings(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Field("value") value: Int,
        @Field("key") key: String?
    ): Call<SessionSettings>

    @GET("nevendo/{id}/visitorprefer")
    fun getPreferences(@Path("id") id: Int): Call<Preferences>

    @POST("nevendo/{id}/visitorprefer")
    fun updatePreferences(
        @Path("id") id: Int,
        @Body requestBody: MultipartBody
    ): Call<Message>

    /**
     * Returns an array of venues filtered by the optional date and the device type.
     */
    @GET("nevendo/{id}/venues")
    fun getVenueList(
        @Path("id") id: Int,
        @Query("date") date: String?,
        @Query("device_type") device_type: Int
    ): Call<Array<Venues>>

    /**
     * Retrofit turns field values into strings, so the JSONArray goes out in its text form as the
     * field data. A null array drops the field.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/feedback")
    fun postFeedback(
        @Path("id") id: Int,
        @Field("data") data: JSONArray?
    ): Call<ResponseBody>

    /**
     * Wire names differ from the Kotlin names: groupId is sent as question_id and optionId as
     * answer_id. A null value omits its field.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/sessionpoll/{programId}")
    fun postPoll(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Field("question_id") groupId: Int?,
        @Field("answer_id") optionId: Int?
    ): Call<ResponseBody>

    /**
     * Uses the same wire fields as postPoll, filled here from login_id and type, and posts to
     * sessionquiz.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/sessionquiz/{programId}")
    fun postQuiz(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Field("question_id") login_id: Int?,
        @Field("answer_id") type: Int?
    ): Call<ResponseBody>

    @GET("nevendo/{id}/sessionpoll/{programId}")
    fun getSessionPoll(
        @Path("id") id: Int,
        @Path("programId") programId: Int
    ): Call<SessionPoll>

    /**
     * Quiz reads decode into the same SessionPoll type as getSessionPoll.
     */
    @GET("nevendo/{id}/sessionquiz/{programId}")
    fun getSessionQuiz(
        @Path("id") id: Int,
        @Path("programId") programId: Int
    ): Call<SessionPoll>

    @Multipart
    @POST("nevendo/{id}/bookmeeting")
    fun requestMeeting(
        @Path("id") id: Int,
        @Part("exhibitorid") userId: RequestBody?,
        @Part("venue") venue: RequestBody?,
        @Part("venue_others") venueOthers: RequestBody?,
        @Part("team") team: RequestBody?,
        @Part("bookingdate") date: RequestBody?,
        @Part("timeslot") timeslot: RequestBody?,
        @Part("comments") comments: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * Event lookups sit at the top level, outside the nevendo/{id} tree.
     */
    @GET("events/{id}")
    fun getEventsDetails(@Path("id") id: Int): Call<EventSwitching>

    /**
     * Pages through events matching code; both query values are required.
     */
    @GET("events")
    fun getEventsList(
        @Query("code") code: String,
        @Query("page") page: Int
    ): Call<EventSwitchingModel>

    @GET("nevendo/{eventId}/badge")
    fun getBadge(@Path("eventId") eventId: Int): Call<ResponseBody>

    @GET("nevendo/{id}/feedback")
    fun getFeedback(
        @Path("id") id: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<FeedBackModel>

    /**
     * All values travel as query parameters on a GET. video_key is the only optional one and is
     * left out when null.
     */
    @GET("forceupdate")
    fun forceUpdate(
        @Query("app_version") app_version: String,
        @Query("device_id") device_id: String,
        @Query("database_version") database_version: Int,
        @Query("device_type") device_type: Int,
        @Query("device_model") device_model: String,
        @Query("os_version") os_version: String,
        @Query("video_key") video_key: String?
    ): Call<ResponseBody>

    @GET("nevendo/{id}/b2bbooking/{userId}")
    fun getB2bBooking(
        @Path("id") id: Int,
        @Path("userId") userId: Int,
        @Query("user_type") userType: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<B2b>

    /**
     * date is a path segment, so Retrofit URL-encodes it into the path. A null user_id or
     * user_type is left out of the query.
     */
    @GET("nevendo/{id}/b2bbookedslot/{date}")
    fun getB2bbookedSlots(
        @Path("id") id: Int,
        @Path("date") date: String,
        @Query("user_id") userId: Int?,
        @Query("user_type") userType: Int?,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<Array<Booking>>

    /**
     * Each list element becomes a repeated query pair under the bracketed name. For example, dates
     * holding a and b yields dates[]=a&dates[]=b, and an empty list adds nothing.
     */
    @GET("nevendo/{id}/b2bbookeddetails")
    fun getB2bSummary(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("order") order: Int?,
        @Query("sort") sort: String?,
        @Query("dates[]") dates: ArrayList<String>,
        @Query("meeting_status[]") meeting_status: ArrayList<Int>,
        @Query("from") from: Int?
    ): Call<B2bSummaryModel>

    @GET("nevendo/{id}/b2bbookeddetails/{meetingId}")
    fun getB2bBookingDetails(
        @Path("id") id: Int,
        @Path("meetingId") meetingId: Int
    ): Call<B2bSummary>

    @GET("nevendo/{eventId}/notes")
    fun getNotesList(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<Array<NoteList>>

    /**
     * commentable_id selects the note target in the path, and user_type is a required query value.
     */
    @GET("nevendo/{eventId}/notes/{commentable_id}")
    fun getNotes(
        @Path("eventId") eventId: Int,
        @Path("commentable_id") commentable_id: Int,
        @Query("user_type") user_type: Int
    ): Call<ResponseBody>

    /**
     * A form POST in which all three fields are required.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/notes")
    fun saveNotes(
        @Path("eventId") eventId: Int,
        @Field("title") title: String,
        @Field("user_type") user_type: Int,
        @Field("commentable_id") commentable_id: Int

    ): Call<ResponseBody>

    /**
     * favourite is sent as an integer field, and the reply decodes into Message.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/favourite")
    fun setFavourite(
        @Path("eventId") eventId: Int,
        @Field("user_type") userType: Int,
        @Field("user_id") userId: Int,
        @Field("favourite") favourite: Int

    ): Call<Message>

    /**
     * Decodes into the same NoteList array type as getNotesList and getScannedList.
     */
    @GET("nevendo/{eventId}/favourite")
    fun getFavouriteList(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?

    ): Call<Array<NoteList>>

    /**
     * Each map entry becomes its own form field with the Int converted to its string form. For
     * example, a map of "a" to 1 sends a=1.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/mysettings")
    fun setSettings(
        @Path("eventId") eventId: Int,
        @FieldMap params: Map<String, Int>
    ): Call<ResponseBody>

    /**
     * Not form-encoded: Gson serializes the HashMap as a JSON object body, and the reply is parsed
     * into a Gson JsonObject.
     */
    @POST("nevendo/{id}/menu_click")
    fun menuCount(
        @Path("id") id: Int,
        @Body params: HashMap<String, Int>
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("nevendo/{eventId}/scannedlist")
    fun postScanResult(
        @Path("eventId") eventId: Int,
        @Field("qrcode") qrcode: String
    ): Call<ResponseBody>

    /**
     * user_type is appended after the map entries and omitted when null.
     */
    @GET("nevendo/{eventId}/scannedlist")
    fun getScannedList(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?,
        @Query("user_type") userType: Int?
    ): Call<Array<NoteList>>

    /**
     * page is always sent; search and theme are dropped when null.
     */
    @GET("nevendo/{eventId}/listabstract")
    fun getAbstractList(
        @Path("eventId") eventId: Int,
        @Query("page") page_no: Int,
        @Query("search") search: String?,
        @Query("theme") theme: String?
    ): Call<ResponseBody>

    @GET("nevendo/{eventId}/listabstract/{id}")
    fun getAbstractDetails(
        @Path("eventId") eventId: Int,
        @Path("id") id: Int
    ): Call<AbstractModal>

    @GET("nevendo/{eventId}/abstracttheme")
    fun getAbstractThemes(@Path("eventId") eventId: Int): Call<ResponseBody>

    @GET("nevendo/{id}/categories")
    fun getCategoryList(
        @Path("id") id: Int,
        @QueryMap map: Map<String, String>?,
        @Query("from_page") fromPage: String?
    ): Call<ResponseBody>

    /**
     * Declared with ArrayList rather than Array; Gson fills either from a JSON array.
     */
    @GET("nevendo/{id}/myevents")
    fun myEvents(
        @Path("id") id: Int
    ): Call<ArrayList<EventVisitor>>

    /**
     * type and key are optional form fields, left out when null.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/delegate_settings")
    fun checkDelegateSettings(
        @Path("eventId") eventId: Int,
        @Field("type") type: Int?,
        @Field("key") key: Int?
    ): Call<DelegateSettings>

    @GET("nevendo/{eventId}/awards")
    fun getAwardsList(@Path("eventId") eventId: Int): Call<Array<AwardsModel>>

    /**
     * ad_type is a required query value, and the reply must be a JSON array.
     */
    @GET("nevendo/{eventId}/advertisements")
    fun fullAds(
        @Path("eventId") eventId: Int,
        @Query("ad_type") ad_type: Int
    ): Call<Array<FullAds>>

    @GET("nevendo/{eventId}/notifications")
    fun getNotificationsList(
        @Path("eventId") eventId: Int,
        @Query("page") page: Int
    ): Call<NotificationList>

    @GET("nevendo/{eventId}/notifications/{id}")
    fun getNotification(
        @Path("eventId") eventId: Int,
        @Path("id") id: Int
    ): Call<Notification>

    /**
     * attendance, type and slug may be null and are then left out of the form.
     * contestant_program_schedules_id and remark_note are always sent.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/contestant/{pgmId}/list")
    fun updateContestantAttendance(
        @Path("eventId") eventId: Int,
        @Path("pgmId") pgmId: Int,
        @Field("contestant_program_schedules_id") id: Int,
        @Field("remark_note") remarks: String,
        @Field("attendance") attendance: Int?,
        @Field("type") type: Int?,
        @Field("slug") slug: String?

    ): Call<ResponseBody>

    /**
     * All six parameters are non-null, so every form field is always sent.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/program/{programId}/sessionquery")
    fun AskQuestion(
        @Path("eventId") eventId: Int,
        @Path("programId") programId: Int,
        @Field("speaker_id") speaker_id: Int,
        @Field("note") note: String,
        @Field("show_status") show_status: Int,
        @Field("subprogram_id") subprogram_id: Int
    ): Call<ResponseBody>


    /**
     * last_id is omitted when null, which leaves a plain page request.
     */
    @GET("nevendo/{id}/program/{programId}/questions")
    fun getQuestionsList(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Query("page") page: Int,
        @Query("last_id") last_id: Int?
    ): Call<QAModeratorModel>

    @GET("nevendo/{id}/program/{programId}/questions_unhideall")
    fun unhideAllQuestions(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Query("page") page: Int

    ): Call<QAModeratorModel>

    /**
     * The question id is a path segment, and show_status is its only form field. The reply is the
     * single updated item.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/program/{programId}/questions/{qId}")
    fun showOrHideQuestions(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Path("qId") qId: Int,
        @Field("show_status") show_status: Int
    ): Call<QaModeratorItem>

    /**
     * Returns one QaModeratorItem rather than a page.
     */
    @GET("nevendo/{id}/program/{programId}/questions_shownext")
    fun showNext(
        @Path("id") id: Int,
        @Path("programId") programId: Int
    ): Call<QaModeratorItem>


    @GET("nevendo/{id}/moderator_permission")
    fun getModeratorPermission(@Path("id") id: Int): Call<ResponseBody>

    /**
     * Like updatePreferences, this sends a caller-built MultipartBody as the raw body.
     */
    @POST("nevendo/{id}/sessionrating/{programId}")
    fun sessionRatingResponse(
        @Path("id") id: Int,
        @Path("programId") programId: Int,
        @Body requestBody: MultipartBody
    ): Call<Message>

    /**
     * Each RequestBody in ids is sent as a separate part named sub_program_id[], and a null list
     * sends none. submit, data and remarks are always present. signature and requestDBFile are
     * unnamed parts that carry their own names and are dropped when null.
     */
    @Multipart
    @POST("nevendo/{id}/answers")
    fun postProgramAnswers(
        @Path("id") id: Int,
        @Part("sub_program_id[]") ids: ArrayList<RequestBody>?,
        @Part("submit") submit: RequestBody,
        @Part("data") data: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part signature: MultipartBody.Part?,
        @Part requestDBFile: MultipartBody.Part?
    ): Call<ResponseBody>

    @GET("nevendo/{id}/answers")
    fun getProgramAnswers(
        @Path("id") id: Int

    ): Call<ResponseBody>


    /**
     * Shares the sessionlogin_report path with getProgramScanResults but sends login_id and type
     * and returns the raw body.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/sessionlogin_report")
    fun getDelegateScanResults(
        @Path("id") id: Int,
        @Field("login_id") login_id: Int?,
        @Field("type") type: Int?

    ): Call<ResponseBody>

    /**
     * Body and URL are mixed here. program_id, filled from the parameter named login_id, and slug
     * go in the form body, while page and search are URL query values. search is non-null, so it
     * is always present.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/sessionlogin_report")
    fun getProgramScanResults(
        @Path("id") id: Int,
        @Field("program_id") login_id: Int?,
        @Query("page") page: Int?,
        @Query("search") search: String,
        @Field("slug") slug: String?

    ): Call<SessionLoginModel>

    /**
     * Only search is required; a null type, slug or page is left out of the query.
     */
    @GET("nevendo/{eventId}/contestant/{pgmId}/list")
    fun getContestantScanResults(
        @Path("eventId") eventId: Int,
        @Path("pgmId") pgmId: Int,
        @Query("type") type: Int?,
        @Query("slug") slug: String?,
        @Query("page") page: Int?,
        @Query("search") search: String

    ): Call<ContestantProgramSchedulesModel>

    /**
     * delegate_id is a String here, and type and slug are optional. The reply decodes into
     * ScanResult, the same type postGiftIssue returns.
     */
    @FormUrlEncoded
    @POST("nevendo/{eventId}/sessionlogin/{pdmId}")
    fun postScannedDelegate(
        @Path("eventId") eventId: Int,
        @Path("pdmId") pdmId: Int,
        @Field("delegate_id") delegate_id: String,
        @Field("type") type: Int?,
        @Field("slug") slug: String?
    ): Call<ScanResult>

    @FormUrlEncoded
    @POST("nevendo/{eventId}/giftissue")
    fun postGiftIssue(
        @Path("eventId") eventId: Int,
        @Field("delegate_id") delegate_id: String,
        @Field("slug") slug: String?,
        @Field("type") type: Int?
    ): Call<ScanResult>


    /**
     * status and rejection_note are both always sent.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/b2bbookingupdate/{meetingId}")
    fun changeBookingStatus(
        @Path("id") id: Int,
        @Path("meetingId") meetingId: Int,
        @Field("status") status: Int,
        @Field("rejection_note") rejectionNote: String
    ): Call<ResponseBody>

    /**
     * Retrofit matches parameters by annotation, not position, so the path id may come last.
     * attempt is sent as its integer string.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/send_otp")
    fun sendOtp(
        @Field("key") key: String,
        @Field("attempt") attempt: Int,
        @Path("id") id: Int
    ): Call<ResponseBody>

    /**
     * fcm_token is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("nevendo/{id}/verify_otp")
    fun verifyOtp(
        @Field("key") key: String,
        @Field("otp") otp: String,
        @Field("fcm_token") fcm_token: String?,
        @Path("id") id: Int
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("nevendo/{id}/b2bbookingcancel/{meetingId}")
    fun cancelMeeting(
        @Path("id") id: Int,
        @Path("meetingId") meetingId: Int,
        @Field("rejection_note") rejectionNote: String
    ): Call<ResponseBody>

    @GET("nevendo/{eventId}/sponsors")
    fun getSponsors(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * Gson expects a JSON array of VideoBytesModel entries.
     */
    @GET("nevendo/{eventId}/videobites")
    fun getVideoBytes(
        @Path("eventId") eventId: Int,
        @QueryMap dynamicParams: Map<String, String?>?
    ): Call<Array<VideoBytesModel>>
}
