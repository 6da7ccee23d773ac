/*
 * These tests open the home screen against the host's service and check two things: one list row
 * per category, and that a tap on a row starts the video list for that category.
 */
package com.calreren.silaikivideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends CatalogueHost {

    private ListView openHome(MainActivity home) throws Exception {
        ListView rows = home.findViewById(R.id.list_view);
        // Waits until the list has an adapter, which shows the category response has been handled.
        await(() -> rows.getAdapter() != null);
        return rows;
    }

    @Test
    public void homeShowsOneRowPerCategoryFromTheService() throws Exception {
        ListView rows = openHome(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("/111/salwar_suit_categories_api.php", server.takeRequest().getPath());
        assertEquals(3, rows.getAdapter().getCount());
        // A child count of 3 means every row was laid out, which needs the tall h1000dp screen set
        // in CatalogueHost.
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void tappingACategoryOpensItsVideoList() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1 is the second category, Kurti with cat_id 2, so that id and name go into the
        // intent.
        openHome(home).performItemClick(null, 1, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Kurti", next.getStringExtra("category_name"));
    }
}
