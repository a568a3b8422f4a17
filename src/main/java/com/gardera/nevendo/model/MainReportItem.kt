/*
 * Holds one report entry as a nullable key string and value string.
 */
package com.gardera.nevendo.model

data class MainReportItem(var key: String?,var value:String?)
