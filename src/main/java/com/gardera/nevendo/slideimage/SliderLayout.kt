/*
 * The sliders list is the single source of pages: SliderAdapter builds each page from
 * sliders[position % size] and repeats the list REPEATS times when there is more than one slide.
 * After every change to the list, dataChanged resets the pager's realCount, its page and the dots.
 * The cycle Runnable moves one page on and posts itself again on the main-thread handler, so every
 * restart first removes the pending post. The cycling flag records what the caller asked for, and
 * touches, setDuration and reattaching check it before they restart anything.
 */
package com.gardera.nevendo.slideimage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gardera.nevendo.databinding.SliderLayoutBinding

/**
 * A banner slider (layout slider_layout): a pager of slides that repeats endlessly, a row of dots,
 * and an auto cycle that moves to the next slide every duration milliseconds. The cycle runs from
 * the start, pauses while a finger is on the slider, and is switched with startAutoCycle and
 * stopAutoCycle. Positions given to page listeners are real slide positions.
 */
class SliderLayout : RelativeLayout {
    enum class Transformer { Default }

    enum class PresetIndicators { Center_Bottom }

    private lateinit var binding: SliderLayoutBinding
    private lateinit var pager: InfiniteViewPager
    private lateinit var adapter: SliderAdapter
    private val sliders = ArrayList<BaseSliderView>()
    private var indicator: PagerIndicator? = null
    private var slideAnimation: DescriptionAnimation? = null
    private var duration = 4000L
    /**
     * Holds what the caller last asked for. Touch release, setDuration and onAttachedToWindow
     * restart the cycle only while it is true, so a stopped slider stays stopped.
     */
    private var cycling = false
    private val cycleHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself on every run, so a single post keeps the cycle going until removeCallbacks.
     * With fewer than two slides it only waits again.
     */
    private val cycle = object : Runnable {
        override fun run() {
            if (sliders.size > 1) pager.setCurrentItem(pager.currentItem + 1, true)
            cycleHandler.postDelayed(this, duration)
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
        binding = SliderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        pager = binding.daimajiaSliderViewpager
        adapter = SliderAdapter()
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // pages maps each live adapter position to its view. A selected position whose
                // view is not held gives null, and then nothing is animated.
                adapter.pages[position]?.let { slideAnimation?.onNextItemAppear(it) }
            }
        })
        // Comes after pager.adapter is set, since the chosen dots are bound to the pager here.
        setPresetIndicator(PresetIndicators.Center_Bottom)
        startAutoCycle()
    }

    val currentPosition: Int
        get() = pager.realItem

    val currentSlider: BaseSliderView?
        get() = if (sliders.isEmpty()) null else sliders[pager.realItem]

    fun setCurrentPosition(position: Int) {
        pager.setRealItem(position, false)
    }

    fun addSlider(slider: BaseSliderView) {
        sliders.add(slider)
        dataChanged()
    }

    fun removeAllSliders() {
        sliders.clear()
        dataChanged()
    }

    // Starts again at the first slide, in the middle of the repeats so both ways can be swiped.
    private fun dataChanged() {
        // realCount is set before the indicator binds, since setViewPager reads it. With 3 slides
        // the adapter has 3000 pages and the pager starts at 1500, and 1500 % 3 = 0 is the first
        // slide. A single slide gives one page, left at 0.
        pager.realCount = sliders.size
        adapter.notifyDataSetChanged()
        if (sliders.size > 1) pager.setCurrentItem(sliders.size * REPEATS / 2, false)
        indicator?.setViewPager(pager)
    }

    /** Adds a page listener that is given real slide positions. */
    fun addOnPageChangeListener(listener: ViewPagerEx.OnPageChangeListener) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position % sliders.size turns a repeated page into a slide: with 3 slides, page
                // 1501 is reported as 1. The empty check keeps the modulo from dividing by zero.
                if (sliders.isNotEmpty()) listener.onPageScrolled(position % sliders.size, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                if (sliders.isNotEmpty()) listener.onPageSelected(position % sliders.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
                listener.onPageScrollStateChanged(state)
            }
        })
    }

    fun setPresetTransformer(transformer: Transformer) {
        when (transformer) {
            Transformer.Default -> pager.setPageTransformer(false, null)
        }
    }

    /** Shows the dots at the preset place and hides the others. */
    fun setPresetIndicator(preset: PresetIndicators) {
        // All six placed indicators are hidden first, so only the preset one shows afterwards.
        for (view in arrayOf(
            binding.defaultBottomLeftIndicator, binding.defaultBottomRightIndicator,
            binding.defaultCenterBottomIndicator, binding.defaultCenterTopIndicator,
            binding.defaultCenterTopLeftIndicator, binding.defaultCenterTopRightIndicator
        )) view.visibility = View.GONE
        val chosen = when (preset) {
            PresetIndicators.Center_Bottom -> binding.defaultCenterBottomIndicator
        }
        chosen.visibility = View.VISIBLE
        chosen.setViewPager(pager)
        indicator = chosen
    }

    fun setCustomAnimation(animation: DescriptionAnimation) {
        slideAnimation = animation
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        // Restarting drops the wait already queued, so the new duration applies at once.
        if (cycling) startAutoCycle()
    }

    fun startAutoCycle() {
        cycling = true
        // Removing first keeps repeated calls from queuing two cycles that would each advance the
        // pager.
        cycleHandler.removeCallbacks(cycle)
        cycleHandler.postDelayed(cycle, duration)
    }

    fun stopAutoCycle() {
        cycling = false
        cycleHandler.removeCallbacks(cycle)
    }

    // A finger on the slider holds the cycle; lifting it restarts the wait for the next slide.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger going down cancels the pending move; the event still reaches the pager and the
        // slides either way.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) cycleHandler.removeCallbacks(cycle)
        val handled = super.dispatchTouchEvent(ev)
        // Lifting or cancelling starts a full new wait, but only if the cycle was running.
        if ((ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) && cycling) {
            startAutoCycle()
        }
        return handled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cycling) startAutoCycle()
    }

    override fun onDetachedFromWindow() {
        // The handler runs on the main looper, so the pending cycle is removed here to keep it
        // from moving a pager that is off screen.
        cycleHandler.removeCallbacks(cycle)
        super.onDetachedFromWindow()
    }

    private inner class SliderAdapter : PagerAdapter() {
        val pages = HashMap<Int, View>()

        override fun getCount(): Int = if (sliders.size > 1) sliders.size * REPEATS else sliders.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        /**
         * POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
         * the pages follow the new sliders list.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // getView builds a new view on each call, so one slide can back several live pages at
            // once.
            val view = sliders[position % sliders.size].getView()
            container.addView(view)
            pages[position] = view
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
            // The map entry is removed only if it still holds this view, in case a rebuilt page at
            // the same position has already replaced it.
            if (pages[position] === `object`) pages.remove(position)
        }
    }

    companion object {
        private const val REPEATS = 1000
    }
}
