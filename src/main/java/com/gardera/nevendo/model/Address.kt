/*
 * Holds a visitor's company and address details for one event; every field is nullable, and the
 * class is Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Address (
    var address_id:Int?,
    var company_name:String?,
    var designation:String?,
    var country:String?,
    var pincode:String?,
    var city:String?,
    var state:String?,
    var visitor_id:Int?,
    var event_id:Int?

): Serializable
