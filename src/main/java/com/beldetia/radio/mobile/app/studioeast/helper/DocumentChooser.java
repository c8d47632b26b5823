/*
 * Forwards a file chosen elsewhere to the stored OnDocumentPicked callback; it holds no other
 * state.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.app.Activity;

import java.io.File;

/**
 * Hands a picked document to an OnDocumentPicked callback. The document is picked by the
 * caller's own OpenDocument launcher and copied to a file with ImageChooser.getFile, so the
 * activity is not needed here.
 */
public class DocumentChooser {
    private OnDocumentPicked documentPicked;

    public DocumentChooser(Activity _activity, OnDocumentPicked _documentPicked) {
        documentPicked = _documentPicked;
    }

    /**
     * Passes a file straight to the callback.
     */
    public void documentPick(File file) {
        // Runs on the caller's thread; the callback must be non-null, as the constructor stores it
        // unchecked.
        documentPicked.onPicked(file);
    }

    public interface OnDocumentPicked {
        void onPicked(File file);
    }
}
