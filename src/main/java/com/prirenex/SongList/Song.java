/*
 * Holds one song's data as seven plain strings, filled through the constructor and readable or
 * replaceable through a getter and setter per field. The class only stores values: it parses,
 * checks and converts none of them.
 */
package com.prirenex.SongList;

public class Song {
    private String song_id;
    private String songName;
    private String songURL;
    private String category_id;
    /**
     * Kept as the raw string it was given; nothing here reduces it to a boolean.
     */
    private String downloadable;
    private String singer_url;
    private String description;


    /**
     * Arguments are assigned by position, and all seven are strings, so swapping two of them still
     * compiles but fills the wrong fields.
     */
    public Song(String song_id, String songName, String songURL, String category_id, String downloadable,String singer_url,String description) {
        this.song_id = song_id;
        this.songName = songName;
        this.songURL = songURL;
        this.category_id = category_id;
        this.downloadable = downloadable;
        this.singer_url = singer_url;
        this.description = description;
    }

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongURL() {
        return songURL;
    }

    public void setSongURL(String songURL) {
        this.songURL = songURL;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(String downloadable) {
        this.downloadable = downloadable;
    }

    public String getSinger_url() {
        return singer_url;
    }

    public void setSinger_url(String singer_url) {
        this.singer_url = singer_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
