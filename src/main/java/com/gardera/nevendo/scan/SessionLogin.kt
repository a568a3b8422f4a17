/*
 * Serializable record pairing one delegate with a login count and last-login details.
 */
package com.gardera.nevendo.scan

import com.gardera.nevendo.model.Delegate

import java.io.Serializable

/**
 * Every field is nullable; the adapter hides or substitutes anything missing.
 */
data class SessionLogin(
    var session_logins_id: Int?,
    var login_count: Int?,
    var session_logins_last: SessionLoginDetails?,
    var delegate: Delegate?
) : Serializable
