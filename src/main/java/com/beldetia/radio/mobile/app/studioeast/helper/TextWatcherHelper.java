package com.beldetia.radio.mobile.app.studioeast.helper;

/**
 * The same afterTextChanged-only watcher as TextListener, under the name some screens use.
 */
public abstract class TextWatcherHelper extends TextListener {
}
