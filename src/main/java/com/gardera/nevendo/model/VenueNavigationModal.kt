package com.gardera.nevendo.model

import java.io.Serializable

/**
 * One venue of the venue navigation list, with its map position.
 */
class VenueNavigationModal : Serializable {
    var id: String? = null
    var name: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
