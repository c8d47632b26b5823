/*
 * Artist feeds list rows and dialogs like the other entities: getLines fills only name and genre,
 * and clicks open the artist screen by id. Both long-click forms pass a Parceler-wrapped copy to
 * ActionDialog with code 2, the number getContentTypeString also uses. Every string starts empty,
 * so values read as empty rather than null unless the JSON sends an explicit null.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A music artist. toString() is the artist's name, which Music uses to list its artists.
 */
@Parcel
public class Artist extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    String name = "";
    @Expose
    String genre = "";
    @Expose
    String accountId = "";
    @Expose
    String description = "";
    @Expose
    String source = "";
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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public Images getImages() {
        // A null images field gives a new empty Images on each call; it is not stored.
        if (images == null)
            return new Images();
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public List<CharSequence> getLines() {
        // Only the first two entries are replaced; the third keeps what the base list holds.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getName());
        lines.set(1, getGenre());
        return lines;
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(2);
    }

    @Override
    public void onClick(BaseActivity activity) {
        activity.startFragment(ArtistFragment.newInstance(getId()));
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        ActionDialog.newInstance(2, Parcels.wrap(Artist.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onLongClick(BaseActivity activity, boolean isMiniPlayer) {
        ActionDialog.newInstance(2, Parcels.wrap(Artist.class, this), isMiniPlayer)
                .show(activity.getSupportFragmentManager(), "dialog");
    }

    @Override
    public String toString() {
        // Returns the name field unchanged, including null when the JSON sent null.
        return getName();
    }
}
