package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui;

import android.view.View;

/**
 * Stand-in for the YouTube player library's UI controller (see YouTubePlayerView): it shows or
 * hides the player's controls.
 */
public class PlayerUiController {
    private final View controls;

    public PlayerUiController(View controls) {
        this.controls = controls;
    }

    public void showUi(boolean show) {
        controls.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
