/*
 * Robolectric test of SongPlayActivity. It registers media info for the song URL with
 * ShadowMediaPlayer, launches the activity with the four extras, and waits until playback has
 * started and the singer image has loaded. It then checks the data source, the texts and the
 * Play/Pause toggle, and that destroying the activity releases the player.
 */
package com.prirenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {
    @Test
    public void playsTheSongAndTheButtonPausesAndPlaysAgain() throws Exception {
        String base = Host.server().url();
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. The
        // arguments are a 180 000 ms duration and a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/media/31.mp3"), new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongPlayActivity.class)
                .putExtra("Song_name", "Blue Evening").putExtra("Song_desciption", "Late jazz.")
                .putExtra("Song_url", base + "/media/31.mp3").putExtra("Song_singerURL", base + "/images/singer.png");
        ActivityController<SongPlayActivity> controller = Robolectric.buildActivity(SongPlayActivity.class, intent).setup();
        SongPlayActivity activity = controller.get();
        // Read from the package-private field, so the test checks the very player the activity
        // created.
        MediaPlayer player = activity.mediaPlayer;
        // Both conditions need main-looper time: the prepared callback that starts playback, and
        // Picasso's delivery of the image.
        Host.waitFor(() -> player.isPlaying() && ((ImageView) activity.findViewById(R.id.singerImage)).getDrawable() != null);

        assertEquals(DataSource.toDataSource(base + "/media/31.mp3"), shadowOf(player).getDataSource());
        assertEquals("Blue Evening", ((TextView) activity.findViewById(R.id.songName)).getText().toString());
        assertEquals("Late jazz.", ((TextView) activity.findViewById(R.id.songDescription)).getText().toString());
        Button button = activity.findViewById(R.id.playButton);
        // The first tap pauses the playing song and shows Play; the second resumes it and shows
        // Pause.
        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Play", button.getText().toString());
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals("Pause", button.getText().toString());

        // destroy runs onDestroy, which releases the player, so its shadow then reports END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
