/*
 * Binds a list of StartNote items to cards in a RecyclerView, showing each note's English and
 * Yoruba titles shortened to 20 characters plus its page range. Tapping a card writes the note's
 * title and id to default shared preferences and starts HymnsActivity with the same values as
 * extras. Each ViewHolder reads the "theme_list" preference once, when it is created, to choose
 * its colors.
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

public class StartNoteAdaptor extends RecyclerView.Adapter<StartNoteAdaptor.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Context mcontext;
    private final List<StartNote> mNotes;

    public StartNoteAdaptor(Context context, List<StartNote> notes) {
        this.mcontext = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The list reference is kept as given rather than copied, so the caller's later changes
        // show up here only after the adapter is notified.
        this.mNotes = notes;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.real_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        StartNote note = mNotes.get(position);
        String title = note.getTitle();
        String englishTitle = note.getEnglishTitle();
        // Titles longer than 20 characters keep their first 20 and gain "...", so a 25-character
        // title is shown as 23 characters. A title of exactly 20 characters is shown in full.
        if (englishTitle.length() > 20) {
            String substring = englishTitle.substring(0, 20);
            substring += "...";
            holder.title.setText(substring);
        } else {
            holder.title.setText(englishTitle);
        }
        if (title.length() > 20) {
            String substring = title.substring(0, 20);
            substring += "...";
            holder.yorubaTitle.setText(substring);
        } else holder.yorubaTitle.setText(title);
        holder.range.setText(note.getNotePage());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent show = new Intent(mcontext, HymnsActivity.class);
                // The title and id are written under "Name" and "Id" before launch; apply() saves
                // them asynchronously, while the intent extras carry the same values directly.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mcontext).edit();
                editor.putString("Name", note.getTitle());
                editor.putLong("Id", note.getId());
                editor.apply();
                show.putExtra(HymnsActivity.NOTE_ID_EXTRA, note.getId());
                show.putExtra(HymnsActivity.NOTE_TITLE_EXTRA, note.getTitle());
                mcontext.startActivity(show);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView yorubaTitle;
        public final TextView range;
        public final CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView1);
            yorubaTitle = itemView.findViewById(R.id.textView2);
            range = itemView.findViewById(R.id.range);
            card = itemView.findViewById(R.id.card);

            // The theme is read only when a holder is created, so recycled holders keep the colors
            // they were first given. Only "0" switches to white text and cardColor; any other
            // value, including the default "1", keeps the layout's colors.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mcontext);
            String theme = sharedPreferences.getString("theme_list", "1");
            if (theme.equals("0")) {
                title.setTextColor(ContextCompat.getColor(mcontext,R.color.colorWhite));
                yorubaTitle.setTextColor(ContextCompat.getColor(mcontext,R.color.colorWhite));
                card.setBackgroundColor(mcontext.getResources().getColor(R.color.cardColor));
            }


        }

    }
}
