/*
 * Serializable poll record with Int status and time, its own option list, and an Answers value.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Poll(
    var event_poll_group_id: Int?,
    var program_id: Int?,
    var event_id: Int?,
    var poll_name: String?,
    var poll_status: Int?,
    var poll_time: Int?,
    var poll_end_time: String?,
    var options: ArrayList<PollOptions>?,
    var answers: Answers?,
) : Serializable
