/*
 * Holds an ad's name, image and URL as nullable, mutable strings.
 */
package com.gardera.nevendo.model

data class FullAds(var ad_name:String?,var ad_image: String?,var ad_url: String?)
