/*
 * Mirrors PollOption field for field; Poll's options use this type.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class PollOptions(
    var event_poll_option_id: Int?,
    var event_poll_group_id: Int?,
    var option_name: String?,
) : Serializable
