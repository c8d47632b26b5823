/*
 * Album plugs into the shared list rows: getLines fills name, joined artist names and genre, and
 * getAuthor reuses the same joined names. Clicks open the album screen by id, while long clicks
 * pass a Parceler-wrapped copy to ActionDialog with code 3, the number getContentTypeString also
 * uses. Artists are whole Artist objects, so the joined text depends on each one's getName().
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A music album: its name, genre, artists and cover images.
 */
@Parcel
public class Album extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    String name = "";
    @Expose
    String accountId = "";
    @Expose
    String genre = "";
    /**
     * setArtists stores the caller's list as given, not copied, so later changes to that list show
     * up here.
     */
    @Expose
    List<Artist> artists = new ArrayList<>();
    @Expose
    Images images = new Images();

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    /**
     * The artists' names joined by ", ", e.g. "A, B"; empty when the album has none.
     */
    public String getArtistFormatted() {
        StringBuilder sb = new StringBuilder();
        if (artists != null) {
            for (Artist artist : artists) {
                // The separator depends on the builder's length rather than a loop index, so a
                // comma is added only after some text has already been written.
                if (sb.length() > 0) sb.append(", ");
                sb.append(artist.getName());
            }
        }
        return sb.toString();
    }

    @Override
    public Images getImages() {
        // A null images field gives a throwaway empty Images that is not stored.
        if (images == null)
            return new Images();
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public List<CharSequence> getLines() {
        List<CharSequence> lines = super.getLines();
        lines.set(0, getName());
        lines.set(1, getArtistFormatted());
        lines.set(2, getGenre());
        return lines;
    }

    @Override
    public String getAuthor() {
        return getArtistFormatted();
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(3);
    }

    @Override
    public void onClick(BaseActivity activity) {
        activity.startFragment(AlbumFragment.newInstance(getId()));
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        ActionDialog.newInstance(3, Parcels.wrap(Album.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean isMiniPlayer) {
        ActionDialog.newInstance(3, Parcels.wrap(Album.class, this), isMiniPlayer)
                .show(activity.getSupportFragmentManager(), "dialog");
    }
}
