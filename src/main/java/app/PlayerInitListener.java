/*
 * Cues the current post's video in the YouTube player once it is ready, or shows a short toast if
 * the player cannot start.
 */
package app;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.obmenex.mahakumbh.DetailsActivity;

/**
 * Cues the post's video in the details player; the post's link is the video id.
 */
public final class PlayerInitListener implements YouTubePlayer.OnInitializedListener {
    public final DetailsActivity activity;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its earlier video and position, so the video is cued
        // only on a fresh start.
        if (!wasRestored) {
            player.cueVideo(activity.getPost().getLink());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The failure result is added to the message through its string form.
        Toast.makeText(activity, "Player error: " + result, Toast.LENGTH_SHORT).show();
    }

    public PlayerInitListener(DetailsActivity activity) {
        this.activity = activity;
    }
}
