/*
 * Opens NotebookDbAdapter fresh before each test and closes it after. The tests check its calls on
 * the database it creates: the shipped hymns, search, favourites, history, music and status. Rows
 * the adapter has no insert for are written through raw(), which opens the same database file, so
 * both handles see one store.
 */
package com.cyvavan.ccchymnsyoruba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * NotebookDbAdapter's public calls on the tables that its helper creates.
 */
@RunWith(RobolectricTestRunner.class)
public class NotebookDbAdapterTest {

    private NotebookDbAdapter db;

    @Before
    public void open() {
        db = new NotebookDbAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Reduces notes to their titles so that whole lists, order included, can be compared in one
     * assertion.
     */
    static List<String> titles(List<Note> notes) {
        List<String> titles = new ArrayList<>();
        for (Note note : notes) {
            titles.add(note.getTitle());
        }
        return titles;
    }

    static SQLiteDatabase raw() {
        return RuntimeEnvironment.getApplication()
                .openOrCreateDatabase(NotebookDbAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    /** The adapter has no insert for these tables, so rows are written beside it. */
    static void insert(String table, String... columnsAndValues) {
        // Arguments alternate column and value: ("a", "1", "b", "2") gives a=1 and b=2. An odd
        // count throws at i + 1, and every value is stored as a string.
        SQLiteDatabase raw = raw();
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        raw.insert(table, null, values);
        // Only this handle is closed; the adapter's connection stays open.
        raw.close();
    }

    @Test
    public void createsTheTablesAndShipsTheHymns() {
        SQLiteDatabase raw = raw();
        // Each of the five tables must appear exactly once in sqlite_master.
        for (String table : new String[] {"note", "favourite", "history", "music", "status"}) {
            assertEquals(table, 1, raw.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[] {table}).getCount());
        }
        raw.close();
        assertEquals(List.of("5", "6"), titles(db.getAllNotes(4)));
        // Every one of the 41 categories ships with at least one hymn.
        for (long category = 1; category <= 41; category++) {
            assertTrue("category " + category, db.getAllNotes(category).size() > 0);
        }
        List<Note> all = db.getAllSearchNotes();
        // 46 hymns ship in all, and their bodies hold line breaks.
        assertEquals(46, all.size());
        assertEquals("Orin", all.get(0).getHymn());
        assertTrue(all.get(0).getMessage().contains("\n"));
        assertEquals(1, db.getRandomNote().getCount());
    }

    @Test
    public void searchMatchesInsideTheBodyLastRowFirst() {
        assertEquals(List.of("176"), titles(db.getParticularSearch("Easter")));
        // Search matches inside the body and returns the last row first, so 6 comes before 5.
        assertEquals(List.of("6", "5"), titles(db.getParticularSearch("Forgiveness")));
        assertEquals(0, db.getParticularSearch("no such words").size());
    }

    @Test
    public void favouritesAreKeyedByTopTitleAndListedNewestFirst() {
        // createNote returns the stored note with its date set, while createNotes only stores.
        Note first = db.createNote("5", 4, "Body five", "Orin");
        assertEquals(4, first.gettopTitle());
        assertEquals("5", first.getTitle());
        assertTrue(first.getDate() > 0);
        db.createNotes("176", 11, "Body 176", "Orin");
        db.createNotes("5", 4, "Body five", "Orin");

        // CheckFav looks rows up by top title, not by row id. Two rows have top title 4, and none
        // matches the first row's id.
        assertEquals(2, db.CheckFav(4).getCount());
        assertEquals(0, db.CheckFav(first.getId()).getCount());
        assertEquals(3, db.CheckAllFav().getCount());
        Cursor byTitle = db.checkNotes("176");
        assertEquals(1, byTitle.getCount());
        // Newest first: the createNotes "5", then "176", then the createNote "5".
        assertEquals(List.of("5", "176", "5"), titles(db.getFavAllNotes()));

        // deleteFav removes every row with top title 4, so both 5s go.
        db.deleteFav(4);
        assertEquals(List.of("176"), titles(db.getFavAllNotes()));
    }

    @Test
    public void historyComesBackNewestFirstAndIsDeleted() {
        insert("history", "his_title", "5", "his_topTitle", "4", "his_message", "Body five", "his_hymn", "Orin");
        insert("history", "his_title", "176", "his_topTitle", "11", "his_message", "Body 176", "his_hymn", "Orin");
        // CheckHis also looks rows up by top title.
        assertEquals(1, db.CheckHis(11).getCount());
        assertEquals(2, db.CheckAllHis().getCount());
        List<Note> history = db.getHisAllNotes();
        assertEquals(List.of("176", "5"), titles(history));
        assertEquals(11, history.get(0).gettopTitle());

        // deleteHistoryNote, unlike deleteFav, deletes by row id.
        db.deleteHistoryNote(history.get(0).getId());
        assertEquals(List.of("5"), titles(db.getHisAllNotes()));
        db.deleteAllHistoryNote();
        assertEquals(0, db.CheckAllHis().getCount());
    }

    @Test
    public void musicInItsOrderAndShapeAndStatusUpdates() {
        insert("music", "music_hymn", "5", "music_mp3", "five.mp3", "music_by", "Choir", "music_url", "http://localhost/5");
        insert("music", "music_hymn", "6", "music_mp3", "six.mp3", "music_by", "Band", "music_url", "http://localhost/6");
        List<Note> music = db.getMusicNotes();
        assertEquals(2, music.size());
        // Music rows come back in insertion order, and each column maps to its own getter.
        assertEquals("5", music.get(0).getMusic_hymn());
        assertEquals("five.mp3", music.get(0).getMusic_mp3());
        assertEquals("Choir", music.get(0).getMusic_by());
        assertEquals("http://localhost/6", music.get(1).getMusic_url());

        insert("status", "verify", "no");
        // updateStatus returns the number of rows changed: 1 for the existing row 1 and 0 for the
        // missing row 2.
        assertEquals(1, db.updateStatus(1, "yes"));
        assertEquals(0, db.updateStatus(2, "yes"));
        Cursor status = db.getStatus(1);
        // Column 1 holds verify. The cursor is read at once, so getStatus must already have moved
        // it onto its first row.
        assertEquals("yes", status.getString(1));
    }
}
