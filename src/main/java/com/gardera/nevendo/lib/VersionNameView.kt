/*
 * Text view that shows the same fixed string whether built in code or inflated from XML with
 * attributes.
 */
package com.gardera.nevendo.lib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VersionNameView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        text = "4.07.17"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        text = "4.07.17"
    }
}
