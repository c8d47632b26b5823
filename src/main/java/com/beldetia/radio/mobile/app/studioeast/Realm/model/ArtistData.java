/*
 * Realm-storable form of an artist API entity, including its ImagesData. clone and getArtist
 * convert in each direction. With no primary key, artist rows are not matched by id when stored.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;

import io.realm.RealmObject;

public class ArtistData extends RealmObject {

    String id;
    String accountId;
    String name;
    String source;
    String genre;
    String description;
    ImagesData images;

    /**
     * images stays null until set. getArtist reads it, so an artist must have images before
     * converting back.
     */
    public ArtistData(){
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImagesData getImages() {
        return images;
    }

    public void setImages(ImagesData images) {
        this.images = images;
    }

    /**
     * Requires artist.getImages() to be non-null, because ImagesData.clone reads its fields.
     */
    public static ArtistData clone(Artist artist){
        ArtistData a = new ArtistData();
        a.setId(artist.getId());
        a.setName(artist.getName());
        a.setGenre(artist.getGenre());
        a.setAccountId(artist.getAccountId());
        a.setDescription(artist.getDescription());
        a.setSource(artist.getSource());

        a.setImages(ImagesData.clone(artist.getImages()));

        return a;
    }

    /**
     * Copies every stored field back and rebuilds the Images object from the stored ImagesData.
     */
    public Artist getArtist(){
        Artist artist = new Artist();
        artist.setId(getId());
        artist.setName(getName());
        artist.setGenre(getGenre());
        artist.setAccountId(getAccountId());
        artist.setDescription(getDescription());
        artist.setSource(getSource());
        artist.setImages(getImages().getImages());
        return artist;
    }
}
