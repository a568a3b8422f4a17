package com.gardera.nevendo.slideimage

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * One slide of a SliderLayout: an image (web address or file) with a description, a bundle for
 * the caller's data, and listeners told when the slide is clicked, long-clicked or touched.
 * The setters return the slide so that they can be chained.
 */
abstract class BaseSliderView(protected val context: Context) {
    enum class ScaleType(val imageScaleType: ImageView.ScaleType) {
        Fit(ImageView.ScaleType.FIT_XY)
    }

    interface OnSliderClickListener {
        fun onSliderClick(slider: BaseSliderView)
    }

    /** Told with resumeCycle false when a finger goes down on the slide, true when it lifts. */
    interface OnSliderTouchListener {
        fun onSliderTouch(slider: BaseSliderView, resumeCycle: Boolean)
    }

    /** Told on a long press; the click that ends the press is still reported. */
    interface OnSliderLongClickListener {
        fun onSliderLongClick(slider: BaseSliderView)
    }

    var bundle: Bundle = Bundle()
        private set
    var description: String? = null
        private set
    private var image: Any? = null
    private var scaleType = ScaleType.Fit
    private var clickListener: OnSliderClickListener? = null
    private var touchListener: OnSliderTouchListener? = null
    private var longClickListener: OnSliderLongClickListener? = null

    fun description(description: String?): BaseSliderView {
        this.description = description
        return this
    }

    fun image(url: String?): BaseSliderView {
        image = url
        return this
    }

    fun image(file: File?): BaseSliderView {
        image = file
        return this
    }

    fun setScaleType(scaleType: ScaleType): BaseSliderView {
        this.scaleType = scaleType
        return this
    }

    fun bundle(bundle: Bundle): BaseSliderView {
        this.bundle = bundle
        return this
    }

    fun setOnSliderClickListener(listener: OnSliderClickListener?): BaseSliderView {
        clickListener = listener
        return this
    }

    fun setOnSliderTouchListener(listener: OnSliderTouchListener?): BaseSliderView {
        touchListener = listener
        return this
    }

    fun setOnSliderLongClickListener(listener: OnSliderLongClickListener?): BaseSliderView {
        longClickListener = listener
        return this
    }

    /** A new view showing this slide; the slider asks again for every page it lays out. */
    abstract fun getView(): View

    /** Wires the slide's listeners to view and loads the image, hiding progress when done. */
    protected fun bindEventAndShow(view: View, imageView: ImageView, progress: View) {
        val slider = this
        view.setOnClickListener { clickListener?.onSliderClick(slider) }
        view.setOnLongClickListener {
            longClickListener?.onSliderLongClick(slider)
            false
        }
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchListener?.onSliderTouch(slider, false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.onSliderTouch(slider, true)
            }
            false
        }
        imageView.scaleType = scaleType.imageScaleType
        imageView.contentDescription = description
        progress.visibility = View.VISIBLE
        Glide.with(context).load(image).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }
}
