/*
 * Serializable pairing of a preference id with one chosen integer option value.
 */
package com.gardera.nevendo.model

data class VisitorPreferOptions(
    var visitor_preference_id: Int?,
    var visitor_prefer_option_value: Int?
) : java.io.Serializable
