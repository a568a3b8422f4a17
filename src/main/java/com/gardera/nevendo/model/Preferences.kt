/*
 * Nullable Forms and ProductCategory lists; unlike the poll classes, not Serializable.
 */
package com.gardera.nevendo.model

data class Preferences(
    var form: ArrayList<Forms>?,
    var product_category: ArrayList<ProductCategory>?,
)
