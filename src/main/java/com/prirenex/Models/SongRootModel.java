/*
 * Wrapper that exposes a SongModel array, stored under the field name songs.
 */
package com.prirenex.Models;

public class SongRootModel {
    private SongModel[] songs;

    public SongModel[] getSongs() {
        return songs;
    }
}
