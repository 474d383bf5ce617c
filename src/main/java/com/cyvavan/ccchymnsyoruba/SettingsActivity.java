package com.cyvavan.ccchymnsyoruba;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Writes the default preferences "theme_list", "fontsize_list" and "textcolor_list" that the
 * category list, the hymn tabs, the hymn cards and the hymn screen read.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
