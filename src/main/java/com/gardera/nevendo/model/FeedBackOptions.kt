/*
 * One feedback choice: a non-null option id, plus nullable feedback id and display text.
 */
package com.gardera.nevendo.model

data class FeedBackOptions constructor(
        var feedback_option_id: Int,
        var feedback_id: Int?,
        var feedback_option_value: String?
)
