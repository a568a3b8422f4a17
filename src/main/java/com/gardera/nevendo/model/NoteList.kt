/*
 * Describes one note for an event, with its title, commentable id, user and favourites types, and
 * optional exhibitor, delegate and program objects, all nullable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class NoteList(
        var id : Int?,
        var event_id : Int?,
        var title : String?,
        var commentable_id : Int?,
        var user_type : Int?,
        var favourites_type : Int?,
        var exhibitor: Exhibitors?,
        var delegate: Delegate?,
        var program: ProgramSchedule?
) : Serializable
