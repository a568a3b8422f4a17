/*
 * Serializable record of a visitor's profile, contact details, verification statuses and
 * addresses.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Only favourite has a default; every other argument must be supplied.
 */
data class Visitor(
    var visitor_id: Int,
    var visitor_name: String?,
    var visitor_email: String?,
    var visitor_phone: String?,
    var visitor_country: String?,
    var visitor_photo: String?,
    var visitor_phone_status: String?,
    var visitor_email_status: String?,
    var firebase_uuid: String?,
    var favourite: Int? = null,
    var address: ArrayList<Address>?
) : Serializable
