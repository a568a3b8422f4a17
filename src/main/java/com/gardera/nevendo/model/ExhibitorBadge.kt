/*
 * Carries one exhibitor badge's contact details, meeting value, event id, delegate number and
 * Firebase id, all nullable, as a Serializable record.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ExhibitorBadge(
    var exhibitor_badge_id: Int?,
    var exhibitor_id: Int?,
    var name: String?,
    var designation: String?,
    var company_name: String?,
    var email: String?,
    var phone_number: String?,
    var meeting: Int?,
    var exhibitor_event_id: Int?,
    var exhibitor_badge_delgate_no: String?,
    var firebase_uuid: String?
): Serializable
