package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the YouTube player library's view (10.x API). The library is not served here at
 * that API, and it plays through YouTube's web player, which this machine can't reach. This view
 * plays nothing: it tells its listeners onReady once it is attached to a window, hands the id
 * given to loadVideo on to their onVideoId, calls its full-screen listeners from
 * enterFullScreen/exitFullScreen, shows or hides its controls through its UI controller, and
 * drops its listeners on release.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUiController playerUiController;
    private boolean ready;
    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onVideoId(this, videoId);
            }
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
        TextView controls = new TextView(context);
        controls.setText("\u25B6");
        controls.setTextColor(Color.WHITE);
        controls.setTextSize(40);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playerUiController = new PlayerUiController(controls);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Here onReady fires on the first attach, unlike the library, which calls it once its web
        // player has loaded.
        if (!ready) {
            ready = true;
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady(player);
            }
        }
    }

    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /**
     * This only notifies the listeners, every time it is called. The library also sets its own
     * height and width to MATCH_PARENT and ignores a repeated call.
     */
    public void enterFullScreen() {
        tellFullScreen(true);
    }

    public void exitFullScreen() {
        tellFullScreen(false);
    }

    private void tellFullScreen(boolean entered) {
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            if (entered) {
                listener.onYouTubePlayerEnterFullScreen();
            } else {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
        requestLayout();
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    /**
     * This only drops the listeners, while the library's release also destroys the web view that
     * plays.
     */
    public void release() {
        listeners.clear();
        fullScreenListeners.clear();
    }
}
