/*
 * Reaches the settings screen from the launcher menu, picks a theme, a font size and a text
 * colour, and checks the stored preference values. It then builds the hymn screen, the launcher
 * list and the hymn tabs to check that each one applies the picks. pick taps a preference row,
 * waits for its list dialog and taps an entry, idling the main looper after each tap.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The display settings picked on the settings screen and applied by the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the setting in this row of the settings screen, then the entry at index in its dialog. */
    static void pick(SettingsActivity settings, int row, int index) {
        ListView rows = settings.getListView();
        // The row's own view is passed so that the click reaches the preference at that position.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        // The dialog appears only after looper work, so the test idles 100 ms before reading the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Backgrounds are read as ColorDrawable, and any other drawable throws here.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void pickedSettingsAreStoredAndAppliedByTheScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent started = HymnsActivityTest.nextStarted();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        // Entries 0, 3 and 2 are stored as the strings "0", "3" and "2".
        pick(settings, 0, 0);
        pick(settings, 1, 3);
        pick(settings, 2, 2);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("0", preferences.getString("theme_list", null));
        assertEquals("3", preferences.getString("fontsize_list", null));
        assertEquals("2", preferences.getString("textcolor_list", null));

        HymnsDetailAcivity detail = Robolectric.buildActivity(HymnsDetailAcivity.class,
                HymnsActivityTest.hymnIntent("5", 4, "Body")).setup().get();
        TextView body = detail.findViewById(R.id.body);
        // Font size entry 3 gives the font_extra_large dimension, and colour entry 2 gives red
        // body text.
        assertEquals(detail.getResources().getDimension(R.dimen.font_extra_large), body.getTextSize(), 0.01);
        assertEquals(Color.RED, body.getCurrentTextColor());
        int cardColor = detail.getColor(R.color.cardColor);
        // Theme 0 gives cardColor backgrounds on every screen, with white text on the category and
        // hymn cards.
        assertEquals(cardColor, background(detail.findViewById(R.id.detail_note_list)));

        StartNoteAdaptor.ViewHolder category = CategoryListTest.bind(CategoryListTest.launcherList(), 0);
        assertEquals(Color.WHITE, category.title.getCurrentTextColor());
        assertEquals(cardColor, background(category.card));

        HymnsActivity hymns = HymnsActivityTest.openCategory(4);
        assertEquals(cardColor, background(hymns.findViewById(R.id.hymn_contain)));
        RecyclerView tab = hymns.findViewById(R.id.recycler);
        NoteAdaptor.ViewHolder card = ((NoteAdaptor) tab.getAdapter()).createViewHolder(tab, 0);
        // The holder is created but not bound, so the colours must be set when the card is
        // created.
        assertEquals(Color.WHITE, card.body.getCurrentTextColor());
        assertEquals(cardColor, background(card.card));
    }
}
