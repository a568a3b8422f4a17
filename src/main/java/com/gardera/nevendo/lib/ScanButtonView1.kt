/*
 * A custom button view that draws a filled circle centred in its padded content area, with a thin
 * white rounded-rectangle outline over it, and reacts to a touch-down by opening CaptureActivity.
 * Both constructors run init, which builds the paints and reads the stored "user_type" once to
 * decide guest status. Each onDraw calls setScanColor first, so a change to ST.AppTheme shows on
 * the next redraw. On a touch-down, onTouchEvent shows a guest alert instead of starting the
 * scanner when isGuest holds.
 */
package com.gardera.nevendo.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.gardera.nevendo.GlobalStuffs
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.gardera.nevendo.barscan.CaptureActivity
import org.json.JSONException

class ScanButtonView1 : View {
    private lateinit var paint: Paint
    private lateinit var paintStroke: Paint
    /**
     * Set by init in both constructors, so it is non-null unless a caller assigns null;
     * onTouchEvent unwraps it with !!.
     */
    var isGuest: Boolean? = null
    private var circleColor = DEFAULT_CIRCLE_COLOR
    var globalStuffs: GlobalStuffs = GlobalStuffs()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        invalidate()
    }

    fun getCircleColor(): Int {
        return circleColor
    }

    /**
     * The paints are lateinit, so this must run before the first onDraw; both constructors call
     * it.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        paint = Paint()
        paint.isAntiAlias = true

        paintStroke = Paint()
        paintStroke.isAntiAlias = true

        // A user type of 0 marks a guest
        isGuest =
            (context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)
                .getInt(
                    "user_type", 0
                ) == 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // Set the position and size of the circle
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        // Integer division: width 200, height 150 and padding 10 on every side give content
        // 180x130, radius 65 and centre (100, 75).
        val radius = minOf(contentWidth, contentHeight) / 2
        val cx = paddingLeft + contentWidth / 2
        val cy = paddingTop + contentHeight / 2

        // Draw the circle
        setScanColor()
        canvas.drawCircle(
            cx.toFloat(),
            cy.toFloat(),
            radius.toFloat(),
            paint
        )

        // Draw a rounded rectangular border inside the circle
        var borderWidth = globalStuffs.dpToPx(15f, context).toFloat()
        // Set the rectangle coordinates
        val rect = RectF(
            borderWidth,
            borderWidth,
            (contentWidth - borderWidth),
            (contentHeight - borderWidth)
        )

        paintStroke.style = Paint.Style.STROKE
        paintStroke.strokeWidth = 2f
        paintStroke.color = Color.WHITE // Set the desired border color

        // Draw the rectangle using drawRoundRect()
        canvas.drawRoundRect(rect, 5F, 5F, paintStroke)
    }

    /**
     * Uses the "scan" string inside the theme's "app_theme_data" object, parsed by ST.parseColor;
     * the early return skips the fallback. A missing theme, a null "app_theme_data" or a
     * JSONException all fall through to R.color.btcolor.
     */
    private fun setScanColor() {
        val appTheme = ST.AppTheme
        if (appTheme != null) {
            if (!appTheme.isNull("app_theme_data")) {
                try {
                    val scanColor = appTheme.getJSONObject("app_theme_data").getString("scan")
                    paint.color = ST.parseColor(scanColor)
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        paint.color = ContextCompat.getColor(context, R.color.btcolor)
    }

    /**
     * Only ACTION_DOWN acts, so one tap starts one action. Returning true for every event keeps
     * the rest of the gesture coming to this view, where it is ignored. The guest branch casts
     * context to Activity, so this view must sit in an Activity context.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Handle the QR code scanning action here
        super.onTouchEvent(event)
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if(isGuest!!){
                    globalStuffs.GuestAlert(context as Activity)
                }else{
                    val i = Intent(context, CaptureActivity::class.java)
                    context.startActivity(i)
                }
            }
        }

        // Return true to indicate that the event has been handled
        return true
    }

    companion object {
        private const val DEFAULT_CIRCLE_COLOR = Color.RED
    }
}
