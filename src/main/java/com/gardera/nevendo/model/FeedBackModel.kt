/*
 * Pairs a nullable list of FeedBackForm entries with a nullable edit number.
 */
package com.gardera.nevendo.model

data class FeedBackModel constructor
    (
        var feedback: ArrayList<FeedBackForm>?,
        var edit: Int?

)
