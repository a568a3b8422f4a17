/*
 * Holds app-wide constants in a companion object: date and time patterns, request and permission
 * codes, intent extra names, list view-type values and image settings.
 */
package com.gardera.nevendo

class CNTS {
    companion object {
        val GUEST_TYPE = 20
        /**
         * In these patterns, hh with a is 12-hour time with AM/PM and HH is 24-hour time; in
         * YMDTHMSSZ the quoted T and Z are literal text.
         */
        val YMD="yyyy-MM-dd"
        /**
         * A const val is inlined at compile time, while a plain val is read through the companion
         * at run time.
         */
        const val DMMMY="dd MMM yyyy"
        val DDMMYHMA="dd MMM yyyy hh:mm a"
        const val HMA="hh:mm a"
        val DDMMY_HMA="dd MMM yyyy, hh:mm a"
        val DMMHMA="dd MMM hh:mm a"
        const val YMDTHMSSZ="yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val YMDHMS="yyyy-MM-dd HH:mm:ss"
        val YMDHMA="yyyy-MM-dd hh:mm a"
        const val HMS="HH:mm:ss"
        const val MOBILE_TITLES="mobile_titles"
        const val DELEGATE_DETAIL_HIDE_MENU="delegate_detail_hide_menu"
        /**
         * These three are var, so any code can change them at run time.
         */
        var ImageClarity = 100
        var ImageWidthRatio = 4
        var ImageFarmerWidthRatio = 10
        val CAMERA_MIME = "image/jpeg"
        const val ImageMaxSize = 1280f
        const val REQUEST_CODE_PHOTO = 1000
        const val REQUEST_CODE_LOCATION = 1001
        const val ITEM = 0
        const val LOADING = 1
        const val CAMERA_CAPTURE_IMAGE_REQUEST_CODE=26
        const val CAMERA_PERMISSION_CODE = 24
        const val PERMISSION_CODE_AUDIO = 27
        const val STORAGE_PERMISSION_CODE = 23
        const val STORAGE_WRITE_PERMISSION_CODE = 25
        const val PERMISSION_CODE_LOCATION=28
        const val SELECT_PHOTO=2
        val INTENT_ACTION_SELECT="_select"
        const val INTENT_ACTION_TYPE="_type"
        val BANNER_TABLE_NAME="banners"
        val INTENT_FILE_URL="URL"
        const val FUNC_CODE_B2B = "b2b"
        const val REQUEST_CODE_SINGLE_PERMISSION=121
        const val REQUEST_CODE_MULTIPLE_PERMISSION=122
        const val REQUEST_PERMISSION_SETTING=233
    }
}
