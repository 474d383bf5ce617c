/*
 * Supplies Note search results to an AdapterView through ArrayAdapter, showing each note's title
 * and message in a search_layout row and reusing row views through a tag-held holder.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchAdapter extends ArrayAdapter<Note>{
    public SearchAdapter( Context context,ArrayList<Note> notes ) {
        // The resource id is 0 because getView inflates its own layout, so ArrayAdapter's default
        // row creation is never used.
        super( context, 0, notes );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent ) {

        Note note = getItem(position);

        Viewholder viewHolder;
        // A null convertView means a new row: it is inflated and its holder stored in the tag, so
        // later reuse skips findViewById and reads the holder back from the tag.
        if(convertView == null)
        {
            viewHolder = new Viewholder();

            convertView = LayoutInflater.from( getContext()).inflate(R.layout.search_layout, parent,false);

            viewHolder.SearchTitle = convertView.findViewById(R.id.listSearchTitle);
            viewHolder.SearchBody = convertView.findViewById(R.id.listSearchBody);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (Viewholder)convertView.getTag();

        }

        viewHolder.SearchTitle.setText(note.getTitle());
        viewHolder.SearchBody.setText(note.getMessage());

        return convertView;
    }

    public static class Viewholder{
        TextView SearchTitle;
        TextView SearchBody;

    }

}
