/*
 * Wrapper that exposes a CategoriesModel array, stored under the field name categories.
 */
package com.prirenex.Models;

public class CategoryRoodModel {
    private CategoriesModel[] categories;

    public CategoriesModel[] getCategories() {
        return categories;
    }
}
