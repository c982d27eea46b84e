/*
 * Robolectric tests of MainActivity, run against the MusicApiServer that Host.server() starts.
 * They cover the category grid loaded from the API, the alert and toast for empty or failed
 * replies, the search toggle and filter, opening a category's songs, and the banner setup. Replies
 * arrive asynchronously, so each test waits through Host.waitFor for the grid or dialog to change
 * before asserting.
 */
package com.prirenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import com.prirenex.Category.Category;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        Host.server();
    }

    /**
     * Reads names from the adapter rather than from child views, so it sees the current filtered
     * list. The cast assumes the adapter holds Category items.
     */
    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Category) grid.getAdapter().getItem(i)).getCategoryName());
        }
        return names;
    }

    @Test
    public void showsTheCategoriesOfTheApi() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // Asserting straight after setup would see an empty grid, because the reply has not yet
        // been handled.
        Host.waitFor(() -> grid.getAdapter().getCount() > 0);

        // The expected names and their order come from the server's default data.
        assertEquals(Arrays.asList("Pop Songs", "Rock", "Jazz Classics", "Folk"), names(grid));
        // The latest dialog is the loading dialog, which must be closed once the categories
        // arrive.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aNullCategoryArrayShowsTheAlert() throws Exception {
        File empty = folder.newFile("data.json");
        // A file holding only {} makes the reply carry no categories array.
        Files.write(empty.toPath(), "{}".getBytes());
        System.setProperty("musicapi.data", empty.getPath());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The progress dialog stays the latest dialog while loading. Once a different dialog
            // becomes the latest, the alert has been shown.
            Host.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        } finally {
            // Cleared in finally so that later tests, which share the same server, get the default
            // data even if this test fails.
            System.clearProperty("musicapi.data");
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There is no that display category", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void aFailedRequestClosesTheDialogAndSaysSo() throws Exception {
        // A missing data file drops the connection; an empty one gets an error status.
        for (File data : new File[] {new File(folder.getRoot(), "missing"), folder.newFile("empty")}) {
            // Each pass builds a new activity whose request fails in a different way.
            System.setProperty("musicapi.data", data.getPath());
            try {
                MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                // A failed request must close the loading dialog, not leave it showing.
                Host.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
                assertEquals("Category Loading failed", ShadowToast.getTextOfLatestToast());
                ((EditText) activity.findViewById(R.id.searchInput)).setText("o");
                // Typing a search with no categories loaded must leave the grid empty rather than
                // throw.
                assertEquals(0, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
            } finally {
                System.clearProperty("musicapi.data");
            }
        }
    }

    @Test
    public void searchSwapsTheLabelAndFiltersTheTiles() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        Host.waitFor(() -> grid.getAdapter().getCount() > 0);
        ImageButton button = activity.findViewById(R.id.searchButton);
        EditText search = activity.findViewById(R.id.searchInput);

        // One tap hides the label, shows the search field and swaps the search icon for the close
        // icon. A second tap reverses all three.
        button.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.categoryLabel).getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(R.drawable.close_icon, shadowOf(button.getDrawable()).getCreatedFromResId());

        // Matching ignores case and finds the text anywhere in the name. POP matches only Pop
        // Songs; o matches Pop Songs, Rock and Folk, but not Jazz Classics, which has no o.
        search.setText("POP");
        assertEquals(Arrays.asList("Pop Songs"), names(grid));
        search.setText("o");
        assertEquals(Arrays.asList("Pop Songs", "Rock", "Folk"), names(grid));
        // Clearing the text brings back all four tiles.
        search.setText("");
        assertEquals(4, grid.getAdapter().getCount());

        button.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.categoryLabel).getVisibility());
        assertEquals(View.INVISIBLE, search.getVisibility());
        assertEquals(R.drawable.search_icon, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingATileOpensItsSongsAndBackLeaves() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        Host.waitFor(() -> grid.getAdapter().getCount() > 0);

        ((EditText) activity.findViewById(R.id.searchInput)).setText("jazz");
        // After filtering to jazz, position 0 is Jazz Classics, so the click uses the filtered
        // position and the extras carry its ID 3 and its name.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("Category_ID"));
        assertEquals("Jazz Classics", intent.getStringExtra("Category_Name"));

        // Back on the main screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothScreensSetUpTheirBannerAndShowNoInterstitial() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The adView field must be the view inflated from the layout, not a separate instance.
        assertSame(main.get().findViewById(R.id.adView), main.get().adView);
        // Opening a SongListActivity in the same test runs its banner setup too.
        SongListActivity songs = SongListActivityTest.open("2", "Rock");
        Host.waitFor(() -> ((GridView) main.get().findViewById(R.id.gridView)).getAdapter().getCount() > 0);

        // Neither screen started another activity while setting up and loading.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(shadowOf(songs).getNextStartedActivity());
        // Drives MainActivity through pause, resume, stop and destroy so the banner's lifecycle
        // calls run without error.
        main.pause().resume().pause().stop().destroy();
    }
}
