/*
 * Plays one YouTube video whose id, title and category id arrive as Intent extras, with the title
 * shown above a YouTubePlayerView. The player view is first registered as a lifecycle observer,
 * then given a fullscreen listener that switches orientation and view height, then a player
 * listener that loads the video once the player reports ready. Picture-in-picture changes put the
 * player into or out of fullscreen and hide or show its controls, and the view is released when
 * the activity is destroyed.
 */
package com.calreren.silaikivideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.jetbrains.annotations.NotNull;

public class VideoRelatedActivity extends AppCompatActivity {
    String video_id, video_title, category_id;
    TextView txt_videotitle;
    YouTubePlayerView playerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_videos);
        Intent intent = getIntent();
        video_id = intent.getStringExtra("video_id");
        video_title = intent.getStringExtra("video_title");
        category_id = intent.getStringExtra("category_id");

        txt_videotitle = findViewById(R.id.txt_related_videotitle);
        playerview = findViewById(R.id.yt_relatedvideos);

        // As a lifecycle observer the player view receives this activity's lifecycle events, so
        // the library can react to them without manual calls from each callback.
        getLifecycle().addObserver(playerview);
        addFullScreenListenerToPlayer();

        // Concatenating with an empty string makes a missing title show as the text "null" instead
        // of passing null to setText.
        txt_videotitle.setText("" + video_title);
        playerview.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);

                // Commands only work after onReady, so loading happens here; an empty id leaves
                // the player without a video, and 0 starts playback at the first second.
                if (!video_id.isEmpty()) {
                    youTubePlayer.loadVideo(video_id, 0);
                }
            }

            // These overrides only call super, so errors, API changes, reported ids and durations
            // are not acted on in this class.
            @Override
            public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }

            @Override
            public void onApiChange(@NotNull YouTubePlayer youTubePlayer) {
                super.onApiChange(youTubePlayer);
            }

            @Override
            public void onVideoId(@NotNull YouTubePlayer youTubePlayer, @NotNull String videoId) {
                super.onVideoId(youTubePlayer, videoId);
            }

            @Override
            public void onVideoDuration(@NotNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
            }
        });

    }

    /**
     * Keeps orientation and view height in step with the player's fullscreen state, so entering
     * and leaving always undo each other.
     */
    private void addFullScreenListenerToPlayer() {
        playerview.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Log.d("ItemClicked Video: ", " - - Entry Here ");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Landscape plus a MATCH_PARENT height lets the player take the whole screen.
                playerview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT; //Player fills the screen.
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Log.d("ItemClicked Video: ", " - - Exit Here");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                // WRAP_CONTENT returns the player to its normal in-layout height after portrait is
                // restored.
                playerview.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT; //Shows normal Size view.
            }
        });
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            Log.d("ItemClicked Video: ", " - - Entry Here");
            // In the small picture-in-picture window the player goes fullscreen with its UI
            // hidden, so only the video shows; leaving the mode reverses both steps.
            playerview.enterFullScreen();
            playerview.getPlayerUiController().showUi(false);
        } else {
            Log.d("ItemClicked Video: ", " - - Exit Here");
            playerview.exitFullScreen();
            playerview.getPlayerUiController().showUi(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; the view must not be used after this point.
        playerview.release();
    }
}
