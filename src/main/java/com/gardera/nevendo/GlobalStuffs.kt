/*
 * Routes taps on event menu entries to the matching screens, and bundles shared helpers for dates,
 * dialogs, links, list sizing and bitmaps. A tap flows through onMenuClick: it first runs
 * GS().OnMenuClick, then applies the guest and category permission checks, then reports the click
 * with menuClickCount, and finally picks an Intent from the functionality code. Entries with an
 * unknown code fall back to the master and link fields, and may end up in OpenUrl or the in-app
 * web view. The companion object holds process-wide mutable state: preference key names, banner
 * ads, the current session selection, and URL strings built once from domain0.
 */
package com.gardera.nevendo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.GridView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gardera.nevendo.barscan.CaptureActivity
import com.gardera.nevendo.community.PostActivity
import com.gardera.nevendo.lib.ZoomageView
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.MenuModel
import com.gardera.nevendo.model.ProgramSession
import com.gardera.nevendo.model.SponsorModel
import com.gardera.nevendo.moderator.ModeratorActivity
import com.gardera.nevendo.pickup.LogisticsActivity
import com.gardera.nevendo.support.SupportActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Has no state of its own, so callers create a fresh instance for each call. Helpers that need no
 * instance, plus the shared keys and URLs, sit in the companion object.
 */
class GlobalStuffs {
    /**
     * Converts density-independent pixels to pixels with the display's scale factor. For example,
     * 8dp on a device with density 2.0 gives 16px.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * metrics.density
    }

    /**
     * Shows a dialog the user cannot cancel, whose only button ends the whole process through
     * System.exit(0). Nothing here runs a root check; the caller decides when to show it.
     */
    fun exitApp(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Device Rooted")
        builder.setCancelable(false)
        builder.setMessage("Rooted Devices are not allowed")
        builder.setPositiveButton("Exit") { dialog, id -> System.exit(0) }
        builder.create().show()
    }

    /**
     * Reports one click for a menu entry and ignores the result, so a failed request is silent and
     * never blocks navigation.
     */
    private fun menuClickCount(model: MenuModel, eventId: Int) {
        // The request body is a single-entry map from the entry's display name to 1. The name must
        // not be null, or the `!!` throws before any request is sent.
        val jsonObject = HashMap<String, Int>()
        val event_functionality_name = model.event_functionality_name!!
        jsonObject[event_functionality_name] = 1
        ApiInterface.create(null).menuCount(eventId, jsonObject).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    /**
     * The menu's access checks. Shows the guest prompt or the permission-denied dialog and returns
     * false where they fail; onMenuClick and the flavour hook GS.OnMenuClick both run them.
     */
    fun canOpen(activity: Activity, model: MenuModel, isGuest: Boolean, myCate: List<Int?>): Boolean {
        // A guest flag of 20 on the entry blocks guests outright, whatever its permission list
        // contains.
        if (isGuest && (model.event_functionality_guest == 20)) {
            GuestAlert(activity)
            return false
        }
        // Guests also need category 0 in the permission list. A null or empty list, or a list
        // without 0, shows the guest prompt.
        if (isGuest && ((model.permission == null || model.permission!!.isEmpty() || !model.permission!!.contains(
                0
            )))
        ) {
            GuestAlert(activity)
            return false
        }
        // Access needs at least one id shared between the entry's permission list and the
        // user's categories. Example: permissions [0, 5] with myCate [5] passes. Permissions
        // [5] with myCate [2, 3] is denied. An empty list is always denied.
        var isHasPermission = false
        val permission = model.permission ?: listOf()
        if (!permission.isEmpty()) {
            for (i in permission) {
                if (myCate.contains(i)) {
                    isHasPermission = true
                    break
                }
            }
        }
        if (!isHasPermission) {
            permissionDeniedAlert(activity)
            return false
        }
        return true
    }

    /**
     * Runs in a fixed order: the external handler first, then the access checks, then click
     * counting, then navigation. Every path that passes the checks counts the click before
     * starting a screen, even when the matched branch does nothing.
     */
    fun onMenuClick(
        activity: Activity,
        model: MenuModel,
        isGuest: Boolean,
        token: String,
        eventId: Int,
        myCate: List<Int?>
    ) {
        // When this call returns true, the tap is treated as fully handled. It is counted, and
        // none of the checks or routing below run.
        if (GS().OnMenuClick(activity, model, isGuest, token)) {
            menuClickCount(model, eventId)
            return
        }
        // Logout skips every access check, so even a guest or a user with no matching category can
        // always log out.
        if (model.event_functionality_code != "logout" && !canOpen(activity, model, isGuest, myCate)) return
        menuClickCount(model, eventId)
        // Every branch passes the entry's display name as "_title", so target screens take their
        // heading from the menu definition.
        when (model.event_functionality_code) {
            "exhibitors" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, ExhibitorListActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "delegates" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, DelegatesListActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    // Only the nested "data" object is forwarded. If the JSON is malformed or has
                    // no "data" key, the exception is printed and the screen still opens without
                    // "_data".
                    if (model.event_functionality_jsondata != null) {
                        try {
                            val json = JSONObject(model.event_functionality_jsondata)
                            intent.putExtra("_data", json.getJSONObject("data").toString())
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    activity.startActivity(intent)
                }
            }

            "my_profile" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, MyProfileActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "speakers" -> {
                // Speakers reuse the delegate list screen. The "_type" extra of "speakers" is the
                // only thing that tells it apart from the "delegates" branch.
                val intent = Intent(activity, DelegatesListActivity::class.java)
                intent.putExtra("_type", "speakers")
                intent.putExtra("_title", model.event_functionality_name)
                if (model.event_functionality_jsondata != null) {
                    try {
                        val json = JSONObject(model.event_functionality_jsondata)
                        intent.putExtra("_data", json.getJSONObject("data").toString())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                activity.startActivity(intent)

            }

            "sponsors" -> {
                val intent = Intent(activity, SponsorActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                if (model.event_functionality_jsondata != null) {
                    try {
                        val json = JSONObject(model.event_functionality_jsondata)
                        intent.putExtra("_data", json.getJSONObject("data").toString())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                activity.startActivity(intent)

            }

            "my_favourites" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    // The favourites, scanned lists and saved notes all open this same screen. It
                    // is told apart only by "_type" and, for scanned lists, the numeric
                    // "_user_type".
                    val intent = Intent(activity, SavedNotesList::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_data", model.event_functionality_jsondata)
                    intent.putExtra("_type", "my_favourites")
                    activity.startActivity(intent)
                }
            }

            "my_scanned_delegates" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, SavedNotesList::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_data", model.event_functionality_jsondata)
                    intent.putExtra("_type", "scannedlist")
                    // The scanned delegates and scanned exhibitors branches differ only in this
                    // number: 30 here, 20 below. The "my_scanned_contacts" branch sends no
                    // "_user_type" at all.
                    intent.putExtra("_user_type", 30)
                    activity.startActivity(intent)
                }
            }

            "my_scanned_exhibitors" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, SavedNotesList::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_data", model.event_functionality_jsondata)
                    intent.putExtra("_type", "scannedlist")
                    intent.putExtra("_user_type", 20)
                    activity.startActivity(intent)
                }
            }

            "community" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, PostActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "saved_notes" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, SavedNotesList::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_data", model.event_functionality_jsondata)
                    intent.putExtra("_type", "saved_notes")
                    activity.startActivity(intent)
                }
            }

            "my_scanned_contacts" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, SavedNotesList::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_data", model.event_functionality_jsondata)
                    intent.putExtra("_type", "scannedlist")
                    activity.startActivity(intent)

                }
            }

            "my_settings" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, Settings::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "notifications" -> {
                val intent = Intent(activity, NotificationListActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "abstract_schedule" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, ViewPagerActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    intent.putExtra("_type", "abstract_schedule")
                    activity.startActivity(intent)
                }
            }

            "program_schedule" -> {
                val intent = Intent(activity, ViewPagerActivity::class.java)
                // Unlike "abstract_schedule", which sends "_type" as a string, this branch sends
                // it as an Int. The target has to read it with the matching getter.
                intent.putExtra("_type", 1)
                intent.putExtra("_title", model.event_functionality_name)
                if (model.event_functionality_jsondata != null) {
                    try {
                        val json = JSONObject(model.event_functionality_jsondata)
                        intent.putExtra("_data", json.getJSONObject("data").toString())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                activity.startActivity(intent)
            }

            "video_bytes" -> {
                val intent = Intent(activity, VideoBytesActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "app_developer" -> {
                val intent = Intent(activity, AppDeveloperActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "support" -> {
                val intent = Intent(activity, SupportActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                intent.putExtra("_data", model.event_functionality_jsondata)
                activity.startActivity(intent)
            }

            "appointments" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, B2bSummaryActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "chat" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, ConversationsActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "venue_navigation" -> {
                val intent = Intent(activity, VenueNavigation::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "pickup_accommodation" -> {
                val intent = Intent(activity, LogisticsActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                intent.putExtra("_data", model.event_functionality_jsondata)

                activity.startActivity(intent)
            }

            "refresh_offline" -> {
                val intent = Intent(activity, RefreshOfflineDataActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)

            }

            "moderator_scan" -> {
                val intent = Intent(activity, ModeratorActivity::class.java)
                intent.putExtra("_type", 1)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "event_details" -> {
                val intent = Intent(activity, EventDetailsActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "quiz", "opinion_poll" -> {
                // Quiz and opinion poll share one host screen, which gets the raw code in "_code"
                // so it can choose what to show.
                val intent = Intent(activity, CustomFragmentActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                intent.putExtra("_code", model.event_functionality_code)
                activity.startActivity(intent)
            }

            "event_feedback" -> {
                val intent = Intent(activity, FeedBackFormsActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                if (model.event_functionality_jsondata != null) {
                    try {
                        val json = JSONObject(model.event_functionality_jsondata)
                        // Unlike the other branches, the whole JSON object is forwarded rather
                        // than its "data" child. Parsing first means malformed JSON is never
                        // passed on.
                        intent.putExtra("_data", json.toString())
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                activity.startActivity(intent)
            }

            "logistics" -> {
            }

            "awards" -> {
                val intent = Intent(activity, AwardActivity::class.java)
                intent.putExtra("_title", model.event_functionality_name)
                activity.startActivity(intent)
            }

            "abstract" -> {
                if (isGuest) {
                    GuestAlert(activity)
                } else {
                    val intent = Intent(activity, AbstractActivity::class.java)
                    intent.putExtra("_title", model.event_functionality_name)
                    activity.startActivity(intent)
                }
            }

            "logout" -> {
                // Logout is the one branch that starts no screen here; the whole sign-out is left
                // to GSAPI.logout.
                GSAPI.logout(activity, eventId)
            }

            else ->{ Log.e("menuclick","${model.event_functionality_master} ${model.event_functionality_code} ")
                // Codes with no branch of their own are routed by the master field: 30 always
                // opens the URL externally, 20 looks at the link fields, and any other value only
                // logs.
                when {
                    model.event_functionality_master == 30 -> {
                        GlobalStuffs().OpenUrl(activity, model.event_functionality_url ?: "")
                    }

                    model.event_functionality_master == 20 -> {
                        when {
                            // When the external-link flag is 10, the URL goes to the system viewer
                            // as it is, with no token and no host rewriting.
                            model.event_functionality_externallink == 10 -> {
                                GlobalStuffs().OpenUrl(
                                    activity,
                                    model.event_functionality_url ?: ""
                                )
                            }

                            // Only a URL whose text ends exactly with ".pdf?" is taken this way.
                            // Any other URL falls through to the in-app handling below.
                            model.event_functionality_url?.endsWith(".pdf?") == true -> {
                                GlobalStuffs().OpenUrl(activity, model.event_functionality_url)
                            }

                            else -> {

                                // The URL must be present here; a null URL throws at the `!!`.
                                var url = model.event_functionality_url!!

                                // Making sure a "?" exists lets "&token=" append as a query
                                // parameter. Example: a relative path "page.php" becomes
                                // "page.php?", then domain0 followed by "page.php?&token=T". An
                                // absolute URL on another host is kept unchanged and gets no
                                // token.
                                if (!url.contains("?"))
                                    url = "$url?"

                                // internal link: relative paths are resolved against the API server,
                                // and the token is only passed to pages served by the API server
                                var newurlhttps =
                                    if (!url.startsWith("http"))
                                        "${domain0}${url}&token=$token"
                                    else if (isApiServerUrl(url))
                                        "$url&token=$token"
                                    else
                                        url

                                // this prefix carries an embedded JSON menu definition instead of a web page
                                if (newurlhttps.startsWith("https://custom.example/data=")) {
                                    // The prefix is removed and the rest is parsed as JSON. Only
                                    // the codes "delegates" and "video_bytes" open a screen. Any
                                    // other code, a missing code or malformed JSON ends with
                                    // nothing shown and, for bad JSON, a printed stack trace.
                                    try {
                                        newurlhttps = newurlhttps.replace("https://custom.example/data=","")
                                        val jsonobjt = JSONObject(newurlhttps)
                                        if (!jsonobjt.isNull("event_functionality_code")) {
                                            if (jsonobjt.getString("event_functionality_code") == "delegates") {
                                                val intent = Intent(activity, DelegatesListActivity::class.java)
                                                intent.putExtra("_title", model.event_functionality_name)
                                                if (!jsonobjt.isNull("data"))
                                                    intent.putExtra("_data", jsonobjt.getJSONObject("data").toString() )
                                                activity.startActivity(intent)

                                            }else if (jsonobjt.getString("event_functionality_code") == "video_bytes") {
                                                val intent = Intent(activity, VideoBytesActivity::class.java)
                                                intent.putExtra("_title", model.event_functionality_name)
                                                if (!jsonobjt.isNull("data"))
                                                    intent.putExtra("_data", jsonobjt.getJSONObject("data").toString())
                                               activity.startActivity(intent)
                                            }
                                        }
                                    }
                                    catch ( e:Exception) {
                                        e.printStackTrace()
                                    }

                                }
                                else{
                                    // Every remaining internal link opens in the in-app web view,
                                    // with the token-bearing URL built above.
                                    val intent = Intent(activity, ActivityWeb::class.java)
                                    intent.putExtra("_title", model.event_functionality_name)
                                    intent.putExtra("_url",newurlhttps)
                                    activity.startActivity(intent)
                                }


                            }
                        }
                    }

                }



            }
        }


    }

    /**
     * Compares only the host parts, case-insensitively. A URL with no host, or a domain0 with no
     * host, counts as a different server, so no token is added.
     */
    private fun isApiServerUrl(url: String): Boolean {
        val apiHost = Uri.parse(domain0).host ?: return false
        val host = Uri.parse(url).host ?: return false
        return host.equals(apiHost, ignoreCase = true)
    }

    /**
     * Takes everything after the first "data=" marker as JSON text and returns null when the
     * marker is missing. A parse failure is rethrown as IllegalArgumentException carrying the JSON
     * text.
     */
    private fun parseJson(input: String): JSONObject? {
        return if (input.contains("data=")) {
            // The marker "data=" is five characters long, so adding 5 skips past it to the first
            // character of the JSON.
            val jsonStartIndex = input.indexOf("data=") + 5
            val jsonPart = input.substring(jsonStartIndex, input.length)
            try {
                JSONObject(jsonPart)
            } catch (e: Exception) {
                throw IllegalArgumentException("Error parsing JSON string: $jsonPart")
            }
        } else {
            null
        }
    }
    /**
     * OK sends the guest to the event switching screen without finishing the current activity, so
     * Back returns here. Cancel just closes the dialog.
     */
    fun GuestAlert(activity: Activity) {

        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Guest Alert")
        builder.setMessage("You should Login to Access this Feature")
        builder.setPositiveButton("OK") { dialog, which ->

            val intent = Intent(activity, EventSwitchingActivity::class.java)

            activity.startActivity(intent)

        }

        builder.setNegativeButton("Cancel") { dialog, which ->

            dialog.cancel()
        }

        val alertDialog = builder.create()

        // Button colors are set in the show listener because AlertDialog.getButton returns the
        // buttons only after the dialog has been shown.
        alertDialog.setOnShowListener {
            val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.btcolor))

            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.btcolor))
        }

        alertDialog.show()
    }

    /**
     * A single dismiss-only dialog whose title, message and button text come from string
     * resources.
     */
    fun permissionDeniedAlert(activity: Activity) {

        val alert = AlertDialog.Builder(activity)

        alert.setTitle(activity.getString(R.string.permission_denied))
        alert.setMessage(activity.getString(R.string.permission_denied_msg))
        alert.setNegativeButton(activity.getString(R.string.ok)) { d, _ ->
            d.cancel()
        }
        alert.create().show()

    }

    /**
     * Re-formats a date string from one SimpleDateFormat pattern to another, using the device
     * locale for both. A null input, a string that does not match `from`, or a bad pattern gives
     * an empty string, not an exception.
     */
    fun string2dateString(date: String?, from: String, to: String): String {
        if (date == null)
            return ""

        val format = SimpleDateFormat(from, Locale.getDefault())

        val newDateFormat = SimpleDateFormat(to, Locale.getDefault())
        var parsedDate: Date
        var str = ""

        // When parsing fails, `str` stays empty because format is never reached.
        try {
            parsedDate = format.parse(date)
            str = newDateFormat.format(parsedDate)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    /**
     * Turns a "yyyy-MM-dd" string into day and short month ("dd MMM"), for example "05" followed
     * by the locale's abbreviated month. A null or unparsable input gives an empty string.
     */
    fun dateString2Tab(date: String?): String {
        var newstringtab = ""
        if (date != null) {
            try {
                val splitDate: Date = SimpleDateFormat("yyyy-MM-dd").parse(date)
                newstringtab = SimpleDateFormat("dd MMM").format(splitDate).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return newstringtab
    }

    /**
     * Same input pattern as dateString2Tab, but adds a two-digit year ("dd MMM yy"). A null or
     * unparsable input also gives an empty string.
     */
    fun dateFormat(input24: String?): String {

        var date: Date? = null
        if (input24 != null) {
            try {
                date = SimpleDateFormat("yyyy-MM-dd").parse(input24)
                return SimpleDateFormat("dd MMM yy").format(date).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Formats as "yyyy-MM-dd". A null date makes format throw, and the empty catch turns that into
     * an empty string.
     */
    fun date2String(date: Date?): String {
        var str = ""
        try {
            val fmt = SimpleDateFormat("yyyy-MM-dd")
            str = fmt.format(date)
        } catch (e: Exception) {

        }

        return str
    }

    /**
     * Reports true whenever the system has an active network. It does not test whether that
     * network actually reaches the internet.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call. Only a SecurityException is caught here.
     */
    fun CallPhone(activity: Activity, no: String) {
        val intent: Intent
        intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$no")
        try {
            activity.startActivity(intent)
        } catch (ex: SecurityException) {
            Log.d("SecurityException", "SecurityException>>$ex")
        }
    }

    val isInternetAvailable: Boolean get() = true

    /**
     * SENDTO with a "mailto:" URI limits the chooser to email apps. The recipient comes from the
     * URI, and the subject is the fixed word "Subject".
     */
    fun sendEmail(activity: Activity, email: String) {
        Log.i("Send email", "")

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        val emailSubject = "Subject"
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)

        try {
            activity.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {

            GSC.toast(
                activity.applicationContext,
                "There is no email client installed."
            )
        }

    }

    fun OpenBrowser(activity: Activity, url: String?) {
        var url = url
        if (url != null) {
            val prefix = url.substring(0, Math.min(url.length, 7))

            if (!(prefix.contentEquals("http://") || prefix.contentEquals("https:/") || prefix.contentEquals(
                    "mailto:"
                ))
            ) {
                url = "http://$url"
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Uses the text after the last dot to decide whether to force the PDF MIME type. Example:
     * "files/a.PDF?v=2" gives "pdf?v=2", which starts with "pdf", so a PDF viewer is requested.
     * When no app can handle the intent, a toast tells the user; other exceptions are only
     * printed.
     */
    fun OpenUrl(activity: Activity, url: String?) {

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val tailUrl = url?.split(".")?.last()?.lowercase()
            if (tailUrl?.startsWith("pdf") == true) {
                intent.setDataAndType(Uri.parse(url), "application/pdf")
            } else {
                intent.data = Uri.parse(url)
            }
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, "No corresponding applications found to open this", Toast.LENGTH_SHORT).show()
        }
        catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * A null string does nothing. Text starting with "http" is opened as it is; anything else is
     * appended to GS.BASE_URL before opening.
     */
    fun openView(str: String?, activity: Activity) {
        if (str != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(if (str.startsWith("http")) str else GS.BASE_URL + str)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared across the whole process. The mutable fields here act as global state between
     * screens, so anything written here is visible to every caller until overwritten.
     */
    companion object {
        @JvmField
        var DataUpdate = 0

        const val DB_VERSION = 2
        /**
         * PREF_APP_EVENT_ID and PREF_EVENT_ID use the same key, so both read and write one stored
         * value.
         */
        const val PREF_APP_EVENT_ID: String = "event_id"
        const val PREF_CATEGORY_SETTINGS: String = "category_settings"
        @JvmField
        var CROPPED_BITMAP_BYTE_ARRAY: ByteArray? = null
        const val PREF_DELEGATE_BADGE_ID: String = "delegate_badge_id"
        const val PREF_DELEGATE_CATEGORY_IDS: String = "delegate_category_ids"
        const val PREF_DELEGATE_CATEGORY_NAME: String = "delegate_category_badgename"
        const val PREF_DELEGATE_CATEGORY_FONT_COLOR: String = "delegate_category_font_color"
        const val PREF_DELEGATE_CATEGORY_BADGE_COLOR: String = "delegate_category_badge_color"


        /**
         * A null userId never matches, so the method returns false.
         */
        @JvmStatic
        fun isPostAuthor(user: Delegate, userId: Int?): Boolean {
            return if (userId != null && user.delegate_id == userId) true else false
        }

        /**
         * A stored user id that is missing reads as 0, so only a delegate whose id is 0 would
         * match without a saved login.
         */
        @JvmStatic
        fun isPostAuthor(user: Delegate, pref: SharedPreferences): Boolean {
            return if (user.delegate_id == pref.getInt(PREF_USER_ID,0) ) true else false
        }

        @JvmStatic
        fun getAuthorID(pref: SharedPreferences): Int {
            return  pref.getInt(PREF_USER_ID,0)
        }

        @JvmField
        var base64Image: String? = null
        const val PREF_NAME: String = "user_name"
        const val PREF_USER_ID: String = "user_id"
        const val PREF_USER_PHOTO: String = "user_photo"
        const val PREF_VIDEO_KEY: String = "video_key"
        const val PREF_USER_TYPE: String = "user_type"
        const val PREF_TOKEN: String = "token"
        const val PREF_FLAG_PREF: String = "flag_preference"
        const val PREF_EVENT_ID: String = "event_id"
        const val PREF_EVENT_SHORT_NAME: String = "evetn_short_name"
        const val PREF_EMAIL_ID: String = "email"
        const val PREF_START_DATE: String = "start_date"
        const val PREF_END_DATE: String = "end_date"
        const val PREF_EVENTDATES: String = "EVENTDATES"
        @JvmField
        var banner_ads: MutableMap<String, SponsorModel> = HashMap()

        /**
         * Does nothing unless an ad was stored under `key` and the current layout has an R.id.ivAd
         * view. When both exist, the sponsor image is loaded into that view, the view is made
         * visible, and a tap opens the sponsor URL.
         */
        @JvmStatic
        fun setBannerAds(key: String, activity: Activity) {
            val model = banner_ads.get(key)
            if (model != null) {

                val youTubePlayerView = activity.findViewById<AppCompatImageView>(R.id.ivAd)
                youTubePlayerView?.let {
                    Picasso.get().load(model.sponsor_image?.takeIf { it.isNotBlank() }).into(it)
                    it.visibility = View.VISIBLE
                    it.setOnClickListener {
                        // An empty URL, or the literal text "null", counts as no link, so tapping
                        // the ad does nothing.
                        if (model.sponsor_url != null && !model.sponsor_url.contentEquals("") && !model.sponsor_url.contentEquals(
                                "null"
                            )
                        ) {
                            GlobalStuffs().OpenBrowser(activity, model.sponsor_url)
                        }
                    }
                }
            }
        }


        @JvmField
        var DBNAME = "nevendo2.db"

        var DBNAME_OFFLINE = "offline.db"

        @JvmField
        var PREFNAME = "com.gardera.nevendo"

        @JvmField
        var PrefOffline = "offline"

        /**
         * PREFTOKEN, PrefToken and PREF_TOKEN all hold the same key "token" and address one
         * preference entry.
         */
        @JvmField
        var PREFTOKEN = "token"
        @JvmField
        var PrefToken = "token"

        /**
         * Same key as PREF_NAME, so the badge name and the user name share one stored value.
         */
        @JvmField
        var PrefBadge = "user_name"
        @JvmField
        var Prefguest = "guest"

        @JvmField
        var PrefDPImage = "pfimage"

        @JvmField
        var Pref_fullAds_pos = "AdsPos"


        const val TIME_24_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"

        @JvmField
        var Invalid_Token = "Invalid Token"

        /**
         * The URL fields below are built from domain0 and domain when the companion is
         * initialised. Reassigning domain0 or domain later does not update them, and domain must
         * stay declared after domain0 for its value to be set.
         */
        @JvmField
        var domain0 = GS.APISERVERURL
        /**
         * Every endpoint below follows the pattern domain + type name. Example: contact_listURL
         * becomes domain0 followed by "api/index.php?&type=contact_list".
         */
        @JvmField
        var domain = "${domain0}api/index.php?&type="
        @JvmField
        var contact_listURL = "${domain}contact_list"
        var session_scheduleURL = "${domain}session_schedule"
        var seminar_query_statusURL = "${domain}seminar_query_status"
        var seminar_rate_statusURL = "${domain}seminar_rating_status"
        var session_queryURL = "${domain}session_query"
        @JvmField
        var session_ratingURL = "${domain}session_rating"
        var profileEditURL = "${domain}edit_profile"
        var profileURL = "${domain}profile"
        @JvmField
        var seminarFavourite = "${domain}seminar_favorite"
        @JvmField
        var countPPT = "${domain}ppt_count"
        @JvmField
        var venueNavigationURL = "${domain}venue_list"
        @JvmField
        var logisticsURL = "${domain}logistics"
        @JvmField
        var delPickupURL = "${domain}delegate_pickup"
        @JvmField
        var exhibitor_scanned_list = "${domain}exhibitor_scanned_list"

        @JvmField
        var socialMedialEmailURL = "${domain0}api/login?&type=email_login"


        @JvmField
        var contactType = "fav"

        /**
         * The currently selected program session, held globally so another screen can read it.
         * Nothing here clears it.
         */
        var sessionName: String? = null
        var mainSessionID: Int? = null
        var sessionTime: String? = null
        var sessionTimeLocal: String? = null
        var subSessionList: ArrayList<ProgramSession> = ArrayList<ProgramSession>()


        /**
         * Returns the text after the last '/'. With no slash, lastIndexOf gives -1, so the whole
         * string is returned. Null gives an empty string.
         */
        @JvmStatic
        fun getFileNameFromUrl(imageUrl: String?): String {
            return if (imageUrl != null) imageUrl.substring(imageUrl.lastIndexOf('/') + 1)
            else ""
        }

        /**
         * Starts the barcode capture screen. It shares a name with the class it launches, so
         * inside this companion the class is referenced with `::class`.
         */
        @JvmStatic
        fun CaptureActivity(activity: Activity) {
            val intent: Intent

            intent = Intent(activity, CaptureActivity::class.java)
            activity.startActivity(intent)


        }

        /**
         * Signs out of Firebase and clears every stored preference, then restarts at event
         * switching. NEW_TASK with CLEAR_TASK removes the old back stack, and NEW_TASK is needed
         * because the Context may not be an Activity.
         */
        @JvmStatic
        fun InvalidToken(activity: Context) {
            FirebaseAuth.getInstance().signOut()

            // The file name here is the same value as PREFNAME, so this wipes the app's main
            // preferences, including the token and user id.
            activity.getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE).edit().clear().apply()
            val intent: Intent = Intent(activity, EventSwitchingActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }


        /**
         * Converts a 24-hour time to 12-hour clock text in the device locale. Example: "13:05:00"
         * becomes "01:05 PM" in English, and an unparsable string gives an empty string.
         */
        @JvmStatic
        fun time24to12hr(input24: String?): String {

            var date: Date? = null
            try {
                date = SimpleDateFormat("H:mm:ss").parse(input24)
                return SimpleDateFormat("hh:mm a").format(date).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return ""
        }

        // formats a TIME_24_FORMAT timestamp as "HH:mm, dd MMM yyyy"
        fun getDayDateAndTime(input: String): String {
            // There is no try here, so input that does not match TIME_24_FORMAT throws a
            // ParseException to the caller. The English locale keeps month names the same on every
            // device.
            var date: Date?
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            date = parser.parse(input)
            return SimpleDateFormat("HH:mm, dd MMM yyyy", Locale.ENGLISH).format(date).toString()
        }

        // parses a time in the given time zone and formats it in the device's time zone
        fun changeTimezoneOfDate(input24: String?, timezone: String?): String {

            // Example: "09:00:00" read in a zone one hour behind the device is shown as "10:00
            // AM". The output formatter has no zone set, so it uses the device's zone.
            var date: Date? = null
            try {
                val sdf = SimpleDateFormat("H:mm:ss")
                // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a
                // wrong zone name shifts the time instead of failing.
                sdf.timeZone = TimeZone.getTimeZone(timezone)
                date = sdf.parse(input24)
                return SimpleDateFormat("hh:mm a").format(date).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * The pattern defaults to "yyyy-MM-dd". When parsing fails, the current date and time are
         * returned instead of an error, so callers cannot tell a bad input from today.
         */
        @JvmStatic
        fun String2Date(string: String?, format: String? = "yyyy-MM-dd"): Date {

            val dateFormat = SimpleDateFormat(format)

            var date = Date()

            try {
                date = dateFormat.parse(string)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        /**
         * Formats as "dd MMM yyyy" in the device locale. As in date2String, a null date ends up as
         * an empty string through the empty catch.
         */
        fun date2StringDate(date: Date?): String {
            var str = ""
            try {
                val fmt = SimpleDateFormat("dd MMM yyyy")
                str = fmt.format(date)
            } catch (e: Exception) {

            }

            return str
        }


        /**
         * Lists each calendar day from startDate up to endDate as "yyyy-MM-dd", with endDate
         * always included once. Example: day 1 to day 3, both at the same time of day, gives three
         * entries. A start after the end gives only the end date.
         */
        @JvmStatic
        fun getDatesBetweenProgram(startDate: Date?, endDate: Date?): Array<String> {
            val dateList = ArrayList<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate

            val endCalendar = Calendar.getInstance()
            endCalendar.time = endDate

            // Stepping one day at a time while still before the end stops before the end day
            // itself, and the end day is then added separately below.
            while (calendar.before(endCalendar)) {
                val result = calendar.time
                dateList.add(GlobalStuffs().date2String(result))
                calendar.add(Calendar.DATE, 1)
            }
            dateList.add(
                GlobalStuffs().date2String(endCalendar.time)
            )
            return dateList.toTypedArray()
        }


        @JvmStatic
        fun openURL(activity: Activity, url: String) {

            val prefix = url.substring(0, Math.min(url.length, 7))
            val fullUrl: String

            if (prefix.contentEquals("http://") || prefix.contentEquals("https:/") || prefix.contentEquals(
                    "mailto:"
                )
            ) {
                fullUrl = url
            } else {
                fullUrl = "http://" + url
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(fullUrl)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Sets a ListView's height to the sum of its rows plus dividers, so it shows every row
         * without scrolling its own content. An adapter that is missing leaves the view unchanged.
         */
        @JvmStatic
        fun setListViewHeightBasedOnChildren(listView: ListView) {
            val listAdapter = listView.adapter as ListAdapter?
                ?: // pre-condition
                return

            // Each row is inflated fresh and measured with unbounded specs (0, 0 is
            // MeasureSpec.UNSPECIFIED), so it reports its natural height.
            var totalHeight = 0
            for (i in 0 until listAdapter.count) {
                val listItem = listAdapter.getView(i, null, listView)
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }
            val params = listView.layoutParams
            // Dividers sit only between rows, so there are count - 1 of them. Example: 3 rows of
            // 100px with a 2px divider give 304px.
            params.height = (totalHeight + listView.dividerHeight * (listAdapter.count - 1))
            listView.layoutParams = params
            listView.requestLayout()


        }

        /**
         * Sums item heights for a RecyclerView the same way and adds 30px. An empty adapter sets
         * the height to 0, and a missing adapter leaves the view unchanged.
         */
        @JvmStatic
        fun setRecyclerViewHeightBasedOnChildren(listView: RecyclerView) {
            var listAdapter = listView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?

            if (listAdapter == null) {
                // pre-condition
                return
            }

            var totalHeight = 0

            for (i in 0..listAdapter.itemCount - 1) {
                // The holders are created but never bound to data, so each height is the item
                // layout's unfilled natural size.
                var holder = listAdapter.onCreateViewHolder(listView, i)

                holder.itemView.measure(0, 0)
                totalHeight += holder.itemView.measuredHeight
            }

            val params = listView.layoutParams
            params.height = if (listAdapter.itemCount > 0) (totalHeight + 30) else 0
            listView.layoutParams = params
            listView.requestLayout()
        }

        /**
         * Sizes a GridView from the height of its first item only, so every row is assumed to have
         * that height. With at most `columns` items, the height is a single row.
         */
        @JvmStatic
        fun setGridViewHeightBasedOnChildren(gridView: GridView, columns: Int) {
            val listAdapter = gridView.adapter ?: return

            val items = listAdapter.count
            if (items == 0) return
            val rows: Int
            val listItem = listAdapter.getView(0, null, gridView)
            listItem.measure(0, 0)
            var totalHeight = listItem.measuredHeight

            if (items > columns) {
                rows = (items + columns - 1) / columns
                totalHeight *= rows
            }

            val params = gridView.layoutParams
            params.height = totalHeight
            gridView.layoutParams = params

        }

        /**
         * Equivalent to scaling by display density, since 160 dpi is the baseline. Example: 480
         * dpi gives a factor of 3, so 10dp becomes 30px.
         */
        @JvmStatic
        fun dpToPixels(dp: Float, context: Context): Float {
            val metrics = context.resources.displayMetrics
            return dp * (metrics.densityDpi.toFloat() / 160f)
        }


        /**
         * Grants access unless the guest flag is stored as true. A missing flag reads as false and
         * so counts as access.
         */
        @JvmStatic
        fun validatehasAccess(pref:SharedPreferences): Boolean {

            Log.e("validatehasAccess"," "+(pref.getBoolean(Prefguest, false) != true))
            return pref.getBoolean(Prefguest, false) != true
        }

        /**
         * Access needs a login type other than "30" and a completed profile. Either condition
         * failing denies it.
         */
        @JvmStatic
        fun validatehasAccess(login_type: String, profile_status: Boolean): Boolean {

            return login_type.equals("30") == false && profile_status == true
        }

        /**
         * Both buttons only dismiss the dialog; it starts no registration flow itself.
         */
        @JvmStatic
        fun AlertRegisterComplete(activity: Activity, loginType: String? = null) {



            val alertDialog = AlertDialog.Builder(activity)
            // A null loginType is treated like "30" and gets the log-in title. Any other value
            // gets the register title.
            alertDialog.setTitle(
                if(loginType == null  || loginType.equals("30"))
                    activity.resources.getString(R.string.log_in)
                else
                    activity.resources.getString(R.string.register)
            )
            alertDialog.setMessage(activity.resources.getString(R.string.please_complete_your_registration))
            alertDialog.setPositiveButton(activity.resources.getString(R.string.ok),
                { dialogInterface, i ->

                    dialogInterface.dismiss()


                })

            alertDialog.setNegativeButton(activity.resources.getString(R.string.cancel),
                    { dialogInterface, i ->

                        dialogInterface.dismiss()


                    })


            val alert = alertDialog.create()
            alert.show()
        }

        /**
         * Shows the image at `url` in a full-screen, zoomable dialog over the primary colour.
         * Picasso fills the view asynchronously, so the dialog can appear before the image does.
         */
        fun AlertImageView(activity: Activity, url: String?) {
            val b = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)


            val layout = RelativeLayout(activity)
            layout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            layout.gravity = Gravity.CENTER

            layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary))

            val iv = ZoomageView(activity)
            iv.id = R.id.img_comment
            iv.setBackgroundColor(ContextCompat.getColor(activity, R.color.black))


            Picasso.get().load(url).into(iv)

            layout.addView(
                iv,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
            b.setView(layout)
            val alert: AlertDialog = b.create()
            // The window attributes are copied from the created dialog and reassigned after
            // show(), forcing width and height to match the parent.
            val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            wmlp.copyFrom(alert.window!!.attributes);
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alert.show()
            alert.window!!.attributes = wmlp

        }

        /**
         * Passing flag 0 asks for the keyboard to be hidden with no extra conditions.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }

            imm.hideSoftInputFromWindow(view.windowToken, 0)

        }

        /**
         * Returns a new ARGB_8888 bitmap of the same size, with corners of radius `pixels` made
         * transparent. The input bitmap is not changed.
         */
        @JvmStatic
        fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
            val output = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            val color = -0xbdbdbe
            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(rect)
            val roundPx = pixels.toFloat()

            paint.setAntiAlias(true)
            // Clears the output to fully transparent, so everything outside the rounded rectangle
            // stays see-through.
            canvas.drawARGB(0, 0, 0, 0)
            paint.setColor(color)
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

            // SRC_IN draws the source only where the rounded mask already has alpha. The mask's
            // own colour never appears, because the bitmap's pixels replace it.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(bitmap, rect, rect, paint)

            return output
        }

        /**
         * Gives the current local time as "yyyy-MM-dd HH:mm:ss". Locale.US keeps ASCII digits
         * whatever the device language.
         */
        fun dateCreated(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date = Date()
            return dateFormat.format(date)
        }

    }


}
