/*
 * Holds one certification's id and text, both nullable and Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Certifications(
    var certification_id: Int?,
    var certification: String?

) : Serializable
