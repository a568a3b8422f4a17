package com.gardera.nevendo.lib

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms its image with two fingers (1x to MAX_SCALE) and pans it with one
 * finger while zoomed. Until the first pinch the image is placed by the view's scale type; the
 * zoom starts from that placement. Panning keeps the image edges from leaving the view, and a
 * pager around the view only takes the swipe once the image cannot pan further that way.
 * Zooming back to 1x, reset(), or a new image restores the normal placement.
 */
open class ZoomImageView : AppCompatImageView {
    /** The current zoom: 1 while the image sits as its scale type places it. */
    var scale = 1f
        private set
    protected var zoomEnabled = true
    private lateinit var userScaleType: ScaleType
    private lateinit var scaleDetector: ScaleGestureDetector
    private val zoomMatrix = Matrix()
    private var zooming = false
    private var ready = false
    private var lastX = 0f
    private var lastY = 0f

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
        userScaleType = scaleType
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                startZoom()
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val newScale = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
                val factor = newScale / scale
                scale = newScale
                zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                if (scale <= 1f) reset()
            }
        })
        ready = true
    }

    /** Drops the zoom and shows the image as the scale type places it. */
    fun reset() {
        scale = 1f
        if (zooming) {
            zooming = false
            super.setScaleType(userScaleType)
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        if (!ready) {
            super.setScaleType(scaleType)
            return
        }
        userScaleType = scaleType
        scale = 1f
        zooming = false
        super.setScaleType(scaleType)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    // Takes over the placement the scale type gave the image (FIT_XY stretches through the
    // drawable's bounds, not a matrix) and switches to matrix placement.
    private fun startZoom() {
        if (zooming) return
        val d = drawable ?: return
        if (userScaleType == ScaleType.FIT_XY && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            zoomMatrix.setScale(
                contentWidth() / d.intrinsicWidth, contentHeight() / d.intrinsicHeight
            )
        } else {
            zoomMatrix.set(imageMatrix)
        }
        zooming = true
        super.setScaleType(ScaleType.MATRIX)
        imageMatrix = zoomMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled || drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                if (zooming && !scaleDetector.isInProgress && event.pointerCount == 1) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (!zooming) return super.canScrollHorizontally(direction)
        val rect = imageRect() ?: return false
        return if (direction > 0) rect.right > contentWidth() + 0.5f else rect.left < -0.5f
    }

    // Keeps the image edges outside the view (or centres a side that is smaller) and shows it.
    private fun applyMatrix() {
        val rect = imageRect() ?: return
        val width = contentWidth()
        val height = contentHeight()
        val dx = when {
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
        imageMatrix = zoomMatrix
    }

    private fun imageRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        zoomMatrix.mapRect(rect)
        return rect
    }

    private fun contentWidth() = (width - paddingLeft - paddingRight).toFloat()

    private fun contentHeight() = (height - paddingTop - paddingBottom).toFloat()

    companion object {
        const val MAX_SCALE = 5f
    }
}
