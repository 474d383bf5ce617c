/*
 * Shows the saved favourites screen: it installs a toolbar with an Up button and places a
 * favourites list fragment into the content container.
 */
package com.cyvavan.ccchymnsyoruba;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FavoriteAcitvity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorite_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // This must come after setSupportActionBar, which installs the toolbar as the action bar
        // that the Up button is enabled on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        createFragment();

    }

    private void createFragment() {
        FavoriteActivityFragment fragment = new FavoriteActivityFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace swaps out whatever is already in the container. The fragment is tagged so it can
        // be looked up by tag, and since this runs on every onCreate, a recreated activity gets a
        // new fragment.
        fragmentTransaction.replace(R.id.fav_content_main,fragment,"FavoriteViewFragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this activity and returns to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
