// Stand-in for the YouTube Android Player API's YouTubePlayerView: a dark box naming the cued video.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * initialize(key, listener) answers later on the main thread: an empty or null key gets
 * onInitializationFailure(DEVELOPER_KEY_INVALID), any other key onInitializationSuccess with
 * this view's player (wasRestored false). The player plays nothing: it keeps the last video id
 * it was given (getVideoId(), here or on the player) and the box shows it.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    /** The player handed to the listener; remembers the last video it was given. */
    public final class Player implements YouTubePlayer {
        private String videoId;

        @Override
        public void cueVideo(String videoId) {
            show(videoId, false);
        }

        @Override
        public void loadVideo(String videoId) {
            show(videoId, true);
        }

        private void show(String videoId, boolean playing) {
            this.videoId = videoId;
            label.setText((playing ? "Playing YouTube video " : "YouTube video ") + videoId);
        }

        /** The last video cued or loaded, or null. */
        public String getVideoId() {
            return videoId;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView label;
    private Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Any context is accepted here; the real view throws IllegalStateException unless its
        // context is a YouTubeBaseActivity.
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setText("YouTube player");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        main.post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                return;
            }
            if (player == null) {
                player = new Player();
            }
            listener.onInitializationSuccess(this, player, false);
        });
    }

    /** The last video cued or loaded in this view, or null. */
    public String getVideoId() {
        return player == null ? null : player.getVideoId();
    }
}
