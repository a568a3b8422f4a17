/*
 * Describes one exhibitor form field: name, integer required and type codes, its options list and
 * a visitor preference, all nullable.
 */
package com.gardera.nevendo.model

data class Forms constructor
    (
        var exhibitor_form_id: Int?,
        var field_name: String?,
        var field_required: Int?,
        var field_type: Int?,
        var form_options: ArrayList<FormOptions>?,
        var visitor_preference: VisitorPreference?


) : java.io.Serializable
