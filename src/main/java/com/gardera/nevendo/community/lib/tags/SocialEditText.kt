/*
 * An editable text box that recolours its hashtags, mentions and web addresses through colorTags,
 * once in init and again after every edit.
 */
package com.gardera.nevendo.community.lib.tags

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An edit box that colours #hashtags, @mentions and web addresses while they are typed. */
class SocialEditText : AppCompatEditText {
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
        // This covers text from XML, which TextView's constructor sets before init runs; colorTags
        // removes its own earlier spans first, so each later pass replaces the colours instead of
        // stacking them.
        text?.let { colorTags(context, it) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                colorTags(context, s)
            }
        })
    }
}
