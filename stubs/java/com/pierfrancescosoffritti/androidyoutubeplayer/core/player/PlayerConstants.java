package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * Stand-in for the YouTube player library's constants (see YouTubePlayerView).
 */
public class PlayerConstants {
    /**
     * This stub has only UNKNOWN, while the library also names VIDEO_NOT_FOUND and more.
     */
    public enum PlayerError { UNKNOWN }
}
