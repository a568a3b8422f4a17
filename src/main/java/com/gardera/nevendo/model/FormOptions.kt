/*
 * One option value of an exhibitor form field, implementing java.io.Serializable.
 */
package com.gardera.nevendo.model

data class FormOptions(
        var form_option_id: Int?,
        var exhibitor_form_id: Int?,
        var form_option_value: String?

) : java.io.Serializable
