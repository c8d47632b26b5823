/*
 * Caches cover bitmaps in Realm as JPEG bytes keyed by a string id. saveImage compresses a bitmap
 * and writes one record; getImage finds that record by id and decodes it back. Each call opens and
 * closes its own default Realm instance.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.CoverImage;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;

public class RealmCoverImage {

    public static void saveImage(String id, Bitmap bitmap) {

        Realm realm = Realm.getDefaultInstance();

        // convert bitmap to byte[]
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 still goes through lossy JPEG compression and drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        // write bitmap to db
        realm.beginTransaction();
        CoverImage image = new CoverImage();
        image.setId(id);
        image.setCover(stream.toByteArray());
        realm.insertOrUpdate(image);
        realm.commitTransaction();
        realm.close();
    }

    public static Bitmap getImage(String id) {

        // The method returns null when no record matches or the record holds no cover bytes.
        Realm realm = Realm.getDefaultInstance();
        // find db
        CoverImage image = realm.where(CoverImage.class)
                .equalTo("id", id)
                .findFirst();

        // has bitmap
        if (image == null || image.getCover() == null) {
            realm.close();
            return null;
        }

        // The bytes are read before close because a Realm-managed object can't be accessed once
        // its Realm is closed.
        byte[] cover = image.getCover();
        realm.close();

        // convert byte[] to bitmap
        return BitmapFactory.decodeByteArray(cover, 0, cover.length);

    }

}
