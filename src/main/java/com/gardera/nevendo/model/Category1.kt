package com.gardera.nevendo.model

import java.io.Serializable

/**
 * One entry of a category spinner (abstract themes): an id sent back to the server and the name
 * shown.
 */
class Category1 : Serializable {
    var id: String? = null
    var name: String? = null

    override fun toString(): String {
        return name ?: ""
    }
}
