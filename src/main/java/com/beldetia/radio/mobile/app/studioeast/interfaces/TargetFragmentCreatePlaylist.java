/*
 * Callback that receives a Playlist, with one method for a creation and another for an update.
 */
package com.beldetia.radio.mobile.app.studioeast.interfaces;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;

public interface TargetFragmentCreatePlaylist {
     void onPlaylistCreated(Playlist playlist);
     void onPlaylistUpdate(Playlist playlist);
}
