package com.gardera.nevendo.community.lib.tags

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.gardera.nevendo.R
import java.util.regex.Pattern

/**
 * A text view that finds #hashtags, @mentions and web addresses in its text and reports taps on
 * them. A hashtag or mention is reported without its leading sign, an address as written.
 */
interface SocialView {
    fun interface OnClickListener {
        fun onClick(view: SocialView, text: CharSequence)
    }

    fun setOnHashtagClickListener(listener: OnClickListener?)

    fun setOnMentionClickListener(listener: OnClickListener?)

    fun setOnHyperlinkClickListener(listener: OnClickListener?)

    companion object {
        val HASHTAG: Pattern = Pattern.compile("#(\\w+)")
        val MENTION: Pattern = Pattern.compile("@(\\w+)")
        val HYPERLINK: Pattern = Patterns.WEB_URL

        /** The colour each kind of tag is drawn in. */
        fun color(context: Context, pattern: Pattern): Int = ContextCompat.getColor(
            context,
            when (pattern) {
                HASHTAG -> R.color.hashtagColor
                MENTION -> R.color.mentionColor
                else -> R.color.hyperlinkColor
            }
        )

        /** Calls found(start, end, tagText) for every tag of the pattern in text. */
        fun find(text: CharSequence, pattern: Pattern, found: (Int, Int, CharSequence) -> Unit) {
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val tag = if (pattern == HYPERLINK) matcher.group() else matcher.group(1)
                found(matcher.start(), matcher.end(), tag ?: "")
            }
        }
    }
}

/** Marks the colour spans SocialEditText adds, so only these are removed when it recolours. */
internal class TagColorSpan(color: Int) : ForegroundColorSpan(color)

/** Colours every hashtag, mention and address in text. */
internal fun colorTags(context: Context, text: Spannable) {
    for (span in text.getSpans(0, text.length, TagColorSpan::class.java)) text.removeSpan(span)
    for (pattern in arrayOf(SocialView.HYPERLINK, SocialView.HASHTAG, SocialView.MENTION)) {
        val color = SocialView.color(context, pattern)
        SocialView.find(text, pattern) { start, end, _ ->
            text.setSpan(TagColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
