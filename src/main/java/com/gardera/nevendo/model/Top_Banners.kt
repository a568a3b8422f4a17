/*
 * Holds one banner ad's id, name, target URL and image, all nullable.
 */
package com.gardera.nevendo.model

data class Top_Banners(

        var ad_id: Int?,

        var ad_name: String?,

        var ad_url: String?,

        var ad_image: String?)
