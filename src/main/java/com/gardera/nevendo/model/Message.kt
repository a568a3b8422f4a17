package com.gardera.nevendo.model

import java.io.Serializable

/**
 * The plain {"message": "..."} reply of the update calls (favourite, rating, preferences, ...).
 */
data class Message(
    var message: String? = null
) : Serializable
