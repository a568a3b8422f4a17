/*
 * Bundles nullable arrays of pickup and accommodation records into one serializable object.
 */
package com.gardera.nevendo.pickup

import java.io.Serializable

data class PickUpAccommodation(
    var pickup: Array<LogisticsModel>?,
    var accommodation: Array<AccommodationModel>?
) : Serializable
