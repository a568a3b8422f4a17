/*
 * Serializable holder that ties one event day id to an optional date string.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class EventDays(var event_day_id:Int,
                     var event_date:String?):Serializable
