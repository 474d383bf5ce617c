/*
 * Renders each favourite hymn as a row with its title, its text and a delete icon. Tapping the
 * icon opens a confirmation dialog. Confirming removes the favourite from the database, replaces
 * the adapter's contents with a fresh read of all favourites and redraws the list.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public class FavoriteAdapter extends ArrayAdapter<Note> {

    public AlertDialog confirmDeleteDiallog;

    private String title;


    public FavoriteAdapter(Context context, ArrayList<Note> noted) {
        // Resource id 0 is passed because getView inflates the row layout itself and never lets
        // ArrayAdapter create the views.
        super(context, 0, noted);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        Viewholder viewholder;
        View listItemView = convertView;
        final Note note = getItem(position);

        // A recycled row keeps its views in a Viewholder stored as the row's tag, so findViewById
        // runs only when a row is first inflated.
        if (convertView == null) {

            viewholder = new Viewholder();

            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.fav_list_item, parent, false);

            viewholder.RealBook = listItemView.findViewById(R.id.title);

            viewholder.RealImg = listItemView.findViewById(R.id.delete_icon);

            viewholder.RealBody = listItemView.findViewById(R.id.body);

            listItemView.setTag(viewholder);


        } else {
            viewholder = (Viewholder) listItemView.getTag();
        }

        title = note.getTitle() + ". " + note.getMessage();


        viewholder.RealBook.setText(note.getTitle());
        viewholder.RealBody.setText(note.getMessage());


        // A new listener is set on every bind, so the icon of a recycled row always refers to the
        // note that row now shows.
        viewholder.RealImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = note.getHymn();

                buildConfirmdeleteDialog(note.gettopTitle(), note.getTitle(), note.getId(), name);
            }
        });


        return listItemView;
    }

    /**
     * Only IdTitle is used to delete; Title and name only build the dialog text. For example, name
     * A and Title 5 give "Delete A 5 from Favorite?".
     */
    private void buildConfirmdeleteDialog(final long IdTitle, final String Title, final long Id, String name) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        // The parent is null because the dialog provides the container for this custom view.
        final View deleteDialogView = LayoutInflater.from(getContext())
                .inflate(R.layout.alert_fav_layout, null);

        dialogBuilder.setView(deleteDialogView);

        TextView MTitle = deleteDialogView.findViewById(R.id.mainTitle);


        // The helper is opened while the dialog is built and stays open until the dialog is
        // dismissed, so the Delete handler can re-read the favourites with it.
        final NotebookDbAdapter notebookDdHelper = new NotebookDbAdapter(getContext());
        notebookDdHelper.open();

        final String realTitle = name + " " + Title;

        MTitle.setText("Delete " + realTitle + " from Favorite?");


        dialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                notebookDdHelper.deleteFav(IdTitle);
                // Clearing and re-adding everything from the database keeps the list in step with
                // the stored favourites, rather than removing one row by its position.
                clear();
                addAll(notebookDdHelper.getFavAllNotes());
                notifyDataSetChanged();
                notebookDdHelper.close();

                String msg = realTitle + " deleted from favorite";

                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

                dialoginterface.dismiss();
            }
        });


        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                dialoginterface.dismiss();
            }
        });

        // Closing on dismiss releases the helper when the dialog ends by Cancel, Back or a tap
        // outside, none of which run the Delete handler.
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialoginterface) {
                notebookDdHelper.close();
            }
        });

        confirmDeleteDiallog = dialogBuilder.create();
        confirmDeleteDiallog.show();

    }


    /**
     * Caches the title, text and delete icon views of one row.
     */
    public static class Viewholder {
        TextView RealBook;

        TextView RealBody;

        ImageView RealImg;


    }

}
