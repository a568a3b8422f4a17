/*
 * Serializable record for one video bite: id, title, description, integer type code, URL and
 * thumbnail, each nullable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class VideoBytesModel(

        var video_bites_id: Int?,

        var video_bites_title: String?,

        var video_bites_description: String?,

        var video_bites_type: Int?,

        var video_bites_url: String?,

        var video_bites_thumbnail: String?) : Serializable
