/*
 * Wraps an Owner so Android can pass it through a Parcel, writing and reading its fields in one
 * fixed order that read must mirror exactly. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. That collection is shared with the
 * nested Images and Feed writers and readers, so an object already seen in the same pass travels
 * only as its integer key. On reading, a key is reserved and the new Owner registered before its
 * nested objects are read.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Owner$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner>
{

    /**
     * The wrapped Owner, set by the constructor and handed back unchanged by getParcel.
     */
    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner owner$$0;

    /**
     * Android looks up this static field to rebuild wrappers; createFromParcel passes read an
     * empty identity collection, so each top-level unparcel starts with no known instances.
     */
    public final static Parcelable.Creator<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable > CREATOR = new Parcelable.Creator<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable> () {


        @Override
        public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable createFromParcel(Parcel parcel$$11) {
            return new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable[] newArray(int size$$3) {
            return new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner$$Parcelable[size$$3];
        }
    }
    ;

    public Owner$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner owner$$2) {
        owner$$0 = owner$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        // A new collection per call means shared references are collapsed only within this one
        // write, not across separate parcels.
        write(owner$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * Each Owner starts with an int key: an Owner already written in this pass gets only its
     * existing key and no fields. Otherwise put assigns a new key, which is written ahead of the
     * fields.
     */
    public static void write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner owner$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0 .getKey(owner$$1);
        // A key of -1 marks an object not yet in the collection.
        if (identity$$1 != (- 1)) {
            parcel$$1 .writeInt(identity$$1);
            return ;
        }
        parcel$$1 .writeInt(identity$$0 .put(owner$$1));
        {
            // Images comes first and shares the same collection; read consumes it at the same
            // position.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.write(owner$$1.images, parcel$$1, flags$$1, identity$$0);
        }
        parcel$$1 .writeString(owner$$1.mLastName);
        parcel$$1 .writeString(owner$$1.mUsername);
        parcel$$1 .writeString(owner$$1.mProfilePicture);
        parcel$$1 .writeString(owner$$1.mId);
        parcel$$1 .writeString(owner$$1.mFirstName);
        // From here on, the inherited BaseModel fields are fetched through
        // BaseModel$$PackageHelper getters. Booleans become 1 or 0 ints.
        parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isInList(owner$$1) ?1 : 0);
        parcel$$1 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(owner$$1));
        parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(owner$$1));
        parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(owner$$1) ?1 : 0);
        parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(owner$$1) ?1 : 0);
        {
            // Feed is nested with the same collection, so a Feed reachable from several objects in
            // one tree is written in full only once.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(owner$$1), parcel$$1, flags$$1, identity$$0);
        }
        parcel$$1 .writeInt(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(owner$$1) ?1 : 0);
        parcel$$1 .writeString(com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(owner$$1));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner getParcel() {
        return owner$$0;
    }

    /**
     * Reverses write: reads the key, then either returns a known instance or builds a new Owner
     * field by field.
     */
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner read(Parcel parcel$$13, IdentityCollection identity$$3) {
        int identity$$4 = parcel$$13 .readInt();
        if (identity$$3 .containsKey(identity$$4)) {
            // A reserved key belongs to an instance whose reading has not finished; rather than
            // hand out a half-built object, this throws.
            if (identity$$3 .isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key already read returns the same instance, so two references to one Owner come
            // back as one object.
            return ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner) identity$$3 .get(identity$$4));
        }
        // The fresh Owner is stored under a reserved key before Images and Feed are read, so a
        // reference back to it from them resolves to this object.
        int identity$$5 = identity$$3 .reserve();
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner owner$$8 = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Owner();
        identity$$3 .put(identity$$5, owner$$8);
        // Order must match write exactly: Images, last name, username, profile picture, id, first
        // name, then the BaseModel fields.
        owner$$8.images = ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images) com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.read(parcel$$13, identity$$3));
        owner$$8.mLastName = ((String) parcel$$13 .readString());
        owner$$8.mUsername = ((String) parcel$$13 .readString());
        owner$$8.mProfilePicture = ((String) parcel$$13 .readString());
        owner$$8.mId = ((String) parcel$$13 .readString());
        owner$$8.mFirstName = ((String) parcel$$13 .readString());
        // Only 1 reads back as true; any other int gives false.
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isInList(owner$$8, (parcel$$13 .readInt() == 1));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(owner$$8, ((String) parcel$$13 .readString()));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(owner$$8, ((int) parcel$$13 .readInt()));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(owner$$8, (parcel$$13 .readInt() == 1));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(owner$$8, (parcel$$13 .readInt() == 1));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(owner$$8, ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed) com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.read(parcel$$13, identity$$3)));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(owner$$8, (parcel$$13 .readInt() == 1));
        com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(owner$$8, ((String) parcel$$13 .readString()));
        // Also files the Owner under the key taken from the parcel, so later occurrences of that
        // key return this instance.
        identity$$3 .put(identity$$4, owner$$8);
        return owner$$8;
    }

}
