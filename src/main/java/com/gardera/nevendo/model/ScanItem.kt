/*
 * Holds one scan entry; every field is nullable and defaults to null.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ScanItem(
    var id: Int? = null,
    var image: String? = null,
    var title: String? = null,
    var type: Int? = null
): Serializable
