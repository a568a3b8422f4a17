/*
 * Holds one meeting booking for an exhibitor at an event, with every field nullable and the whole
 * object Serializable.
 */
package com.gardera.nevendo.model

data class Booking(

    var book_meeting_id: Int?,
    var event_id: Int?,
    var exhibitor_id: Int?,
    var exhibitor_badge_id: Int?,
    var booking_date: String?,
    var booking_time: String?,
    var venue_id: String?,
    var comments: String?,
    var attachment: String?,
    var meeting_status: Int?,
    var created_by: Int?

) : java.io.Serializable
