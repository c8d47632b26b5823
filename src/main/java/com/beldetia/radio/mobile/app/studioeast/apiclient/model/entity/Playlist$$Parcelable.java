/*
 * Playlist$$Parcelable carries a Playlist across an Android Parcel. write puts an identity key
 * first and, the first time an instance is seen, every field after it in a fixed order. It hands
 * nested Images, Radio, Owner and Feed objects to their own wrappers, all sharing one
 * IdentityCollection, so an object reached twice is written once and later only referenced by key.
 * read takes values back in exactly the same order, so the two methods must change together: one
 * added, dropped or reordered field shifts every value after it.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.parcelConverter.ListTtxConverter;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Playlist$$Parcelable
    implements Parcelable, ParcelWrapper<Playlist>
{

    /**
     * Android calls this to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
     * identity keys only link objects inside one top-level parcel.
     */
    public static final Parcelable.Creator<Playlist$$Parcelable> CREATOR = new Parcelable.Creator<Playlist$$Parcelable>()
    {

        @Override
        public Playlist$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Playlist$$Parcelable(Playlist$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Playlist$$Parcelable[] newArray(int size)
        {
            return new Playlist$$Parcelable[size];
        }

    };

    private Playlist playlist;

    public Playlist$$Parcelable(Playlist playlist)
    {
        this.playlist = playlist;
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(playlist, parcel, flags, new IdentityCollection());
    }

    public static void write(Playlist playlist, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for an instance not yet recorded in this identityMap. Any other value
        // means the same object was written earlier in this parcel.
        int key = identityMap.getKey(playlist);
        if(key != -1)
        {
            // already written: only its identity key is stored
            parcel.writeInt(key);
        } else
        {
            // put records the instance and returns its new key, which is written before any field.
            // read needs that key first to register the object before reading nested objects that
            // may point back to it.
            parcel.writeInt(identityMap.put(playlist));
            // Each write from here on pairs with the read at the same position in read. Swapping
            // two lines on only one side misreads everything after them.
            Images$$Parcelable.write(playlist.images, parcel, flags, identityMap);
            parcel.writeString(playlist.mKind);
            parcel.writeString(playlist.mId);
            parcel.writeSerializable(playlist.mUpdatedAt);
            parcel.writeString(playlist.radioId);
            parcel.writeString(playlist.mAccountId);
            // A nullable Integer is written as a flag and then an optional value. For example, a
            // play count of 5 writes 1 then 5, and null writes only -1.
            if(playlist.mPlayCount == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(playlist.mPlayCount);
            }
            if(playlist.mPrivate == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                // A Boolean uses the same flag scheme, with the value stored as 1 for true and 0
                // for false.
                parcel.writeInt(playlist.mPrivate.booleanValue() ? 1 : 0);
            }
            parcel.writeSerializable(playlist.mCreatedAt);
            Radio$$Parcelable.write(playlist.radio, parcel, flags, identityMap);
            parcel.writeString(playlist.mCaption);
            Owner$$Parcelable.write(playlist.mOwner, parcel, flags, identityMap);
            parcel.writeString(playlist.mImage);
            // toParcel here and fromParcel in read must use the same encoding for the list.
            new ListTtxConverter().toParcel(playlist.ttx, parcel);
            parcel.writeString(playlist.mName);
            if(playlist.mFavoriteCount == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(playlist.mFavoriteCount);
            }
            if(playlist.mContentCount == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(playlist.mContentCount);
            }
            // Inherited fields are reached through the package helper accessors. Primitive
            // booleans are stored as 1 or 0 with no null flag.
            parcel.writeString(ModelWithAction$$PackageHelper.accessModelWithAction$FG$PLAYLIST_CONTENT_ID(playlist));
            parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isInList(playlist) ? 1 : 0);
            parcel.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(playlist));
            parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(playlist));
            parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(playlist) ? 1 : 0);
            parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(playlist) ? 1 : 0);
            Feed$$Parcelable.write(BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(playlist), parcel, flags, identityMap);
            parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(playlist) ? 1 : 0);
            parcel.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(playlist));
        }
    }

    @Override
    public Playlist getParcel()
    {
        return playlist;
    }

    /**
     * read returns an instance already rebuilt for a known identity, so shared references come
     * back as one object.
     */
    public static Playlist read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            // A reserved key means this playlist is still being built further up the call stack.
            // Returning it would hand out a half-filled object, so reading stops with an
            // exception.
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Playlist) identityMap.get(identity);
        }
        // The empty instance is registered before any nested read, so a nested object that refers
        // back to this playlist receives this same object.
        int reservation = identityMap.reserve();
        Playlist playlist = new Playlist();
        identityMap.put(reservation, playlist);
        playlist.images = Images$$Parcelable.read(parcel, identityMap);
        playlist.mKind = parcel.readString();
        playlist.mId = parcel.readString();
        playlist.mUpdatedAt = (Date) parcel.readSerializable();
        playlist.radioId = parcel.readString();
        playlist.mAccountId = parcel.readString();
        // The conditional evaluates the flag read before the value read, which keeps the stream
        // order. A negative flag yields null and consumes no value.
        playlist.mPlayCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // A stored 1 gives true. Any other stored value gives false.
        playlist.mPrivate = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        playlist.mCreatedAt = (Date) parcel.readSerializable();
        playlist.radio = Radio$$Parcelable.read(parcel, identityMap);
        playlist.mCaption = parcel.readString();
        playlist.mOwner = Owner$$Parcelable.read(parcel, identityMap);
        playlist.mImage = parcel.readString();
        playlist.ttx = new ListTtxConverter().fromParcel(parcel);
        playlist.mName = parcel.readString();
        playlist.mFavoriteCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        playlist.mContentCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        ModelWithAction$$PackageHelper.accessModelWithAction$FS$PLAYLIST_CONTENT_ID(playlist, parcel.readString());
        BaseModel$$PackageHelper.accessBaseModel$FS$isInList(playlist, parcel.readInt() == 1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(playlist, parcel.readString());
        BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(playlist, parcel.readInt());
        BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(playlist, parcel.readInt() == 1);
        BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(playlist, parcel.readInt() == 1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(playlist, Feed$$Parcelable.read(parcel, identityMap));
        BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(playlist, parcel.readInt() == 1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(playlist, parcel.readString());
        // The finished instance is stored under the identity key taken from the parcel, so later
        // references to that key resolve to it.
        identityMap.put(identity, playlist);
        return playlist;
    }

}
