/*
 * getSize reports the text width plus padding on both sides. draw fills a rounded rectangle that
 * wide, from the line's top to its bottom, then draws the text shifted right by the padding.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.gardera.nevendo.R

/**
 * Draws its text on a rounded, pill-like background, in the text colour the other spans give it.
 */
class RoundedBackgroundSpan(context: Context) : ReplacementSpan() {
    private val backgroundColor = ContextCompat.getColor(context, R.color.greyBG)
    /**
     * Padding and radius are in dp: at density 2 they come to 8 and 16 pixels.
     */
    private val density = context.resources.displayMetrics.density
    private val padding = 4 * density
    private val radius = 8 * density

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's own metrics keeps the span from changing the line height.
        if (fm != null) paint.getFontMetricsInt(fm)
        return (paint.measureText(text, start, end) + 2 * padding).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The paint is shared with the surrounding text, so its colour is saved before the
        // background fill and restored for the text.
        val textColor = paint.color
        val width = paint.measureText(text, start, end)
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width + 2 * padding, bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
    }
}
