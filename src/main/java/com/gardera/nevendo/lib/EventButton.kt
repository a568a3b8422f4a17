/*
 * Styles a MaterialButton from two sources, an XML attribute or the cached ST.AppTheme JSON, and
 * falls back to the app's color resources when neither gives a value. All constructors funnel into
 * init, which sets the background, text color and corner radius once and stores the chosen
 * background in bgColor. setEnabled then switches between a grey resource when disabled and that
 * stored color when re-enabled, so bgColor is the state that links construction to later enable
 * changes.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.gardera.nevendo.R
import com.gardera.nevendo.ST
import com.google.android.material.button.MaterialButton

class EventButton : MaterialButton {
    /**
     * Null until init stores a theme, attribute or default color; while it is null, re-enabling
     * leaves the current background in place, including the grey.
     */
    var bgColor: Int? = null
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

    override fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            setBackgroundColor(ContextCompat.getColor(context,R.color.grey))
        }else{
            if(bgColor!=null){
                setBackgroundColor(bgColor!!)
            }

        }
        super.setEnabled(enabled)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val appTheme = ST.AppTheme
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.EventButton, defStyle, 0
        )
        try {
            if (appTheme != null) {
                // org.json throws when "app_theme_data" is absent, and the catch below swallows
                // it, so no colors are applied and bgColor stays null.
                val jsonObject = appTheme.getJSONObject("app_theme_data")
                if (typedArray.hasValue(R.styleable.EventButton_backgroundBtn) ||
                    !jsonObject.isNull("btn")
                ) {
                    // The layout attribute wins over the theme: when both backgroundBtn and "btn"
                    // are present, the attribute color is used.
                    val bgColor = if (typedArray.hasValue(R.styleable.EventButton_backgroundBtn))
                        typedArray.getColor(R.styleable.EventButton_backgroundBtn, 0)
                    else ST.parseColor(jsonObject.getString("btn"))
                    setBackgroundColor(bgColor)
                    this.bgColor = bgColor
                } else {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.btcolor
                        )
                    )
                }
                if (typedArray.hasValue(R.styleable.EventButton_backgroundTextBtn) ||
                    !jsonObject.isNull("btnText")
                ) {
                    val txtColor = if (typedArray.hasValue(R.styleable.EventButton_backgroundTextBtn))
                        typedArray.getColor(R.styleable.EventButton_backgroundTextBtn, 0)
                    else ST.parseColor(jsonObject.getString("btnText"))
                    setTextColor(txtColor)
                } else {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bttxtcolor
                        )
                    )
                }
                // Corner radius is read only in this themed branch, so without ST.AppTheme the
                // attribute is ignored.
                if (typedArray.hasValue(R.styleable.EventButton_cornerRadius)){
                    cornerRadius =typedArray.getInteger(R.styleable.EventButton_cornerRadius, 5)
                }
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.btcolor))
                setTextColor(ContextCompat.getColor(context, R.color.bttxtcolor))
                this.bgColor = ContextCompat.getColor(context, R.color.btcolor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released even when JSON parsing throws.
            typedArray.recycle()
        }
    }
}
