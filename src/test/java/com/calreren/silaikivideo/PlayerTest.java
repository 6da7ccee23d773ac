/*
 * These tests open VideoActivity and VideoRelatedActivity over the stub YouTubePlayerView and
 * cover four things: which id each screen hands to its player, how full screen and
 * picture-in-picture change orientation and player height, and whether players are released when
 * their screens are destroyed. play adds a recording listener between create and visible, so every
 * id the screen loads after the view attaches lands in loaded. JUnit builds a new instance for
 * each test, so loaded starts empty every time.
 */
package com.calreren.silaikivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class PlayerTest extends CatalogueHost {
    /**
     * Ids passed to onVideoId by every player this test opened, in order.
     */
    private final List<String> loaded = new ArrayList<>();

    /** Creates the screen, listens to its player for loaded ids, then shows it. */
    private <T extends android.app.Activity> ActivityController<T> play(Class<T> screen, String videoId, int playerId) {
        // Only create() runs here, so the listener is in place before visible() attaches the view,
        // which is when the stub fires onReady.
        ActivityController<T> controller = Robolectric.buildActivity(screen, video(screen, videoId)).create();
        ((YouTubePlayerView) controller.get().findViewById(playerId)).addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String id) {
                loaded.add(id);
            }
        });
        // visible() attaches the window. The stub player reports ready only then, and only once.
        return controller.start().resume().visible();
    }

    @Test
    public void videoScreenPlaysTheVideoAndListsTheCategory() throws Exception {
        VideoActivity screen = play(VideoActivity.class, "abc123", R.id.yt_player_view).get();
        assertEquals("Kurti neck", ((TextView) screen.findViewById(R.id.txt_videotitle)).getText().toString());
        // Exactly one id was recorded: the screen loaded the intent's video_id once.
        assertEquals(List.of("abc123"), loaded);

        RecyclerView rows = screen.findViewById(R.id.recycler_video_list);
        await(() -> rows.getAdapter() != null);
        // The related list is fetched for the intent's category_id, which is 2.
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("category_id"));
        // Row 1 is Kurti sleeve, whose youtube_video_id is empty, so the started screen gets an
        // empty video_id.
        rows.getChildAt(1).performClick();
        assertOpened(screen, VideoRelatedActivity.class, "", "Kurti sleeve");
    }

    @Test
    public void anEmptyVideoIdLeavesThePlayerIdle() {
        // Both screens get an empty id. The assertion below needs neither of them to pass it on to
        // loadVideo.
        play(VideoActivity.class, "", R.id.yt_player_view);
        play(VideoRelatedActivity.class, "", R.id.yt_relatedvideos);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void relatedScreenShowsTheTitleAndPlaysTheVideo() {
        VideoRelatedActivity screen = play(VideoRelatedActivity.class, "abc123", R.id.yt_relatedvideos).get();
        assertEquals("Kurti neck", ((TextView) screen.findViewById(R.id.txt_related_videotitle)).getText().toString());
        assertEquals(List.of("abc123"), loaded);
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBack() {
        VideoActivity screen = play(VideoActivity.class, "abc123", R.id.yt_player_view).get();
        YouTubePlayerView player = screen.findViewById(R.id.yt_player_view);
        // The stub only notifies its full-screen listeners, so the landscape orientation and
        // MATCH_PARENT height checked below come from the screen's own listener.
        player.enterFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        player.exitFullScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.getLayoutParams().height);
    }

    @Test
    public void pictureInPictureGoesFullScreenAndBack() {
        VideoRelatedActivity screen = play(VideoRelatedActivity.class, "abc123", R.id.yt_relatedvideos).get();
        YouTubePlayerView player = screen.findViewById(R.id.yt_relatedvideos);
        // Called directly, as the system would call it. The test expects the same landscape,
        // full-height state that full screen gives.
        screen.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        screen.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.getLayoutParams().height);
    }

    @Test
    public void playersAreReleasedWithTheirScreens() {
        ActivityController<VideoActivity> video = play(VideoActivity.class, "abc123", R.id.yt_player_view);
        ActivityController<VideoRelatedActivity> related = play(VideoRelatedActivity.class, "abc123", R.id.yt_relatedvideos);
        YouTubePlayerView videoPlayer = video.get().findViewById(R.id.yt_player_view);
        YouTubePlayerView relatedPlayer = related.get().findViewById(R.id.yt_relatedvideos);
        // The test holds that destroy releases each player. The stub's release clears its
        // full-screen listeners, so the enterFullScreen calls below reach no screen.
        video.pause().stop().destroy();
        related.pause().stop().destroy();
        videoPlayer.enterFullScreen();
        relatedPlayer.enterFullScreen();
        // The orientation is still UNSPECIFIED, which shows no listener ran after destroy.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, video.get().getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, related.get().getRequestedOrientation());
    }
}
