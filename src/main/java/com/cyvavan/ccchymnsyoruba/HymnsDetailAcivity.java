/*
 * Shows one hymn picked from the list. The hymn number, database id and text arrive as Intent
 * extras under the NoteAdaptor keys. onCreate sets the title and adds HymnsDetailFragment, which
 * reads the same extras from this activity's Intent. The options menu shows and toggles favourite
 * state through NotebookDbAdapter, opening a new adapter on each call and closing it with its
 * cursor. The other menu items share the hymn text, open the app's store page or share a store
 * link for the app, and each handler reads the extras again from getIntent() instead of keeping
 * them in fields.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

public class HymnsDetailAcivity extends AppCompatActivity {
    private int counter;
    private SharedPreferences sharedPrefernces;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hymn_detail);
        //set toolbar;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null here because setSupportActionBar ran on the line
        // before; the up arrow this enables comes back as android.R.id.home in
        // onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent intent = getIntent();
        // getExtras() returns null when the starting Intent has no extras, so the activity must be
        // started the way NoteAdaptor's click listener starts it, with all three extras present.
        String titleid = intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY);
        long notemessageid = intent.getExtras().getLong(NoteAdaptor.MESSAGE_KEY1);
        String notemessage = intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY2);

        // For example, a title extra of "5" gives the screen title "Hymn 5".
        setTitle("Hymn " + titleid);

        createAndFragment();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Adds a new HymnsDetailFragment to the play_content_main container under a tag; no arguments
     * are passed because the fragment pulls its data from the activity's Intent.
     */
    private void createAndFragment() {
        HymnsDetailFragment detailFragment = new HymnsDetailFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.play_content_main, detailFragment, "HymnDetailFragment");
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);

        Intent intent = getIntent();
        long notemessageid = intent.getExtras().getLong(NoteAdaptor.MESSAGE_KEY1);
        NotebookDbAdapter notebookDbAdapter = new NotebookDbAdapter(getApplicationContext());
        notebookDbAdapter.open();
        // CheckFav is queried by the hymn id. An empty cursor means the hymn is not a favourite
        // and gives the white icon, while any row gives the red icon; the icon goes on the first
        // item inflated from R.menu.main.
        Cursor cursor = notebookDbAdapter.CheckFav(notemessageid);

        if (cursor.getCount() == 0) {

            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_favorite_white));

        } else {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_favorite_red));

        }
        // Closing the cursor and then the adapter before returning means building the menu leaves
        // no database handle open.
        cursor.close();
        notebookDbAdapter.close();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Repeats the favourite check from onCreateOptionsMenu. With no row, createNotes
            // stores the title, id, text and the label "Orin", and the icon turns red; with a row,
            // deleteFav removes it by id and the icon turns white. The icon is changed on the
            // tapped item directly, so the menu does not need to be rebuilt.
            case R.id.add:
                Intent intent = getIntent();
                long notemessageid = intent.getExtras().getLong(NoteAdaptor.MESSAGE_KEY1);
                String titleid = intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY);
                String notemessage = intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY2);
                NotebookDbAdapter notebookDbAdapter = new NotebookDbAdapter(getApplicationContext());
                notebookDbAdapter.open();

                Cursor cursor = notebookDbAdapter.CheckFav(notemessageid);
                if (cursor.getCount() == 0) {
                    notebookDbAdapter.createNotes(titleid, notemessageid, notemessage, "Orin");
                    Toast.makeText(getApplicationContext(), "Orin " + titleid + " added as favorite", Toast.LENGTH_SHORT).show();
                    item.setIcon(getResources().getDrawable(R.drawable.ic_favorite_red));

                } else {

                    item.setIcon(getResources().getDrawable(R.drawable.ic_favorite_white));
                    notebookDbAdapter.deleteFav(notemessageid);
                    Toast.makeText(getApplicationContext(), "Orin " + titleid + " deleted from favorite", Toast.LENGTH_SHORT).show();
                    item.setIcon(getResources().getDrawable(R.drawable.ic_favorite_white));

                }
                cursor.close();
                notebookDbAdapter.close();
                // This case ends with break rather than return true, so control goes on to
                // super.onOptionsItemSelected.
                break;
            case R.id.share:
                Intent hymnIntent = getIntent();
                String ShareTitle = hymnIntent.getExtras().getString(NoteAdaptor.MESSAGE_KEY);
                String ShareBody = hymnIntent.getExtras().getString(NoteAdaptor.MESSAGE_KEY2);
                // With title "5" and body "Line one", EXTRA_TEXT becomes "Orin 5\nLine one" and
                // the chooser title becomes "Share Orin 5 via".
                String shareSubject = "Orin " + ShareTitle;
                String finalshare = shareSubject + "\n" + ShareBody;
                String ShareMessage = "Share " + shareSubject + " via";
                Intent shareHymn = new Intent();
                shareHymn.setAction(Intent.ACTION_SEND);

                shareHymn.putExtra(Intent.EXTRA_TEXT, finalshare);
                shareHymn.setType("text/plain");
                startActivity(Intent.createChooser(shareHymn, ShareMessage));
                return true;
            case R.id.rate_us:
                try {
                    // Tries the market: URI for this package first; if no installed activity
                    // handles it, startActivity throws ActivityNotFoundException and the catch
                    // opens the https store page for the same package name.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException ex) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
                return true;
            case R.id.share_us:
                String appShareSubject = "Get this wonderful celestial hymns app on google play by following this link \n";

                String link = "https://play.google.com/store/apps/details?id=";
                // The shared text is the subject sentence, a line break, then the store URL with
                // this app's package name appended.
                String appShareText = appShareSubject + link + this.getPackageName();

                Intent shareApp = new Intent();
                shareApp.setAction(Intent.ACTION_SEND);

                shareApp.putExtra(Intent.EXTRA_TEXT, appShareText);
                shareApp.setType("text/plain");
                startActivity(Intent.createChooser(shareApp, "Share via "));
                return true;


        }


        // Menu ids not matched above go to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
