/*
 * Wraps one page of B2bSummary records; only data is non-null.
 */
package com.gardera.nevendo.model

import java.util.ArrayList

data class B2bSummaryModel(
    var current_page: Int?,
    var data: ArrayList<B2bSummary>,
    var last_page: Int?
)
