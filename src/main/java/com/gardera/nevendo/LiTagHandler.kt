package com.gardera.nevendo

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Html.TagHandler for lists: each <li> starts on a new line and is marked with a BulletSpan over
 * its text; <ul> only closes the line after the last item.
 */
class LiTagHandler : Html.TagHandler {

    private class Li

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        when (tag.lowercase()) {
            "ul" -> if (!opening) newLine(output)
            "li" -> if (opening) {
                newLine(output)
                val len = output.length
                output.setSpan(Li(), len, len, Spannable.SPAN_MARK_MARK)
            } else {
                newLine(output)
                val mark = output.getSpans(0, output.length, Li::class.java).lastOrNull()
                if (mark != null) {
                    val start = output.getSpanStart(mark)
                    output.removeSpan(mark)
                    if (start != output.length) {
                        output.setSpan(BulletSpan(), start, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    private fun newLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') {
            output.append("\n")
        }
    }
}
