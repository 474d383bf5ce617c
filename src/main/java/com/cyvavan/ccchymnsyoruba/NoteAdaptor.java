/*
 * Binds a list of Note objects to card rows in a RecyclerView. Tapping a card opens
 * HymnsDetailAcivity with the note's title, message and id as extras under the three keys below.
 * The list is stored by reference, so items the caller adds or removes show only after it notifies
 * the adapter of the change.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NoteAdaptor extends RecyclerView.Adapter<NoteAdaptor.ViewHolder> {

    /**
     * These keys are a contract with HymnsDetailAcivity and HymnsDetailFragment.
     */
    static final String MESSAGE_KEY = "com.cyvavan.goalsachiever.Title";
    /**
     * The value under this key is a long, so readers must fetch it with getLong, as
     * HymnsDetailAcivity does.
     */
    static final String MESSAGE_KEY1 = "com.cyvavan.goalsachiever.Identifier";
    static final String MESSAGE_KEY2 = "com.cyvavan.goalsacahiever.Message";
    private final List<Note> mNotes;
    private final Context mcontext;
    private final LayoutInflater layoutInflater;



    public NoteAdaptor(Context context, List<Note> note) {
        mcontext = context;
        layoutInflater = LayoutInflater.from(mcontext);
        // The caller's list is kept as is, not copied.
        mNotes = note;
    }

    @NonNull
    @Override
    public NoteAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listview = layoutInflater.inflate(R.layout.item_list, viewGroup, false);
        return new ViewHolder(listview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Position i indexes mNotes directly and is valid from 0 to getItemCount() minus 1.
        Note singleNote = mNotes.get(i);

        viewHolder.title.setText(singleNote.getTitle()); //set Title
        viewHolder.body.setText(singleNote.getMessage());   //Set body

        //Implement cardview click
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, HymnsDetailAcivity.class);
                intent.putExtra(MESSAGE_KEY, singleNote.getTitle());
                intent.putExtra(MESSAGE_KEY2, singleNote.getMessage());
                intent.putExtra(MESSAGE_KEY1, singleNote.getId());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }


    //We fetch our layout file of the list and assign it a variable
    public class ViewHolder extends RecyclerView.ViewHolder {
        //variable to hold view
        public final TextView title;
        public final TextView body;
        public final CardView card;

        //Define our constructer for view holder
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text_title);
            body = itemView.findViewById(R.id.body);
            card = itemView.findViewById(R.id.cardView);
            // The theme is read once per holder when it is created. Theme "0" makes the body text
            // white and the card cardColor, and leaves the title colour from the layout.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
            String theme = sharedPreferences.getString("theme_list", "1");
            if(theme.equals("0")){
                body.setTextColor(ContextCompat.getColor(mcontext, R.color.colorWhite));
                card.setBackgroundColor(mcontext.getResources().getColor(R.color.cardColor));
            }

        }

    }
}
