package com.cyvavan.ccchymnsyoruba;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Hosts FavoriteActivityFragment in fav_content_main with an up arrow in the toolbar.
 */
public class FavoriteAcitvity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorite_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        createFragment();

    }

    private void createFragment() {
        FavoriteActivityFragment fragment = new FavoriteActivityFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so a fragment restored into the container after recreation is
        // swapped out and only one list is shown.
        fragmentTransaction.replace(R.id.fav_content_main,fragment,"FavoriteViewFragment");
        fragmentTransaction.commit();
    }


}
