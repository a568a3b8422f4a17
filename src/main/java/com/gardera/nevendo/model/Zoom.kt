/*
 * Serializable domain, app key and secret, each nullable and null by default.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Zoom(
    var domain: String? = null,
    var appKey: String? = null,
    var appSecret: String? = null
) : Serializable
