/*
 * Realm-storable form of an album API entity: it holds the album's fields, an ImagesData and a
 * RealmList of ArtistData. clone builds it from an Album, converting the nested images and each
 * artist. getAlbum rebuilds an Album the same way in reverse. Because id is the primary key, an
 * album with an existing id can be written as an update of that row.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class AlbumData extends RealmObject {

    @PrimaryKey
    String id;
    String genre;
    String name;
    String accountId;
    RealmList<ArtistData> artists;
    ImagesData images;

    /**
     * images stays null until set. getAlbum reads from it, so an album must have images before it
     * is converted back.
     */
    public AlbumData(){
        images = null;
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

    public RealmList<ArtistData> getArtists() {
        return artists;
    }

    public void setArtists(RealmList<ArtistData> artists) {
        this.artists = artists;
    }

    public ImagesData getImages() {
        return images;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    /**
     * Deep conversion. The source must have a non-null artist list and images, since both are read
     * without null checks.
     */
    public static AlbumData clone(Album album){
        AlbumData a = new AlbumData();
        a.setId(album.getId());
        a.setName(album.getName());
        a.setAccountId(album.getAccountId());
        a.setGenre(album.getGenre());

        a.setImages(ImagesData.clone(album.getImages()));

        // A new, unmanaged list keeps the artists in the source's order.
        RealmList<ArtistData> artists = new RealmList<>();
        for (Artist artist : album.getArtists()){
            artists.add(ArtistData.clone(artist));
        }

        a.setArtists(artists);

        return a;
    }

    /**
     * Rebuilds the Album from the stored fields, converting each ArtistData back in list order.
     */
    public Album getAlbum(){
        Album album = new Album();
        album.setId(getId());
        album.setName(getName());
        album.setAccountId(getAccountId());
        album.setGenre(getGenre());
        album.setImages(getImages().getImages());
        List<Artist> artists = new ArrayList<>();
        for (ArtistData ad : getArtists()){
            artists.add(ad.getArtist());
        }
        album.setArtists(artists);
        return album;
    }
}
