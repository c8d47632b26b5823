/*
 * Lets a Radio cross Android Parcel boundaries by writing and reading its fields in one fixed
 * order. write first emits an identity key taken from a shared IdentityCollection. An object
 * already seen in the same write is stored as that key alone. Otherwise the key is followed by
 * every field, with nested Notes, Images, RadioApps and Feed values passed to their own wrappers
 * along with the same collection. read mirrors this step by step, returning an already rebuilt
 * instance for a known key or building a new Radio, so the write and read sequences must stay
 * identical or every later value is misread.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so Android can carry the wrapper, and ParcelWrapper so callers can recover
 * the wrapped Radio through getParcel once it has been unparcelled.
 */
@SuppressWarnings("unchecked")
public class Radio$$Parcelable
    implements Parcelable, ParcelWrapper<com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio>
{

    /**
     * The wrapped Radio: either the instance handed to the constructor before writing, or the one
     * rebuilt by read inside createFromParcel.
     */
    private com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio radio$$0;
    /**
     * Android looks up this static CREATOR by name when it rebuilds the wrapper from a Parcel, so
     * it must stay public, static and named exactly CREATOR.
     */
    public final static Parcelable.Creator<Radio$$Parcelable> CREATOR =
        new Creator<Radio$$Parcelable>() {


            public Radio$$Parcelable createFromParcel(android.os.Parcel parcel)
            {
                // Each top-level read starts with an empty IdentityCollection, so keys in the
                // parcel only ever refer to objects met earlier in this same parcel, matching the
                // fresh collection used by writeToParcel.
                return new Radio$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Radio$$Parcelable[] newArray(int size)
            {
                // Only allocates the array; every slot starts as null.
                return new Radio$$Parcelable[size] ;
            }

        }
    ;

    public Radio$$Parcelable(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio radio$$2)
    {
        radio$$0 = radio$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // A new collection per top-level write means back references never reach objects from
        // another parcel; nested wrappers reuse this collection through the static write calls.
        write(radio$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Static so other wrappers can embed a Radio inside their own parcel by passing their
     * IdentityCollection along, which keeps shared objects shared across the whole graph.
     */
    public static void write(com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio radio$$Parcel, android.os.Parcel parcel$$Parcel, int parcelableFlags, IdentityCollection identity$$Parcel)
    {
        // A result of -1 marks an object not yet written in this parcel; any other value is the
        // key it was given earlier.
        int identity$$2 = identity$$Parcel .getKey(radio$$Parcel);
        if (identity$$2 != -1) {
            // A repeat occurrence writes only its key, so a Radio reached twice, for example again
            // through its Feed, is stored once and read back as the same instance.
            parcel$$Parcel.writeInt(identity$$2);
        } else {
            // put registers the Radio before any field is written, so a nested value that points
            // back at this Radio is written as a plain key instead of recursing without end.
            parcel$$Parcel.writeInt(identity$$Parcel.put(radio$$Parcel));
            // Each primitive boolean becomes 1 or 0; read turns only the value 1 back into true.
            parcel$$Parcel.writeInt(radio$$Parcel.hideProgram ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.facebookPageUrl);
            parcel$$Parcel.writeInt(radio$$Parcel.websiteShowEnable ? 1 : 0);
            // Nested objects are written in place, in the middle of the field list, and read
            // expects them at exactly this position.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio$Notes$$Parcelable.write(radio$$Parcel.notes, parcel$$Parcel, parcelableFlags, identity$$Parcel);
            parcel$$Parcel.writeString(radio$$Parcel.mStatStream1);
            parcel$$Parcel.writeString(radio$$Parcel.mStatStream2);
            parcel$$Parcel.writeString(radio$$Parcel.twitterUrl);
            parcel$$Parcel.writeString(radio$$Parcel.mCategory);
            parcel$$Parcel.writeString(radio$$Parcel.mFacebookAppId);
            parcel$$Parcel.writeString(radio$$Parcel.mDescription);
            parcel$$Parcel.writeString(radio$$Parcel.mApiUrl);
            parcel$$Parcel.writeString(radio$$Parcel.youtubeUrl);
            parcel$$Parcel.writeInt(radio$$Parcel.emailShowEnable ? 1 : 0);
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.write(radio$$Parcel.images, parcel$$Parcel, parcelableFlags, identity$$Parcel);
            parcel$$Parcel.writeString(radio$$Parcel.mIdSuararadio);
            parcel$$Parcel.writeInt(radio$$Parcel.hideDJ ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.kind);
            parcel$$Parcel.writeString(radio$$Parcel.enableChat);
            parcel$$Parcel.writeInt(radio$$Parcel.instagramShowEnable ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.mTagline);
            parcel$$Parcel.writeString(radio$$Parcel.mCreatedAt);
            parcel$$Parcel.writeString(radio$$Parcel.podcastSectionTitle);
            parcel$$Parcel.writeString(radio$$Parcel.mName);
            // mEnabled is a nullable Boolean, so it is written as a marker and an optional value:
            // null becomes -1, true becomes 1 then 1, and false becomes 1 then 0.
            if (radio$$Parcel.mEnabled == null) {
                parcel$$Parcel.writeInt(-1);
            } else {
                parcel$$Parcel.writeInt(1);
                parcel$$Parcel.writeInt(radio$$Parcel.mEnabled ? 1 : 0);
            }
            parcel$$Parcel.writeInt(radio$$Parcel.isStreamStatManual ? 1 : 0);
            parcel$$Parcel.writeInt(radio$$Parcel.hidePodcast ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.programSectionTitle);
            parcel$$Parcel.writeInt(radio$$Parcel.withPageHeader ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.facebookPageName);
            parcel$$Parcel.writeInt(radio$$Parcel.facebookShowEnable ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.djSectionTitle);
            parcel$$Parcel.writeString(radio$$Parcel.twitterId);
            parcel$$Parcel.writeString(radio$$Parcel.stat_stream_manual);
            parcel$$Parcel.writeInt(radio$$Parcel.youtubeShowEnable ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.mPhoneLive);
            parcel$$Parcel.writeString(radio$$Parcel.mCity);
            parcel$$Parcel.writeString(radio$$Parcel.mTwitterId);
            parcel$$Parcel.writeString(radio$$Parcel.youtubeId);
            parcel$$Parcel.writeString(radio$$Parcel.mBand);
            parcel$$Parcel.writeString(radio$$Parcel.email);
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApps$$Parcelable.write(radio$$Parcel.apps, parcel$$Parcel, parcelableFlags, identity$$Parcel);
            parcel$$Parcel.writeInt(radio$$Parcel.phoneLiveShowEnable ? 1 : 0);
            parcel$$Parcel.writeInt(radio$$Parcel.twitterShowEnable ? 1 : 0);
            parcel$$Parcel.writeInt(radio$$Parcel.smsShowEnable ? 1 : 0);
            parcel$$Parcel.writeString(radio$$Parcel.mPlayable);
            parcel$$Parcel.writeString(radio$$Parcel.mEnableStreamAuth);
            parcel$$Parcel.writeString(radio$$Parcel.mFrequency);
            parcel$$Parcel.writeString(radio$$Parcel.mStreamAuth);
            parcel$$Parcel.writeString(radio$$Parcel.mFacebookPageId);
            parcel$$Parcel.writeString(radio$$Parcel.mStream2);
            parcel$$Parcel.writeString(radio$$Parcel.mId);
            parcel$$Parcel.writeString(radio$$Parcel.mUpdatedAt);
            parcel$$Parcel.writeString(radio$$Parcel.mStream1);
            parcel$$Parcel.writeString(radio$$Parcel.mSmsNumber);
            parcel$$Parcel.writeString(radio$$Parcel.mPlayerMode);
            parcel$$Parcel.writeString(radio$$Parcel.livevideo);
            parcel$$Parcel.writeString(radio$$Parcel.mLogoWide);
            parcel$$Parcel.writeString(radio$$Parcel.mAddress);
            parcel$$Parcel.writeString(radio$$Parcel.instagramId);
            parcel$$Parcel.writeString(radio$$Parcel.instagramUrl);
            parcel$$Parcel.writeString(radio$$Parcel.totalViews);
            parcel$$Parcel.writeString(radio$$Parcel.mWebsite);
            parcel$$Parcel.writeString(radio$$Parcel.mCurationPageId);
            // From here on, values are reached through package helper accessors rather than direct
            // field access; this block must keep the same order as the matching setter calls in
            // read.
            parcel$$Parcel.writeInt(((PlayableModel$$PackageHelper.accessPlayableModel$FG$isFree(radio$$Parcel))) ? (1) : (0));
            // durationMedia is written as a long and must be read back with readLong, or the next
            // eight bytes fall out of step.
            parcel$$Parcel.writeLong(((PlayableModel$$PackageHelper.accessPlayableModel$FG$durationMedia(radio$$Parcel))));
            parcel$$Parcel.writeInt(((PlayableModel$$PackageHelper.accessPlayableModel$FG$contentTypeInt(radio$$Parcel))));
            parcel$$Parcel.writeString(((ModelWithAction$$PackageHelper.accessModelWithAction$FG$PLAYLIST_CONTENT_ID(radio$$Parcel))));
            parcel$$Parcel.writeInt(((BaseModel$$PackageHelper.accessBaseModel$FG$isInList(radio$$Parcel))) ? (1) : (0));
            parcel$$Parcel.writeString(((BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentId(radio$$Parcel))));
            parcel$$Parcel.writeInt(((BaseModel$$PackageHelper.accessBaseModel$FG$mPosition(radio$$Parcel))));
            parcel$$Parcel.writeInt(((BaseModel$$PackageHelper.accessBaseModel$FG$isSelected(radio$$Parcel))) ? (1) : (0));
            parcel$$Parcel.writeInt(((BaseModel$$PackageHelper.accessBaseModel$FG$isLoadingItem(radio$$Parcel))) ? (1) : (0));
            // The Feed is nested through its own wrapper with the same collection, so a Feed that
            // refers back to objects already written stores only their keys.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.write(((BaseModel$$PackageHelper.accessBaseModel$FG$mFeed(radio$$Parcel))), parcel$$Parcel, parcelableFlags, identity$$Parcel);
            parcel$$Parcel.writeInt(((BaseModel$$PackageHelper.accessBaseModel$FG$isFavorite(radio$$Parcel))) ? (1) : (0));
            parcel$$Parcel.writeString(((BaseModel$$PackageHelper.accessBaseModel$FG$mSourceContentType(radio$$Parcel))));
        }
    }

    /**
     * Gives back the wrapped Radio; after createFromParcel this is the freshly rebuilt instance.
     */
    public com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio getParcel()
    {
        return radio$$0;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds one Radio, consuming exactly the ints, longs and strings that write produced for
     * it, and leaves the parcel positioned after them for the caller's next read.
     */
    public static com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio read(android.os.Parcel parcel$$2, IdentityCollection identity$$6)
    {
        // The first int is the identity key written by write, either as a back reference or ahead
        // of a full record.
        int identity$$7 = parcel$$2 .readInt();
        // A known key either names a Radio that is already complete and is returned as is, or a
        // slot that is still only reserved.
        if (identity$$6 .containsKey(identity$$7)) {
            // Reaching a key that is still only reserved means this object is needed before its
            // own construction finished, which deserialization cannot resolve, so the read stops
            // with an exception.
            if (identity$$6 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio) identity$$6 .get(identity$$7));
        } else {
            // Reserves a slot for the object about to be built before any of its fields are read.
            int identity$$3 = identity$$6 .reserve();
            // The no-argument constructor runs first and sets its defaults, such as the free flag
            // and content type; every one of them is then overwritten by the values read below.
            com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio radio$$Parcel = new com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio();
            // The empty instance goes into its reserved slot before the nested reads start, so
            // those reads can find it in the collection.
            identity$$6 .put(identity$$3, radio$$Parcel);
            // Any stored value other than 1 reads back as false.
            radio$$Parcel.hideProgram = parcel$$2 .readInt() == 1;
            radio$$Parcel.facebookPageUrl = parcel$$2 .readString();
            radio$$Parcel.websiteShowEnable = parcel$$2 .readInt() == 1;
            // Nested values are read at the same point where write placed them, sharing this
            // read's identity collection.
            radio$$Parcel.notes = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio$Notes$$Parcelable.read(parcel$$2, identity$$6);
            radio$$Parcel.mStatStream1 = parcel$$2 .readString();
            radio$$Parcel.mStatStream2 = parcel$$2 .readString();
            radio$$Parcel.twitterUrl = parcel$$2 .readString();
            radio$$Parcel.mCategory = parcel$$2 .readString();
            radio$$Parcel.mFacebookAppId = parcel$$2 .readString();
            radio$$Parcel.mDescription = parcel$$2 .readString();
            radio$$Parcel.mApiUrl = parcel$$2 .readString();
            radio$$Parcel.youtubeUrl = parcel$$2 .readString();
            radio$$Parcel.emailShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.images = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable.read(parcel$$2, identity$$6);
            radio$$Parcel.mIdSuararadio = parcel$$2 .readString();
            radio$$Parcel.hideDJ = parcel$$2 .readInt() == 1;
            radio$$Parcel.kind = parcel$$2 .readString();
            radio$$Parcel.enableChat = parcel$$2 .readString();
            radio$$Parcel.instagramShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.mTagline = parcel$$2 .readString();
            radio$$Parcel.mCreatedAt = parcel$$2 .readString();
            radio$$Parcel.podcastSectionTitle = parcel$$2 .readString();
            radio$$Parcel.mName = parcel$$2 .readString();
            // The ternary only evaluates the second readInt when the marker is not negative,
            // keeping in step with write. A stored -1 gives null and consumes one int, while a
            // stored 1 followed by 0 gives false and consumes two.
            radio$$Parcel.mEnabled = (((parcel$$2 .readInt()) < 0)?null:(((parcel$$2 .readInt()) == 1)));
            radio$$Parcel.isStreamStatManual = parcel$$2 .readInt() == 1;
            radio$$Parcel.hidePodcast = parcel$$2 .readInt() == 1;
            radio$$Parcel.programSectionTitle = parcel$$2 .readString();
            radio$$Parcel.withPageHeader = parcel$$2 .readInt() == 1;
            radio$$Parcel.facebookPageName = parcel$$2 .readString();
            radio$$Parcel.facebookShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.djSectionTitle = parcel$$2 .readString();
            radio$$Parcel.twitterId = parcel$$2 .readString();
            radio$$Parcel.stat_stream_manual = parcel$$2 .readString();
            radio$$Parcel.youtubeShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.mPhoneLive = parcel$$2 .readString();
            radio$$Parcel.mCity = parcel$$2 .readString();
            radio$$Parcel.mTwitterId = parcel$$2 .readString();
            radio$$Parcel.youtubeId = parcel$$2 .readString();
            radio$$Parcel.mBand = parcel$$2 .readString();
            radio$$Parcel.email = parcel$$2 .readString();
            radio$$Parcel.apps = com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioApps$$Parcelable.read(parcel$$2, identity$$6);
            radio$$Parcel.phoneLiveShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.twitterShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.smsShowEnable = parcel$$2 .readInt() == 1;
            radio$$Parcel.mPlayable = parcel$$2 .readString();
            radio$$Parcel.mEnableStreamAuth = parcel$$2 .readString();
            radio$$Parcel.mFrequency = parcel$$2 .readString();
            radio$$Parcel.mStreamAuth = parcel$$2 .readString();
            radio$$Parcel.mFacebookPageId = parcel$$2 .readString();
            radio$$Parcel.mStream2 = parcel$$2 .readString();
            radio$$Parcel.mId = parcel$$2 .readString();
            radio$$Parcel.mUpdatedAt = parcel$$2 .readString();
            radio$$Parcel.mStream1 = parcel$$2 .readString();
            radio$$Parcel.mSmsNumber = parcel$$2 .readString();
            radio$$Parcel.mPlayerMode = parcel$$2 .readString();
            radio$$Parcel.livevideo = parcel$$2 .readString();
            radio$$Parcel.mLogoWide = parcel$$2 .readString();
            radio$$Parcel.mAddress = parcel$$2 .readString();
            radio$$Parcel.instagramId = parcel$$2 .readString();
            radio$$Parcel.instagramUrl = parcel$$2 .readString();
            radio$$Parcel.totalViews = parcel$$2 .readString();
            radio$$Parcel.mWebsite = parcel$$2 .readString();
            radio$$Parcel.mCurationPageId = parcel$$2 .readString();
            // These setter calls mirror the accessor block in write one for one, in the same order
            // and with the same read types.
            PlayableModel$$PackageHelper.accessPlayableModel$FS$isFree(radio$$Parcel, (((parcel$$2 .readInt()) == 1)));
            PlayableModel$$PackageHelper.accessPlayableModel$FS$durationMedia(radio$$Parcel, parcel$$2 .readLong());
            PlayableModel$$PackageHelper.accessPlayableModel$FS$contentTypeInt(radio$$Parcel, parcel$$2 .readInt());
            ModelWithAction$$PackageHelper.accessModelWithAction$FS$PLAYLIST_CONTENT_ID(radio$$Parcel, ((parcel$$2 .readString())));
            BaseModel$$PackageHelper.accessBaseModel$FS$isInList(radio$$Parcel, (((parcel$$2 .readInt()) == 1)));
            BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentId(radio$$Parcel, ((parcel$$2 .readString())));
            BaseModel$$PackageHelper.accessBaseModel$FS$mPosition(radio$$Parcel, parcel$$2 .readInt());
            BaseModel$$PackageHelper.accessBaseModel$FS$isSelected(radio$$Parcel, (((parcel$$2 .readInt()) == 1)));
            BaseModel$$PackageHelper.accessBaseModel$FS$isLoadingItem(radio$$Parcel, (((parcel$$2 .readInt()) == 1)));
            // The Feed is rebuilt through its own wrapper; a key written earlier in this parcel
            // resolves to the instance already built.
            BaseModel$$PackageHelper.accessBaseModel$FS$mFeed(radio$$Parcel, ((com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed$$Parcelable.read(parcel$$2, identity$$6))));
            BaseModel$$PackageHelper.accessBaseModel$FS$isFavorite(radio$$Parcel, (((parcel$$2 .readInt()) == 1)));
            BaseModel$$PackageHelper.accessBaseModel$FS$mSourceContentType(radio$$Parcel, ((parcel$$2 .readString())));
            // Records the finished Radio under the key read from the parcel, so later back
            // references to that key return this same object.
            identity$$6 .put(identity$$7, radio$$Parcel);
            return radio$$Parcel;
        }
    }

}
