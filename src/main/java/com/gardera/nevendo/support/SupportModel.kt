package com.gardera.nevendo.support

import com.gardera.nevendo.model.Delegate
import java.io.Serializable

/**
 * One support contact from delegate_support. The photo and designation fall back to the linked
 * delegate's; support_chat 10 offers a chat with that delegate.
 */
data class SupportModel(
    var support_title: String? = null,
    var support_name: String? = null,
    var support_designation: String? = null,
    var support_photo: String? = null,
    var support_phone: String? = null,
    var support_email: String? = null,
    var support_chat: Int? = null,
    var delegate: Delegate? = null
) : Serializable
