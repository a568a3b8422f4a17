/*
 * Carries one sponsor's id, name, link and image, all nullable.
 */
package com.gardera.nevendo.model

data class Bottom_Advertisements(

    var sponsor_id: Int?,
    var sponsor_name: String?,
    var sponsor_url: String?,
    var sponsor_image: String?
)
