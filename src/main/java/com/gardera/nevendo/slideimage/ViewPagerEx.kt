package com.gardera.nevendo.slideimage

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The slider's ViewPager. Page listeners of a SliderLayout are ViewPagerEx.OnPageChangeListener. */
open class ViewPagerEx : ViewPager {
    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
