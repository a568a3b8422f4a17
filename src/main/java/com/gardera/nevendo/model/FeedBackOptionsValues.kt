/*
 * Wraps a single nullable option id; FeedBackValues holds an array of these.
 */
package com.gardera.nevendo.model

data class FeedBackOptionsValues(
        var feedback_value_options_optionid: Int?
)
