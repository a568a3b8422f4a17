/*
 * One moderated program question with display and pin values and its program, author and speakers.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Only the id is non-null; every other field may be null.
 */
data class QaModeratorItem(
    var program_queries_id: Int,
    var program_queries_question: String?,
    var program_queries_show_member: Int?,
    var program_queries_show_status: Int?,
    var program_queries_show_count: Int?,
    var program_queries_pin_order: Int?,
    var programs: ProgramSchedule?,
    var author: Delegate?,
    var speakers: Delegate?
) : Serializable
