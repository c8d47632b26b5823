/*
 * Callbacks that album rows use to reach the host activity and the full list of rows, which
 * BaseAlbumHolder plays as a queue.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.List;

public interface AlbumListener {
    BaseActivity getBaseActivity();

    List<ModelWithAction> gelAllData();
}
