/*
 * Returns one of six fixed cover paths, chosen by a single shared Random behind a lazily created
 * instance.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import java.util.Random;

/**
 * Default covers for playlists created without an uploaded image: server paths of the stock
 * covers, one picked at random for each new playlist.
 */
public class RandomImage {

    private static final String[] IMAGES = {
            "images/playlist/cover-1.png",
            "images/playlist/cover-2.png",
            "images/playlist/cover-3.png",
            "images/playlist/cover-4.png",
            "images/playlist/cover-5.png",
            "images/playlist/cover-6.png"
    };
    private static RandomImage instance;
    private final Random random = new Random();

    private RandomImage() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized RandomImage getInstance() {
        if (instance == null) {
            instance = new RandomImage();
        }
        return instance;
    }

    public String getImage() {
        // nextInt(6) gives 0 to 5, each equally likely, so two playlists in a row can get the same
        // cover.
        return IMAGES[random.nextInt(IMAGES.length)];
    }
}
