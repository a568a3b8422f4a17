/*
 * Holds one moderator permission as a nullable title, key and integer type.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ModeratorPermission(
        var title : String?,
        var key : String?,
        var type : Int?

)  : Serializable
