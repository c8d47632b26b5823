/*
 * Contract for library pages to report a selected position and reach the hosting BaseActivity.
 */
package com.beldetia.radio.mobile.app.studioeast.library;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;

public interface LibraryFragmentListener {

    void onSelect(int position);

    BaseActivity getBaseActivity();
}
