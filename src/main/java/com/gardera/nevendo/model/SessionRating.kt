/*
 * Wraps a single nullable Double rating count so it can be serialized.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class SessionRating(
    var session_ratings_ratingcount: Double?
): Serializable
