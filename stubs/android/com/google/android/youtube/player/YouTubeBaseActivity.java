// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served): a plain Activity to host
// YouTubePlayerView (the local player needs nothing from its activity).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
