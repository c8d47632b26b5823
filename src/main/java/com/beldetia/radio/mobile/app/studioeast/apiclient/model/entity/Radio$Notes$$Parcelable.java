/*
 * Writes and reads Radio.Notes with the same identity-keyed layout as the other wrappers: an
 * identity key, then for a first occurrence the note text and the enable flag as 1 or 0. An object
 * repeated in one parcel is written as its key alone and read back as the same instance. read must
 * consume the two values in the order write produced them.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Notes so it can travel as its own Parcelable; Radio's wrapper also embeds Notes directly
 * through the static write and read methods.
 */
@SuppressWarnings("unchecked")
public class Radio$Notes$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes>
{

    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes notes$$0;
    public final static Parcelable.Creator<Radio$Notes$$Parcelable> CREATOR =
        new Creator<Radio$Notes$$Parcelable>() {


            public Radio$Notes$$Parcelable createFromParcel(android.os.Parcel parcel)
            {
                // Starts a fresh identity collection, so keys only refer to objects inside this
                // one parcel.
                return new Radio$Notes$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Radio$Notes$$Parcelable[] newArray(int size)
            {
                return new Radio$Notes$$Parcelable[size] ;
            }

        }
    ;

    public Radio$Notes$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes notes$$2)
    {
        notes$$0 = notes$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        write(notes$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes notes$$Parcel, android.os.Parcel parcel$$Parcel, int parcelableFlags, IdentityCollection identity$$Parcel)
    {
        // A key other than -1 means this Notes was already written in the current parcel, so only
        // that key is stored.
        int identity$$2 = identity$$Parcel .getKey(notes$$Parcel);
        if (identity$$2 != -1) {
            parcel$$Parcel.writeInt(identity$$2);
        } else {
            // The new key is written before the two fields so read can register the object under
            // it.
            parcel$$Parcel.writeInt(identity$$Parcel.put(notes$$Parcel));
            parcel$$Parcel.writeString(notes$$Parcel.note);
            // The boolean is stored as an int, and read treats only 1 as true.
            parcel$$Parcel.writeInt(notes$$Parcel.enable ? 1 : 0);
        }
    }

    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes getParcel()
    {
        return notes$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns a cached instance for a known key, otherwise builds one and consumes one string and
     * one int from the parcel.
     */
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes read(android.os.Parcel parcel$$2, IdentityCollection identity$$6)
    {
        int identity$$7 = parcel$$2 .readInt();
        if (identity$$6 .containsKey(identity$$7)) {
            // A key that is still only reserved belongs to a Notes whose construction has not
            // finished, and reading cannot continue.
            if (identity$$6 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes) identity$$6 .get(identity$$7));
        } else {
            int identity$$3 = identity$$6 .reserve();
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes notes$$Parcel = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio.Notes();
            // The empty instance is registered before its fields are read, the same order the
            // Radio wrapper uses.
            identity$$6 .put(identity$$3, notes$$Parcel);
            notes$$Parcel.note = parcel$$2 .readString();
            // Any value other than 1, including a corrupted one, yields false.
            notes$$Parcel.enable = parcel$$2 .readInt() == 1;
            // Stores the result under the key from the parcel so later back references resolve to
            // this object.
            identity$$6 .put(identity$$7, notes$$Parcel);
            return notes$$Parcel;
        }
    }

}
