/*
 * Maps content type numbers to the API's names and back by looking both up in two parallel arrays;
 * an unknown value gives "" or 0 rather than an exception.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

/**
 * The content types that the API names in its "contentType" fields, and the numbers the app
 * compares them with: 1 music, 2 artist, 3 album, 4 radio, 5 account, 6 upload, 7 playlist,
 * 8 radio content, 12 curation page, 14 comment, 20 feed, 22 feed comment, 23 video,
 * 25 document, 27 article.
 */
public class ModelContract {

    /**
     * CATEGORIES and NAMES are parallel: the number at index i belongs to the name at the same
     * index, so a new type must go into both arrays at the same position or every later pair
     * shifts.
     */
    private static final int[] CATEGORIES = {1, 2, 3, 4, 5, 6, 7, 8, 12, 14, 20, 22, 23, 25, 27};
    private static final String[] NAMES = {"Music", "Artist", "Album", "Radio", "Account", "Upload",
            "Playlist", "RadioContent", "CurationPage", "Comment", "Feed", "FeedComment", "Video",
            "Document", "Article"};

    /**
     * The API's name of a content type, e.g. 8 gives "RadioContent"; an unknown number gives "".
     */
    public static String getSearchString(int category) {
        // A linear scan over the short array; a number listed twice would always give the name at
        // its first index.
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i] == category) {
                return NAMES[i];
            }
        }
        return "";
    }

    /**
     * The number of a content type name, matched ignoring case, so "music" and "Music" both give
     * 1; an unknown or null name gives 0.
     */
    public static int getCategoryInt(String contentType) {
        for (int i = 0; i < NAMES.length; i++) {
            // equalsIgnoreCase is false for a null argument, so a null name runs through the whole
            // loop and ends at the 0 below, which no listed type uses.
            if (NAMES[i].equalsIgnoreCase(contentType)) {
                return CATEGORIES[i];
            }
        }
        return 0;
    }
}
