package com.gardera.nevendo.community.lib

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.gardera.nevendo.R
import com.gardera.nevendo.community.models.PostAttachments

/**
 * A row of dots for a ViewPager, one per page, with the current page's dot drawn in the selected
 * colour and size. It follows the pager through a page change listener.
 */
open class PagerIndicator : LinearLayout {
    enum class Unit { DP, PX }

    private var selectedWidth = dp(6f)
    private var selectedHeight = dp(6f)
    private val unselectedWidth = dp(5f)
    private val unselectedHeight = dp(5f)
    private var selectedDrawable = GradientDrawable()
    private var unselectedDrawable = GradientDrawable()
    private var pager: ViewPager? = null
    private var count = 0
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        resetDrawable()
    }

    fun setDefaultSelectedIndicatorSize(width: Float, height: Float, unit: Unit) {
        selectedWidth = if (unit == Unit.DP) dp(width) else width.toInt()
        selectedHeight = if (unit == Unit.DP) dp(height) else height.toInt()
        resetDrawable()
    }

    /** Shows one dot per item (or per adapter page when items is null) and follows the pager. */
    fun setViewPager(pager: ViewPager, items: Array<PostAttachments>?) {
        bind(pager, items?.size ?: pager.adapter?.count ?: 0)
    }

    /** Binds to pager with count dots; a page position beyond count selects position % count. */
    protected fun bind(pager: ViewPager, count: Int) {
        this.pager?.removeOnPageChangeListener(pageListener)
        this.pager = pager
        this.count = count
        pager.addOnPageChangeListener(pageListener)
        redraw()
    }

    /** Rebuilds the dot drawables from the current sizes and colours and redraws the row. */
    fun resetDrawable() {
        selectedDrawable = dot(R.color.colorPrimary, selectedWidth, selectedHeight)
        unselectedDrawable = dot(R.color.lightGrey, unselectedWidth, unselectedHeight)
        redraw()
    }

    private fun dot(color: Int, width: Int, height: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(ContextCompat.getColor(context, color))
        drawable.setSize(width, height)
        return drawable
    }

    private fun redraw() {
        removeAllViews()
        val margin = dp(3f)
        for (i in 0 until count) {
            val dot = ImageView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            addView(dot, params)
        }
        select(pager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        if (count == 0) return
        val current = position % count
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageDrawable(if (i == current) selectedDrawable else unselectedDrawable)
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
