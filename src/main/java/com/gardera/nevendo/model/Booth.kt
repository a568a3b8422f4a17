/*
 * Pairs a booth-number record id with its optional booth label.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Booth(
    var exhibitor_booth_number_id: Int,
    var booth_no: String?
) : Serializable
