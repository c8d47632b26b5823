/*
 * Serializes an Upload into an Android Parcel and rebuilds it from one, following Parceler's
 * wrapper pattern. write emits every field in a fixed order, including fields inherited from
 * PlayableModel, ModelWithAction and BaseModel, and read consumes them in exactly that order, so
 * the two methods must always change together. Both share an IdentityCollection that maps objects
 * to integer keys, so an object reached twice is written once and comes back as one shared
 * instance. Nested Images, Owner, AudioCdn and Feed values go to their own Parcelable classes with
 * the same collection.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Upload$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload>
{

    /**
     * Creator the platform uses to rebuild wrappers; each read starts a fresh identity collection,
     * so keys only need to agree within one parcel.
     */
    public final static Parcelable.Creator<Upload$$Parcelable> CREATOR = new Creator<Upload$$Parcelable>() {


        public Upload$$Parcelable createFromParcel(Parcel parcel) {
            return new Upload$$Parcelable(Upload$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Upload$$Parcelable[] newArray(int size) {
            return new Upload$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped upload; getParcel hands it back unchanged.
     */
    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload upload$$0;

    public Upload$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload upload$$2) {
        upload$$0 = upload$$2;
    }

    /**
     * A new identity collection per write means key numbering starts anew for every parcel.
     */
    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(upload$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * The key is written first: a known object gets only its existing key, and a new one gets a
     * fresh key followed by all its fields. Example: if the same upload is reached twice inside
     * one parcel, the second visit writes only the key that put returned on the first visit.
     */
    public static void write(Upload upload$$2, Parcel parcel$$4, int parcelableFlags, IdentityCollection identity$$3) {
        int key$$5 = identity$$3 .getKey(upload$$2);
        if (key$$5 != -1) {
            parcel$$4 .writeInt( key$$5);
        } else {
            parcel$$4 .writeInt(identity$$3 .put(upload$$2));
            Images$$Parcelable.write(upload$$2 .images, parcel$$4, parcelableFlags, identity$$3);
            parcel$$4 .writeInt( upload$$2 .isExplicit ? 1 : 0);
            parcel$$4 .writeString( upload$$2 .mAudio);
            parcel$$4 .writeString( upload$$2 .mId);
            parcel$$4 .writeSerializable( upload$$2 .mUpdatedAt);
            parcel$$4 .writeString( upload$$2 .mAccountId);
            // Nullable integers use a marker: -1 for null, otherwise 1 and then the value, so a
            // play count of 5 becomes 1, 5 and null becomes -1.
            if (upload$$2 .mPlayCount == null) {
                parcel$$4 .writeInt (-1);
            } else {
                parcel$$4 .writeInt (1);
                parcel$$4 .writeInt ( upload$$2 .mPlayCount);
            }
            // The list is written as its size followed by each string, or -1 for null. ["a","b"]
            // becomes 2, "a", "b", and an empty list writes 0 and reads back as an empty list
            // rather than null.
            if (upload$$2 .ttxIds == null) {
                parcel$$4 .writeInt (-1);
            } else {
                parcel$$4 .writeInt ( upload$$2 .ttxIds.size());
                for (String string$$6 : upload$$2 .ttxIds) {
                    parcel$$4 .writeString(string$$6);
                }
            }
            // Same marker scheme as the integers, with the Boolean stored as 1 or 0 after the
            // marker.
            if (upload$$2 .mPrivate == null) {
                parcel$$4 .writeInt (-1);
            } else {
                parcel$$4 .writeInt (1);
                parcel$$4 .writeInt ( upload$$2 .mPrivate ? 1 : 0);
            }
            parcel$$4 .writeSerializable( upload$$2 .mCreatedAt);
            parcel$$4 .writeFloat( upload$$2 .duration);
            parcel$$4 .writeString( upload$$2 .mCaption);
            Owner$$Parcelable.write(upload$$2 .mOwner, parcel$$4, parcelableFlags, identity$$3);
            parcel$$4 .writeString( upload$$2 .mName);
            if (upload$$2 .mFavoriteCount == null) {
                parcel$$4 .writeInt (-1);
            } else {
                parcel$$4 .writeInt (1);
                parcel$$4 .writeInt ( upload$$2 .mFavoriteCount);
            }
            parcel$$4 .writeString( upload$$2 .mCoverArt);
            AudioCdn$$Parcelable.write(upload$$2 .audioCdn, parcel$$4, parcelableFlags, identity$$3);
            // From here on the fields belong to superclasses in other packages and are reached
            // through each package's helper getters; read uses the matching setters in the same
            // order.
            parcel$$4 .writeInt( com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$isFree(upload$$2) ? 1 : 0);
            parcel$$4 .writeLong(com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$durationMedia(upload$$2));
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$contentTypeInt(upload$$2));
            parcel$$4 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper.accessModelWithAction$FG$PLAYLIST_CONTENT_ID(upload$$2));
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isInList(upload$$2) ? 1 : 0);
            parcel$$4 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(upload$$2));
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(upload$$2));
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(upload$$2) ? 1 : 0);
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(upload$$2) ? 1 : 0);
            Feed$$Parcelable.write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(upload$$2), parcel$$4, parcelableFlags, identity$$3);
            parcel$$4 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(upload$$2) ? 1 : 0);
            parcel$$4 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(upload$$2));
        }
    }

    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload getParcel() {
        return upload$$0;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the key first. A key already in the collection returns the instance built earlier. A
     * key that is still only reserved means the object is needed before it exists, and the code
     * stops with an exception.
     */
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload read(Parcel parcel$$7, IdentityCollection identity$$5) {
        int key$$8 = parcel$$7 .readInt();
        if (identity$$5 .containsKey(key$$8)) {
            if (identity$$5 .isReserved(key$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload) identity$$5 .get(key$$8);
        }
        // Reserves a slot and stores the new, still empty upload in it before any field is read. A
        // nested value that points back to this upload then resolves to this same instance instead
        // of starting a second one.
        int reservation$$9 = identity$$5 .reserve();
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload upload$$1;
        upload$$1 = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload();
        identity$$5 .put(reservation$$9, upload$$1);
        upload$$1 .images = Images$$Parcelable.read(parcel$$7, identity$$5);
        upload$$1 .isExplicit = parcel$$7 .readInt() == 1;
        upload$$1 .mAudio = parcel$$7 .readString();
        upload$$1 .mId = parcel$$7 .readString();
        upload$$1 .mUpdatedAt = ((Date) parcel$$7 .readSerializable());
        upload$$1 .mAccountId = parcel$$7 .readString();
        // Reverses the marker: any negative value means null, otherwise the next int is the value.
        int int$$0$$ = parcel$$7 .readInt();
        upload$$1 .mPlayCount = int$$0$$ < 0 ? null : parcel$$7 .readInt();
        int int$$1$$ = parcel$$7 .readInt();
        // A negative size yields null; otherwise exactly that many strings are read.
        List<String> list$$0$$ = int$$1$$ < 0 ? null : new ArrayList<String>();
        if (list$$0$$ != null) {
            for (int count$$1 = 0; count$$1 < int$$1$$; count$$1++) {
                String aString$$6 = parcel$$7 .readString();
                list$$0$$.add(aString$$6);
            }
        }
        upload$$1 .ttxIds = list$$0$$;
        int int$$2$$ = parcel$$7 .readInt();
        Boolean boolean$$1 = int$$2$$ < 0 ? null : parcel$$7 .readInt() == 1;
        upload$$1 .mPrivate = boolean$$1;
        upload$$1 .mCreatedAt = ((Date) parcel$$7 .readSerializable());
        // duration is a plain float with no null marker, unlike the boxed counters.
        upload$$1 .duration = parcel$$7 .readFloat();
        upload$$1 .mCaption = parcel$$7 .readString();
        upload$$1 .mOwner = Owner$$Parcelable.read(parcel$$7, identity$$5);
        upload$$1 .mName = parcel$$7 .readString();
        int int$$3$$ = parcel$$7 .readInt();
        Integer int$$4$$ = int$$3$$ < 0 ? null : parcel$$7 .readInt();
        upload$$1 .mFavoriteCount = int$$4$$;
        upload$$1 .mCoverArt = parcel$$7 .readString();
        upload$$1 .audioCdn = AudioCdn$$Parcelable.read(parcel$$7, identity$$5);
        // Booleans were written as 1 or 0, so only 1 restores true.
        com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$isFree(upload$$1, (parcel$$7 .readInt() == 1 ? true : false));
        com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$durationMedia(upload$$1, parcel$$7 .readLong());
        com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$contentTypeInt(upload$$1, parcel$$7 .readInt());
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper.accessModelWithAction$FS$PLAYLIST_CONTENT_ID(upload$$1, parcel$$7 .readString());
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isInList(upload$$1, parcel$$7 .readInt() == 1 ? true : false);
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(upload$$1, parcel$$7 .readString());
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(upload$$1, parcel$$7 .readInt());
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(upload$$1, parcel$$7 .readInt() == 1 ? true : false);
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(upload$$1, parcel$$7 .readInt() == 1 ? true : false);
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(upload$$1, Feed$$Parcelable.read(parcel$$7, identity$$5));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(upload$$1, parcel$$7 .readInt() == 1 ? true : false);
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(upload$$1, parcel$$7 .readString());
        // Registers the finished upload under the key read from the parcel, so later references
        // with that key return this instance.
        identity$$5 .put(key$$8, upload$$1);
        return upload$$1;
    }

}
