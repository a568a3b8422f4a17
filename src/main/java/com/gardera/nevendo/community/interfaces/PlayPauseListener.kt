package com.gardera.nevendo.community.interfaces

/** Told by CustomVideoView when its video starts playing or is paused. */
interface PlayPauseListener {
    fun onPlay()
    fun onPause()
}
