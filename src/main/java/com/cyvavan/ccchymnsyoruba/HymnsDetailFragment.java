/*
 * Renders the hymn whose number and text arrive in the host activity's Intent. It styles the hymn
 * with three list preferences read from the default SharedPreferences: theme_list, fontsize_list
 * and textcolor_list. Theme colours are applied first and the text-colour preference afterwards,
 * so whenever textcolor_list matches one of its cases it overrides the white title and body text
 * that theme "0" sets.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class HymnsDetailFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hym_detail_fragment, container, false);
        TextView titleTextview = view.findViewById(R.id.text_title);
        TextView bodyTextView = view.findViewById(R.id.body);
        View bodyDivider = view.findViewById(R.id.view);
        FrameLayout detailFrameLayout = view.findViewById(R.id.detail_note_list);
        CardView cardView = view.findViewById(R.id.cardview);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // get the chosen theme list preference
        String themePreference = sharedPreferences.getString("theme_list", "1");

        // switch to the chosen theme colour
        if (themePreference.equals("0")) {
            detailFrameLayout.setBackgroundColor(getResources().getColor(R.color.cardColor));
            cardView.setBackgroundColor(getResources().getColor(R.color.cardColor));
            titleTextview.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            bodyDivider.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            bodyTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        }

        //Get the value sent to our activities
        Intent intent = getActivity().getIntent();
        String notemessage = intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY2);
        //Show the title and body
        titleTextview.setText("Hymn " + intent.getExtras().getString(NoteAdaptor.MESSAGE_KEY));
        bodyTextView.setText(notemessage);

        // get the chosen textsize from our shared preferences
        String textSizePreference = sharedPreferences.getString("fontsize_list", "1");

        // get the chosen textcolor from our shared preferences
        String textColor = sharedPreferences.getString("textcolor_list", "1");

        // sO switch to the chosen string text size
        switch (textSizePreference) {
            case "0":
                // smal text size
                bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.font_size_small));
                break;
            case "2":
                // large text size
                bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.font_large));
                break;
            case "3":
                // extra large text size
                bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.font_extra_large));
                break;
        }


        //so switch to the chosen string text color
        if (textColor.equals("1")) {
            bodyTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.nightColor));
            titleTextview.setTextColor(ContextCompat.getColor(getContext(), R.color.nightColor));
        } else if (textColor.contains("2")) {
            titleTextview.setTextColor(Color.RED);
            bodyTextView.setTextColor(Color.RED);
        } else if (textColor.contains("0")) {
            titleTextview.setTextColor(Color.BLUE);
            bodyTextView.setTextColor(Color.BLUE);
        }

        return view;
    }

}
