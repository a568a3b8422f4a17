/*
 * Serializable holder for one media item: links, title, type code, video position, MIME type and a
 * delete flag.
 */
package com.gardera.nevendo.community.models

import java.io.Serializable

class DataTypeModel : Serializable {
    var url: String? = null
    var type: Int? = null
    var title: String? = null
    var videoUrl: String? = null
    var videoPosition = 0
    var mimeType: String? = null
    var isDelete = false
}
