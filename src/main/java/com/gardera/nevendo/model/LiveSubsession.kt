/*
 * Pairs a meeting id and a YouTube id, both null unless given, and is Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class LiveSubsession( var meeting_id: String? = null, var youtube_id: String? = null) : Serializable {
}
