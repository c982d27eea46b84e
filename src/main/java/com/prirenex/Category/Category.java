/*
 * Immutable data for one category tile: an image URL, a display name, and an index that the
 * constructor stores. CategoryListAdapter reads the URL and name.
 */
package com.prirenex.Category;

public class Category {
    private String imageUrl;
    private String categoryName;
    private int index;

    public Category(String imageUrl, String categoryName, int index) {
        this.imageUrl = imageUrl;
        this.categoryName = categoryName;
        this.index = index;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
