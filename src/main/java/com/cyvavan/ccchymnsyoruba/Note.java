/*
 * Holds one record in one of three shapes, chosen by constructor: a plain title and message; a
 * hymn row with title, topTitle, message, hymn, id and creation time in milliseconds; or a music
 * entry with id and the music_hymn, music_mp3, music_by and music_url strings. Fields that a
 * constructor does not set keep Java defaults, null or 0, and their getters return those defaults.
 */
package com.cyvavan.ccchymnsyoruba;

public class Note {
    private String title;
    private String message;
    private String music_hymn;
    private String music_mp3;
    private String music_by;
    private String music_url;
    private long noteId;
    private long topTitle;
    private String hymn;
    private long dateCreatedMilli;


    //constructor for one note
    public Note(String title, String message) {
        this.title = title;
        this.message = message;
        // Notes built from only a title and message carry id 0, which NoteAdaptor then passes as
        // the detail screen's id extra.
        this.noteId = 0;


    }

    public Note(String title, long topTitle, String message, String hymn, long noteId, long dateCreatedMilli) {

        this.title = title;
        this.topTitle = topTitle;
        this.hymn = hymn;
        this.message = message;
        this.noteId = noteId;
        this.dateCreatedMilli = dateCreatedMilli;
    }

    //constructor for a music entry
    public Note(long noteId, String music_hymn, String music_mp3, String music_by, String music_url) {
        this.music_hymn = music_hymn;
        this.music_mp3 = music_mp3;
        this.music_by = music_by;
        this.music_url = music_url;
        this.noteId = noteId;
    }


    public String getTitle() {
        return title;
    }

    public long gettopTitle() {
        return topTitle;
    }

    public String getMusic_hymn(){
        return music_hymn;
    }

    public String getMusic_mp3(){
        return music_mp3;
    }

    public String getMusic_by(){
        return music_by;
    }

    public String getMusic_url(){
        return music_url;
    }



    //Return Message content on all notes
    public String getMessage() {
        return message;
    }

    public String getHymn() {
        return hymn;
    }

    public long getId() {
        return noteId;
    }

    public long getDate() {
        return dateCreatedMilli;
    }

    @Override
    public String toString() {
        // Labels run straight into values with no separators; for example noteId 3 and title "5"
        // begin the output as "ID: 3Title: 5".
        return "ID: " + noteId + "Title: " + title +
                "TopTitle: " + hymn + "Hymn" + topTitle + "Message: " + message + " IconID Date";
    }
}
