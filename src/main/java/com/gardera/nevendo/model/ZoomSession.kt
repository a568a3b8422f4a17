package com.gardera.nevendo.model

import java.io.Serializable

/**
 * One live link of a session: a Zoom meeting ("type" "zoom", with zoom_id) or any other link
 * (with url).
 */
data class ZoomSession(
    var type: String? = null,
    var zoom_id: String? = null,
    var url: String? = null
) : Serializable
