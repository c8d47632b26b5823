/*
 * Realm-storable copy of an Images entity: five image strings plus a nested CoverImagesData. clone
 * converts the entity in, including its cover images. getImages converts back and is used by
 * AlbumData and ArtistData.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

import io.realm.RealmObject;

public class ImagesData extends RealmObject {

    CoverImagesData coverImages;
    String imagew640;
    String image640;
    String image150;
    String image300;
    String image64;

    /**
     * Strings default to "" and coverImages to null, so only rows filled by clone or
     * setCoverImages can be converted back.
     */
    public ImagesData(){

        image64 = "";
        image150 = "";
        image300 = "";
        image640 = "";
        imagew640 = "";
        coverImages = null;

    }

    public String getImage64() {
        return image64;
    }

    public void setImage64(String image64) {
        this.image64 = image64;
    }

    public String getImage150() {
        return image150;
    }

    public void setImage150(String image150) {
        this.image150 = image150;
    }

    public String getImage300() {
        return image300;
    }

    public void setImage300(String image300) {
        this.image300 = image300;
    }

    public String getImage640() {
        return image640;
    }

    public void setImage640(String image640) {
        this.image640 = image640;
    }

    public String getImagew640() {
        return imagew640;
    }

    public void setImagew640(String imagew640) {
        this.imagew640 = imagew640;
    }

    public CoverImagesData getCoverImages() {
        return coverImages;
    }

    public void setCoverImages(CoverImagesData coverImages) {
        this.coverImages = coverImages;
    }

    /**
     * Requires images, and its cover images, to be non-null, because CoverImagesData.clone reads
     * them directly.
     */
    public static ImagesData clone(Images images){
        ImagesData a = new ImagesData();
        a.setImage64(images.getImage64());
        a.setImage150(images.getImage150());
        a.setImage300(images.getImage300());
        a.setImage640(images.getImage640());
        a.setImagew640(images.getImagew640());
        a.setCoverImages(CoverImagesData.clone(images.getCoverImages()));
        return a;
    }

    /**
     * Calls getCoverImages() on the stored coverImages, so this needs a row whose cover images
     * were set, for example one built by clone.
     */
    public Images getImages(){
        Images images = new Images();
        images.setImage64(getImage64());
        images.setImage150(getImage150());
        images.setImage300(getImage300());
        images.setImage640(getImage640());
        images.setImagew640(getImagew640());
        images.setCoverImages(getCoverImages().getCoverImages());
        return images;
    }

}
