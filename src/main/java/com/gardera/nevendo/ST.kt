/*
 * Holds app-wide theme state and the helpers that read it: a JSON theme object and a primary text
 * color, shared as mutable fields of a singleton, are applied to buttons, text views, image views,
 * layouts and tabs. Most helpers look up a color key under "app_theme_data" in AppTheme, normalise
 * it with parseColor, then tint each non-null view passed in. AppTheme must be set before these
 * helpers have any effect; until then, most do nothing or swallow the resulting exception.
 * getMenusHome builds the visible, ordered menu list for an event from rows read through DBHelper.
 */
package com.gardera.nevendo

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gardera.nevendo.model.MenuModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object ST {

    /**
     * Shared text and icon tint used by every setTextColorPrimary overload and the tab indicator;
     * it keeps its start value until other code assigns it.
     */
    var AppThemeText = Color.parseColor("#000000")

    @JvmField
    var AppTheme: JSONObject? = null

    var eventTitle = ""


    /**
     * A null or unrecognised isHome skips the home and side flags, keeps only the visibility rule,
     * and sorts by side order.
     */
    fun getMenusHome(
        context: Context,
        myPermissions: List<String>?,
        isHome: Int?,
        appEventId: Int,
        myCate: List<Int?>
    ): ArrayList<MenuModel> {
        val menus = ArrayList<MenuModel>()
        val dbHelper = DBHelper(context)
        val eventFunctionalities = dbHelper.getEventFunctionalities(appEventId)
        if (eventFunctionalities != null) {
            try {
                // A JSON literal null yields a null array, so the !! below throws; the catch then
                // returns an empty list.
                val dataSet: Array<MenuModel>? = Gson().fromJson(eventFunctionalities.toString(),
                        Array<MenuModel>::class.java)

                // an entry is visible when it is always shown (10) or one of its permissions is in myCate
                val visible = when (isHome) {
                    1 -> {
                        dataSet!!
                                .filter { menuModel ->
                                    menuModel.event_functionality_home == 1
                                            && (menuModel.event_functionality_show == 10
                                            || (menuModel.permission ?: emptyList()).any { it in myCate })
                                }
                    }
                    0 -> {
                        dataSet!!
                                .filter { menuModel ->
                                    menuModel.event_functionality_side == 1
                                            && (menuModel.event_functionality_show == 10
                                            || (menuModel.permission ?: emptyList()).any { it in myCate })
                                }
                    }
                    else -> {
                        dataSet!!
                                .filter { menuModel ->
                                    (menuModel.event_functionality_show == 10
                                            || (menuModel.permission ?: emptyList()).any { it in myCate })
                                }
                    }
                }
                visible.forEach {
                    // chat and appointments also need the matching user permission
                    val hidden = if (it.event_functionality_code == "chat") {
                        myPermissions?.contains("allow_chat") != true
                    } else {
                        it.event_functionality_code == "appointments"
                                && myPermissions?.contains("allow_b2b") != true
                    }
                    if (!hidden) {
                        menus.add(it)
                    }
                }
                // sortBy is stable, so entries with equal order keep their stored sequence.
                if (isHome == 1) {
                    menus.sortBy { it.event_functionality_home_order }
                } else {
                    menus.sortBy { it.event_functionality_side_order }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return menus
    }

    /**
     * Reads drawerHeaderBg from app_theme_data; a missing theme, section or key all end as null.
     */
    val drawerBG: String?
        get() {
            if (AppTheme != null) {
                try {
                    val jsonObject = AppTheme?.getJSONObject("app_theme_data")
                    return jsonObject?.getString("drawerHeaderBg")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }

    fun getBG(name: String?): String? {
        if (AppTheme != null) {
            try {
                val jsonObject = AppTheme?.getJSONObject("app_theme_data")
                return jsonObject?.getString(name)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Turns short and alpha-last hex forms into ones Color.parseColor accepts; other lengths go
     * straight to Color.parseColor, which throws on input it cannot parse.
     */
    @JvmStatic
    fun parseColor(color: String): Int {
        return if (color.length == 4) {
            // Each digit is doubled, so "#1a3" becomes "#11aa33".
            Color.parseColor("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex().replace(color, "#$1$1$2$2$3$3"))
        } else if (color.length == 9) {

            // Moves the last two digits to the front, so "#11223344" (alpha last) becomes
            // "#44112233" (alpha first), the form Color.parseColor reads.
            Color.parseColor("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex().replace(color, "#$7$8$1$2$3$4$5$6"))
        } else {
            Color.parseColor(color)
        }
    }

    fun setTextColorPrimary(vararg textViews: AppCompatTextView?) {
        for (view in textViews) {
            view?.setTextColor(AppThemeText)
        }
    }

    /**
     * SRC_IN keeps each image's alpha shape and replaces its pixels with AppThemeText.
     */
    fun setTextColorPrimary(vararg imgViews: AppCompatImageView?) {
        for (view in imgViews)
            view?.setColorFilter(AppThemeText, PorterDuff.Mode.SRC_IN)
    }

    fun setTextColorPrimary(vararg btViews: AppCompatImageButton?) {
        for (view in btViews)
            view?.setColorFilter(AppThemeText, PorterDuff.Mode.SRC_IN)
    }

    fun setTextColorPrimary(vararg btViews: AppCompatButton?) {
        for (view in btViews)
            view?.setTextColor(AppThemeText)
    }


    /**
     * A null AppTheme or missing app_theme_data throws before the loop, and the broad catch leaves
     * all buttons untouched; a bad color stops the remaining buttons.
     */
    fun setButtonColor(vararg btViews: AppCompatButton?) {
        try {
            val jsonObject = AppTheme!!.getJSONObject("app_theme_data")
            for (btView in btViews) {
                if (btView != null) {
                    // Each key is optional: a button gets only the colors the theme defines.
                    if (!jsonObject.isNull("btn")) {
                        val btnColor: String = jsonObject.getString("btn")
                        btView.setBackgroundColor(parseColor(btnColor))
                    }
                    if (!jsonObject.isNull("btnText")) {
                        val btnTextColor: String = jsonObject.getString("btnText")
                        btView.setTextColor(parseColor(btnTextColor))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rules as the AppCompatButton overload, but colors go to tint lists, so the background
     * shape and icon are recolored rather than replaced.
     */
    fun setButtonColor(vararg fabs: FloatingActionButton?)
    {
        try {
            val jsonObject = AppTheme!!.getJSONObject("app_theme_data")
            for (btView in fabs) {
                if (btView != null) {
                    if (!jsonObject.isNull("btn")) {
                        Log.e("BTN"," "+jsonObject.getString("btn"))

                        val btnColor: String = jsonObject.getString("btn")
                        btView.backgroundTintList = ColorStateList.valueOf(parseColor(btnColor))
                    }
                    if (!jsonObject.isNull("btnText")) {

                        val btnTextColor: String = jsonObject.getString("btnText")
                        btView.supportImageTintList = ColorStateList.valueOf(parseColor(btnTextColor))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Paints the background with card_header_bg, then text and compound drawables with
     * card_header_txt.
     */
    fun setCardHeader(vararg textViews: AppCompatTextView?) {
        for (view in textViews) {
            if (AppTheme != null && view != null) {
                if (!AppTheme!!.isNull("app_theme_data")) {
                    // Only JSONException is caught; a malformed color string from parseColor
                    // propagates to the caller.
                    try {
                        val cardHeaderBg = AppTheme!!.getJSONObject("app_theme_data").getString("card_header_bg")
                        view.setBackgroundColor(parseColor(cardHeaderBg))
                        // If this key is missing, the background set above has already been
                        // applied, leaving a half-themed header.
                        val cardHeaderTxt = AppTheme!!.getJSONObject("app_theme_data").getString("card_header_txt")
                        view.setTextColor(parseColor(cardHeaderTxt))
                        for (drawable in view.compoundDrawables) {
                            drawable?.colorFilter = PorterDuffColorFilter(parseColor(cardHeaderTxt), PorterDuff.Mode.SRC_IN)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Tints only drawables, using the theme key named by color; a null key fails at the !! and is
     * not caught here.
     */
    fun setTextViewDrawable(color: String? = "card_header_txt", vararg textViews: AppCompatTextView?) {
        for (view in textViews) {
            if (AppTheme != null && view != null) {
                if (!AppTheme!!.isNull("app_theme_data")) {
                    try {
                        val txt = AppTheme!!.getJSONObject("app_theme_data").getString(color!!)
                        // Both relative and absolute drawable sets are tinted so icons set either
                        // way pick up the color.
                        for (drawable in view.compoundDrawablesRelative) {
                            drawable?.colorFilter = PorterDuffColorFilter(parseColor(txt), PorterDuff.Mode.SRC_IN)
                        }
                        for (drawable in view.compoundDrawables) {
                            drawable?.colorFilter = PorterDuffColorFilter(parseColor(txt), PorterDuff.Mode.SRC_IN)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setCardHeader(vararg ll: LinearLayout?) {
        for (ln in ll) {
            // A null entry or missing theme ends the whole loop, so layouts after it are left as
            // they are.
            if (ln == null)
                break
            if (AppTheme == null)
                break
            if (!AppTheme!!.isNull("app_theme_data")) {
                try {
                    val cardHeaderBg = AppTheme!!.getJSONObject("app_theme_data").getString("card_header_bg")
                    ln.setBackgroundColor(parseColor(cardHeaderBg))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unselected tabs get a fixed grey and selected tabs a fixed color; only the indicator follows
     * AppThemeText.
     */
    @JvmStatic
    fun SetUpTab(tabLayout: TabLayout) {
        tabLayout.setTabTextColors(parseColor("#a3a3a3"), parseColor("#000000"))
        tabLayout.setSelectedTabIndicatorColor(AppThemeText)
    }
}
