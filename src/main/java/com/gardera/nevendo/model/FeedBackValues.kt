/*
 * Records one feedback answer: nullable visitor, event, feedback and option ids, remarks, an
 * integer rating and an array of selected options.
 */
package com.gardera.nevendo.model

data class FeedBackValues constructor(
        var feedback_value_id: Int?,
        var visitor_id: Int?,
        var event_id: Int?,
        var feedback_id: Int?,
        var feedback_option_id: Int?,
        var remarks: String?,
        var feedback_rating: Int?,
        var feedback_options_values: Array<FeedBackOptionsValues>?


)
