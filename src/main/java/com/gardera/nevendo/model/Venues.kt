/*
 * Serializable venue record with an id, a name, latitude and longitude kept as strings, and a
 * layout.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Venues(

        var venue_id: Int?,

        var venue_name: String?,

        var venue_lat: String?,

        var venue_long: String?,

        var layout: String?) : Serializable {

    /**
     * Returns just the venue name, or an empty string when venue_name is null.
     */
    override fun toString(): String {
        return venue_name ?: ""
    }
}
