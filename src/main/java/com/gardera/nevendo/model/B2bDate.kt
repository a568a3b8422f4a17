/*
 * Serializable holder for one optional message, stored per key in B2b's data map.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class B2bDate(
    var message: String?
) : Serializable
