// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (not served): a platform Fragment holding
// a local YouTubePlayerView; initialize() may come before the view exists and is then done when it is made.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayerView playerView;
    private String pendingKey;
    private YouTubePlayer.OnInitializedListener pendingListener;

    public YouTubePlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(getActivity());
        if (pendingListener != null) {
            playerView.initialize(pendingKey, pendingListener);
            pendingListener = null;
        }
        return playerView;
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (playerView != null) {
            playerView.initialize(developerKey, listener);
        } else {
            pendingKey = developerKey;
            pendingListener = listener;
        }
    }
}
