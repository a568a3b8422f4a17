/*
 * Serializable record whose product_index field nests a ProductIndex, so serializing it also
 * writes that nested object.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ProductIndexValue (
        var product_index_id: Int?,
        var product_index_category_id: Int?,
        var product_index_value_id: Int?,
        var product_index: ProductIndex?
): Serializable
