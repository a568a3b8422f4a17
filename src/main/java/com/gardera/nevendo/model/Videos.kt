/*
 * Serializable pair of a video id and its URL, both nullable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Videos(

        var video_id: Int?,

        var video_url: String?) : Serializable
