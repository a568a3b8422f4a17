/*
 * Wraps three Retrofit requests that report back through callbacks whose Boolean marks success.
 * getMyProfile caches comma-joined category data in shared preferences and then hands the Delegate
 * body to the caller. logout passes the raw body through. getAppEventDetails parses the event JSON
 * into per-section strings and stores them and the mobile settings through DBHelper. It also
 * updates the theme fields on ST and stores the event dates in preferences. For the profile and
 * event-details requests, error bodies are handed to Global().errorMessage with the HTTP code.
 */
package com.gardera.nevendo.api

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.gardera.nevendo.ApiInterface
import com.gardera.nevendo.DBHelper
import com.gardera.nevendo.GSC
import com.gardera.nevendo.Global
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.ST
import com.gardera.nevendo.model.Delegate
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class APICall {

    /**
     * The callback fires only after the preference writes have been queued with apply, so code run
     * from it sees the new values in this SharedPreferences instance.
     */
    fun getMyProfile(context: Context, eventID: Int, callback: (result: Boolean, result2: Delegate?) -> Unit) {
        ApiInterface.create2(context).getProfile(eventID).enqueue(object : Callback<Delegate> {
            override fun onResponse(call: Call<Delegate>, response: Response<Delegate>) {
                when {
                    response.body() != null -> {
                        response.body()?.let { body ->
                            val preference: SharedPreferences = context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
                            val editor = preference.edit()
                            // A settings list of [3, 7] is stored as "3,7". A null list puts null,
                            // which SharedPreferences treats as removing the key.
                            editor.putString("category_settings", body.category_settings?.joinToString(","))
                            // Two categories whose delegate_category_id values are 4 and 9 give
                            // "4,9".
                            val delegate_category_ids = body.categories?.map{ it.delegate_category_id }?.joinToString(",")
                            editor.putString("delegate_category_ids", delegate_category_ids)
                            editor.apply()
                            editor.apply()
                            callback(true, body)
                        }
                    }
                    // The when has no else branch, so a response with neither a body nor an error
                    // body never invokes the callback.
                    response.errorBody() != null -> {
                        val error = response.errorBody()?.string()
                        Global().errorMessage(response.code(), error, context)
                        callback(false, null)
                    }
                }
            }

            override fun onFailure(call: Call<Delegate>, t: Throwable) {
                /*
                 * Handle Request Failure
                 */
                var socketError = t.toString()
                // SocketTimeoutException is itself an IOException, so it must be tested first or a
                // timeout would show the generic IO message.
                if (t is SocketTimeoutException) {
                    socketError = "Time Out, Please Try Again..."
                } else if (t is IOException) {
                    socketError = "IO Exception"
                }
                Toast.makeText(context.applicationContext, socketError, Toast.LENGTH_SHORT).show()
                callback(false, null)

            }
        })
    }

    /**
     * The success body is handed over unread. A network failure reports false without showing any
     * message.
     */
    fun logout(context: Context, eventID: Int, callback: (result: Boolean, result2: ResponseBody?) -> Unit) {
        ApiInterface.create2(context).logout(eventID).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val data = response.body()
                when {
                    data != null -> {
                        callback(true, data)
                    }
                    response.errorBody() != null -> {
                        val error = response.errorBody()?.string()
                        Global().errorMessage(response.code(), error, context)
                        callback(false, null)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback(false, null)
            }
        })
    }

    fun getAppEventDetails(context: Context, appEventID: Int, callback: (result: Boolean, result2: ResponseBody?) -> Unit) {
        // This request goes through APIClient.getClientEvent and APIService rather than
        // ApiInterface.create2, which the other two methods use.
        APIClient.getClientEvent(context).create(APIService::class.java).getEventDetails(appEventID).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A 401 calls GlobalStuffs.InvalidToken and returns without invoking the callback,
                // so the caller gets no result for that request.
                if (response.code() == 401) { // unauthorised
                    GlobalStuffs.InvalidToken(context)
                } else {

                    val data = response.body()
                    when {
                        data != null -> {
                            // The body stream is read once here, and all later lookups use this
                            // parsed object.
                            var json = JSONObject(data.string())
                            val eventDetailsObj = json.optJSONObject("event_details")
                            // Without event_details there is no event_id to key the stored data
                            // by, so the method reports failure before writing anything.
                            if (eventDetailsObj == null) {
                                callback(false, null)
                                return
                            }
                            val eid: Int = eventDetailsObj.getInt("event_id")
                            val eventMap: MutableMap<String, String> = HashMap()
                            // isNull is true both for a missing key and for JSON null. Each
                            // section is stored as JSON text, with "{}" for an absent object and
                            // "[]" for an absent array. That way app_layout, app_theme,
                            // app_functionality, banners, event_details and halls are all present
                            // in eventMap.
                            if (!json.isNull("app_layout")) {
                                eventMap["app_layout"] = json.getJSONObject("app_layout").toString()
                            } else {
                                eventMap["app_layout"] = "{}"
                            }
                            if (!json.isNull("app_theme")) {
                                // ST.AppTheme keeps the whole theme object in memory. AppThemeText
                                // changes only when text_primary is present and non-empty;
                                // otherwise it keeps its previous value.
                                ST.AppTheme = json.getJSONObject("app_theme")
                                eventMap["app_theme"] = json.getJSONObject("app_theme").toString()
                                if (!(json.getJSONObject("app_theme").getJSONObject("app_theme_data").isNull("text_primary"))) {
                                    var text_primary: String = json.getJSONObject("app_theme").getJSONObject("app_theme_data").getString("text_primary")
                                    if (!(text_primary.contentEquals(""))) {
                                        ST.AppThemeText = ST.parseColor(text_primary)
                                    }
                                }
                            } else {
                                eventMap["app_theme"] = "{}"
                            }
                            if (!json.isNull("app_functionality")) {
                                eventMap["app_functionality"] = json.getJSONArray("app_functionality").toString()
                            } else {
                                eventMap["app_functionality"] = "[]"
                            }
                            if (!json.isNull("banners")) {
                                eventMap["banners"] = json.getJSONArray("banners").toString()
                            } else {
                                eventMap["banners"] = "[]"
                            }
                            var mobilesettings: JSONObject? = null
                            if (!json.isNull("event_details")) {
                                val eventDetails = json.getJSONObject("event_details")
                                // mobilesettings is taken out and removed before event_details is
                                // serialised. It is then stored on its own through
                                // insertMobileSettings instead of also appearing inside the
                                // event_details string.
                                mobilesettings = if (!eventDetails.isNull("mobilesettings")) eventDetails.getJSONObject("mobilesettings") else null
                                eventDetails.remove("mobilesettings")
                                eventMap["event_details"] = eventDetails.toString()


                                // The date and short-name caching has its own try block. A missing
                                // or unparsable field skips only these preference writes, while
                                // the sections are still written to the database below.
                                try {

                                    val event_start_date = json.getJSONObject("event_details").getString("event_start_date")
                                    val event_end_date = json.getJSONObject("event_details").getString("event_end_date")
                                    val event_short_name = json.getJSONObject("event_details").getString("event_short_name")
                                    val localDate1 = GlobalStuffs.String2Date(event_start_date)
                                    val localDate2 = GlobalStuffs.String2Date(event_end_date)
                                    // The dates between start and end, as returned by
                                    // getDatesBetweenProgram, are saved as one comma-joined string
                                    // under EVENTDATES.
                                    val date_range = GlobalStuffs.getDatesBetweenProgram(localDate1, localDate2)

                                    var preference: SharedPreferences = context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
                                    var editor = preference.edit()
                                    editor.putString("EVENTDATES", date_range.joinToString(","))
                                    editor.putString("evetn_short_name", event_short_name)
                                    editor.apply()
                                    editor.apply()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                eventMap["event_details"] = "{}"
                                eventMap["mobilesettings"] = "{}"
                                mobilesettings = null
                            }
                            if (!json.isNull("halls")) {
                                eventMap["halls"] = json.getJSONArray("halls").toString()
                            } else {
                                eventMap["halls"] = "[]"
                            }
                            // The database writes run only after every section has been collected.
                            // Success is reported with null data, so the parsed event reaches
                            // callers only through what DBHelper stores.
                            val db = DBHelper(context)
                            db.insertEventData(eid, eventMap)
                            db.insertMobileSettings(eid, mobilesettings)





                            callback(true, null)
                        }
                        response.errorBody() != null -> {
                            val error = response.errorBody()?.string()
                            Global().errorMessage(response.code(), error, context)
                            callback(false, null)

                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Any failure cause gets the same connectivity toast here, unlike getMyProfile,
                // which tells timeouts and IO errors apart.
                t.printStackTrace()
                GSC.toast(context.applicationContext, "Check Internet Connection")
                callback(false, null)
            }
        })
    }
}
