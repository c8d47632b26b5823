/*
 * Lets a RadioContent travel through an Android Parcel under Parceler's ParcelWrapper contract.
 * The static write and read methods stream every field in one fixed order, including the fields
 * RadioContent inherits from PlayableModel, ModelWithAction and BaseModel, which are reached
 * through package-helper accessors. One IdentityCollection is passed through the nested Images,
 * AudioCdn, Radio and Feed writers and readers; it records each object already handled, so a
 * repeated reference becomes a single integer key instead of a second copy. writeToParcel and
 * CREATOR.createFromParcel each start a fresh collection, and read must consume values in exactly
 * the order write produced them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RadioContent$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent>
{

    /**
     * The wrapped object. getParcel hands back this same reference, and writeToParcel serializes
     * it.
     */
    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent radioContent$$0;

    /**
     * Android uses CREATOR to rebuild the wrapper. createFromParcel reads the RadioContent with a
     * new IdentityCollection, matching the fresh collection that writeToParcel starts with.
     */
    public static final Creator<RadioContent$$Parcelable> CREATOR = new Creator<RadioContent$$Parcelable>() {


        public RadioContent$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RadioContent$$Parcelable(RadioContent$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        // Returns an array of the requested size with every slot null, as the Creator contract
        // requires.
        public RadioContent$$Parcelable[] newArray(int size) {
            return new RadioContent$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Stores the given reference without copying, so later changes to the object show up in what
     * gets written.
     */
    public RadioContent$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent radioContent$$2) {
        super();
        radioContent$$0 = radioContent$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write starts a new IdentityCollection, so the keys begin again for every
        // parcel.
        write(radioContent$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Always writes an int key first. An object already seen in this collection gets only its
     * existing key; a new object gets the key returned by put, followed by all of its fields.
     */
    public static void write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent radioContent$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet recorded, which is the only case that writes the
        // fields.
        int identity$$0 = identityMap$$0 .getKey(radioContent$$1);
        if (identity$$0 != -1) {
            // A repeat reference costs one int. If the same RadioContent appears twice within one
            // write, the second occurrence writes only the first one's key, and read resolves that
            // key to the same instance.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The object is registered before its fields are written, so a nested writer that
            // reaches this same object again writes only its key. Without this, a cycle would
            // recurse without end.
            parcel$$1 .writeInt(identityMap$$0 .put(radioContent$$1));
            // Nested models go through their own static writers with the same flags and identity
            // collection, so sharing is tracked across the whole object graph.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.write(radioContent$$1 .images, parcel$$1 , flags$$0, identityMap$$0);
            parcel$$1 .writeString(radioContent$$1 .mAudio);
            parcel$$1 .writeString(radioContent$$1 .mId);
            // Dates are written as Serializable values, and read casts them back to Date.
            parcel$$1 .writeSerializable(radioContent$$1 .mUpdatedAt);
            parcel$$1 .writeString(radioContent$$1 .mAccountId);
            parcel$$1 .writeString(radioContent$$1 .mCategory);
            parcel$$1 .writeLong(radioContent$$1 .mPlayCount);
            parcel$$1 .writeSerializable(radioContent$$1 .mCreatedAt);
            parcel$$1 .writeFloat(radioContent$$1 .duration);
            parcel$$1 .writeString(radioContent$$1 .mSource);
            parcel$$1 .writeString(radioContent$$1 .mInfo);
            parcel$$1 .writeString(radioContent$$1 .mName);
            parcel$$1 .writeLong(radioContent$$1 .mFavoriteCount);
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AudioCdn$$Parcelable.write(radioContent$$1 .audioCdn, parcel$$1 , flags$$0, identityMap$$0);
            parcel$$1 .writeString(radioContent$$1 .mRadioId);
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio$$Parcelable.write(radioContent$$1 .mRadio, parcel$$1 , flags$$0, identityMap$$0);
            // Inherited fields are fetched through accessor helpers, the FG form returning the
            // value. Booleans are encoded as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$isFree (radioContent$$1)?1 :0);
            parcel$$1 .writeLong(com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$durationMedia (radioContent$$1));
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FG$contentTypeInt (radioContent$$1));
            parcel$$1 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper.accessModelWithAction$FG$PLAYLIST_CONTENT_ID (radioContent$$1));
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isInList (radioContent$$1)?1 :0);
            parcel$$1 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId (radioContent$$1));
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mPosition (radioContent$$1));
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isSelected (radioContent$$1)?1 :0);
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem (radioContent$$1)?1 :0);
            // The inherited feed is written through Feed's writer with the shared identity
            // collection, so a feed that points back to objects already written costs only their
            // keys.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mFeed (radioContent$$1), parcel$$1 , flags$$0, identityMap$$0);
            parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite (radioContent$$1)?1 :0);
            parcel$$1 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType (radioContent$$1));
        }
    }

    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent getParcel() {
        return radioContent$$0;
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Mirrors write. It reads the key, returns an instance already built for that key, or
     * otherwise builds a new RadioContent and fills its fields in write's order.
     */
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key means this object was already read earlier in the same parcel.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is only reserved has no usable instance yet, so reading cannot resolve it
            // and stops with an exception.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the same instance for every occurrence of the key, so objects shared before
            // writing are still shared after reading.
            return ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent) identityMap$$1 .get(identity$$1));
        } else {
            // Reserves a slot and immediately puts the new, still empty instance into it. Nested
            // readers that point back to this object then receive this instance while its fields
            // are still being filled.
            int reservation$$0 = identityMap$$1 .reserve();
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent radioContent$$3 = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent();
            identityMap$$1 .put(reservation$$0, radioContent$$3);
            // Each read below matches a write above in type and position. Adding, removing or
            // reordering a field on only one side shifts every later value and corrupts the
            // result.
            radioContent$$3 .images = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.read(parcel$$2, identityMap$$1);
            radioContent$$3 .mAudio = parcel$$2 .readString();
            radioContent$$3 .mId = parcel$$2 .readString();
            radioContent$$3 .mUpdatedAt = ((Date) parcel$$2 .readSerializable());
            radioContent$$3 .mAccountId = parcel$$2 .readString();
            radioContent$$3 .mCategory = parcel$$2 .readString();
            radioContent$$3 .mPlayCount = parcel$$2 .readLong();
            radioContent$$3 .mCreatedAt = ((Date) parcel$$2 .readSerializable());
            radioContent$$3 .duration = parcel$$2 .readFloat();
            radioContent$$3 .mSource = parcel$$2 .readString();
            radioContent$$3 .mInfo = parcel$$2 .readString();
            radioContent$$3 .mName = parcel$$2 .readString();
            radioContent$$3 .mFavoriteCount = parcel$$2 .readLong();
            radioContent$$3 .audioCdn = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.AudioCdn$$Parcelable.read(parcel$$2, identityMap$$1);
            radioContent$$3 .mRadioId = parcel$$2 .readString();
            radioContent$$3 .mRadio = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio$$Parcelable.read(parcel$$2, identityMap$$1);
            // Inherited fields are set through the FS accessors. readInt()==1 turns the 1/0
            // encoding back into a boolean.
            com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$isFree (radioContent$$3, (parcel$$2 .readInt()==1));
            com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$durationMedia (radioContent$$3, parcel$$2 .readLong());
            com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper.accessPlayableModel$FS$contentTypeInt (radioContent$$3, parcel$$2 .readInt());
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper.accessModelWithAction$FS$PLAYLIST_CONTENT_ID (radioContent$$3, parcel$$2 .readString());
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isInList (radioContent$$3, (parcel$$2 .readInt()==1));
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId (radioContent$$3, parcel$$2 .readString());
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mPosition (radioContent$$3, parcel$$2 .readInt());
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isSelected (radioContent$$3, (parcel$$2 .readInt()==1));
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem (radioContent$$3, (parcel$$2 .readInt()==1));
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mFeed (radioContent$$3, com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.read(parcel$$2, identityMap$$1));
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite (radioContent$$3, (parcel$$2 .readInt()==1));
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType (radioContent$$3, parcel$$2 .readString());
            // Also records the finished instance under the key read from the parcel, so later
            // occurrences of that key resolve to it.
            identityMap$$1 .put(identity$$1, radioContent$$3);
            return radioContent$$3;
        }
    }

}
