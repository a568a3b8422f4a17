/*
 * Names one sponsor category with its display order and sponsor list; the nested Sponsors are also
 * Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

data class SponsorCategory(
    var sponsor_category_id: Int?,
    var category_name: String?,
    var display_order: Int?,
    var sponsors: ArrayList<Sponsors>?

)  : Serializable{
}
