/*
 * Runs HymnsActivity, and for the shared menus also HymnsDetailAcivity and FavoriteAcitvity, under
 * Robolectric. openCategory stores the category id under "Id" in the default preferences before it
 * builds the activity, then drains the main looper. Activities only record the intents they start,
 * and nextStarted reads them back one by one. The tests cover tab titles and font, the hymn list
 * of each tab, search suggestions, the share and rate items, and up. The other test classes reuse
 * several of these helpers.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tabs, the search, sharing and rating the app, and up.
 */
@RunWith(RobolectricTestRunner.class)
public class HymnsActivityTest {

    /**
     * Builds the three extras a hymn screen reads (title, id and message) under HymnsActivity's
     * keys.
     */
    static Intent hymnIntent(String title, long id, String message) {
        return new Intent().putExtra(HymnsActivity.NOTE_TITLE_EXTRA, title)
                .putExtra(HymnsActivity.NOTE_ID_EXTRA, id).putExtra(HymnsActivity.NOTE_MESSAGE_EXTRA, message);
    }

    /**
     * Removes and returns the next recorded intent, or null when none is left. Each call uses up
     * one intent, so calls must follow the order of the starts.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static HymnsActivity openCategory(long id) {
        // commit() writes at once, before the activity is built and reads the id.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("Id", id).commit();
        HymnsActivity activity = Robolectric.buildActivity(HymnsActivity.class).setup().get();
        // Runs the tasks posted to the main looper during setup before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachTabListsTheHymnsOfItsCategory() {
        HymnsActivity activity = openCategory(4);
        // There are 41 tabs, one for each category. Each title has the English name, a slash, then
        // the Yoruba name.
        assertEquals(41, activity.mViewPager.getAdapter().getCount());
        assertEquals("Song And Praise/Orin Ati Iyin", activity.mViewPager.getAdapter().getPageTitle(40));
        // The first child of tabStrip is a TextView, and its typeface must be the raleway_semibold
        // font.
        TextView tab = (TextView) activity.tabStrip.getChildAt(0);
        assertSame(ResourcesCompat.getFont(activity, R.font.raleway_semibold), tab.getTypeface());

        DemoObjectFragment shown = null;
        // Every live tab fragment may hold only notes whose top title equals its category
        // argument.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            DemoObjectFragment page = (DemoObjectFragment) fragment;
            int category = page.getArguments().getInt(DemoObjectFragment.ARGS_OBJECT);
            for (Note note : page.notes) {
                assertEquals(category, note.gettopTitle());
            }
            if (category == 4) {
                shown = page;
            }
        }
        RecyclerView list = shown.getView().findViewById(R.id.recycler);
        // Category 4 holds hymns 5 and 6, in that order.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int position = 0; position < 2; position++) {
            NoteAdaptor.ViewHolder card = ((NoteAdaptor) list.getAdapter()).createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(card, position);
            assertEquals(String.valueOf(5 + position), card.title.getText().toString());
        }
    }

    @Test
    public void searchSuggestsMatchingHymnsAndOpensThePickedOne() throws InterruptedException {
        HymnsActivity activity = openCategory(1);
        SearchView search = activity.findViewById(R.id.search);
        SearchView.SearchAutoComplete field = search.findViewById(R.id.search_src_text);
        search.setIconified(false);
        field.setText("Easter");
        // The suggestions filter runs off the main thread. The test polls up to 100 times, 20 ms
        // apart (about two seconds), until exactly one suggestion is left.
        for (int i = 0; i < 100 && activity.adapter.getCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.adapter.getCount());
        assertEquals("176", activity.adapter.getItem(0).getTitle());

        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the first suggestion of the drop-down list.
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(0);
        // Picking a suggestion starts the hymn screen with that hymn's title extra.
        Intent started = nextStarted();
        assertEquals(HymnsDetailAcivity.class.getName(), started.getComponent().getClassName());
        assertEquals("176", started.getStringExtra(HymnsActivity.NOTE_TITLE_EXTRA));
    }

    /** Both menus that carry rate_us and share_us: the hymn tabs' and the hymn screen's. */
    static List<Activity> activitiesWithAppMenu() {
        List<Activity> activities = new ArrayList<>();
        activities.add(openCategory(1));
        // A hymn screen needs the three extras, so hymnIntent supplies a made-up hymn.
        activities.add(Robolectric.buildActivity(HymnsDetailAcivity.class, hymnIntent("1", 1, "Body")).setup().get());
        return activities;
    }

    @Test
    public void shareUsSendsTheStoreLinkThroughAChooser() {
        for (Activity activity : activitiesWithAppMenu()) {
            // Each screen must wrap an ACTION_SEND intent in a chooser whose text ends with the
            // app's store page address.
            shadowOf(activity).clickMenuItem(R.id.share_us);
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                    "https://play.google.com/store/apps/details?id=com.cyvavan.ccchymnsyoruba"));
        }
    }

    /** Installs an app that views links of this scheme. */
    static void installViewer(String scheme) throws Exception {
        // The package is named after the scheme, so each installed viewer is a distinct component.
        ComponentName viewer = new ComponentName(scheme + ".viewer", scheme + ".viewer.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit start matches only activities whose filters include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebLink() throws Exception {
        // With checkActivities on, an intent that no activity can handle fails instead of being
        // recorded, so the installed viewers decide which link opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer("https");
        for (Activity activity : activitiesWithAppMenu()) {
            // With only an https viewer installed, rate_us falls back to the web link.
            shadowOf(activity).clickMenuItem(R.id.rate_us);
            assertEquals("https://play.google.com/store/apps/details?id=com.cyvavan.ccchymnsyoruba",
                    nextStarted().getDataString());
        }

        // The https viewer stays installed, so when both viewers exist rate_us prefers the market
        // link.
        installViewer("market");
        for (Activity activity : activitiesWithAppMenu()) {
            shadowOf(activity).clickMenuItem(R.id.rate_us);
            assertEquals("market://details?id=com.cyvavan.ccchymnsyoruba", nextStarted().getDataString());
        }
    }

    @Test
    public void upClosesTheScreens() {
        List<Activity> activities = activitiesWithAppMenu();
        // FavoriteAcitvity is built without an intent, as a third screen with an up action.
        activities.add(Robolectric.buildActivity(FavoriteAcitvity.class).setup().get());
        for (Activity activity : activities) {
            // android.R.id.home is the id the up arrow reports, and each screen must finish when
            // it is clicked.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.getClass().getSimpleName(), activity.isFinishing());
        }
    }
}
