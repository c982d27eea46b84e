/*
 * Read-only record of one song: its ID, title, media URL, category ID, downloadable flag, singer
 * image URL and description. No constructor or setter fills the fields.
 */
package com.prirenex.Models;

public class SongModel {
    private String song_id;
    private String song_title;
    private String song_url;
    private String category_id;
    /**
     * The flag is kept as a String, not a boolean, so callers compare its text.
     */
    private String song_downloadable;
    private String singer_url;
    private String song_description;

    public String getSongID() {
        return song_id;
    }

    public String getSong_title() {
        return song_title;
    }

    public String getSong_url() {
        return song_url;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSong_downloadable() {
        return song_downloadable;
    }

    public String getSinger_url() {
        return singer_url;
    }

    public String getSong_description() {
        return song_description;
    }
}
