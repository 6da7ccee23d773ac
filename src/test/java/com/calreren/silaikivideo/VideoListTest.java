/*
 * These tests cover the video list and preview screens, what every list screen does on a server
 * error, and how the video screens start the ad SDK stubs. listed waits for a screen's
 * RecyclerView, checks that the screen asked for category 2 and shows all three VIDEOS rows, and
 * then returns the view for the tap tests.
 */
package com.calreren.silaikivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class VideoListTest extends CatalogueHost {

    private RecyclerView listed(Activity screen, int id) throws Exception {
        RecyclerView rows = screen.findViewById(id);
        await(() -> rows.getAdapter() != null);
        // takeRequest takes the first recorded request, so this must be the video list call, with
        // category 2 in its query.
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("category_id"));
        assertEquals(3, rows.getAdapter().getItemCount());
        // A child count of 3 means every row was bound, which getChildAt(1) in the tap tests
        // relies on.
        assertEquals(3, rows.getChildCount());
        return rows;
    }

    private VideoListActivity openList() {
        Intent intent = new Intent(app, VideoListActivity.class).putExtra("category_id", "2").putExtra("category_name", "Kurti");
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsTheCategoryNameAndItsVideos() throws Exception {
        VideoListActivity list = openList();
        listed(list, R.id.recycler_videodata);
        // The category name is shown in a custom action bar view, not in the activity's content.
        TextView header = list.getSupportActionBar().getCustomView().findViewById(R.id.txt_header);
        assertEquals("Kurti", header.getText().toString());
    }

    @Test
    public void tappingAListRowOpensItsPreview() throws Exception {
        VideoListActivity list = openList();
        listed(list, R.id.recycler_videodata).getChildAt(1).performClick();
        // Row 1 again holds Kurti sleeve and its empty youtube_video_id.
        assertOpened(list, VideoPreviewActivity.class, "", "Kurti sleeve");
    }

    @Test
    public void previewShowsTheTitleAndTheCategoryVideos() throws Exception {
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                video(VideoPreviewActivity.class, "abc123")).setup().get();
        assertEquals("Kurti neck", ((TextView) preview.findViewById(R.id.txt_videotitle)).getText().toString());
        RecyclerView rows = listed(preview, R.id.recycler_video_list);

        // The preview image opens the player with the intent's own video: abc123, Kurti neck,
        // category 2.
        preview.findViewById(R.id.previewimage).performClick();
        assertOpened(preview, VideoActivity.class, "abc123", "Kurti neck");
        rows.getChildAt(1).performClick();
        // assertOpened above took the first start off the queue, so this sees the start made by
        // the row tap.
        assertOpened(preview, VideoRelatedActivity.class, "", "Kurti sleeve");
    }

    @Test
    public void screensStayOpenWhenTheServiceAnswersAnError() throws Exception {
        // Every request from now on gets a 500 with the usual body.
        status = 500;
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, VideoListActivity.class, VideoPreviewActivity.class, VideoActivity.class)) {
            // The server's counter keeps growing through the loop, so it is read before each
            // screen opens and the wait covers only that screen's request.
            int asked = server.getRequestCount();
            Activity opened = Robolectric.buildActivity(screen, video(screen, "abc123")).setup().get();
            await(() -> server.getRequestCount() > asked);
            // The real sleep plus one more idle let the failed response's callback run on the main
            // thread before the check.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(opened.isFinishing());
        }
    }

    @Test
    public void videoScreensStartTheAdSdkWithAutoInterstitials() {
        for (Class<? extends Activity> screen : Arrays.asList(VideoListActivity.class, VideoPreviewActivity.class, VideoActivity.class)) {
            // Static stub fields persist across screens and tests, so they are reset before each
            // screen to prove that this screen set them.
            StartAppSDK.appId = null;
            StartAppAd.autoInterstitialPreferences = null;
            StartAppAd.autoInterstitialEnabled = false;
            Robolectric.buildActivity(screen, video(screen, "abc123")).setup();
            assertEquals(app.getString(R.string.startAppId), StartAppSDK.appId);
            assertTrue(StartAppAd.autoInterstitialEnabled);
            // Each screen sets 2 activities between automatic interstitials.
            assertEquals(2, StartAppAd.autoInterstitialPreferences.activitiesBetweenAds);
        }
    }
}
