/*
 * Serializable preference with an id, a text value and a nullable list of options.
 */
package com.gardera.nevendo.model

data class VisitorPreference(
    var visitor_preference_id: Int?,
    var visitor_preference_value: String?,
    var prefer_options: ArrayList<VisitorPreferOptions>?
) : java.io.Serializable
