// Stand-in for the YouTube Android Player API's YouTubePlayer and its callbacks.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video's thumbnail without playing it. */
    void cueVideo(String videoId);

    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    /** What a player comes from (a YouTubePlayerView). */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
