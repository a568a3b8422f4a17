/*
 * Keeps a video preview's play icon and MediaController in step with playback reported through
 * PlayPauseListener. On play the icon is hidden and the controller is anchored to the video,
 * attached and shown; on pause the icon returns and the controller is hidden.
 */
package com.gardera.nevendo.community

import android.view.View
import android.widget.MediaController
import androidx.appcompat.widget.AppCompatImageView
import com.gardera.nevendo.community.interfaces.PlayPauseListener
import com.gardera.nevendo.community.lib.CustomVideoView

class PreviewPlayPauseListener(
    private val imgPlay: AppCompatImageView,
    private val mediaController: MediaController,
    private val videoView: CustomVideoView
) :
    PlayPauseListener {
    override fun onPlay() {
        imgPlay.visibility = View.GONE
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        mediaController.visibility = View.VISIBLE
    }

    override fun onPause() {
        imgPlay.visibility = View.VISIBLE
        mediaController.visibility = View.GONE
    }
}
