/*
 * Describes one feedback question with its flags, type, parent, order, options and values.
 */
package com.gardera.nevendo.model

data class FeedBackForm(
    var feedback_id : Int,
    var feedback_name : String?,
    var feedback_required : Int?,
    var remark_required : Int?,
    var feedback_type : Int?,
    var feedback_parent : Int?,
    var feedback_order: Int?,
    var feedback_options: Array<FeedBackOptions>?,
    var feedback_values: FeedBackValues?,
)
