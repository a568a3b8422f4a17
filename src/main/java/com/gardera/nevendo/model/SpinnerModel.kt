/*
 * Pairs an id and a title, both nullable and defaulting to null, and is serializable as a whole.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class SpinnerModel(
  var id: Int? = null,
  var title: String?= null
): Serializable
