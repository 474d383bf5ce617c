/*
 * A single end-to-end test. It writes one favourite directly, adds the Easter hymn through its
 * heart action, then opens the favourites from the launcher menu. It checks the list order,
 * opening an entry, and the cancel and confirm paths of the delete dialog.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The favourites list, reached from the launcher's menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesTest {

    @Test
    public void favouritesListNewestFirstOpensAndDeletes() {
        // The adapter opens the database that the screens read, so this row shows up in the list.
        NotebookDbAdapter db = new NotebookDbAdapter(RuntimeEnvironment.getApplication()).open();
        // This row is written first, so in the newest-first order it ends up second.
        db.createNotes("1", 1, "First hymn", "Orin");
        HymnsDetailAcivity easter = HymnScreenTest.openEasterHymn();
        HymnScreenTest.toolbarMenu(easter).performIdentifierAction(R.id.add, 0);
        // The screen's id extra is the key that its favourite row is checked and deleted by.
        long easterId = easter.getIntent().getLongExtra(HymnsActivity.NOTE_ID_EXTRA, 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.favorites);
        // The menu click only records an intent, so the favourites screen is built here from that
        // intent.
        FavoriteAcitvity favourites = Robolectric.buildActivity(FavoriteAcitvity.class,
                HymnsActivityTest.nextStarted()).setup().get();
        FavoriteActivityFragment fragment = (FavoriteActivityFragment) favourites.getSupportFragmentManager()
                .findFragmentByTag("FavoriteViewFragment");
        FavoriteAdapter adapter = (FavoriteAdapter) fragment.getListAdapter();
        // Two favourites, newest first: hymn 176, which was added last, then "1".
        assertEquals(2, adapter.getCount());
        assertEquals("176", adapter.getItem(0).getTitle());
        assertEquals("1", adapter.getItem(1).getTitle());

        ListView list = fragment.getListView();
        // Tapping row 0 must start the hymn screen with the same id extra, and that screen shows
        // its heart in the marked colour because the hymn is a favourite.
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        Intent opened = HymnsActivityTest.nextStarted();
        assertEquals(easterId, opened.getLongExtra(HymnsActivity.NOTE_ID_EXTRA, 0));
        HymnsDetailAcivity detail = Robolectric.buildActivity(HymnsDetailAcivity.class, opened).setup().get();
        assertEquals(Color.rgb(229, 57, 53),
                HymnScreenTest.heartColour(HymnScreenTest.toolbarMenu(detail).getItem(0)));

        adapter.getView(0, null, list).findViewById(R.id.delete_icon).performClick();
        TextView prompt = adapter.confirmDeleteDiallog.findViewById(R.id.mainTitle);
        assertEquals("Delete Orin 176 from Favorite?", prompt.getText().toString());
        // Cancel dismisses the dialog and leaves both rows. idle() runs the queued dismissal
        // before the checks.
        adapter.confirmDeleteDiallog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.confirmDeleteDiallog.isShowing());
        assertEquals(2, db.CheckAllFav().getCount());

        adapter.getView(0, null, list).findViewById(R.id.delete_icon).performClick();
        // Confirm deletes the row by its id, drops it from the adapter and shows a toast.
        adapter.confirmDeleteDiallog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.CheckFav(easterId).getCount());
        assertEquals(1, adapter.getCount());
        assertEquals("1", adapter.getItem(0).getTitle());
        assertEquals("Orin 176 deleted from favorite", ShadowToast.getTextOfLatestToast());
    }
}
