/*
 * Builds the app's toolbar by inflating a fixed layout into itself and tinting the background,
 * back icon, title, badge and QR icons, and the host window's status bar, from the event theme
 * JSON. The theme comes from the shared ST.AppTheme cache, or is loaded through DBHelper for the
 * event id in shared preferences and written back to that cache for later views. The user type
 * preference decides whether the QR icon opens UserBadge or shows a guest alert. Resource colors
 * are used when no theme is found.
 */
package com.gardera.nevendo.lib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gardera.nevendo.DBHelper
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.UserBadge
import org.json.JSONObject

class EventToolBar : Toolbar {
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * Runs from each constructor; Window.statusBarColor, used below, was added in API 21, and the
     * NewApi suppression keeps lint from flagging it.
     */
    @SuppressLint("NewApi")
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        // Load the app theme from the database when it is not cached yet
        var appTheme: JSONObject? = ST.AppTheme
        if (appTheme == null) {
            // A missing "event_id" preference reads as 0 and is passed to the lookup as is.
            appTheme = DBHelper(context).getEventAppTheme(
                context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE).getInt("event_id", 0)
            )
            ST.AppTheme = appTheme
        }
        // A stored user_type of 0, or no stored value at all, counts as guest.
        val isGuest = context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE).getInt("user_type", 0) == 0
        // With this toolbar as the root, the layout is attached to it and the toolbar itself is
        // returned, so rowDetailView and this are the same view.
        val rowDetailView = View.inflate(context, R.layout.app_bar_event, this)
        val backBtn = rowDetailView.findViewById<AppCompatImageView>(R.id.ivleftIcon)
        val titleTxt = rowDetailView.findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        val qrBtn = rowDetailView.findViewById<AppCompatImageView>(R.id.imageView7)
        val badgeIcon = rowDetailView.findViewById<AppCompatImageView>(R.id.imageView_sub)
        // The QR click handler is attached only when the badge integer resource is 0; otherwise
        // tapping the icon does nothing here.
        if (resources.getInteger(R.integer.badge) == 0) {
            qrBtn?.setOnClickListener { v ->
                if (!isGuest) {
                    context.startActivity(Intent(context, UserBadge::class.java))
                } else {
                    GlobalStuffs().GuestAlert(v.context as Activity)
                }
            }
        }
        try {
            // Keys are read one at a time and org.json throws on a missing key, so colors apply
            // only up to the first missing one. For example, without "badge" the background and
            // back icon are tinted, but the title, QR icon and status bar are not.
            if (appTheme != null) {
                val jsonObject = appTheme.getJSONObject("app_theme_data")
                val toolbarColor = jsonObject.getString("navigationBar")
                rowDetailView.setBackgroundColor(ST.parseColor(toolbarColor))
                if (backBtn != null) {
                    val iconColor = jsonObject.getString("navigationText")
                    backBtn.setColorFilter(ST.parseColor(iconColor))
                }
                if (badgeIcon != null) {
                    val iconColor = jsonObject.getString("badge")
                    badgeIcon.setColorFilter(ST.parseColor(iconColor))
                }
                if (titleTxt != null) {
                    val txtColor = jsonObject.getString("navigationText")
                    titleTxt.setTextColor(ST.parseColor(txtColor))
                }
                if (qrBtn != null) {
                    val iconColor = jsonObject.getString("badge")
                    qrBtn.setColorFilter(ST.parseColor(iconColor))
                }

                //change status bar color
                val window = (this.context as Activity).window
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Drawing system bar backgrounds must be on and translucent status must be off for
                // the statusBarColor below to take effect; the Activity cast above throws for
                // non-Activity contexts, which the catch absorbs.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val statusColor = jsonObject.getString("statusBar")
                window.statusBarColor = ST.parseColor(statusColor)
            } else {
                // This fallback leaves the badge icon with its layout tint.
                rowDetailView.setBackgroundColor(ContextCompat.getColor(context, R.color.appbar_bg))
                if (backBtn != null) {
                    backBtn.setColorFilter(ContextCompat.getColor(context, R.color.appbartxtcolor))
                }
                if (titleTxt != null) {
                    titleTxt.setTextColor(ContextCompat.getColor(context, R.color.appbartxtcolor))
                }
                if (qrBtn != null) {
                    qrBtn.setColorFilter(ContextCompat.getColor(context, R.color.appbartxtcolor))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
