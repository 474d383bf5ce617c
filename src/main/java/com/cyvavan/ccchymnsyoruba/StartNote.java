/*
 * Value object for one hymn category on the start list: Yoruba title, English title, id, a
 * hymn-number range as display text such as "5 - 50", and a language tag. All fields are set once
 * in the constructor and exposed only through getters.
 */
package com.cyvavan.ccchymnsyoruba;

public class StartNote {
    private String title;
    private String notePage;
    private String englishTitle;
    private String language;
    private long noteId;

    public StartNote(String title, String englishTitle, long noteId, String notePage,String language) {
        this.title = title;
        this.englishTitle = englishTitle;
        this.notePage = notePage;
        this.noteId = noteId;
        this.language = language;
    }

    public String getTitle(){
        return title;
    }

    public String getNotePage() {
        return notePage;
    }

    public String getLanguage(){
        return language;
    }

    public String getEnglishTitle() {
        return englishTitle;
    }

    public long getId() {
        return noteId;
    }

    @Override
    public String toString() {
        // The output leaves out englishTitle and language, and ends with the fixed word " Date".
        return "ID: " + noteId + "Title: " + title +
                "NotePage" + notePage + " Date";
    }
}
