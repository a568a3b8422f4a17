/*
 * Carries nullable Int settings for delegate chat, info display and B2B.
 */
package com.gardera.nevendo.model

data class ToDelegate (
    var delegate_chat_allow: Int?,
    var delegate_showinfo: Int?,
    var delegate_b2b: Int?
)
