/*
 * Holds nullable ids, a name and visitor_id; data class equality compares all four fields.
 */
package com.gardera.nevendo.model

data class ProductCategory(
        var product_index_id: Int?,
        var product_index_category_id: Int?,
        var product_index_name: String?,
        var visitor_id: Int?
)
