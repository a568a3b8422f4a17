/*
 * Holds one delegate's accommodation record as plain data, with every field nullable and mutable,
 * and implements Serializable so a whole instance can be passed through Java serialization.
 */
package com.gardera.nevendo.pickup

import java.io.Serializable

data class AccommodationModel (
    var delegate_accommodation_id: Int?,
    var delegate_accommodation_delegate_id: Int?,
    var delegate_accommodation_check_in: String?,
    var delegate_accommodation_check_out: String?,
    var delegate_accommodation_address: String?,
    var delegate_accommodation_room: String?,
    var delegate_accommodation_contact: String?,
    var delegate_accommodation_note: String?,
    var delegate_accommodation_file: String?,
    var updated_at: String?
    ): Serializable
