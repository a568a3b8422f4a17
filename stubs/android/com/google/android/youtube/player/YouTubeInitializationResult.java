// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served): the local player
// always starts, so success is its only result.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS;

    public boolean isUserRecoverableError() {
        return false;
    }
}
