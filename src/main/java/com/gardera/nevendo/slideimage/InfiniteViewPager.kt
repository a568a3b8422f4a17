package com.gardera.nevendo.slideimage

import android.content.Context
import android.util.AttributeSet

/**
 * A pager whose adapter repeats its realCount pages many times over, so that it can be swiped
 * (and cycled) past the last page back to the first. Positions are real pages modulo realCount.
 */
class InfiniteViewPager : ViewPagerEx {
    var realCount = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The real page shown. */
    val realItem: Int
        get() = if (realCount == 0) 0 else currentItem % realCount

    /** Shows real page item, within the current round of repeats. */
    fun setRealItem(item: Int, smoothScroll: Boolean) {
        if (realCount == 0) return
        setCurrentItem(currentItem - realItem + item % realCount, smoothScroll)
    }
}
