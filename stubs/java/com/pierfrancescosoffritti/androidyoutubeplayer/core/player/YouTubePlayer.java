package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * Stand-in for the YouTube player library's player (see YouTubePlayerView).
 */
public interface YouTubePlayer {
    /**
     * This stub has only loadVideo, while the library's player also has play, pause, seekTo and
     * more.
     */
    void loadVideo(String videoId, float startSeconds);
}
