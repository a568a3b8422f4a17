/*
 * Holds one page of EventSwitching records with nullable current and last page numbers.
 */
package com.gardera.nevendo.model

import java.util.ArrayList

data class EventSwitchingModel(var current_page:Int?,
                               var data: ArrayList<EventSwitching>,
                               var last_page: Int?)
