/*
 * Describes a schedule with a required id, where keys maps strings to ScheduleKey entries.
 */
package com.gardera.nevendo.model

data class SessionSettings(
  var program_schedule_id: Int,
  var program_schedule_title: String?,
  var program_schedule_type: Int?,
  var keys: MutableMap<String, ScheduleKey>?
)
