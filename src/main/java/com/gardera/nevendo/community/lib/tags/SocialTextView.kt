/*
 * Shows text with hashtags, mentions and web addresses coloured, and makes each kind clickable
 * when it has a listener. setText keeps the raw text in source, and refresh rebuilds a fresh
 * SpannableString from it whenever the text or a listener changes, so a listener set after the
 * text still takes effect. The ready flag keeps that rebuild out of the superclass constructor,
 * and init repeats the constructor's text once the fields exist.
 */
package com.gardera.nevendo.community.lib.tags

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

/**
 * A text view that colours #hashtags, @mentions and web addresses and passes a tap on one to the
 * listener set for its kind. Tags of a kind with no listener are coloured but not clickable.
 */
class SocialTextView : AppCompatTextView, SocialView {
    private var hashtagListener: SocialView.OnClickListener? = null
    private var mentionListener: SocialView.OnClickListener? = null
    private var hyperlinkListener: SocialView.OnClickListener? = null
    /**
     * Holds the text as last passed to setText; the spans shown are rebuilt from it on each
     * refresh.
     */
    private var source: CharSequence? = null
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
        // Passes the text that TextView's constructor stored back through setText, so XML text
        // gets its tags and source is filled.
        setText(text, BufferType.NORMAL)
    }

    override fun setOnHashtagClickListener(listener: SocialView.OnClickListener?) {
        hashtagListener = listener
        refresh()
    }

    override fun setOnMentionClickListener(listener: SocialView.OnClickListener?) {
        mentionListener = listener
        refresh()
    }

    override fun setOnHyperlinkClickListener(listener: SocialView.OnClickListener?) {
        hyperlinkListener = listener
        refresh()
    }

    // TextView's constructor sets the XML text before this class is initialised; init shows it
    // again once the listeners' fields exist.
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready) {
            super.setText(text, type)
            return
        }
        source = text
        refresh()
    }

    private fun refresh() {
        val text = source
        if (text == null) {
            // Null clears the view without searching for tags.
            super.setText(null, BufferType.NORMAL)
            return
        }
        val spannable = SpannableString(text)
        colorTags(context, spannable)
        // Click spans go on top of the colour spans. A hyperlink tap reports the whole match,
        // while a hashtag or mention tap reports only group 1, so "#summer" reports "summer".
        addClicks(spannable, SocialView.HYPERLINK, hyperlinkListener)
        addClicks(spannable, SocialView.HASHTAG, hashtagListener)
        addClicks(spannable, SocialView.MENTION, mentionListener)
        super.setText(spannable, BufferType.SPANNABLE)
    }

    private fun addClicks(text: SpannableString, pattern: Pattern, listener: SocialView.OnClickListener?) {
        // A kind with no listener gets no click span, so its tags keep only the colour from
        // colorTags.
        if (listener == null) return
        val color = SocialView.color(context, pattern)
        SocialView.find(text, pattern) { start, end, tag ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(this@SocialTextView, tag)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    // Uses the same colour that colorTags gives the kind; only addresses are
                    // underlined.
                    ds.isUnderlineText = pattern == SocialView.HYPERLINK
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
