/*
 * Links a delegate, rating and slides; serializing needs Delegate serializable when it is set.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class SpeakerMapping(
    var speaker_ppt: String?,
    var delegate: Delegate?,
    var rating: SessionRating?,
    var rating_value: Double?
): Serializable
