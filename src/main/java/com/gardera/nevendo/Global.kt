/*
 * Utility helpers that open links in a viewer activity, parse and format date strings with fixed
 * patterns, turn HTTP error responses and throwables into toasts, convert between dp and px, and
 * extract a video id from a URL. None of the date helpers throw. On a bad input they return a
 * fallback instead: the current time, an empty string or null, depending on the method. The
 * companion maps menu keys to drawable resources and holds the key names used for collections,
 * message fields and preferences.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.widget.Toast
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class Global {
    /**
     * Paths that do not start with "http" (which also covers "https") are prefixed with
     * GS.BASE_URL. A null url does nothing, and a failure to start the activity is only logged.
     */
    fun openView(url: String?, activity: Activity) {
        if (url != null) {
            val i = Intent(Intent.ACTION_VIEW)
            var u = url
            if (!url.startsWith("http")) {
                u = GS.BASE_URL + url
            }
            i.setData(Uri.parse(u))
            try {
                activity.startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun str2EventDate(s: String?): Date {
        return try {
            // A null or malformed input throws inside the try, so the caller gets the current time
            // rather than an exception or null.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(s)!!
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    fun str2Date(s: String?): Date {
        return try {
            // Uses the same pattern and fallback as str2EventDate; a string holding only a date,
            // with no time part, fails to parse and yields the current time.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(s)
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * The default pattern keeps day precision only. An invalid pattern string throws
     * IllegalArgumentException, which is caught and turned into "".
     */
    fun date2Str(dt: Date, format: String = "yyyy-MM-dd"): String {
        return try {
            SimpleDateFormat(format, Locale.ENGLISH).format(dt)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getPgmDate(dt: String?): Date {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // DateFormat.parse(String) ignores trailing text, so a full timestamp is also accepted
            // and yields midnight of that day in the device zone.
            sdf.parse(dt)
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }

    fun getPgmTime(dtFrom: String?, dtTo: String?, devider: String = "to"): String {
        return try {
            // The quoted 'Z' is matched as a literal and is not treated as a zone, so input clock
            // times are read in GS.zoneTime. The output formatters use the device's default zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(GS.zoneTime)
            val f = sdf.parse(dtFrom)
            val t = sdf.parse(dtTo)
            // Gives a result such as "09:00 AM to 10:30 AM"; any parse failure returns "".
            SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(f) + " $devider " + SimpleDateFormat(
                "hh:mm a",
                Locale.ENGLISH
            ).format(t)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getPgmTimeLocal(
        dtFrom: String?,
        dtTo: String?,
        devider: String? = "to",
        timeInDiff:String?=null,
    ): String? {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // Forcing UTC makes the trailing Z meaningful; formatting then converts the times to
            // the device's local clock.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val f = sdf.parse(dtFrom)
            val t = sdf.parse(dtTo)
            // Any non-null timeInDiff, whatever its content, switches to returning whole minutes.
            // For example, 09:00 to 10:30 gives "90"; seconds are truncated and a reversed range
            // gives a negative count.
            if (timeInDiff != null) {
                val diffInMs = t.time - f.time
                return TimeUnit.MILLISECONDS.toMinutes(diffInMs).toString()
            }
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(f) + " $devider " + SimpleDateFormat(
                "hh:mm a",
                Locale.getDefault()
            ).format(t)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure is signalled with null here, unlike getPgmTime, which returns "".
            null
        }
    }

    fun errorMessage(code: Int, errorBody: String?, context: Context, show: Boolean = true) {
        // A 401 calls GlobalStuffs.InvalidToken before the body is examined, whatever the value of
        // show.
        if (code == 401) {
            GlobalStuffs.InvalidToken(context)
        }
        if (errorBody != null) {
            try {
                // The body must be a JSON object with a MSG key; otherwise the catch swallows the
                // error and neither the log nor the toast happens.
                val obj = JSONObject(errorBody)
                Log.e("errorMessage", "$code $errorBody ")
                if (show)
                    Toast.makeText(context, obj.getString(MSG), Toast.LENGTH_SHORT)
                        .show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.e("errorMessage", " null ")
        }
    }

    fun errorMessage(t: Throwable, context: Context) {
        Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    fun dp2px(dp: Int): Int {
        // Uses the system density rather than a specific context's and truncates. For example, 10
        // dp at density 2.75 gives 27 px.
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    fun px2dp(px: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Truncation means a round trip can lose a unit: 27 px at density 2.75 is 9.8, which
        // becomes 9 dp.
        return (px / displayMetrics.density).toInt()
    }

    fun getYoutubeVideoId(ytUrl: String?): String? {
        var videoId: String? = null
        if (ytUrl != null) {
            // The lookbehind accepts text after youtu.be/, watch?v=, /videos/ or embed/ and stops
            // at #, & or ?. For example, ".../watch?v=abc123&t=5" yields "abc123". Only the first
            // match is used, and null means no prefix was found.
            val pattern =
                "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"

            val compiledPattern = Pattern.compile(pattern)
            val matcher = compiledPattern.matcher(ytUrl)
            if (matcher.find()) {
                videoId = matcher.group()
            }
        }
        return videoId
    }

    companion object {
        /**
         * Entries named "webview" are resolved by their title instead. Unknown or null keys fall
         * back to the program_schedules icon, and several keys share one icon.
         */
        fun getHomeImage(name: String?, title: String?): Int {
            var name = name
            if (name == "webview") {
                name = title
            }
            return when (name) {

                "event_feedback" -> R.mipmap.feedback
                "speakers" -> R.mipmap.speakers
                "event_details" -> R.mipmap.event_details
                "exhibitors" -> R.mipmap.calender
                "booth_navigation" -> R.mipmap.logistic
                "sponsors" -> R.mipmap.exhibition
                "program_schedule" -> R.mipmap.program_schedules
                "delegates" -> R.mipmap.deligates_lists
                "logistics" -> R.mipmap.logistic
                "moderator_scan" -> R.mipmap.ppt
                "my_favourites" -> R.drawable.ic_kid_star
                "opinion_poll" -> R.mipmap.opinion_poll
                "appointments" -> R.mipmap.contacts
                "chat" -> R.mipmap.chat_home
                "awards" -> R.mipmap.award
                "support" -> R.mipmap.sponsor
                "quiz" -> R.mipmap.quiz
                "video_bytes" -> R.mipmap.video
                "abstract" -> R.mipmap.abstract_img
                else -> R.mipmap.program_schedules
            }
        }

        /**
         * Mutable lists of menu keys in the same naming scheme as getHomeImage, shared through the
         * companion.
         */
        val GUEST_ARRAY = arrayListOf(
            "program_schedule",
            "event_details",
            "speakers",
            "sponsors",
            "logout",
        )
        val EXHIBITOR_ARRAY = arrayListOf(
            "notes",
            "contacts",
            "chat",
            "b2b",
        )
        /**
         * USERS_CONVERSATIONS and MSG_COLLECTION hold the same value, "conversations".
         */
        const val USERS_COLLECTION = "users"
        const val USERS_CONVERSATIONS = "conversations"
        const val MSG_LOCATION = "location"
        const val MSG_COLLECTION = "conversations"
        const val CREATED_AT = "created_at"
        const val AUTHOR = "created_by"
        const val READ_AT = "read_at"
        /**
         * errorMessage also reads the server's error text from this JSON key.
         */
        const val MSG = "message"
        const val MSG_MESSAGES = "messages"
        const val File = "file"
        const val PREFERENCE = "com.gardera.nevendo"
        const val PREF_TOKEN = "token"
        const val PREF_EVENT_ID = "event_id"
    }
}
