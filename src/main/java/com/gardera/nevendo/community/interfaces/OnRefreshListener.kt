package com.gardera.nevendo.community.interfaces

/** Hook a comment list holder can hand to PostCommentAdapter to be asked for a reload. */
interface OnRefreshListener {
    fun onRefresh()
}
