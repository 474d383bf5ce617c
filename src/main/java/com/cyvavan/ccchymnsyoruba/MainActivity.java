/*
 * Shows the launcher layout with its toolbar set as the action bar, and sends two menu entries to
 * other screens: favorites starts FavoriteAcitvity and settings starts SettingsActivity. Any other
 * item goes to the superclass.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Launcher screen: MainActivityListFragment under a toolbar whose menu opens the favourites and
 * the display settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be the support action bar, or it does not host the menu that
        // onCreateOptionsMenu inflates.
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.launcher_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favorites) {
            startActivity(new Intent(this, FavoriteAcitvity.class));
            return true;
        } else if (id == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
