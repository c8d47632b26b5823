/*
 * Wraps one playable item (a music track, an upload, a radio item or a video) into a single queue
 * entry with common fields, so a player can handle all four kinds the same way. Each constructor
 * keeps the source object in its own matching field and leaves the other three null. It also
 * copies the type string, name, id, audio source and cover image from that source. Unlike the
 * other classes here, it does not extend RealmObject, so it lives only in memory.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;

public class QueueData {
    /**
     * Taken from the source's getContentTypeString. Callers can check this value, or which of the
     * four source fields is non-null, to tell which kind of item the entry holds.
     */
    String contentType;
    Music music;
    Upload uploaded;
    RadioContent radioContent;
    String name;
    String contentId;
    String audio;
    String imageUrl;
    /**
     * For music this is the album's id, so tracks from one album share it. For the other three
     * kinds it equals contentId.
     */
    String imgId;
    Video video;

    /**
     * The music item must have a non-null album, because the album's id is read for imgId.
     */
    public QueueData(Music music) {
        this.contentType = music.getContentTypeString();
        this.music = music;
        this.name = music.getName();
        this.contentId = music.getId();
        this.audio = music.getAudio() ;
        this.imageUrl = music.getCoverImage();
        this.imgId = music.getAlbum().getId();
    }
    public QueueData(Upload upload) {
        this.contentType = upload.getContentTypeString();
        this.uploaded = upload;
        this.name = upload.getName();
        this.contentId = upload.getId();
        this.audio = upload.getAudio() ;
        this.imageUrl = upload.getCoverImage();
        this.imgId = upload.getId();
    }
    public QueueData(RadioContent radioContent) {
        this.contentType = radioContent.getContentTypeString();
        this.radioContent = radioContent;
        this.name = radioContent.getName();
        this.contentId = radioContent.getId();
        this.audio = radioContent.getAudio() ;
        this.imageUrl = radioContent.getCoverImage();
        this.imgId = radioContent.getId();
    }
    /**
     * A video keeps its audio source in the playable's raw value and uses its extra-large cover as
     * imageUrl.
     */
    public QueueData(Video video) {
        this.contentType = video.getContentTypeString();
        this.video = video;
        this.name = video.getName();
        this.contentId = video.getId();
        this.audio = video.getPlayable().getRaw() ;
        this.imageUrl = video.getCoverImageExtraLarge();
        this.imgId = video.getId();
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public Upload getUploaded() {
        return uploaded;
    }

    public void setUploaded(Upload uploaded) {
        this.uploaded = uploaded;
    }

    public RadioContent getRadioContent() {
        return radioContent;
    }

    public void setRadioContent(RadioContent radioContent) {
        this.radioContent = radioContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
