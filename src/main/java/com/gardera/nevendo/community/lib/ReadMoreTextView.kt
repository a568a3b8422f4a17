package com.gardera.nevendo.community.lib

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.gardera.nevendo.R

/**
 * A caption that shows only its first TRIM_LENGTH characters followed by "Read more"; tapping it
 * shows the whole text with "Read less", which collapses it again. Short text is shown as is.
 */
class ReadMoreTextView : AppCompatTextView {
    private var fullText: CharSequence? = null
    private var expanded = false
    private var ready = false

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
        ready = true
        movementMethod = LinkMovementMethod.getInstance()
        setText(text, BufferType.NORMAL)
    }

    // TextView's constructor sets the XML text before this class is initialised, so until init
    // has run the text is only kept.
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready) {
            super.setText(text, type)
            return
        }
        fullText = text
        expanded = false
        show()
    }

    private fun show() {
        super.setText(display(), BufferType.SPANNABLE)
    }

    private fun display(): CharSequence? {
        val text = fullText
        if (text == null || text.length <= TRIM_LENGTH) return text
        val builder = SpannableStringBuilder()
        if (expanded) {
            builder.append(text).append(" ")
        } else {
            builder.append(text.subSequence(0, TRIM_LENGTH)).append("... ")
        }
        val start = builder.length
        builder.append(context.getString(if (expanded) R.string.read_less else R.string.read_more))
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                show()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.more_read)
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    companion object {
        private const val TRIM_LENGTH = 240
    }
}
