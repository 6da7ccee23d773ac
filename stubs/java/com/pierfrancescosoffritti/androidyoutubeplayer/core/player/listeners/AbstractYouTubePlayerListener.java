package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Stand-in for the YouTube player library's player listener (see YouTubePlayerView): every
 * callback does nothing unless overridden.
 */
public abstract class AbstractYouTubePlayerListener {
    /**
     * There are fewer callbacks here than in the library, which also has onStateChange,
     * onCurrentSecond and others.
     */
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
    }

    public void onApiChange(YouTubePlayer youTubePlayer) {
    }

    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }

    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
    }
}
