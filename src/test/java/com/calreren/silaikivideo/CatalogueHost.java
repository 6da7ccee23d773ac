/*
 * Before each test, startHost binds a MockWebServer to the host and port of the app's own
 * base_url, so the app's Retrofit client reaches it without change. It also installs a Picasso
 * whose downloader always fails. The dispatcher answers the category path with CATEGORIES and
 * every other path with VIDEOS, both with the current status. Subclasses open screens with the
 * video intent, check what they launched with assertOpened, and wait for responses handled on the
 * main thread with await. stopHost frees the port for the next test.
 */
package com.calreren.silaikivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The host's part for the screen tests: a catalogue service at the base_url setting's address,
 * and Picasso without network. The screen is tall enough to bind every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public abstract class CatalogueHost {
    /**
     * Each row has a different edge case: an empty image URL, a real URL that the failing
     * downloader rejects, and no cat_image key at all. Index 1 is Kurti with id 2.
     */
    static final String CATEGORIES = "{\"data\":[{\"cat_id\":1,\"cat_name\":\"Blouse\",\"cat_image\":\"\"},"
            + "{\"cat_id\":2,\"cat_name\":\"Kurti\",\"cat_image\":\"http://images.test/kurti.png\"},"
            + "{\"cat_id\":3,\"cat_name\":\"Saree\"}]}";
    /**
     * All three videos are in category 2. The first has a YouTube id, the second an empty one, and
     * the third none. Tests tap the second row and expect an empty video_id with the title Kurti
     * sleeve.
     */
    static final String VIDEOS = "{\"data\":[{\"video_id\":21,\"category_id\":2,\"video_title\":\"Kurti neck\","
            + "\"youtube_video_id\":\"abc123\",\"video_image\":\"\"},{\"video_id\":22,\"category_id\":2,"
            + "\"video_title\":\"Kurti sleeve\",\"youtube_video_id\":\"\",\"video_image\":\"\"},"
            + "{\"video_id\":23,\"category_id\":2,\"video_title\":\"Kurti hem\",\"video_image\":\"\"}]}";

    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher reads this on every request, so a test can set it, for example to 500, before
     * it opens a screen.
     */
    int status = 200;

    @Before
    public void startHost() throws IOException {
        Uri base = Uri.parse(app.getString(R.string.base_url));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path, such as the video list request, gets VIDEOS.
                boolean categories = request.getPath().startsWith("/111/salwar_suit_categories_api.php");
                return new MockResponse().setResponseCode(status).setBody(categories ? CATEGORIES : VIDEOS);
            }
        });
        // Binding to the exact host and port of base_url is what lets the unchanged APIClient
        // reach this server. start throws if that port is already taken.
        server.start(InetAddress.getByName(base.getHost()), base.getPort());
        try {
            // Picasso accepts its singleton only once per process. A second set throws
            // IllegalStateException, which is caught below.
            Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new Downloader() {
                @Override
                public okhttp3.Response load(okhttp3.Request request) throws IOException {
                    // Every image load fails at once instead of reaching the network.
                    throw new IOException("no network here");
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier test in this sandbox.
        }
    }

    @After
    public void stopHost() throws IOException {
        server.shutdown();
    }

    /**
     * This is the intent every video screen reads: the given video_id, with the fixed title Kurti
     * neck and category 2, matching the first VIDEOS entry.
     */
    Intent video(Class<? extends Activity> screen, String videoId) {
        return new Intent(app, screen).putExtra("video_id", videoId)
                .putExtra("video_title", "Kurti neck").putExtra("category_id", "2");
    }

    /** Checks that from started screen with the given video of category 2. */
    static void assertOpened(Activity from, Class<?> screen, String videoId, String title) {
        // This takes the next recorded start off the queue, so a second call sees the launch after
        // it. If nothing was started, it is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(videoId, next.getStringExtra("video_id"));
        assertEquals(title, next.getStringExtra("video_title"));
        assertEquals("2", next.getStringExtra("category_id"));
    }

    /** Runs the main looper until done holds, as a phone would while the response arrives. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms each, about 5 s in all. Each pass idles the main looper
        // so that Retrofit callbacks posted to the main executor run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 100 more ms of looper time run main-thread work posted with short delays after the
        // condition first held. The assertion fails if done never held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }
}
