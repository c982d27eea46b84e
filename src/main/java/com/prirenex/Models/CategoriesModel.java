/*
 * Read-only category record holding an ID, a name and an image URL. Its snake_case fields are
 * exposed only through getters.
 */
package com.prirenex.Models;

public class CategoriesModel {
    private String category_id;
    private String category_name;
    private String category_image_url;

    public String getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return category_name;
    }

    public String getCategory_image_url() {
        return category_image_url;
    }
}
