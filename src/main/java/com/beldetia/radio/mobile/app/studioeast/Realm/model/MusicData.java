/*
 * Persists a track from the API in Realm and converts it back. cloneMusic builds a new unmanaged
 * record from a Music entity, fill copies the same fields into an existing record, and getMusic
 * rebuilds a Music entity from stored data. Images, album and each artist go through the
 * ImagesData, AlbumData and ArtistData converters in both directions. Both inbound paths stamp
 * saveAt with the current time.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MusicData extends RealmObject {
    /**
     * Primary key taken from the Music id, so saving the same track again addresses the same row.
     */
    @PrimaryKey
    String id;
    String name;
    String audio;
    String artist;
    String source;
    String genre;
    float duration;
    String lyric;
    String accountId;

    ImagesData images;
    AlbumData album;

    /**
     * Set to the time of the last fill or cloneMusic call; getMusic does not carry it back.
     */
    Date saveAt;

    /**
     * One ArtistData per entry of the source Music's artist list, in the same order.
     */
    RealmList<ArtistData> artists;

    public MusicData() {
        this.images = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public AlbumData getAlbum() {
        return album;
    }

    public void setAlbum(AlbumData album) {
        this.album = album;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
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

    public void setAccountId(String mAccountId) {
        this.accountId = mAccountId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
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

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public Date getSaveAt() {
        return saveAt;
    }

    public void setSaveAt(Date saveAt) {
        this.saveAt = saveAt;
    }

    /**
     * Overwrites this record's fields in place, including the id, from a Music entity and resets
     * saveAt to now; lyric is left unchanged. The source's artist list is iterated, so it must not
     * be null, and a new RealmList replaces any previous artists.
     */
    public void fill(Music m) {
        this.setId(m.getId());
        this.setArtist(m.getArtist());
        this.setName(m.getName());
        this.setAccountId(m.getAccountId());
        this.setImages(ImagesData.clone(m.getImages()));
        this.setAlbum(AlbumData.clone(m.getAlbum()));
        RealmList<ArtistData> artistList = new RealmList<>();
        for (Artist a: m.getArtists()) {
            artistList.add(ArtistData.clone(a));
        }

        this.setArtists(artistList);
        this.setSource(m.getSource());
        this.setGenre(m.getGenre());
        this.setAudio(m.getAudio());
        this.setDuration(m.getDuration());
        this.setSaveAt(new Date());
    }

    /**
     * Same field copying as fill but into a new object created with the plain constructor, which
     * Realm treats as unmanaged until it is copied into a realm.
     */
    public static MusicData cloneMusic(Music m) {
        MusicData t = new MusicData();
        t.setId(m.getId());
        t.setArtist(m.getArtist());
        t.setName(m.getName());
        t.setAccountId(m.getAccountId());
        t.setImages(ImagesData.clone(m.getImages()));
        t.setAlbum(AlbumData.clone(m.getAlbum()));
        RealmList<ArtistData> artistList = new RealmList<>();
        for (Artist a: m.getArtists()) {
            artistList.add(ArtistData.clone(a));
        }

        t.setArtists(artistList);
        t.setSource(m.getSource());
        t.setGenre(m.getGenre());
        t.setAudio(m.getAudio());
        t.setDuration(m.getDuration());
        t.setSaveAt(new Date());
        return t;
    }

    /**
     * Builds a new Music entity from stored values. It calls getImages and getAlbum and iterates
     * getArtists directly, so those three must be non-null; lyric and saveAt are not copied.
     * Duration passes through as the same float.
     */
    public Music getMusic() {
        Music m = new Music();
        m.setId(this.getId());
        m.setArtist(this.getArtist());
        m.setName(this.getName());
        m.setAccountId(this.getAccountId());
        m.setImages(this.getImages().getImages());
        m.setAlbum(this.getAlbum().getAlbum());
        List<Artist> artistList = new ArrayList<>();
        for(ArtistData a: this.getArtists()) {
            artistList.add(a.getArtist());
        }

        m.setArtists(artistList);
        m.setSource(this.getSource());
        m.setGenre(this.getGenre());
        m.setAudio(this.getAudio());
        m.setDuration(this.getDuration());
        return m;
    }
}
