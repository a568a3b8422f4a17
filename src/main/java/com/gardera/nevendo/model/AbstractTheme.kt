/*
 * Pairs a nullable theme id with a nullable name, serializable inside AbstractModal.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class AbstractTheme(var abstract_theme_id : Int?,
                            var abstract_theme_name : String?) : Serializable {
}
