/*
 * Carries a scan response whose fields are all nullable and default to null; Java serialization
 * also needs Delegate and MyProfileCategories to be serializable when those fields are set.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ScanResult(
    var message: String? = null,
    var delegate: Delegate? = null,
    var categories: ArrayList<MyProfileCategories>? = null,
    var scan_count: Int? = null,
    var last_scan: String? = null,
    var status: Int? = null
) : Serializable
