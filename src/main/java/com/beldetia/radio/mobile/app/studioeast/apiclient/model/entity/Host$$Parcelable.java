/*
 * Turns a Host into an Android Parcel and back by writing and reading its own fields, then the
 * inherited BaseModel fields through BaseModel$$PackageHelper. Nested Images and Feed objects go
 * through their own wrappers and share one IdentityCollection. Because of that, an object met
 * twice is written once and later rebuilt as the same instance. read must take values in exactly
 * the order write puts them, or every later field is misread.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Host$$Parcelable implements Parcelable, ParcelWrapper<Host> {

	/**
	 * The wrapped Host: set by the constructor or by CREATOR after reading, and returned by
	 * getParcel.
	 */
	private Host host$$0;

	public Host$$Parcelable(Host host$$2) {
		host$$0 = host$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// Each top-level write starts a new identity map, so references are shared only within
		// this one parcel.
		write(host$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(Host host$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// getKey returns -1 for an object not yet written; otherwise only its key is written and
		// the reader resolves it to the instance it already built.
		int identity$$0 = identityMap$$0.getKey(host$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The newly assigned key goes first, so read can register the instance before reading
			// its fields.
			parcel$$1.writeInt(identityMap$$0.put(host$$1));
			parcel$$1.writeString(host$$1.accountId);
			Images$$Parcelable.write(host$$1.images, parcel$$1, flags, identityMap$$0);
			parcel$$1.writeString(host$$1.mPenyiarId);
			parcel$$1.writeString(host$$1.mVoice);
			parcel$$1.writeString(host$$1.mPicture);
			parcel$$1.writeString(host$$1.mId);
			parcel$$1.writeString(host$$1.mSex);
			parcel$$1.writeString(host$$1.mName);
			parcel$$1.writeString(host$$1.mRadioId);
			// Booleans are written as ints, 1 for true and 0 for false.
			parcel$$1.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isInList(host$$1) ? 1 : 0);
			parcel$$1.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(host$$1));
			parcel$$1.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(host$$1));
			parcel$$1.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(host$$1) ? 1 : 0);
			parcel$$1.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(host$$1) ? 1 : 0);
			Feed$$Parcelable.write(BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(host$$1), parcel$$1, flags, identityMap$$0);
			parcel$$1.writeInt(BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(host$$1) ? 1 : 0);
			parcel$$1.writeString(BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(host$$1));
		}
	}

	@Override
	public int describeContents() {
		// 0 means no special contents such as file descriptors.
		return 0;
	}

	@Override
	public Host getParcel() {
		return host$$0;
	}

	public static final Parcelable.Creator<Host$$Parcelable> CREATOR = new Parcelable.Creator<Host$$Parcelable>() {
		@Override
		public Host$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new Host$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public Host$$Parcelable[] newArray(int size) {
			return new Host$$Parcelable[size];
		}
	};

	public static Host read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		// The first int is always the identity key written by write.
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A key that is reserved but not yet filled means construction has looped back on
			// itself, so reading stops.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Host) identityMap$$1.get(identity$$1);
		} else {
			// The empty Host is registered before its fields are read, so a nested reference back
			// to it gets this same instance.
			int key$$0 = identityMap$$1.reserve();
			Host host$$3 = new Host();
			identityMap$$1.put(key$$0, host$$3);
			host$$3.accountId = parcel$$3.readString();
			host$$3.images = Images$$Parcelable.read(parcel$$3, identityMap$$1);
			host$$3.mPenyiarId = parcel$$3.readString();
			host$$3.mVoice = parcel$$3.readString();
			host$$3.mPicture = parcel$$3.readString();
			host$$3.mId = parcel$$3.readString();
			host$$3.mSex = parcel$$3.readString();
			host$$3.mName = parcel$$3.readString();
			host$$3.mRadioId = parcel$$3.readString();
			// Only 1 reads as true; any other int gives false.
			BaseModel$$PackageHelper.accessBaseModel$FS$isInList(host$$3, parcel$$3.readInt() == 1);
			BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(host$$3, parcel$$3.readString());
			BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(host$$3, parcel$$3.readInt());
			BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(host$$3, parcel$$3.readInt() == 1);
			BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(host$$3, parcel$$3.readInt() == 1);
			BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(host$$3, Feed$$Parcelable.read(parcel$$3, identityMap$$1));
			BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(host$$3, parcel$$3.readInt() == 1);
			BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(host$$3, parcel$$3.readString());
			// Registers the finished instance under the key taken from the parcel.
			identityMap$$1.put(identity$$1, host$$3);
			return host$$3;
		}
	}
}
