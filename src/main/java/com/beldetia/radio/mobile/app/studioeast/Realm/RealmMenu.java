/*
 * Caches menu icon images in the default Realm as PNG bytes keyed by a string id, with static
 * helpers to wipe the cache, store an icon, load one as a Drawable and test whether one exists.
 */
package com.beldetia.radio.mobile.app.studioeast.Realm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.beldetia.radio.mobile.app.studioeast.Realm.model.ImageMenu;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;

public class RealmMenu {


    public static void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(ImageMenu.class);
        realm.commitTransaction();
    }

    /**
     * The bitmap is compressed before the transaction starts, and insertOrUpdate replaces any
     * earlier image stored under the same id.
     */
    public static void saveImageMenu(final String id, Bitmap bmp) {
        Realm realm = Realm.getDefaultInstance();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

        realm.executeTransaction(realm1 -> {
            ImageMenu menu = new ImageMenu();
            menu.setId(id);
            menu.setData(out.toByteArray());
            realm1.insertOrUpdate(menu);
        });
    }

    /**
     * Returns null when no record has this id.
     */
    public static Drawable getImageMenu(Context context, String id) {
        Realm realm = Realm.getDefaultInstance();
        ImageMenu menu = realm.where(ImageMenu.class).equalTo("id", id).findFirst();
        if (menu == null) {
            return null;
        }
        byte[] data = menu.getData();
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        return new BitmapDrawable(context.getResources(), bmp);
    }

    /**
     * Matches the given URL against the id field, so this finds only icons that were stored with
     * their URL as the id.
     */
    public static boolean isIconExist (String url) {
        ImageMenu imageMenu = Realm.getDefaultInstance().where(ImageMenu.class).equalTo("id", url).findFirst();
        return  imageMenu != null;
    }

}
