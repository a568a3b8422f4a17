/*
 * Serializable post attachment whose JSON fields Gson binds by their serialized names, alongside
 * local size, MIME type and video position fields; mediaType sorts the attachment type into video,
 * picture or other through the CGS checks.
 */
package com.gardera.nevendo.community.models

import com.gardera.nevendo.community.CGS
import com.gardera.nevendo.community.GSC
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PostAttachments : Serializable {

    @SerializedName("attachment_id")
    var attachment_id: Int? = 0
    @SerializedName("attachment_post_id")
    var attachment_post_id = 0
    @SerializedName("attachment_name")
    var attachment_name: String? = null
    @SerializedName("attachment_type")
    var attachment_type: String? = null
    @SerializedName("attachment_preview")
    var attachment_preview: String? = null
    @SerializedName("attachment_note")
    var attachment_note: String? = null
    var file_size = 0.0

    // Size in megabytes
    var fileSize: Double
        get() = file_size / (1024 * 1024)
        set(file_size) {
            // The setter stores the given value unchanged, while the getter divides by 1048576, so
            // writing 2097152 then reading returns 2.0.
            this.file_size = file_size
        }
    var mimeType: String? = null
    var videoPosition = 0

    val mediaType: GSC.MEDIA_TYPE
        get() {
            val attachment_type = this.attachment_type
            if (attachment_type != null) {
                // Video is checked before image, so a type passing both checks yields VIDEO; a
                // null type skips both and yields OTHER.
                return if (CGS.isVideo(attachment_type)) {
                    GSC.MEDIA_TYPE.VIDEO
                } else if (CGS.isImage(attachment_type)) {
                    GSC.MEDIA_TYPE.PICTURE
                } else {
                    GSC.MEDIA_TYPE.OTHER
                }
            }
            return GSC.MEDIA_TYPE.OTHER
        }
}
