/*
 * Holds one sub-session's timing, notes, links, speakers and Zoom sessions.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Only speakers and zoom_session have defaults, so the first eight values must be passed on
 * construction.
 */
data class SubProgramInfo (
    var id: String?,
    var name: String?,
    var start_time: String?,
    var end_time: String?,
    var note: String?,
    var question: String?,
    var feedback: String?,
    var pdf: String?,
    var speakers: ArrayList<Delegate>? = null,
    var zoom_session: ArrayList<ZoomSession>? = null

) : Serializable{
}
