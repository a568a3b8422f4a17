package com.gardera.nevendo.model

import java.io.Serializable

/**
 * One item of an exhibitor page section (a file, person, product, link or tag).
 */
class ExhibitorModelData : Serializable {
    var type: String? = null
    var subtype: String? = null
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var img: String? = null
    var file: String? = null
}
