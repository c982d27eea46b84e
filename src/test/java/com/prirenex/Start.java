/*
 * Runs as a JUnit test that starts the server through Host and builds MainActivity. It waits until
 * every tile is laid out and, within Host.waitFor's time limit, until each tile image arrives. It
 * then prints the label and one line per tile to standard output, and a missing image shows up in
 * that output instead of failing the run.
 */
package com.prirenex;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches MainActivity against the stand-in API server and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // Waits on both the adapter and the laid-out children, because images are checked per
        // child view and a GridView may hold fewer children than items.
        Host.waitFor(() -> grid.getAdapter().getCount() > 0 && grid.getChildCount() == grid.getAdapter().getCount());
        try {
            Host.waitFor(() -> {
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (((ImageView) grid.getChildAt(i).findViewById(R.id.categoryImage)).getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            System.out.println("not every image arrived");
        }
        System.out.println("label: " + ((TextView) activity.findViewById(R.id.categoryLabel)).getText());
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.categoryName);
            ImageView image = grid.getChildAt(i).findViewById(R.id.categoryImage);
            System.out.println("tile: " + name.getText() + (image.getDrawable() != null ? " (image drawn)" : " (no image)"));
        }
    }
}
