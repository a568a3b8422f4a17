/*
 * Same poll fields as Poll, but status and time are Strings, options are PollOption, and there are
 * no answers.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class PollItem(
    var event_poll_group_id: Int?,
    var program_id: Int?,
    var event_id: Int?,
    var poll_name: String?,
    var poll_status: String?,
    var poll_time: String?,
    var poll_end_time: String?,
    var options: ArrayList<PollOption>?,
) : Serializable
