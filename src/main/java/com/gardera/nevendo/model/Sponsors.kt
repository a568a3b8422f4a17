/*
 * One sponsor's company details and logo, tied to its SponsorCategory by sponsor_category_id.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Sponsors(
    var sponsor_id: Int?,
    var sponsor_category_id: Int?,
    var company_name: String?,
    var company_website: String?,
    var email: String?,
    var logo: String?

)  : Serializable{
}
