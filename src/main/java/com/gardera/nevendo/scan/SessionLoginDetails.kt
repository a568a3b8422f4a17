package com.gardera.nevendo.scan

import java.io.Serializable

/**
 * Serializable holder for the date string of the most recent login.
 */
data class SessionLoginDetails(
    var session_login_details_date: String?
) : Serializable
