/*
 * Plays one YouTube video inside a black full-screen layout built in code, with 48 dp of top
 * padding. The video id comes from the "_video" extra, or else is extracted from the "url" extra.
 * If neither gives an id, a toast is shown and the activity finishes. The player view is
 * registered as a lifecycle observer and is initialised by hand so that custom player options
 * apply.
 */
package com.gardera.nevendo

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeActivity : AppCompatActivity() {
    var liveYoutubeId: String? = null
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val youtubePlayerView = YouTubePlayerView(this)
        // Automatic initialisation is switched off so that initialize can be called below with
        // custom IFramePlayerOptions.
        youtubePlayerView.enableAutomaticInitialization = false
        lifecycle.addObserver(youtubePlayerView)

        // set background

        val layout = LinearLayout(this)
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layout.setPadding(0, Global().dp2px(48), 0, 0);
        // add youtube player view to the linear layout
        layout.addView(
            youtubePlayerView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )

        setContentView(layout)

        youtubePlayerView.enableBackgroundPlayback(false)

        liveYoutubeId = intent.getStringExtra("_video")
        // "url" is read only when "_video" is absent; a direct id always takes priority.
        if (liveYoutubeId == null) url = intent.getStringExtra("url")
        if (liveYoutubeId == null && url != null) {
            liveYoutubeId = Global().getYoutubeVideoId(url!!)
        }

        if (liveYoutubeId != null) {
            // Autoplay on, player controls hidden, annotations hidden (iv_load_policy 3), captions
            // not forced on, and rel 0.
            val options = IFramePlayerOptions.Builder()
                .autoplay(1)
                .controls(0)
                .ivLoadPolicy(3)
                .ccLoadPolicy(0)
                .rel(0)
                .build()
            youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // The video can only be loaded once the player reports ready; it starts at 0
                    // seconds.
                    youTubePlayer.loadVideo(liveYoutubeId!!, 0f)
                }
            }, options)
        } else {
            // Application context is used for the toast because the activity finishes on the next
            // line.
            Toast.makeText(applicationContext, "No Valid Url Found", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
