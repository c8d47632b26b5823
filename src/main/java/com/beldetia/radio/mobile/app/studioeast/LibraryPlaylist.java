/*
 * Activity that only inflates the library playlist layout when created, keeping no state of its
 * own.
 */
package com.beldetia.radio.mobile.app.studioeast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LibraryPlaylist extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_playlist);
    }
}
