/*
 * Lets the slider bind its dots straight to an InfiniteViewPager, passing realCount so that the
 * dots count real slides rather than the adapter's repeated pages.
 */
package com.gardera.nevendo.slideimage

import android.content.Context
import android.util.AttributeSet

/** The slider's dots: one per real slide of an InfiniteViewPager. */
class PagerIndicator : com.gardera.nevendo.community.lib.PagerIndicator {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setViewPager(pager: InfiniteViewPager) {
        bind(pager, pager.realCount)
    }
}
