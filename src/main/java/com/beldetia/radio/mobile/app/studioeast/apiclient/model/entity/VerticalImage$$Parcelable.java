/*
 * Wraps a VerticalImage so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to track instances already handled. writeToParcel starts a fresh identity map
 * and hands off to the static write, and CREATOR.createFromParcel does the same with read and
 * wraps the result. write emits an int identity, followed by the single string field only the
 * first time an instance is seen. read must consume exactly that sequence, in that order.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VerticalImage$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage>
{

    /**
     * The wrapped instance, returned unchanged by getParcel and written by writeToParcel.
     */
    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage verticalImage$$0;

    public VerticalImage$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage verticalImage$$2) {
        verticalImage$$0 = verticalImage$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means identities are shared only within
        // this one parcel operation.
        write(verticalImage$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage verticalImage$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 when this instance has not yet been written through this map.
        int identity$$0 = identityMap$$0 .getKey(verticalImage$$1);
        if (identity$$0 != (-1)) {
            // Repeat occurrence: only the earlier identity is written, so the reader resolves it
            // to the object it already built.
            parcel$$1 .writeInt(identity$$0);
        } else {
            // First occurrence: put assigns a new identity, which is written before the field so
            // read can register it.
            parcel$$1 .writeInt(identityMap$$0 .put(verticalImage$$1));
            parcel$$1 .writeString(verticalImage$$1 .verticalImage720);
        }
    }

    @Override
    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage getParcel() {
        return verticalImage$$0;
    }

    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        // This mirrors write: the identity int comes first, and the string follows only when that
        // identity has not been seen yet.
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity belongs to an object still being built further up the stack, and
            // Parceler refuses such a loop.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage) identityMap$$1 .get(identity$$1));
        } else {
            // The reserved slot is filled at once with the empty instance, then the field is read.
            // Finally the instance is stored under the parcel's identity so later references
            // return this same object.
            int key$$0 = identityMap$$1 .reserve();
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage verticalImage$$3 = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.VerticalImage();
            identityMap$$1 .put(key$$0, verticalImage$$3);
            verticalImage$$3 .verticalImage720 = parcel$$2 .readString();
            identityMap$$1 .put(identity$$1, verticalImage$$3);
            return verticalImage$$3;
        }
    }

    public final static Parcelable.Creator<VerticalImage$$Parcelable> CREATOR = new Parcelable.Creator<VerticalImage$$Parcelable>() {


        @Override
        public VerticalImage$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Starts its own identity map, matching the fresh one writeToParcel used.
            return new VerticalImage$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public VerticalImage$$Parcelable[] newArray(int size) {
            return new VerticalImage$$Parcelable[size] ;
        }

    }
    ;

}
