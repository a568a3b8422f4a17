/*
 * An image button that shows a QR scanner icon on a rounded background tinted with the theme's
 * "scan" color, and starts CaptureActivity on touch, or shows a guest alert for guests. Both
 * constructors build the same icon and background and then call init, which reads the user type
 * from shared preferences into isGuest, the value onTouchEvent relies on. Theme colors come from
 * the shared ST.AppTheme cache, and a missing key leaves the default paint.
 */
package com.gardera.nevendo.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.barscan.CaptureActivity
import org.json.JSONException

class ScanButtonView : AppCompatImageButton {

    private var paint: Paint? = null
    private var paintStroke: Paint? = null
    /**
     * Setting it invalidates the view to request a redraw.
     */
    var circleColor: Int = DEFAULT_CIRCLE_COLOR
        set(color) {
            field = color
            invalidate()
        }
    var globalStuffs: GlobalStuffs = GlobalStuffs()
    /**
     * Set by init in each constructor, so it is non-null by the time touches arrive.
     */
    var isGuest: Boolean? = null

    constructor(context: Context) : super(context) {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24)
        icon?.setBounds(0, 0, 50, 50)
        this.setImageDrawable(icon)
        // All eight radii are 100 pixels, giving each corner a 100-pixel curve on both axes.
        val shape = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f),
                null,
                null
            )
        )
        shape.paint.style = Paint.Style.FILL
        val appTheme = ST.AppTheme
        if (appTheme != null && !appTheme.isNull("app_theme_data")) {
            try {
                shape.paint.color = ST.parseColor(
                    appTheme.getJSONObject("app_theme_data").getString("scan")
                )
                // This plain color background is replaced by the shape assigned after the try, so
                // only the shape's paint color stays visible.
                this.setBackgroundColor(
                    ST.parseColor(
                        appTheme.getJSONObject("app_theme_data").getString("scan")
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Assigned even when the theme is missing, in which case the shape keeps its paint's
        // default color.
        this.background = shape
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_qr_code_scanner_24)
        icon?.setBounds(0, 0, 50, 50)
        this.setImageDrawable(icon)
        val shape = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(100f, 100f, 100f, 100f, 100f, 100f, 100f, 100f),
                null,
                null
            )
        )
        shape.paint.style = Paint.Style.FILL
        val appTheme = ST.AppTheme
        if (appTheme != null && !appTheme.isNull("app_theme_data")) {
            try {
                shape.paint.color = ST.parseColor(
                    appTheme.getJSONObject("app_theme_data").getString("scan")
                )
                this.setBackgroundColor(
                    ST.parseColor(
                        appTheme.getJSONObject("app_theme_data").getString("scan")
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        this.background = shape
        init(context)
    }
    private fun init(context: Context){
        // A user_type of 0, or none stored, marks the user as guest.
        isGuest = context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE).getInt("user_type", 0) == 0
    }
    /**
     * Requires paint to be assigned first, since !! throws otherwise. The return skips the btcolor
     * fallback, which applies when the theme or the "scan" key is missing.
     */
    private fun setScanColor() {
        val appTheme = ST.AppTheme
        if (appTheme != null && !appTheme.isNull("app_theme_data")) {
            try {
                paint!!.color = ST.parseColor(
                    appTheme.getJSONObject("app_theme_data").getString("scan")
                )
                return
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        paint!!.color = ContextCompat.getColor(context, R.color.btcolor)



    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The action fires on press, not on release.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            if (!isGuest!!) {
                val intent = Intent(context, CaptureActivity::class.java)
                context.startActivity(intent)
            } else {
                globalStuffs.GuestAlert(
                    context as Activity
                )
            }
        }
        // Every event is consumed and performClick is never called, so click listeners set on this
        // view do not run.
        return true
    }

    companion object {
        private const val DEFAULT_CIRCLE_COLOR = Color.RED
    }
}
