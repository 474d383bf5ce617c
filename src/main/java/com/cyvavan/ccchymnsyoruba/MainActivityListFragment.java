/*
 * Builds the start screen's category list: a vertical RecyclerView fed by StartNoteAdaptor with a
 * fixed list of StartNote entries created in code. Each entry carries a Yoruba title, an English
 * title, an id running 1 to 41 in add order, a hymn-number range kept as display text, and the
 * language tag "Yoruba". The list and its adapter are rebuilt on every onCreateView. theme_list
 * "0" swaps the list background, the same preference value the detail screens check.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivityListFragment extends Fragment {
    /**
     * Kept as fields, but each onCreateView replaces both with new instances.
     */
    private StartNoteAdaptor noteAdaptor;
    private ArrayList<StartNote> noted;
    String language;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainlist_fragment_layout, container, false);
        RecyclerView noteRecyclerView = view.findViewById(R.id.recylerview);
        noteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext())); //linear list view
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // An unset preference reads as "1", which leaves the RecyclerView background from the
        // layout.
        String theme = sharedPreferences.getString("theme_list", "1");
        if (theme.equals("0")) {
            noteRecyclerView.setBackground(getResources().getDrawable(R.drawable.new_background));

        }
        // Entries are added in the order they are meant to appear. The fourth argument is text
        // such as "5 - 50", a range of hymn numbers that no shown code parses, so it is displayed
        // as written.
        noted = new ArrayList<>();

        noted.add(new StartNote("Akowole", "Processional Hymn",1,"1","Yoruba"));
        noted.add(new StartNote("Fitila Mimo", "Lighting Candles",2,"2","Yoruba"));
        noted.add(new StartNote("Akunleko", "While Kneeling Down",3,"3 - 4","Yoruba"));
        noted.add(new StartNote("Idariji Ati Ironupiwada", "Forgiveness",4,"5 - 50","Yoruba"));
        noted.add(new StartNote("Esin","Service",5,"51 - 125","Yoruba"));
        noted.add(new StartNote("Ojo Isimi Ope","Palm Sunday",6,"126 - 150","Yoruba"));
        noted.add(new StartNote("Esin Anu Ajo Irekoja","Mercy And Passion Week",7,"151 - 175","Yoruba"));
        noted.add(new StartNote("Ajinde","Easter",8,"176 - 200","Yoruba"));
        noted.add(new StartNote("Re Orun","God Glory And Ascension",9,"201 - 225","Yoruba"));
        noted.add(new StartNote("Emi Mimo","Holy Spirit",10,"226 - 250","Yoruba"));
        noted.add(new StartNote("Agbara","Spiritual Power",11,"251 - 275","Yoruba"));
        noted.add(new StartNote("Ihinrere","Good News",12,"276 - 300","Yoruba"));
        noted.add(new StartNote("Iyin","Praises",13,"301 - 325","Yoruba"));
        noted.add(new StartNote("Yin Ola","Glory",14,"326 - 350","Yoruba"));
        noted.add(new StartNote("Ope","Thanksgiving",15,"376 - 400","Yoruba"));
        noted.add(new StartNote("Ibukun","Blessing",16,"401 - 425","Yoruba"));
        noted.add(new StartNote("Ikore","Harvest",17,"426 - 450","Yoruba"));
        noted.add(new StartNote("Isegun","Victory",18,"451 - 485","Yoruba"));
        noted.add(new StartNote("Iwosan","Healing",19,"486 - 500","Yoruba"));
        noted.add(new StartNote("Iribomi","Baptism",20,"501 - 520","Yoruba"));
        noted.add(new StartNote("Igbagbo","Faith",21,"521 - 550","Yoruba"));
        noted.add(new StartNote("Idajo","Judgement",22,"551 - 570","Yoruba"));
        noted.add(new StartNote("Bibo Jesu","The Coming of Jesus",23,"571 - 600","Yoruba"));
        noted.add(new StartNote("Ise Oluwa","God's Work",24,"600 - 630","Yoruba"));
        noted.add(new StartNote("Ikilo","Warning",25,"631 - 645","Yoruba"));
        noted.add(new StartNote("Isinku Ati Iranti","Burial And Remembrance",26,"646 - 666","Yoruba"));
        noted.add(new StartNote("Ipe Si Oke Orun","Call to Heaven",27,"666 - 675","Yoruba"));
        noted.add(new StartNote("Ipe","Divine Call",28,"676 - 690","Yoruba"));
        noted.add(new StartNote("Ipe Oke Orun","Heavenly Call",29,"691  - 700","Yoruba"));
        noted.add(new StartNote("Ifihan","Revelation",30,"701 - 725","Yoruba"));
        noted.add(new StartNote("Sisi Ile Oluwa","House Dedication",31,"726 - 735","Yoruba"));
        noted.add(new StartNote("Ife Aisetan","Divine Love",32,"736 - 760","Yoruba"));
        noted.add(new StartNote("Idapo Mimo","Holy Communion",33,"761 - 770","Yoruba"));
        noted.add(new StartNote("Idapo Ara Oluwa","Holy Re-Union",34,"771 - 789","Yoruba"));
        noted.add(new StartNote("Adura","Prayer",35,"791 - 800","Yoruba"));
        noted.add(new StartNote("Abo Ati Irin Ajo  ","Protection And Traveling",36,"801 - 825","Yoruba"));
        noted.add(new StartNote("Orin Omode","Children's Songs",37,"826 - 850","Yoruba"));
        noted.add(new StartNote("Ibi Kristi","Birth of Christ",38,"851 - 856","Yoruba"));
        noted.add(new StartNote("Iwoju Oluwa","Seeking Favour From God",39,"876 - 900","Yoruba"));
        noted.add(new StartNote("Ileri","Promise",40,"901 - 925","Yoruba"));
        noted.add(new StartNote("Orin Ati Iyin","Song And Praise",41,"925 - 978","Yoruba"));




        // The adapter gets the fragment's context and the full list; nothing else in this fragment
        // changes the list afterwards, so no change notification is needed.
        noteAdaptor = new StartNoteAdaptor(getContext(), noted);
        noteRecyclerView.setAdapter(noteAdaptor);

        return view;
    }
}
