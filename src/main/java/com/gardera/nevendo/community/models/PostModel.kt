/*
 * Serializable post with counters, author and server attachments, plus a DataTypeModel list that
 * starts empty rather than null.
 */
package com.gardera.nevendo.community.models

import com.gardera.nevendo.model.Delegate

import java.io.Serializable

class PostModel : Serializable {
    var post_id = 0
    var post_create_user = 0
    var post_title: String? = null
    var post_description: String? = null
    var created_at: String? = null
    var likes_count = 0
    var is_liked_count = 0
    var comments_count = 0
    var share_count = 0
    var views_count = 0
    var author: Delegate? = null
    var attachments: Array<PostAttachments>? = null

    var list: ArrayList<DataTypeModel> = ArrayList()

}
