/*
 * Holds one booked meeting: ids, date, time, venue and status fields, plus nested Exhibitors,
 * Delegate, ExhibitorBadge, Venues and Type objects.
 */
package com.gardera.nevendo.model

/**
 * Every property is a nullable var, so any field may be absent and callers must null-check it.
 */
data class B2bSummary(
    var book_meeting_id: Int?,
    var visitor_id: Int?,
    var event_id: Int?,
    var exhibitor_id: Int?,
    var exhibitor_badge_id: Int?,
    var booking_date: String?,
    var booking_time: String?,
    var venue_id: Int?,
    var venue_others: String?,
    var comments: String?,
    var attachment: String?,
    var meeting_status: Int?,
    var exhibitors: Exhibitors?,
    var delegates: Delegate?,
    var exhibitors_badge: ExhibitorBadge?,
    var venues: Venues?,
    var type: Type?,
    var from: Delegate?,
    var updated_by: Int?,
    var rejection_note: String?,
    var table: String?
)
