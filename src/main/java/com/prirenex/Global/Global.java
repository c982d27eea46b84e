/*
 * Holds one shared object, reached through getInstance. It carries the banner ad ID plus arrays of
 * CategoriesModel and SongModel that callers store and later read back.
 */
package com.prirenex.Global;

import com.prirenex.Models.CategoriesModel;
import com.prirenex.Models.SongModel;

public class Global {
    private static Global instance;

    public String adsBannerID;
    private CategoriesModel[] categories;
    private SongModel[] songList;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Global getInstance() {
        if (instance == null) {
            instance = new Global();
        }
        return instance;
    }

    public void setCategories(CategoriesModel[] categories) {
        this.categories = categories;
    }

    public SongModel[] getSongList() {
        return songList;
    }

    public void setSongList(SongModel[] songList) {
        this.songList = songList;
    }
}
