/*
 * Pairs a non-null title with an integer value, and unlike most neighbours it is not Serializable.
 */
package com.gardera.nevendo.model

data class ScheduleKey(
  var title: String,
  var value: Int
)
