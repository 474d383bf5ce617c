package com.cyvavan.ccchymnsyoruba;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * This is our fragment for the hymn tabs
 */
public class DemoObjectFragment extends Fragment {

    /**
     * ARGS_OBJECT is the object passed to the firstFragment
     */
    public static final String ARGS_OBJECT = "object";

    /**
     * ARGS_REAL is also the object but it parts zero
     */
    public static final String ARGS_REAL = "real";

    /**
     * NoteAdapter is the custome view adapter for our recycler view
     */
    public NoteAdaptor noteAdaptor;

    /**
     * notes of the current chapter
     */
    public ArrayList<Note> notes;


    /**
     * chp and the rest are the object that is returned when ARGS_OBJECT is called.
     */
    private int chapter, chp, ch, verse, book_id;

    private long topTitle;




    private String dt;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments are set by DemoCollectionPagerAdapter.getItem, so this fragment expects to
        // be created there.
        Bundle args = getArguments();
        //retrieving chapter
        chp = args.getInt(ARGS_OBJECT);

        // ch is the zero-based page position; only chp is used in the query below.
        ch = args.getInt(ARGS_REAL);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        topTitle   = sharedPreferences.getLong("Id", 0);


        View rootView = inflater.inflate(R.layout.fragment_first, container, false);
        //get the recycler view from the layout xml
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A "theme_list" value of "0" swaps in the alternate background. When the preference is
        // unset the default "1" keeps the layout's own.
        String theme = sharedPreferences.getString("theme_list", "1");

        if(theme.equals("0")){
            recyclerView.setBackground(getResources().getDrawable(R.drawable.new_background));
        }

        // The helper is given the application context, not the activity.
        NotebookDbAdapter notebookdbhelper = new NotebookDbAdapter(getActivity().getApplicationContext());

        // The database stays open only for the query. notes is an ArrayList already filled, so
        // closing before the adapter is built leaves its rows intact.
        notebookdbhelper.open();
        notes = notebookdbhelper.getAllNotes(chp);
        notebookdbhelper.close();
        noteAdaptor = new NoteAdaptor(getActivity(), notes);
        recyclerView.setAdapter(noteAdaptor);




        return rootView;
    }



}
