package com.gardera.nevendo.lib

import android.content.Context
import android.util.AttributeSet

/**
 * The app's round avatar view: an image cropped to a circle, drawn by the circleimageview
 * library's view (which also reads the civ_* XML attributes).
 */
class CircleImageView : de.hdodenhof.circleimageview.CircleImageView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
