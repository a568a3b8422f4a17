/*
 * Carries one event's descriptive text, its raw date strings and its logo, plus nullable lists of
 * venues, top banners and bottom advertisements.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization writes each list element, so Venues, Top_Banners and Bottom_Advertisements
 * must be Serializable too, or writing this object fails.
 */
data class EventDetails(var event_id:Int,
                        var event_name:String?,
                        var event_description:String?,
                        var event_core_title:String?,
                        var event_core_theme:String?,
                        var event_start_date:String?,
                        var event_end_date:String?,
                        var event_logo:String?,
                        var venues:ArrayList<Venues>?,
                        var top_banners:ArrayList<Top_Banners>?,
                        var bottom_advertisements:ArrayList<Bottom_Advertisements>?):Serializable
