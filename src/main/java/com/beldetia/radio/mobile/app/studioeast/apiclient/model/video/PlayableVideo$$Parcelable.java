/*
 * Moves a PlayableVideo into an Android Parcel and back by wrapping it as a Parcelable. Writing
 * and reading share a scheme keyed by an IdentityCollection. The first time an instance is met,
 * its new key is written, followed by its raw and hls strings. Any later meeting of the same
 * instance writes only that key. Reading mirrors this, so the field order in write and read must
 * stay the same.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayableVideo$$Parcelable implements Parcelable, ParcelWrapper<PlayableVideo> {
    public static final Parcelable.Creator<PlayableVideo$$Parcelable> CREATOR = new Parcelable.Creator<PlayableVideo$$Parcelable>() {

        @Override
        public PlayableVideo$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so keys only refer to
            // objects within one parcel.
            return new PlayableVideo$$Parcelable(PlayableVideo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PlayableVideo$$Parcelable[] newArray(int size) {
            return new PlayableVideo$$Parcelable[size];
        }

    };
    private PlayableVideo playableVideo$$0;

    public PlayableVideo$$Parcelable(PlayableVideo playableVideo$$2) {
        playableVideo$$0 =  playableVideo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(playableVideo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PlayableVideo playableVideo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written; otherwise only its existing key is
        // written as a back-reference.
        int identity$$0 = identityMap$$0.getKey(playableVideo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(playableVideo$$1));
            parcel$$1.writeString(playableVideo$$1.raw);
            parcel$$1.writeString(playableVideo$$1.hls);
        }
    }

    @Override
    public PlayableVideo getParcel() {
        return playableVideo$$0;
    }

    public static PlayableVideo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key means that object is still being built, so a reference to it cannot
            // be resolved and reading stops.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PlayableVideo) identityMap$$1.get(identity$$1);
        } else {
            int key$$3 = identityMap$$1.reserve();
            PlayableVideo playableVideo$$3 = new PlayableVideo();
            identityMap$$1.put(key$$3, playableVideo$$3);
            playableVideo$$3.raw = parcel$$3.readString();
            playableVideo$$3.hls = parcel$$3.readString();
            identityMap$$1.put(identity$$1, playableVideo$$3);
            return playableVideo$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
