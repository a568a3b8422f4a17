/*
 * Describes an event for switching, with its display text, two nullable Int flags with their
 * button texts, and a map of mobile settings with String keys and values.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.HashMap

/**
 * The generated equals and hashCode compare all twelve properties, including the contents of
 * mobilesettings.
 */
data class EventSwitching(var event_id:Int,
                          var event_logo:String?,
                          var event_name:String?,
                          var event_start_date:String?,
                          var event_end_date:String?,
                          var event_unique:String?,
                          var registration_enable:Int?,
                          var registration_button_text:String?,
                          var guest_enable:Int?,
                          var guest_button_text:String?,
                          var event_short_name:String?,
                          var mobilesettings: HashMap<String, String>?):Serializable
