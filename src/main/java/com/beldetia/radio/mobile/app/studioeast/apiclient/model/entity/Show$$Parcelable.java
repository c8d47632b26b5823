/*
 * Copies a Show to and from an Android Parcel: first its own strings and nested Images, then the
 * inherited BaseModel fields, including a nested Feed, through the BaseModel$$PackageHelper
 * accessors. A Parcel is read strictly by position, so read must consume values in exactly the
 * order write produces them, and a change to one needs the same change to the other. One
 * IdentityCollection is passed through all nested write or read calls of a single operation. It
 * gives each instance an integer identity, so an object reached twice is written once and comes
 * back as one shared instance.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Show$$Parcelable
    implements Parcelable, ParcelWrapper<Show>
{

    private Show show;

    public Show$$Parcelable(Show show) {
        this.show = show;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write means identities only dedupe references within
        // this one parcel.
        write(show, parcel, flags, new IdentityCollection());
    }

    public static void write(Show show, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A Show already written earlier in this parcel is emitted as just its identity int, which
        // read resolves through its containsKey branch instead of rebuilding the object.
        int identity = identityMap.getKey(show);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is written before any field so the reader sees it first and can register
        // the instance before nested objects that might refer back to it.
        identity = identityMap.put(show);
        parcel.writeInt(identity);
        parcel.writeString(show.mFromDate);
        Images$$Parcelable.write(show.mImages, parcel, flags, identityMap);
        parcel.writeString(show.mDays);
        parcel.writeString(show.mWeekId);
        parcel.writeString(show.mId);
        parcel.writeString(show.mToDate);
        parcel.writeString(show.mDescription);
        parcel.writeString(show.mAcaraId);
        parcel.writeString(show.mStartTime);
        parcel.writeString(show.mCover);
        parcel.writeString(show.mFinishTime);
        parcel.writeString(show.mName);
        parcel.writeString(show.mCoverArt);
        parcel.writeString(show.mRadioId);
        // Booleans travel as 1 or 0 ints, and read turns them back with ==1, so any other int
        // reads as false.
        parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isInList(show)?1:0);
        parcel.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(show));
        parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(show));
        parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(show)?1:0);
        parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(show)?1:0);
        // Feed is written through the same identity map, so a Feed shared with other objects in
        // this parcel is written once.
        Feed$$Parcelable.write(BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(show), parcel, flags, identityMap);
        parcel.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(show)?1:0);
        parcel.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(show));
    }

    @Override
    public Show getParcel() {
        return show;
    }

    public static final Parcelable.Creator<Show$$Parcelable> CREATOR = new Creator<Show$$Parcelable>() {
        @Override
        public Show$$Parcelable createFromParcel(Parcel parcel) {
            return new Show$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Show$$Parcelable[] newArray(int size) {
            return new Show$$Parcelable[size];
        }
    };

    public static Show read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this Show was already read or is being read, so the existing
        // entry is used.
        if (identityMap.containsKey(Integer.valueOf(identity))) {
            // A key that is reserved but not yet usable points back to an instance still under
            // construction, and reading stops with an exception rather than returning an
            // incomplete object.
            if (identityMap.isReserved(Integer.valueOf(identity))) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Show) identityMap.get(Integer.valueOf(identity));
        }
        int reservation = identityMap.reserve();
        Show show = new Show();
        // The new object is registered before its fields are read, so nested Images or Feed data
        // referring back to it resolves to this same instance.
        identityMap.put(Integer.valueOf(reservation), show);
        show.mFromDate = parcel.readString();
        show.mImages = Images$$Parcelable.read(parcel, identityMap);
        show.mDays = parcel.readString();
        show.mWeekId = parcel.readString();
        show.mId = parcel.readString();
        show.mToDate = parcel.readString();
        show.mDescription = parcel.readString();
        show.mAcaraId = parcel.readString();
        show.mStartTime = parcel.readString();
        show.mCover = parcel.readString();
        show.mFinishTime = parcel.readString();
        show.mName = parcel.readString();
        show.mCoverArt = parcel.readString();
        show.mRadioId = parcel.readString();
        BaseModel$$PackageHelper.accessBaseModel$FS$isInList(show, parcel.readInt()==1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(show, parcel.readString());
        BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(show, parcel.readInt());
        BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(show, parcel.readInt()==1);
        BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(show, parcel.readInt()==1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(show, Feed$$Parcelable.read(parcel, identityMap));
        BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(show, parcel.readInt()==1);
        BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(show, parcel.readString());
        // Storing the object under the identity read from the parcel lets later back-references in
        // the stream find it.
        identityMap.put(Integer.valueOf(identity), show);
        return show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
