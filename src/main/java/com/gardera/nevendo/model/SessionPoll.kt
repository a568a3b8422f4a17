/*
 * Groups poll and quiz lists with edit and current_time; with no defaults, all four arguments are
 * required.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class SessionPoll(
    var poll: ArrayList<Poll>?,
    var quiz: ArrayList<Quiz>?,
    var edit: Int?,
    var current_time: String?
) : Serializable
