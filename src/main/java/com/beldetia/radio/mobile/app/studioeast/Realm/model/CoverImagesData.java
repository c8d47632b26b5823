/*
 * Realm-storable copy of a CoverImages entity, with three strings named for the sizes 300, 640 and
 * 1280. clone copies the strings in from the entity and getCoverImages copies them back out.
 * ImagesData uses both when converting.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.CoverImages;

import io.realm.RealmObject;

public class CoverImagesData extends RealmObject {

    String coverImage300;
    String coverImage640;
    String coverImage1280;

    /**
     * Fields default to empty strings, so an unset size reads as "". clone overwrites all three
     * with the source values, which may be null.
     */
    public CoverImagesData(){
        coverImage300 = "";
        coverImage640 = "";
        coverImage1280 = "";
    }

    public String getCoverImage300() {
        return coverImage300;
    }

    public void setCoverImage300(String coverImage300) {
        this.coverImage300 = coverImage300;
    }

    public String getCoverImage640() {
        return coverImage640;
    }

    public void setCoverImage640(String coverImage640) {
        this.coverImage640 = coverImage640;
    }

    public String getCoverImage1280() {
        return coverImage1280;
    }

    public void setCoverImage1280(String coverImage1280) {
        this.coverImage1280 = coverImage1280;
    }

    /**
     * Requires a non-null coverImages. ImagesData.clone passes it along without a null check.
     */
    public static CoverImagesData clone(CoverImages coverImages){
        CoverImagesData a = new CoverImagesData();
        a.setCoverImage300(coverImages.getCoverImage300());
        a.setCoverImage640(coverImages.getCoverImage640());
        a.setCoverImage1280(coverImages.getCoverImage1280());
        return a;
    }

    public CoverImages getCoverImages() {
        CoverImages img = new CoverImages();
        img.setCoverImage300(getCoverImage300());
        img.setCoverImage640(getCoverImage640());
        img.setCoverImage1280(getCoverImage1280());
        return img;
    }
}
