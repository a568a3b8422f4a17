/*
 * Pairs an event visitor id with an optional EventSwitching and is Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class EventVisitor(var event_visitor_id:Int,
                        var events: EventSwitching?): Serializable
