/*
 * Binds Category items to grid tiles. The tile layout comes from the resource ID given to the
 * constructor. For each item, getView sets the tile's name text and asks Picasso to load its image
 * URL into the tile's ImageView.
 */
package com.prirenex.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayAdapter<Category> {
    /**
     * The layout inflated for each new tile. It must contain a TextView with the ID categoryName
     * and an ImageView with the ID categoryImage, or the casts in getView fail.
     */
    private int resource;

    public CategoryListAdapter(Context context, int resource, ArrayList<Category> categories) {
        super(context, resource, categories);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps the previous item's text and image, so both are set again on every
        // call.
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the child itself; attaching it
            // here would throw.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        Category category = getItem(position);
        ((TextView) convertView.findViewById(R.id.categoryName)).setText(category.getCategoryName());
        // Picasso loads the image in the background, so it appears after getView returns.
        Picasso.with(getContext()).load(category.getImageUrl()).into((ImageView) convertView.findViewById(R.id.categoryImage));
        return convertView;
    }
}
