/*
 * Serializable comment holding counters, author and attachments, where lastreplay stores replies
 * as further PostCommentModel instances, so replies nest within the same type.
 */
package com.gardera.nevendo.community.models

import com.gardera.nevendo.model.Delegate

import java.io.Serializable

class PostCommentModel : Serializable {

    var comment_id = 0
    var comment_parent = 0
    var comment_post_id = 0
    var comment_stage = 0
    var comment_description: String? = null
    var comment_note: String? = null
    var created_at: String? = null
    var likes_count = 0
    var is_liked_count = 0
    var replay_count = 0
    var author: Delegate? = null
    var attachments: Array<PostCommentAttachments>? = null
    var lastreplay: Array<PostCommentModel>? = null
}
