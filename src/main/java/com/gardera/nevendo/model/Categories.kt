/*
 * Groups a named, titled category with its optional list of Options.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

data class Categories(
    var name: String?,
    var title: String?,
    var options: ArrayList<Options>?
) : Serializable
