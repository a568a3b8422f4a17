// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): a plain local player view. It
// initializes at once (on the main thread) and shows the id of the video it holds as text; no network.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView label;
    private final LocalPlayer player = new LocalPlayer();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText("YouTube player");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    /** The player: it keeps the video id and its state, and shows both in the view's text. */
    private class LocalPlayer implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private boolean fullscreen;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            show();
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
            show();
        }

        @Override
        public void play() {
            playing = videoId != null;
            show();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            show();
        }

        @Override
        public void setFullscreenControlFlags(int controlFlags) {
        }

        private void show() {
            String text = "YouTube video " + (videoId == null ? "(none)" : videoId)
                    + (playing ? " - playing" : " - cued") + (fullscreen ? " - full screen" : "");
            label.setText(text);
        }
    }
}
