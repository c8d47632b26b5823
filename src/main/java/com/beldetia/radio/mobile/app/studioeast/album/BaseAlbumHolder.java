/*
 * Shared row behaviour for album lists. On bind, the model is tagged with the album id and the
 * source type "Album". A click then plays the whole album, starting at the tapped row. The queue
 * is rebuilt from AlbumListener.gelAllData when the click happens, and each item is tagged the
 * same way. A guest user is sent to login instead of playback.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.ArrayList;
import java.util.List;

abstract class BaseAlbumHolder extends RecyclerView.ViewHolder {

    private String albumId;

    BaseAlbumHolder(View itemView, String albumId) {
        super(itemView);
        this.albumId = albumId;
    }

    void onBindView(ModelWithAction model, int position, AlbumListener albumListener) {
        model.setSourceContentId(albumId);
        model.setSourceContentType("Album");
        itemView.setOnClickListener((view) -> {
            // Nothing to queue, so the click does nothing.
            if (albumListener.gelAllData().isEmpty())
                return;

            List<PlayableModel> dataAll = new ArrayList<>();
            // A single item that is not a PlayableModel cancels the whole click rather than being
            // skipped, so a list that mixes kinds never plays.
            for (ModelWithAction i : albumListener.gelAllData()) {
                if (i instanceof PlayableModel) {
                    i.setSourceContentId(albumId);
                    i.setSourceContentType("Album");
                    dataAll.add((PlayableModel) i);
                } else {
                    return;
                }
            }

            if (dataAll.isEmpty())
                return;

            if (AuthenticationUtils.isGuest(albumListener.getBaseActivity())) {
                AuthenticationUtils.goLogin(albumListener.getBaseActivity());
            } else {
                // position is the row's bound position and serves as the start index into dataAll.
                // It lines up because dataAll holds every item in the same order whenever playback
                // is reached.
                albumListener.getBaseActivity().Play(dataAll, position);
            }
        });
    }
}
