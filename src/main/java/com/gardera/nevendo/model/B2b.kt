/*
 * Holds one B2B meeting configuration payload as a data class whose fields are all nullable and
 * mutable, so a partly filled response can still be stored.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Java serialization of an instance also writes the nested lists and maps, so their element types
 * must be Serializable too.
 */
data class B2b(
    var message: String?,
    var event_start_date: String?,
    var event_end_date: String?,
    var start_time: String?,
    var end_time: String?,
    var duration: String?,
    var meeting_type: Int?,
    var meeting_time: HashMap<String, List<List<String>>>?,
    var exhibitor_badge: ArrayList<ExhibitorBadge>?,
    var delegates: ArrayList<Delegate>?,
    var venue: ArrayList<Venues>?,
    var venue_others: Int?,
    var slot_block: Int?,
    var data: HashMap<String, B2bDate>?
): Serializable
