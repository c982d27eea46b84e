/*
 * Plays one song whose name, description, singer image URL and media URL arrive as Intent extras.
 * onCreate fills the text and image views, then prepares a MediaPlayer asynchronously and starts
 * playback from the prepared callback. The button pauses and resumes that same player. onDestroy
 * releases it.
 */
package com.prirenex;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class SongPlayActivity extends AppCompatActivity {
    /**
     * Package-private, so SongPlayActivityTest can read it directly. It is created in onCreate and
     * released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys read below, including the spelling Song_desciption, must match the keys
        // the launching screen writes. A missing extra yields null.
        setContentView(R.layout.activity_song_play);

        ((TextView) findViewById(R.id.songName)).setText(getIntent().getStringExtra("Song_name"));
        ((TextView) findViewById(R.id.songDescription)).setText(getIntent().getStringExtra("Song_desciption"));
        Picasso.with(this).load(getIntent().getStringExtra("Song_singerURL")).into((ImageView) findViewById(R.id.singerImage));

        mediaPlayer = new MediaPlayer();
        // prepareAsync returns before the player is ready, so playback is started here, once
        // preparation completes, rather than right after the call.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            // The media URL is prepared off the UI thread. If setting the source fails, the error
            // is only logged and the screen stays open with no sound.
            mediaPlayer.setDataSource(getIntent().getStringExtra("Song_url"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("SongPlayActivity", "Unable to play " + getIntent().getStringExtra("Song_url"), e);
        }

        playButton = findViewById(R.id.playButton);
        // The toggle follows the player's own isPlaying state. For example, while the song plays,
        // a tap pauses it and shows Play; the next tap resumes from the same position and shows
        // Pause.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setText("Play");
                } else {
                    mediaPlayer.start();
                    playButton.setText("Pause");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the player when the screen is destroyed. SongPlayActivityTest checks that the
        // player then reports the END state.
        mediaPlayer.release();
        super.onDestroy();
    }
}
