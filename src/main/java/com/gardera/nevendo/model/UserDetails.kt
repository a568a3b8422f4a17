/*
 * Serializable profile of a delegate whose fields all default to null, so an empty instance can be
 * built.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class UserDetails(

        var delegate_id: Int? = null,

        var name: String? = null,

        var email: String? = null,

        var uuid: String? = null,

        var photo: String? = null

) : Serializable
