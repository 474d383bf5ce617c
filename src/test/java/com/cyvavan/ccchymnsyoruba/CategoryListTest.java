/*
 * Robolectric tests that build MainActivity and take its RecyclerView of category cards. They bind
 * cards by hand and check titles, the cutting of long titles, the tap that opens HymnsActivity on
 * the matching tab, and the default album art. SettingsTest reuses launcherList and bind.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's category list, opening a category, and the default album art.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    /**
     * Makes a fresh holder and binds it at the position directly through the adapter, so a card
     * can be read without the list laying it out.
     */
    static StartNoteAdaptor.ViewHolder bind(RecyclerView list, int position) {
        StartNoteAdaptor adapter = (StartNoteAdaptor) list.getAdapter();
        StartNoteAdaptor.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * setup() runs create, start and resume, so the layout holding the list is in place before the
     * lookup.
     */
    static RecyclerView launcherList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(R.id.recylerview);
    }

    @Test
    public void launcherShowsTheCategoryCardsWithLongTitlesCut() {
        RecyclerView list = launcherList();
        assertEquals(41, list.getAdapter().getItemCount());

        StartNoteAdaptor.ViewHolder forgiveness = bind(list, 3);
        assertEquals("Forgiveness", forgiveness.title.getText().toString());
        // Titles longer than 20 characters keep their first 20 characters and get "..." added.
        // "Idariji Ati Ironupiwada" has 23 characters, so it shows as "Idariji Ati Ironupiw...".
        assertEquals("Idariji Ati Ironupiw...", forgiveness.yorubaTitle.getText().toString());
        assertEquals("5 - 50", forgiveness.range.getText().toString());
        assertEquals("Mercy And Passion We...", bind(list, 6).title.getText().toString());
    }

    @Test
    public void eachCategoryShowsTheEnglishTitleOfItsOwnTab() {
        RecyclerView list = launcherList();
        DemoCollectionPagerAdapter tabs = new DemoCollectionPagerAdapter(null, RuntimeEnvironment.getApplication());
        for (int position = 0; position < 41; position++) {
            // Page titles read "English/Yoruba". The part before the slash, cut at 20 characters
            // as on the card, must equal the card title at the same position, which ties card
            // order to tab order.
            String english = tabs.getPageTitle(position).toString().split("/")[0];
            String shown = english.length() > 20 ? english.substring(0, 20) + "..." : english;
            assertEquals("category " + (position + 1), shown, bind(list, position).title.getText().toString());
        }
    }

    @Test
    public void tappingACardOpensTheHymnsOnItsTab() {
        RecyclerView list = launcherList();
        bind(list, 3).card.performClick();

        // The tap stores the category's full name under "Name" in the default preferences.
        assertEquals("Idariji Ati Ironupiwada", PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("Name", null));
        Intent started = HymnsActivityTest.nextStarted();
        assertEquals(HymnsActivity.class.getName(), started.getComponent().getClassName());
        HymnsActivity hymns = Robolectric.buildActivity(HymnsActivity.class, started).setup().get();
        // Card 3 opens on tab 3, so the card position is the tab index.
        assertEquals(3, hymns.mViewPager.getCurrentItem());
    }

    @Test
    public void defaultAlbumArtIsTheLauncherIcon() {
        Bitmap art = Constants.getDefaultAlbumArt(RuntimeEnvironment.getApplication());
        assertNotNull(art);
        // The art must decode to a bitmap 48 pixels wide.
        assertEquals(48, art.getWidth());
    }
}
