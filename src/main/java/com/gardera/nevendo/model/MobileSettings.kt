/*
 * Holds two nullable login text values, and is Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class MobileSettings (
    var login_placeholder: String?,
    var login_otp_label: String?
): Serializable
