/*
 * Describes one brochure by id, title and file, all nullable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Brochures(
    var brochure_id: Int?,
    var brochure_title: String?,
    var brochure_file: String?,
) : Serializable
