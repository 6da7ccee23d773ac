/*
 * This test does not extend CatalogueHost, so there is no MockWebServer and no failing downloader:
 * requests and images go to the real base_url. It opens MainActivity and waits for the category
 * list. It then gives image loads two seconds before it draws the decor view into a bitmap.
 */
package com.calreren.silaikivideo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: MainActivity against the catalogue service that the
 * README starts. Prints what the home screen shows and saves it as target/home.png. Left out of
 * the test run; run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void home() throws Exception {
        // Nothing sets the Picasso singleton here, and Picasso's default instance needs this
        // provider to have been created to get a context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.list_view);
        CatalogueHost.await(() -> rows.getAdapter() != null);
        // Ten rounds of 200 ms, both real time and looper time, give two seconds for downloads to
        // finish and post their results to the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        System.out.println("Home shows " + rows.getCount() + " category rows");
        View screen = home.getWindow().getDecorView();
        // NATIVE graphics mode makes draw render real pixels. The bitmap takes the decor view's
        // laid-out size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
