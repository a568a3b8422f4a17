/*
 * Serializable conversation summary whose fields all default to null, so Kotlin also generates a
 * no-argument constructor.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Conversations(
        var location: String? = null,
        var to: String? = null,
        var user: UserDetails? = null,
        var lastMessage: Messages? = null,
        var unreadCount: Int? = null
) : Serializable
