/*
 * Holds one menu entry's settings as a plain record with no behaviour of its own; every field is a
 * nullable, mutable property, so readers must null-check each value before use.
 */
package com.gardera.nevendo.model

/**
 * With no defaults, all eighteen values must be given when constructing, and generated equality
 * compares each of them, permission list included.
 */
data class MenuModel (
    var event_functionality_id: Int?,
    var event_functionality_guest: Int?,
    var event_functionality_name: String?,
    var event_functionality_home: Int?,
    var event_functionality_side: Int?,
    var event_functionality_home_order: Int?,
    var event_functionality_side_order: Int?,
    var event_functionality_category: String?,
    var event_functionality_icon: String?,
    var event_functionality_master: Int?,
    var event_functionality_type: Int?,
    var event_functionality_url: String?,
    var functionality_functionality_id: Int?,
    var event_functionality_code: String?,
    var event_functionality_externallink: Int?,
    var event_functionality_show: Int?,
    var permission: List<Int>?,
    var event_functionality_jsondata: String?,
)
