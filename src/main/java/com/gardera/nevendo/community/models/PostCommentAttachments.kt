/*
 * Serializable comment attachment whose media type is derived from its type string alone.
 */
package com.gardera.nevendo.community.models

import com.gardera.nevendo.community.GSC

import java.io.Serializable

class PostCommentAttachments : Serializable {
    var comment_attachment_id = 0
    var comment_attachment_comment_id = 0
    var comment_attachment_type: String? = null
    var comment_attachment_name: String? = null
    var comment_attachment_note: String? = null

    /**
     * Only the exact lowercase "mp4" gives VIDEO; any other value, null included, gives PICTURE.
     */
    val mediaType: GSC.MEDIA_TYPE
        get() =
            if (comment_attachment_type == "mp4") GSC.MEDIA_TYPE.VIDEO
            else
                GSC.MEDIA_TYPE.PICTURE
}
