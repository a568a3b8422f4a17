/*
 * Describes one award by name, website, image and description; every field is nullable and
 * Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Awards(
    var awards_id:Int?,
    var award_name:String?,
    var award_website:String?,
    var award_image:String?,
    var award_description:String?,
    var updated_at:String?
): Serializable {
}
