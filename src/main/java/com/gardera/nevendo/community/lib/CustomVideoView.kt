package com.gardera.nevendo.community.lib

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import com.gardera.nevendo.community.interfaces.PlayPauseListener

/**
 * A VideoView that reports play and pause to a PlayPauseListener. The MediaController drives the
 * video through start() and pause() too, so its buttons are reported as well.
 */
class CustomVideoView : VideoView {
    private var listener: PlayPauseListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setListener(listener: PlayPauseListener?) {
        this.listener = listener
    }

    override fun start() {
        super.start()
        listener?.onPlay()
    }

    override fun pause() {
        super.pause()
        listener?.onPause()
    }
}
