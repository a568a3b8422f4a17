package com.gardera.nevendo.lib

import android.content.Context
import android.util.AttributeSet

/**
 * A pinch-zoom ImageView (see ZoomImageView) whose zooming can be switched off, so the same view
 * serves as a plain, clickable thumbnail and as a zoomable full-screen image.
 */
class ZoomageView : ZoomImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setZoomable(zoomable: Boolean) {
        zoomEnabled = zoomable
        if (!zoomable) reset()
    }
}
