/*
 * Supplies the hymn pager with one page per chapter: the view pager asks for the page count, a
 * fragment for each position and a tab title. Pages are zero-based while chapters are one-based,
 * so each new fragment gets both numbers in its arguments and uses the one-based one to load that
 * chapter's hymns from the database. As a state pager adapter, it lets pages far from the current
 * one be destroyed with their state saved and rebuilt through getItem later.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * This class is the pager adapter to paginate through our hymms
 */
public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Chapter is the number of tabs in the pagerStrip
     */
    private int chapter = 41;

    /**
     * string is the name of the tab
     */
    private CharSequence string;

    private long id;

    private Context context;

    /**
     * The fragment manager given here hosts every page fragment the adapter creates; the context
     * is only stored.
     */
    public DemoCollectionPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on every call, because the state pager adapter expects getItem
        // to return a new instance that it then saves and restores itself.
        Fragment fragment = new DemoObjectFragment();

        Bundle args = new Bundle();

        // ARGS_OBJECT carries the one-based chapter used for the database query: position 0 gives
        // chapter 1, and position 40 gives chapter 41.
        args.putInt(DemoObjectFragment.ARGS_OBJECT, position + 1);
        // ARGS_REAL keeps the zero-based page position unchanged.
        args.putInt(DemoObjectFragment.ARGS_REAL, position);


        // The bundle is attached before returning so it survives the fragment being recreated and
        // is there when onCreateView reads both numbers.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 41, matching the 41 titles in getPageTitle for positions 0 through 40, so
        // changing one means changing the other.
        return chapter;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

            // Each position from 0 to 40 maps to an English and Yoruba title joined by a slash.
            // The result is kept in a field, so a position outside that range returns the last
            // title computed, or null if none has been computed yet.
            if (position == 0) {
                    string = "Processional Hymn/Akowole";
            } else if (position == 1) {
                    string = "Lighting Candles/Fitila Mimo";
            } else if (position == 2) {
                    string = "While Kneeling Down/Akunleko";
            } else if (position == 3) {
                    string = "Forgiveness/Idariji Ati Ironupiwada";
            } else if (position == 4) {
                    string = "Service/Esin";
            } else if (position == 5) {
                    string = "Palm Sunday/Ojo Isimi Ope";
            } else if (position == 6) {
                    string = "Mercy And Passion Week/Esin Anu Ajo Irekoja";
            } else if (position == 7) {
                    string = "Easter/Ajinde";
            } else if (position == 8) {
                    string = "God Glory And Ascension/Igoke Re Orun";
            } else if (position == 9) {
                    string = "Holy Spirit/Emi Mimo";
            } else if (position == 10) {
                    string = "Spiritual Power/Aagbara";
            } else if (position == 11) {
                    string = "Good News/Ihinrere";
            } else if (position == 12) {
                    string = "Praises/Iyin";
            } else if (position == 13) {
                    string = "Glory/Iyin Ola";
            } else if (position == 14) {
                    string = "Thanksgiving/Ope";
            } else if (position == 15) {
                    string = "Blessing/Ibukun";
            } else if (position == 16) {
                    string = "Harvest/Ikore";
            } else if (position == 17) {
                    string = "Victory/Isegun";
            } else if (position == 18) {
                    string = "Healing/Iwosan";
            } else if (position == 19) {
                    string = "Baptism/Iribomi";
            } else if (position == 20) {
                    string = "Faith/Igbagbo";
            } else if (position == 21) {
                    string = "Judgement/Idajo";
            } else if (position == 22) {
                    string = "The Coming of Jesus/Bibo Jesu";
            } else if (position == 23) {
                    string = "God's Work/Ise Oluwa";
            } else if (position == 24) {
                    string = "Warning/Ikilo";
            } else if (position == 25) {
                    string = "Burial And Remembrance/Isinku Ati Iranti";
            } else if (position == 26) {
                    string = "Call to Heaven/Ipe si Oke Orun";
            } else if (position == 27) {
                    string = "Divine Call/Ipe";
            } else if (position == 28) {
                    string = "Heavenly Call/Ipe Oke Orun";
            } else if (position == 29) {
                    string = "Revelation/Ifihan";
            } else if (position == 30) {
                    string = "House Dedication/Sisi Ile Oluwa";
            } else if (position == 31) {
                    string = "Divine Love/Ife Aisetan";
            } else if (position == 32) {
                    string = "Holy Communion/IDapo Mimo";
            } else if (position == 33) {
                    string = "Holy Re-Union/IDapo Ara Oluwa";
            } else if (position == 34) {
                    string = "Prayer/Adura";
            } else if (position == 35) {
                    string = "Protection And Traveling/Abo Ati Irin Ajo";
            } else if (position == 36) {
                    string = "Children's Songs/Orin Omode";
            } else if (position == 37) {
                    string = "Birth of Christ/Ibi Kristi";
            } else if (position == 38) {
                    string = "Seeking Favour From God/Iwoju Oluwa";
            } else if (position == 39) {
                    string = "Promise/Ileri";
            } else if (position == 40) {
                    string = "Song And Praise/Orin Ati Iyin";
            }

        return string;
    }
}
