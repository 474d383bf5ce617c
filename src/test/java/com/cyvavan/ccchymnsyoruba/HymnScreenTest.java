/*
 * Opens hymn 176 the way a user reaches it, from the Easter tab of HymnsActivity. It then checks
 * the detail screen's title, body and default text colour, the heart action that adds and removes
 * a favourite, and sharing. FavoritesTest reuses openEasterHymn, toolbarMenu and heartColour.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading a hymn opened from its tab, the favourite toggle, and sharing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HymnScreenTest {

    /**
     * The first line expected in the body of hymn 176.
     */
    static final String EASTER = "Sample hymn 176, Easter";

    /** Opens the Easter tab and taps its first hymn card, as a user does. */
    static HymnsDetailAcivity openEasterHymn() {
        // Category 8 is chosen through the stored Id, and the first card on its tab is hymn 176.
        HymnsActivity hymns = HymnsActivityTest.openCategory(8);
        // Several tab fragments can be alive at once, so only the card of the fragment whose
        // argument is 8 is tapped.
        for (Fragment fragment : hymns.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt(DemoObjectFragment.ARGS_OBJECT) == 8) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler);
                NoteAdaptor.ViewHolder card = ((NoteAdaptor) list.getAdapter()).createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(card, 0);
                card.card.performClick();
            }
        }
        // The tap only records the intent, so the detail activity is built from it here.
        Intent started = HymnsActivityTest.nextStarted();
        return Robolectric.buildActivity(HymnsDetailAcivity.class, started).setup().get();
    }

    static Menu toolbarMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Samples the icon pixel at (12, 12) to tell the white heart from the marked one. The icon
     * must be a BitmapDrawable larger than 12 pixels each way, or this throws.
     */
    static int heartColour(MenuItem item) {
        return ((BitmapDrawable) item.getIcon()).getBitmap().getPixel(12, 12);
    }

    @Test
    public void tappingAHymnCardShowsTheHymn() {
        HymnsDetailAcivity detail = openEasterHymn();
        assertEquals("Hymn 176", detail.getTitle().toString());
        assertEquals("Hymn 176", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        TextView body = detail.findViewById(R.id.body);
        assertEquals(EASTER, body.getText().toString().split("\n")[0]);
        // With no settings stored, the body text uses nightColor.
        assertEquals(detail.getColor(R.color.nightColor), body.getCurrentTextColor());
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheHymnAndItsMarkFollows() {
        HymnsDetailAcivity detail = openEasterHymn();
        Menu menu = toolbarMenu(detail);
        MenuItem heart = menu.getItem(0);
        assertEquals(Color.WHITE, heartColour(heart));

        // The add action toggles. The first call inserts a favourite keyed by the id extra and the
        // second removes it, and the toast and icon colour follow each call.
        menu.performIdentifierAction(R.id.add, 0);
        NotebookDbAdapter db = new NotebookDbAdapter(RuntimeEnvironment.getApplication()).open();
        long hymnId = detail.getIntent().getLongExtra(HymnsActivity.NOTE_ID_EXTRA, 0);
        assertEquals(1, db.CheckFav(hymnId).getCount());
        assertEquals("Orin 176 added as favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.rgb(229, 57, 53), heartColour(heart));

        menu.performIdentifierAction(R.id.add, 0);
        assertEquals(0, db.CheckFav(hymnId).getCount());
        assertEquals("Orin 176 deleted from favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.WHITE, heartColour(heart));
    }

    @Test
    public void shareSendsTheHymnThroughAChooser() {
        HymnsDetailAcivity detail = openEasterHymn();
        // The chooser title and the shared text both start with "Orin 176". The text is that
        // label, a newline, and then the message extra.
        shadowOf(detail).clickMenuItem(R.id.share);
        Intent chooser = HymnsActivityTest.nextStarted();
        assertEquals("Share Orin 176 via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Orin 176\n" + detail.getIntent().getStringExtra(HymnsActivity.NOTE_MESSAGE_EXTRA),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
