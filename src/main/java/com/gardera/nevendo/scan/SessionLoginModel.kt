package com.gardera.nevendo.scan

/**
 * One page of session logins with its paging counters and total.
 */
data class SessionLoginModel(
    var current_page: Int?,
    var data: ArrayList<SessionLogin>,
    var last_page: Int?,
    var total: Int?
)
