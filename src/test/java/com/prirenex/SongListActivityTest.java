/*
 * Robolectric tests of SongListActivity, opened with a category ID and name as Intent extras,
 * against the MusicApiServer started by Host.server(). They cover a category's song list, the
 * dialog shown for a category without songs, failed requests, and filtering plus opening the
 * tapped song in SongPlayActivity. MainActivityTest reuses open.
 */
package com.prirenex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenex.SongList.Song;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        Host.server();
    }

    /**
     * Builds the Intent with the same Category_ID and Category_Name extras the main screen sends.
     * setup() runs the activity through create, start and resume before it returns.
     */
    static SongListActivity open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongListActivity.class)
                .putExtra("Category_ID", id).putExtra("Category_Name", name);
        return Robolectric.buildActivity(SongListActivity.class, intent).setup().get();
    }

    /**
     * The cast assumes the adapter holds Song items; names come from the current, possibly
     * filtered, list.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Song) list.getAdapter().getItem(i)).getSongName());
        }
        return names;
    }

    @Test
    public void listsTheSongsOfItsCategoryUnderItsName() throws Exception {
        SongListActivity activity = open("1", "Pop Songs");
        ListView list = activity.findViewById(R.id.listView);
        // The list has no adapter until the songs arrive, so the wait is on the adapter being set
        // rather than on its count.
        Host.waitFor(() -> list.getAdapter() != null);

        // Category 1 yields these three songs in server order, and the label shows the name passed
        // in the extras.
        assertEquals(Arrays.asList("Summer Lights", "Paper Hearts", "Pop Goes the Night"), names(list));
        assertEquals("Pop Songs", ((TextView) activity.findViewById(R.id.categoryLabel)).getText().toString());
    }

    @Test
    public void aCategoryWithoutSongsShowsTheDialogAndSearchFindsNone() throws Exception {
        // Category 4 has no songs in the server's data, so an alert replaces the progress dialog
        // as the latest dialog.
        SongListActivity activity = open("4", "Folk");
        Host.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        assertEquals("There is no that display songs.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        EditText search = activity.findViewById(R.id.searchInput);
        // Typing and then clearing the search must still leave the list empty, since nothing was
        // loaded.
        search.setText("a");
        search.setText("");
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aFailedRequestClosesTheDialogAndShowsNoEarlierSongs() throws Exception {
        // A missing data file drops the connection; an empty one gets an error status.
        for (File data : new File[] {new File(folder.getRoot(), "missing"), folder.newFile("empty")}) {
            // First loads category 1 normally, so the failed second load can be checked for not
            // showing those earlier songs.
            open("1", "Pop Songs");
            Host.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The data file is switched only after the first load has finished, so only the Rock
            // request fails.
            System.setProperty("musicapi.data", data.getPath());
            try {
                SongListActivity activity = open("2", "Rock");
                Host.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
                assertEquals("Song Loading failed", ShadowToast.getTextOfLatestToast());
                ((EditText) activity.findViewById(R.id.searchInput)).setText("s");
                // A search over the failed list must find none of the Pop Songs loaded earlier.
                assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
            } finally {
                System.clearProperty("musicapi.data");
            }
        }
    }

    @Test
    public void searchFiltersTheSongsAndOpensTheTappedOne() throws Exception {
        SongListActivity activity = open("1", "Pop Songs");
        ListView list = activity.findViewById(R.id.listView);
        Host.waitFor(() -> list.getAdapter() != null);
        EditText search = activity.findViewById(R.id.searchInput);

        // The search button hides the category label and shows the search field.
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.categoryLabel).getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        // POP matches only Pop Goes the Night. Matching ignores case, and Summer Lights and Paper
        // Hearts contain no pop.
        search.setText("POP");
        assertEquals(Arrays.asList("Pop Goes the Night"), names(list));
        // Position 0 comes from the filtered list, so the extras describe song 13, not the first
        // song loaded.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13", intent.getStringExtra("Song_id"));
        assertEquals("Pop Goes the Night", intent.getStringExtra("Song_name"));
        // The media and singer URLs are built on the server's own address, so they are compared
        // against Host.server().url().
        assertEquals(Host.server().url() + "/media/13.mp3", intent.getStringExtra("Song_url"));
        assertEquals("Dance pop.", intent.getStringExtra("Song_desciption"));
        assertEquals(Host.server().url() + "/images/singer.png", intent.getStringExtra("Song_singerURL"));

        // Clearing the search restores all three songs.
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
    }
}
