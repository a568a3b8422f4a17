/*
 * Mutable holder of one sponsor's details, with every field a nullable String that starts as null.
 */
package com.gardera.nevendo.model

import java.io.Serializable

class SponsorModel : Serializable {
    var sponsor_name: String? = null
    var sponsor_image: String? = null
    var award_description: String? = null
    var sponsor_date: String? = null
    var sponsor_url: String? = null
    /**
     * The id is a String here, while Sponsors stores sponsor_id as an Int.
     */
    var sponsor_id: String? = null
}
