/*
 * Stores a playlist in the local Realm database and converts between it and the API's Playlist
 * entity. clone builds a new unmanaged row from an API playlist, fill overwrites an existing row
 * in place with the same fields, and getPlaylist converts back the other way. The nested image and
 * owner values are converted by ImagesData.clone and OwnerData.clone on the way in, and unwrapped
 * by their getImages and getOwner on the way out, so those helpers decide how the nested data is
 * stored.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PlaylistData extends RealmObject {
    /**
     * Realm primary key, so no two stored playlists share one id.
     */
    @PrimaryKey
    String id;
    String accountId;
    int playCount;
    String name;
    String caption;
    int favoriteCount;
    int contentCount;
    ImagesData image;
    OwnerData owner;
    boolean isPrivate;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back from the
     * database.
     */
    public PlaylistData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public ImagesData getImage() {
        return image;
    }

    public void setImage(ImagesData image) {
        this.image = image;
    }

    public void setOwner(OwnerData owner) {
        this.owner = owner;
    }

    public OwnerData getOwner() {
        return owner;
    }

    /**
     * Builds a new row that is not yet stored; it persists only once the caller writes it into a
     * Realm. It copies account, caption, counts, id, name, image and owner, and isPrivate keeps
     * its default of false.
     */
    public static PlaylistData clone(Playlist playlists) {
        PlaylistData result = new PlaylistData();
        result.setAccountId(playlists.getAccountId());
        result.setCaption(playlists.getCaption());
        result.setContentCount(playlists.getContentCount());
        result.setFavoriteCount(playlists.getFavoriteCount());
        result.setId(playlists.getId());
        result.setName(playlists.getName());
        result.setPlayCount(playlists.getPlayCount());
        result.setImage(ImagesData.clone(playlists.getImages()));
        result.setOwner(OwnerData.clone(playlists.getOwner()));

        return result;
    }

    /**
     * Writes into this object instead of making a new one, so on a Realm-managed row it must be
     * called inside a write transaction. It copies the same fields as clone.
     */
    public void fill(Playlist playlists) {
        this.setAccountId(playlists.getAccountId());
        this.setCaption(playlists.getCaption());
        this.setContentCount(playlists.getContentCount());
        this.setFavoriteCount(playlists.getFavoriteCount());
        this.setId(playlists.getId());
        this.setName(playlists.getName());
        this.setPlayCount(playlists.getPlayCount());
        this.setImage(ImagesData.clone(playlists.getImages()));
        this.setOwner(OwnerData.clone(playlists.getOwner()));
    }

    /**
     * Rebuilds an API Playlist from the stored fields. The nested image and owner are read back
     * through the stored wrapper objects rather than copied field by field.
     */
    public Playlist getPlaylist () {
        Playlist result = new Playlist();
        result.setAccountId(this.getAccountId());
        result.setCaption(this.getCaption());
        result.setContentCount(this.getContentCount());
        result.setFavoriteCount(this.getFavoriteCount());
        result.setId(this.getId());
        result.setName(this.getName());
        result.setPlayCount(this.getPlayCount());
        result.setImages(this.getImage().getImages());
        result.setOwner(this.getOwner().getOwner());
        return result;
    }
}
