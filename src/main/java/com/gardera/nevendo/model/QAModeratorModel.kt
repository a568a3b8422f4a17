/*
 * One page of moderator question items, with current, last and per-page counts.
 */
package com.gardera.nevendo.model

data class QAModeratorModel(
    var current_page: Int?,
    var data: ArrayList<QaModeratorItem>?,
    var last_page: Int?,
    var per_page: Int?
)
