/*
 * Shows Song items as list rows. Each row's root view is a TextView that holds the song's name.
 */
package com.prirenex.SongList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SongListAdapter extends ArrayAdapter<Song> {
    /**
     * The row layout's root must itself be a TextView, because getView casts the whole convertView
     * to TextView.
     */
    private int resource;

    public SongListAdapter(Context context, int resource, ArrayList<Song> songs) {
        super(context, resource, songs);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its text is overwritten with the current song's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getSongName());
        return convertView;
    }
}
