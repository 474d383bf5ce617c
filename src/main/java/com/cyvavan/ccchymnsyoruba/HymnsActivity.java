/*
 * Hosts the hymn pager. On creation it reads the last chosen hymn's "Id" from shared preferences,
 * builds the 41-page adapter and jumps to the page for that value. Its options menu adds a search
 * box filled with every searchable note; picking a result saves it as the current hymn and opens
 * the detail screen. The menu also has rate and share actions that launch store and share intents.
 * The NOTE_*_EXTRA constants are the intent keys screens use to pass a hymn's title, text and
 * identifier to the detail activity.
 */
package com.cyvavan.ccchymnsyoruba;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Activity that pages through the hymn chapters
 */

public class HymnsActivity extends AppCompatActivity {

    private static final String TAG = "HymnsActivity";

    public static final String NOTE_TITLE_EXTRA = "com.cyvavan.goalsachiever.Title";

    /**
     * NOTE_MESSAGE_EXTRA is the message from the intent in the notes.
     */
    public static final String NOTE_MESSAGE_EXTRA = "com.cyvavan.goalsacahiever.Message";



    public final static String NOTE_ID_EXTRA = "com.cyvavan.goalsachiever.Identifier";

    public final static String NOTE_FRAFMENT_TO_LOAD_EXTRA = "com.cyvavan.goalsachiever.Fragment_to_load";



    /**
     * mDemoCollectionPagerAadapter is the adapter for our viewpager
     */
    DemoCollectionPagerAdapter mDemoCollectionPagerAadapter;

    /**
     *  mViewPager is the main viewpager
     */
    ViewPager mViewPager;

    /**
     * tabStrip is the strip of titles
     */
    PagerTabStrip tabStrip;

    /**
     * The saved "Id" preference, read once in onCreate, or 0 when nothing has been saved.
     */
    private long topTitle;


    private SharedPreferences.Editor editor;

    private SharedPreferences sharedPrefernces;


    private String dat;

    public SearchAdapter adapter;

    public ArrayList<Note> notes;

    private int counter;

    /**
     * The zero-based page to open, one less than topTitle.
     */
    private int chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hymn_main);


        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("CCC Orin Isipaya");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        RelativeLayout relativeLayout = findViewById(R.id.hymn_contain);
        // Theme "0" selects the alternate background, while the default "1" keeps the layout's own
        // background.
        String theme = sharedPreferences.getString("theme_list", "1");

        if(theme.equals("0")){
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.cardColor));
        }


        topTitle   = sharedPreferences.getLong("Id", 0);

        // Converts the stored one-based value to a page index: Id 5 opens page 4, whose fragment
        // loads chapter 5. With no saved Id the result is -1, which ViewPager clamps to the first
        // page.
        chapter = (int) topTitle - 1;

        //assign the fragment manager to mdemoCollectionpAdater
        mDemoCollectionPagerAadapter = new DemoCollectionPagerAdapter(getSupportFragmentManager(), getApplicationContext());

        //assign viewPager
        mViewPager = findViewById(R.id.viewpager);

        //assign pagerTabstrip
        tabStrip = findViewById(R.id.pager_title_strip);


        //for the special font face
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(),R.font.raleway_semibold);

        //for the pager title
        for (int i = 0; i < tabStrip.getChildCount(); ++i) {
            // The strip's title TextViews are its children, and each one present at this moment
            // gets the bundled semibold font.
            View nextChild = tabStrip.getChildAt(i);
            if (nextChild instanceof TextView) {
                TextView textViewToConvert = (TextView) nextChild;
                textViewToConvert.setTypeface(typeface);
            }
        }


        //assign the adapter to the view pager
        mViewPager.setAdapter(mDemoCollectionPagerAadapter);

        // ViewPager ignores setCurrentItem while it has no adapter, so this call must come after
        // setAdapter.
        mViewPager.setCurrentItem(chapter);

    }





    @Override
    public void onDestroy(){

        super.onDestroy();


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate the menu using the xml menu
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        // The search item's action view is the SearchView. Its inner autocomplete field is fetched
        // by the support library's id so it can be styled and given suggestions.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        SearchView.SearchAutoComplete autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
        autoCompleteTextView.setTextColor(Color.WHITE);
        // The width limit is in pixels.
        autoCompleteTextView.setMaxWidth(1200);
        autoCompleteTextView.setClickable(true);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Registers this activity's searchable configuration with the search manager, which
        // handles submitted queries.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));






        NotebookDbAdapter notebookdbhelper = new NotebookDbAdapter(HymnsActivity.this);

        notebookdbhelper.open();
        // All searchable notes are loaded into memory each time the menu is created, and the
        // helper is closed before the adapter receives the list.
        notes = notebookdbhelper.getAllSearchNotes();
        notebookdbhelper.close();
        adapter = new SearchAdapter(this, notes);


        autoCompleteTextView.setAdapter(adapter);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter the field is using, so it is a Note from the
                // list loaded above.
                Note note = (Note)parent.getAdapter().getItem(position);


                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saving "Name" and "Id" makes this hymn the current one; onCreate here reads "Id"
                // the next time to choose the starting page.
                editor.putString("Name", note.getTitle());
                editor.putLong("Id", note.getId());
                editor.apply();

                Intent intent = new Intent(getApplicationContext(), HymnsDetailAcivity.class);
                intent.putExtra(NOTE_TITLE_EXTRA, note.getTitle());
                intent.putExtra(NOTE_MESSAGE_EXTRA, note.getMessage());
                intent.putExtra(NOTE_ID_EXTRA, note.getId());


                startActivity(intent);

            }
        });



        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Get the ID of the selected item
        int id = item.getItemId();

        // Respond to a click on the up button
        if (id == android.R.id.home) {

            // Up finishes this activity and returns to the screen that started it.
            finish();
            return true;

        } else if (id == R.id.rate_us) {
            //start the intent that will rate the app
            try {
                //attempting to move to google play
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                // ActivityNotFoundException is thrown when no installed app handles the market
                // scheme, and the catch below then opens the web store page instead.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            catch(ActivityNotFoundException e) {
                //in case google play is not available
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                        + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            return true;

        } else if(id == R.id.share_us){
            //start the share intent to share the apps link to other
            String msg = "Get this wonderful celestial hymns app on google play by following this link \n";
            String last_part = "https://play.google.com/store/apps/details?id=";
            msg = msg + last_part + getPackageName();

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, msg);
            share.setType("text/plain");


            // The chooser lets the user pick the sharing app each time. This branch then falls
            // through to the superclass result instead of returning true.
            startActivity(Intent.createChooser(share, "Share via "));
        }

        return super.onOptionsItemSelected(item);
    }



}
