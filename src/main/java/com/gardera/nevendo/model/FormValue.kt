/*
 * Pairs an exhibitor form id with its string value, implementing java.io.Serializable.
 */
package com.gardera.nevendo.model

data class FormValue
    (
        var exhibitor_form_id: Int?,
        var exhibitor_value: String?

) : java.io.Serializable
