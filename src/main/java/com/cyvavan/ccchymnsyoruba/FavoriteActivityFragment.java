/*
 * Lists all favourite hymns from the database. When one is tapped, it records that hymn as the
 * current one in shared preferences and opens the hymn detail screen with the hymn's title, text
 * and identifier.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;

public class FavoriteActivityFragment extends ListFragment {

    private ArrayList<Note> noted;

    private FavoriteAdapter noteAdaptor;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper is built on the application context rather than the activity, so it is not
        // bound to the activity's lifetime.
        NotebookDbAdapter notebookdbhelper = new NotebookDbAdapter(getActivity().getApplicationContext());

        notebookdbhelper.open();
        // The favourites are read into a list while the helper is open; the adapter only works
        // from that list, so the helper can be closed afterwards.
        noted = notebookdbhelper.getFavAllNotes();
        noteAdaptor = new FavoriteAdapter(getContext(), noted);


        setListAdapter(noteAdaptor);
        notebookdbhelper.close();

    }


    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        Note note = (Note) getListAdapter().getItem(position);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // "Name" and "Id" are the keys other screens read back, and HymnsActivity turns "Id" into
        // the page it opens.
        editor.putString("Name", note.getTitle());
        editor.putLong("Id", note.getId());
        editor.apply();

        Intent intent = new Intent(getContext(), HymnsDetailAcivity.class);
        intent.putExtra(HymnsActivity.NOTE_TITLE_EXTRA, note.getTitle());
        intent.putExtra(HymnsActivity.NOTE_MESSAGE_EXTRA, note.getMessage());
        intent.putExtra(HymnsActivity.NOTE_ID_EXTRA, note.gettopTitle());

        startActivity(intent);

    }

}
