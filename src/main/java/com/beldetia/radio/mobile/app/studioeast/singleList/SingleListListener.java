/*
 * A single callback lets a row reach its screen's activity without holding a reference to it.
 */
package com.beldetia.radio.mobile.app.studioeast.singleList;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;

/**
 * Gives the rows of a single-list screen the activity that their actions run in.
 */
public interface SingleListListener {
    BaseActivity getBaseActivity();
}
