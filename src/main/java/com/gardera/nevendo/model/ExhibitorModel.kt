package com.gardera.nevendo.model

import java.io.Serializable

/**
 * One section of the exhibitor page: "type" says how it is drawn (text, file, delegate, product,
 * link, tag, rate, contact); the contact and rating fields are used by their types, and data
 * holds the section's items.
 */
class ExhibitorModel : Serializable {
    var type: String? = null
    var title: String? = null
    var subtype: String? = null
    var mobile: String? = null
    var email: String? = null
    var website: String? = null
    var address: String? = null
    var comment: String? = null
    var rating: String? = null
    var enabled: String? = null
    var data: ArrayList<ExhibitorModelData> = ArrayList()
}
