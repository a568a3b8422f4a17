/*
 * One serializable remark text tied to subcategory, contestant, judge and subprogram ids; every
 * field may be null.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ContestantRemarks(
        var id: Int?,
        var contestant_remarks_id: Int?,
        var contestant_remarks_text: String?,
        var contestant_remarks_subcategory_id: Int?,
        var contestant_remarks_contestant_id: Int?,
        var contestant_remarks_judge_id: Int?,
        var contestant_remarks_subprogram_id: Int?
): Serializable
