/*
 * Empty bodies for the two early TextWatcher callbacks leave subclasses only afterTextChanged to
 * write.
 */
package com.beldetia.radio.mobile.app.studioeast.helper;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
public abstract class TextListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Redeclared abstract so that every subclass must implement it.
     */
    @Override
    public abstract void afterTextChanged(Editable editable);
}
