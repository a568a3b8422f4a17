/*
 * Configuration of this build and its flavour hooks. The server root is the Java system property
 * "nevendo.server" (default "http://127.0.0.1:8080", this machine); the API, the web pages and the
 * update link all hang off that root. The hooks let the flavour take over some menu codes before
 * GlobalStuffs.onMenuClick dispatches, and add its own image to the digital badge.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.gardera.nevendo.model.MenuModel

class GS {

    /**
     * Handles the menu codes of the screens that only this flavour offers: "ai_filter" opens the
     * AI match table (B2BMeetActivity) and "scoring" opens the judges' scoring (ScoringActivity).
     * Both are for members only, so a guest gets the guest prompt. onMenuClick's access checks run
     * first, on the categories that the callers read from the preferences. Returns true when the
     * code was one of these, which tells onMenuClick the tap is handled.
     */
    fun OnMenuClick(activity: Activity, model: MenuModel, isGuest: Boolean, token: String): Boolean {
        val target = when (model.event_functionality_code) {
            "ai_filter" -> B2BMeetActivity::class.java
            "scoring" -> ScoringActivity::class.java
            else -> return false
        }
        val myCate = activity.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
            .getString(GlobalStuffs.PREF_DELEGATE_CATEGORY_IDS, "")?.split(",")?.map { it.toIntOrNull() } ?: listOf()
        if (!GlobalStuffs().canOpen(activity, model, isGuest, myCate)) {
            return true
        }
        if (isGuest) {
            GlobalStuffs().GuestAlert(activity)
        } else {
            val intent = Intent(activity, target)
            intent.putExtra("_title", model.event_functionality_name)
            activity.startActivity(intent)
        }
        return true
    }

    /**
     * Puts the event logo at the top of the badge, above the name and codes.
     */
    fun addImageBadge(activity: Activity, container: LinearLayout) {
        val imageView = AppCompatImageView(activity)
        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            GlobalStuffs.dpToPixels(80f, activity).toInt()
        )
        imageView.adjustViewBounds = true
        imageView.setImageResource(R.drawable.logo)
        container.addView(imageView, 0)
    }

    companion object {
        /** The server root without a trailing "/", e.g. "http://127.0.0.1:8080". */
        private val SERVER_ROOT: String =
            (System.getProperty("nevendo.server") ?: "http://127.0.0.1:8080").trimEnd('/')

        /** Retrofit base URL and prefix of every API path; it ends with "/". */
        @JvmField
        val APISERVERURL: String = "$SERVER_ROOT/"

        /** Web front end (spot registration, in-app pages); served from the same root. */
        @JvmField
        val BASE_URL: String = "$SERVER_ROOT/"

        @JvmField
        val BASE_WEB_URL: String = "$SERVER_ROOT/"

        /** Placeholder: the YouTube player here is a stand-in that needs no real key. */
        @JvmField
        val YOUTUBE_KEY: String = "youtube-key-placeholder"

        /** Time zone of the programme times the server sends ("...Z" timestamps are UTC). */
        @JvmField
        val zoneTime: String = "UTC"

        /** Where "Update" on the forced-update dialog leads. */
        @JvmField
        val APK_BASE_URL: String? = "${SERVER_ROOT}/apk"

        /**
         * This flavour's home icons, or null to let Global.getHomeImage choose. As there, a
         * "webview" entry is looked up by its name.
         */
        @JvmStatic
        fun getHomeImage(code: String?, name: String?): Int? {
            val key = if (code == "webview") name else code
            return when (key) {
                "event_details" -> R.drawable.ic_home_event_details
                "exhibitors" -> R.drawable.ic_home_exhibitor
                "my_profile" -> R.drawable.ic_home_profile
                "program_schedule" -> R.drawable.ic_home_prog_schedule
                "speakers" -> R.drawable.ic_home_speakers
                "delegates" -> R.drawable.ic_home_buyers
                "appointments" -> R.drawable.ic_home_b2b
                "ai_filter" -> R.drawable.ic_home_ai_filter
                else -> null
            }
        }

        /**
         * This flavour's icon for a programme type, or 0 to keep the adapters' own icons. Type 50
         * is a B2B meeting session.
         */
        @JvmStatic
        fun getPGMIcon(type: Int): Int {
            return when (type) {
                50 -> R.drawable.ic_b2b
                else -> 0
            }
        }
    }
}
