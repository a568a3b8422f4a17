/*
 * Each constructor calls init after the ProgressBar constructor has read the XML attributes and
 * style, so the indeterminate mode and the tint set there win over them.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.gardera.nevendo.R

/** A spinning round progress indicator in the accent colour, shown while media loads. */
class CircularProgressIndicator : ProgressBar {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * The tint is a single-colour ColorStateList, so the spinner keeps the accent colour in every
     * view state.
     */
    private fun init() {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
    }
}
