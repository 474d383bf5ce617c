/*
 * Stores hymns and the user's favourites, history, music entries and status flags in the SQLite
 * file notebook.db, through one adapter. open() must run before any other method, because it
 * builds the helper and sets sqlDB; on the first open the helper creates all five tables and loads
 * the note table from the hymns asset. Read methods either return a Cursor already moved to its
 * first row, which the caller must close, or copy rows into Note lists with cursorToNote and
 * cursorToMusic, which read columns by position. close() releases the helper and its database.
 */
package com.cyvavan.ccchymnsyoruba;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Database access for notes, favourites, history, music and status entries.
 */
public class NotebookDbAdapter {

    public static final String NOTE_TABLE = "note";
    public static final String _ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TOP_TITLE = "topTitle";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_HYMN = "hymn";
    public static final String COLUMN_DATE = "date";
    public static final int DATABASE_VERSION = 1;

    public static final String NOTE_FAVOURITE = "favourite";
    public static final String FAV_ID = "fav_id";
    public static final String FAV_TITLE = "fav_title";
    public static final String FAV_TOP_TITLE = "fav_topTitle";
    public static final String FAV_MESSAGE = "fav_message";
    public static final String FAV_HYMN = "fav_hymn";
    public static final String FAV_DATE = "fav_date";

    public static final String NOTE_HISTORY = "history";
    public static final String HISTORY_ID = "his_id";
    public static final String HISTORY_TITLE = "his_title";
    public static final String HISTORY_TOP_TITLE = "his_topTitle";
    public static final String HISTORY_MESSAGE = "his_message";
    public static final String HISTORY_HYMN = "his_hymn";
    public static final String HISTORY_DATE = "hus_date";

    public static final String NOTE_MUSIC = "music";
    public static final String MUSIC_ID = "music_id";
    public static final String COLUMN_MUSIC_HYMN = "music_hymn";
    public static final String COLUMN_MUSIC_MP3 = "music_mp3";
    public static final String COLUMN_MUSIC_BY = "music_by";
    public static final String COLUMN_MUSIC_URL = "music_url";
    public static final String COLUMN_MUSIC_DATE = "music_date";
    public static final String STATUS_TABLE = "status";
    public static final String STATUS_ID = "status_id";
    public static final String VERIFY = "verify";
    public static final String STATUS_DATE = "status_date";

    /**
     * Set only by open(), so every query method fails on a null reference until open() has run.
     */
    private SQLiteDatabase sqlDB;
    /**
     * Also read by the helper's onCreate, which resolves context to this outer field to open the
     * hymns asset.
     */
    public Context context;
    public NotebookDbHelper notebookDbHelper;

    public static final String DATABASE_NAME = "notebook.db";
    public static final String HYMNS_ASSET = "hymns.txt";
    private static final String CREATE_TABLE_FAV = "create table " + NOTE_FAVOURITE
            + " ( " + FAV_ID + " integer primary key autoincrement"
            + ", " + FAV_TITLE + " text not null"
            + ", " + FAV_TOP_TITLE + " integer not null"
            + ", " + FAV_MESSAGE + " text not null"
            + ", " + FAV_HYMN + " text not null"
            + ", " + FAV_DATE + ");";
    private static final String CREATE_TABLE_HIS = "create table " + NOTE_HISTORY
            + " ( " + HISTORY_ID + " integer primary key autoincrement"
            + ", " + HISTORY_TITLE + " text not null"
            + ", " + HISTORY_TOP_TITLE + " integer not null"
            + ", " + HISTORY_MESSAGE + " text not null"
            + ", " + HISTORY_HYMN + " text not null"
            + ", " + HISTORY_DATE + ");";
    private static final String CREATE_TABLE_MUSIC = "create table " + NOTE_MUSIC
            + " ( " + MUSIC_ID + " integer primary key autoincrement"
            + ", " + COLUMN_MUSIC_HYMN + " text not null"
            + ", " + COLUMN_MUSIC_MP3 + " text not null"
            + ", " + COLUMN_MUSIC_BY + " text not null"
            + ", " + COLUMN_MUSIC_URL + " text not null"
            + ", " + COLUMN_MUSIC_DATE + ");";

    private static final String CREATE_TABLE_NOTE = "create table "
            + NOTE_TABLE + " ( " + _ID + " integer primary key autoincrement" + ", " + COLUMN_TITLE + " text not null" + ", " + COLUMN_TOP_TITLE + " integer not null" + ", " + COLUMN_MESSAGE + " text not null" + ", " + COLUMN_HYMN + " text not null" + ", " + COLUMN_DATE + ");";
    private static final String CREATE_TABLE_STATUS = "create table "
            + STATUS_TABLE + " ( " + STATUS_ID + " integer primary key autoincrement" + ", " + VERIFY + " text not null" + ", " + STATUS_DATE + " );";
    /**
     * Each array lists its table's columns in creation order, so index 0 is the id and the
     * positions match what cursorToNote and cursorToMusic read.
     */
    private String[] statusColumns = {STATUS_ID, VERIFY, STATUS_DATE};
    private String[] allColumns = {_ID, COLUMN_TITLE, COLUMN_TOP_TITLE, COLUMN_MESSAGE, COLUMN_HYMN, COLUMN_DATE};
    private String[] favallColumns = {FAV_ID, FAV_TITLE, FAV_TOP_TITLE, FAV_MESSAGE, FAV_HYMN, FAV_DATE};
    private String[] hisallColumns = {HISTORY_ID, HISTORY_TITLE, HISTORY_TOP_TITLE, HISTORY_MESSAGE, HISTORY_HYMN, HISTORY_DATE};
    private String[] allMusicColumns = {MUSIC_ID, COLUMN_MUSIC_HYMN, COLUMN_MUSIC_MP3, COLUMN_MUSIC_BY, COLUMN_MUSIC_URL, COLUMN_MUSIC_DATE};

    public NotebookDbAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new helper; getWritableDatabase runs onCreate only when notebook.db does
     * not exist yet, so the asset load happens once per install.
     */
    public NotebookDbAdapter open() throws SQLException {
        notebookDbHelper = new NotebookDbHelper(context);
        sqlDB = notebookDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing the helper also closes sqlDB; it throws if open() was never called, as
     * notebookDbHelper is still null.
     */
    public void close() {
        notebookDbHelper.close();
    }


    /**
     * Writes to the favourite table, not the note table, then reads the new row back by the id
     * insert returned so the Note carries that id and the stored timestamp.
     */
    public Note createNote(String title, long topTitle, String message, String hymn) {
        ContentValues values = new ContentValues();
        values.put(FAV_TITLE, title);
        values.put(FAV_TOP_TITLE, topTitle);
        values.put(FAV_MESSAGE, message);
        values.put(FAV_HYMN, hymn);
        // Stored as the millisecond count in decimal text, which cursorToNote later reads back as
        // a long with getLong(5).
        values.put(FAV_DATE, "" + Calendar.getInstance().getTimeInMillis());
        long insertId = sqlDB.insert(NOTE_FAVOURITE, null, values);
        Cursor cursor = sqlDB.query(NOTE_FAVOURITE, favallColumns, FAV_ID
                + " = " + insertId, null, null, null, null, null);
        cursor.moveToFirst();
        Note note = cursorToNote(cursor);
        cursor.close();
        return note;
    }

    /**
     * Same insert as createNote, but the read-back Note is discarded, so callers get nothing back.
     */
    public void createNotes(String title, long topTitle, String message, String hymn) {
        ContentValues values = new ContentValues();
        values.put(FAV_TITLE, title);
        values.put(FAV_TOP_TITLE, topTitle);
        values.put(FAV_MESSAGE, message);
        values.put(FAV_HYMN, hymn);
        values.put(FAV_DATE, "" + Calendar.getInstance().getTimeInMillis());
        long insertId = sqlDB.insert(NOTE_FAVOURITE, null, values);
        Cursor cursor = sqlDB.query(NOTE_FAVOURITE, favallColumns, FAV_ID
                + " = " + insertId, null, null, null, null, null);
        cursor.moveToFirst();
        cursorToNote(cursor);
        cursor.close();
    }

    /**
     * Matches on topTitle rather than on fav_id, so every favourite row sharing that topTitle is
     * removed.
     */
    public void deleteFav(long note_top_title) {
        sqlDB.delete(NOTE_FAVOURITE, FAV_TOP_TITLE
                + " = " + note_top_title, null);
    }

    public void deleteHistoryNote(long note_id) {
        sqlDB.delete(NOTE_HISTORY, HISTORY_ID + " = " + note_id, null);
    }

    public void deleteAllHistoryNote() {
        sqlDB.delete(NOTE_HISTORY, null, null);
    }




    /**
     * Returns the number of rows changed, which is 0 when no status row has that id.
     */
    public long updateStatus(long id, String verify) {
        ContentValues values = new ContentValues();
        values.put(VERIFY, verify);
        return sqlDB.update(STATUS_TABLE, values, STATUS_ID + " = " + id, null);
    }



    /**
     * The id is written as a quoted text literal; SQLite applies the column's integer affinity to
     * it, so '5' still matches a stored 5. On no match the cursor is empty and moveToFirst leaves
     * it unpositioned, so callers should check getCount.
     */
    public Cursor CheckFav(long id) {
        String query = "SELECT*FROM " + NOTE_FAVOURITE + " WHERE " + FAV_TOP_TITLE + " = '" + id + "'" + " ";
        Cursor cursor = sqlDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor CheckAllFav() {
        String query = "SELECT*FROM " + NOTE_FAVOURITE;
        Cursor cursor = sqlDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor CheckAllHis() {
        String query = "SELECT*FROM " + NOTE_HISTORY;
        Cursor cursor = sqlDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor CheckHis(long id) {
        String query = "SELECT*FROM " + NOTE_HISTORY + " WHERE " + HISTORY_TOP_TITLE + " = '" + id + "'" + " ";
        Cursor cursor = sqlDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * With an empty note table the cursor holds no rows and moveToFirst returns false, so callers
     * must check before reading columns.
     */
    public Cursor getRandomNote() {
        // ORDER BY RANDOM() with a LIMIT picks one random row
        Cursor cursor = sqlDB.query(NOTE_TABLE, allColumns, null, null, null, null, "RANDOM() LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    

    /**
     * The term is bound as a parameter and wrapped in %, so "love" matches any message containing
     * it; % or _ typed by the user still act as LIKE wildcards.
     */
    public ArrayList<Note> getParticularSearch(String search) {
        final ArrayList<Note> notes = new ArrayList<>();
        Cursor cursor = sqlDB.query(NOTE_TABLE, allColumns, COLUMN_MESSAGE + " LIKE ?", new String[]{"%" + search + "%"}, null, null, null, null);
        // Walks from the last row back to the first, so the list is reversed: rows returned as 1,
        // 2, 3 come out as 3, 2, 1. On an empty result moveToLast leaves the cursor before the
        // first row and the loop never runs.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            Note note = cursorToNote(cursor);
            notes.add(note);
            cursor.moveToPrevious();
        }
        cursor.close();
        return notes;
    }

    public ArrayList<Note> getAllSearchNotes() {
        final ArrayList<Note> notes = new ArrayList<>();
        Cursor cursor = sqlDB.query(NOTE_TABLE, allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = cursorToNote(cursor);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }

    /**
     * Ascending id keeps the order in which onCreate inserted the asset lines, since those rows
     * get ids in file order on a fresh table.
     */
    public ArrayList<Note> getAllNotes(long topTitle) {
        final ArrayList<Note> notes = new ArrayList<>();
        String query = "SELECT*FROM " + NOTE_TABLE + " WHERE " + COLUMN_TOP_TITLE + " = '" + topTitle + "'" + " " + "ORDER BY " + _ID + " ASC";
        Cursor cursor = sqlDB.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = cursorToNote(cursor);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }

    /**
     * Descending id puts the most recently added favourite first.
     */
    public ArrayList<Note> getFavAllNotes() {
        final ArrayList<Note> notes = new ArrayList<>();
        String query = "SELECT*FROM " + NOTE_FAVOURITE + " " + "ORDER BY " + FAV_ID + " DESC";
        Cursor cursor = sqlDB.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = cursorToNote(cursor);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }

    /**
     * Music rows are mapped by cursorToMusic, which reads the id and the four text columns and
     * skips music_date.
     */
    public ArrayList<Note> getMusicNotes() {
        final ArrayList<Note> notes = new ArrayList<>();
        String query = "SELECT*FROM " + NOTE_MUSIC + " " + "ORDER BY " + MUSIC_ID + " ASC";
        Cursor cursor = sqlDB.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = cursorToMusic(cursor);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }

    public Cursor getStatus(long id) {
        String query = "SELECT*FROM " + STATUS_TABLE + " WHERE " + STATUS_ID + " = '" + id + "'" + " ";
        Cursor cursor = sqlDB.rawQuery(query, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Newest history row first, by descending his_id.
     */
    public ArrayList<Note> getHisAllNotes() {
        final ArrayList<Note> notes = new ArrayList<>();
        String query = "SELECT*FROM " + NOTE_HISTORY + " " + "ORDER BY " + HISTORY_ID + " DESC";
        Cursor cursor = sqlDB.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Note note = cursorToNote(cursor);
            notes.add(note);
            cursor.moveToNext();
        }
        cursor.close();
        return notes;
    }

    /**
     * Exact title match; unlike the Check methods, this cursor is not moved, so the caller must
     * position and close it. String.valueOf turns a null title into the text "null".
     */
    public Cursor checkNotes(String title) {
        return sqlDB.query(NOTE_FAVOURITE, favallColumns, FAV_TITLE + " = ?", new String[]{String.valueOf(title)}, null, null, null);
    }

    /**
     * Positions follow the id, title, topTitle, message, hymn, date layout shared by the note,
     * favourite and history tables. Rows seeded from the asset have no date value, since onCreate
     * never sets one.
     */
    private Note cursorToNote(Cursor cursor) {
        return new Note(cursor.getString(1), cursor.getLong(2)
                , cursor.getString(3), cursor.getString(4)
                , cursor.getLong(0), cursor.getLong(5)
        );
    }

    private Note cursorToMusic(Cursor cursor) {
        return new Note(cursor.getLong(0), cursor.getString(1)
                , cursor.getString(2), cursor.getString(3)
                , cursor.getString(4)
        );
    }

    private class NotebookDbHelper extends SQLiteOpenHelper {
        NotebookDbHelper(Context context) {
            // Version 1 with an empty onUpgrade: raising DATABASE_VERSION on an installed app
            // leaves the existing tables unchanged and does not rerun onCreate.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Creates the five tables and fills the note table from the hymns asset: one hymn a line,
         * title, topTitle, hymn and message parted by tabs, a backslash and n for each line break.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_NOTE);
            db.execSQL(CREATE_TABLE_FAV);
            db.execSQL(CREATE_TABLE_HIS);
            db.execSQL(CREATE_TABLE_MUSIC);
            db.execSQL(CREATE_TABLE_STATUS);
            // UTF-8 is set explicitly, so decoding the asset does not depend on the device's
            // default charset.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(HYMNS_ASSET), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // split drops trailing empty fields, so a line whose message is empty yields
                    // three fields and fields[3] throws; a non-numeric second field throws
                    // NumberFormatException. Neither is caught, so one bad line stops database
                    // creation.
                    String[] fields = line.split("\t");
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_TITLE, fields[0]);
                    values.put(COLUMN_TOP_TITLE, Long.parseLong(fields[1]));
                    values.put(COLUMN_HYMN, fields[2]);
                    // Turns the two characters backslash and n into a real newline, e.g. "verse
                    // one\nverse two" written literally in the file becomes two lines.
                    values.put(COLUMN_MESSAGE, fields[3].replace("\\n", "\n"));
                    db.insert(NOTE_TABLE, null, values);
                }
            } catch (IOException e) {
                // Rethrown as Android's unchecked SQLException, so the failure surfaces from
                // getWritableDatabase in open(); the helper runs onCreate in a transaction, so the
                // tables created above are rolled back with it.
                throw new SQLException("Cannot read " + HYMNS_ASSET, e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
