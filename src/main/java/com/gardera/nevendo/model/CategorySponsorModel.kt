/*
 * Groups an array of sponsors under one category, with an expansion flag that starts true.
 */
package com.gardera.nevendo.model

import java.io.Serializable

class CategorySponsorModel : Serializable{
    var sponsor_category_id: Int? = null
    var sponsor_category_name: String?      = null
    var sponsors: Array<SponsorModel>? = null
    var isExpanded: Boolean = true

    /**
     * Falls back to an empty string when the category name is null.
     */
    override fun toString(): String {
        return sponsor_category_name ?: ""
    }
}
