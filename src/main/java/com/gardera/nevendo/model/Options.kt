/*
 * Pairs a display text with an id.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Options(var text : String?,
                   var id: String?) : Serializable {
    /**
     * Yields the text, or an empty string when text is null.
     */
    override fun toString(): String {
        return text ?: ""

    }
}
