/*
 * Flattens a Music object into an Android Parcel and rebuilds it, so it can move between
 * components as a Parcelable through the Parceler library. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection. write and read then share that collection with the nested
 * Images, Album, Artist, AudioCdn and Feed writers, so an object reached twice is stored once and
 * afterwards referenced by its integer key. read must consume values in exactly the order write
 * emits them; adding, removing or reordering a field on one side alone shifts every later value.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel$$PackageHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Music$$Parcelable
    implements Parcelable, ParcelWrapper<Music>
{

    /**
     * The wrapped instance; getParcel hands back this same reference.
     */
    private Music music;
    /**
     * Android uses this to rebuild the wrapper, and each top-level unparcel gets its own identity
     * map, so keys from separate parcels never mix.
     */
    public static final Creator<Music$$Parcelable> CREATOR = new Creator<Music$$Parcelable>() {


                public Music$$Parcelable createFromParcel(Parcel parcel) {
                    return new Music$$Parcelable(read(parcel, new IdentityCollection()));
                }

                public Music$$Parcelable[] newArray(int size) {
                    return new Music$$Parcelable[size] ;
                }

    }
    ;

    public Music$$Parcelable(Music music) {
        this.music = music;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(music, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either only a back-reference key, when this instance was already written into the
     * same parcel, or a new key followed by every field. Nullable boxed values and the artist list
     * use a leading int as a presence marker: -1 means null, otherwise the value follows.
     */
    public static void write(Music music, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(music);
        boolean alreadyWritten = identity != -1;
        if (alreadyWritten) {
            parcel .writeInt(identity);
        } else {
            // put assigns the next key and returns it; writing the key first lets read register
            // the instance before decoding nested objects that may point back to it.
            parcel .writeInt(identityMap .put(music));
            Images$$Parcelable.write(music .images, parcel, flags, identityMap);
            parcel .writeString(music .mAudio);
            Album$$Parcelable.write(music .mAlbum, parcel, flags, identityMap);
            parcel .writeInt(music .mTrackNo);
            parcel .writeString(music .mId);
            parcel .writeString(music .mUpdatedAt);
            parcel .writeString(music .mAccountId);
            // Example: a play count of 42 is written as 1 then 42, while null is written as a
            // single -1 and read then skips the value.
            boolean hasPlayCount = music.mPlayCount != null;
            if (hasPlayCount) {
                parcel .writeInt(1);
                parcel .writeInt(music .mPlayCount);
            } else {
                parcel .writeInt(-1);
            }
            parcel .writeString(music .mGenre);
            // The size doubles as the presence marker: two artists write 2 followed by two artist
            // records, an empty list writes 0, and null writes -1.
            boolean hasArtists = music.mArtists != null;
            if (hasArtists) {
                parcel .writeInt(music.mArtists.size());
                for (Artist item : music.mArtists) {
                    Artist$$Parcelable.write(item, parcel, flags, identityMap);
                }
            } else {
                parcel .writeInt(-1);
            }
            parcel .writeString(music .mCreatedAt);
            // Written as a presence flag followed by 1 for true or 0 for false, so null, true and
            // false all survive the round trip.
            boolean hasPrivate = music.mPrivate != null;
            if (hasPrivate) {
                parcel .writeInt(1);
                parcel .writeInt(music.mPrivate ? 1 : 0);
            } else {
                parcel .writeInt(-1);
            }
            parcel .writeFloat(music .duration);
            parcel .writeString(music .mSource);
            parcel .writeString(music .mLyric);
            parcel .writeString(music .mArtist);
            parcel .writeString(music .mName);
            boolean hasFavoriteCount = music.mFavoriteCount != null;
            if (hasFavoriteCount) {
                parcel .writeInt(1);
                parcel .writeInt(music .mFavoriteCount);
            } else {
                parcel .writeInt(-1);
            }
            AudioCdn$$Parcelable.write(music .audioCdn, parcel, flags, identityMap);
            // These superclass fields are read through the package helpers because they are not
            // reachable from this package; read sets them back through the matching helpers in the
            // same order.
            parcel .writeInt(((PlayableModel$$PackageHelper .accessPlayableModel$FG$isFree(music))? 1:0));
            parcel .writeLong(PlayableModel$$PackageHelper .accessPlayableModel$FG$durationMedia(music));
            parcel .writeInt(PlayableModel$$PackageHelper .accessPlayableModel$FG$contentTypeInt(music));
            parcel .writeString(ModelWithAction$$PackageHelper .accessModelWithAction$FG$PLAYLIST_CONTENT_ID(music));
            parcel .writeInt(((BaseModel$$PackageHelper .accessBaseModel$FG$isInList(music))? 1:0));
            parcel .writeString(BaseModel$$PackageHelper .accessBaseModel$FG$mSourceContentId(music));
            parcel .writeInt(BaseModel$$PackageHelper .accessBaseModel$FG$mPosition(music));
            parcel .writeInt(((BaseModel$$PackageHelper .accessBaseModel$FG$isSelected(music))? 1:0));
            parcel .writeInt(((BaseModel$$PackageHelper .accessBaseModel$FG$isLoadingItem(music))? 1:0));
            Feed$$Parcelable.write(BaseModel$$PackageHelper .accessBaseModel$FG$mFeed(music), parcel, flags, identityMap);
            parcel .writeInt(((BaseModel$$PackageHelper .accessBaseModel$FG$isFavorite(music))? 1:0));
            parcel .writeString(BaseModel$$PackageHelper .accessBaseModel$FG$mSourceContentType(music));
        }
    }

    public Music getParcel() {
        return music;
    }

    /**
     * Returns the instance already built for a known key, or builds a new Music and fills every
     * field in write order. A key that is known but still only reserved means an object was needed
     * before it could be created, and reading stops with an exception.
     */
    public static Music read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        boolean known = identityMap .containsKey(identity);
        if (known) {
            boolean reserved = identityMap .isReserved(identity);
            if (reserved) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                Music existing = (Music) identityMap .get(identity);
                return existing;
            }
        } else {
            // The new instance is stored under the reserved key before any nested read, so a
            // nested back-reference to this Music gets this same object.
            int reserve = identityMap .reserve();
            Music music = new Music();
            identityMap .put(reserve, music);
            music .images = Images$$Parcelable.read(parcel, identityMap);
            music .mAudio = parcel .readString();
            music .mAlbum = Album$$Parcelable.read(parcel, identityMap);
            music .mTrackNo = parcel .readInt();
            music .mId = parcel .readString();
            music .mUpdatedAt = parcel .readString();
            music .mAccountId = parcel .readString();
            // Any non-negative marker means a value follows; write uses 1 for present and -1 for
            // null.
            boolean hasPlayCount = parcel .readInt() >= 0;
            Integer playCount = null;
            if (hasPlayCount) {
                playCount = parcel .readInt();
            }
            music .mPlayCount = playCount;
            music .mGenre = parcel .readString();
            int artistCount = parcel .readInt();
            List<Artist> artists = null;
            // A negative count restores a null list; zero gives an empty list.
            if (artistCount >= 0) {
                ArrayList<Artist> artistList = new ArrayList<Artist>(artistCount);
                int count = 0;
                while (true) {
                    boolean maxxed = count >= artistCount;
                    if (!maxxed) {
                        Artist artist = Artist$$Parcelable.read(parcel, identityMap);
                        artistList .add(artist);
                        count += 1;
                    } else {
                        break;
                    }
                }
                artists = artistList;
            }
            music .mArtists = artists;
            music .mCreatedAt = parcel .readString();
            // Operands run left to right, so the first readInt is the presence flag, and the
            // second readInt is consumed as the value only when the flag is non-negative.
            music .mPrivate = parcel .readInt() < 0 ?null: parcel .readInt() == 1 ?true: false;
            music .duration = parcel .readFloat();
            music .mSource = parcel .readString();
            music .mLyric = parcel .readString();
            music .mArtist = parcel .readString();
            music .mName = parcel .readString();
            boolean hasFavoriteCount = parcel .readInt() >= 0;
            Integer favoriteCount = null;
            if (hasFavoriteCount) {
                favoriteCount = parcel .readInt();
            }
            music .mFavoriteCount = favoriteCount;
            music .audioCdn = AudioCdn$$Parcelable.read(parcel, identityMap);
            // Booleans written as 1 or 0 come back true only for exactly 1.
            PlayableModel$$PackageHelper .accessPlayableModel$FS$isFree(music, parcel .readInt() == 1);
            PlayableModel$$PackageHelper .accessPlayableModel$FS$durationMedia(music, parcel .readLong());
            PlayableModel$$PackageHelper .accessPlayableModel$FS$contentTypeInt(music, parcel .readInt());
            ModelWithAction$$PackageHelper .accessModelWithAction$FS$PLAYLIST_CONTENT_ID(music, parcel .readString());
            BaseModel$$PackageHelper .accessBaseModel$FS$isInList(music, parcel .readInt() == 1);
            BaseModel$$PackageHelper .accessBaseModel$FS$mSourceContentId(music, parcel .readString());
            BaseModel$$PackageHelper .accessBaseModel$FS$mPosition(music, parcel .readInt());
            BaseModel$$PackageHelper .accessBaseModel$FS$isSelected(music, parcel .readInt() == 1);
            BaseModel$$PackageHelper .accessBaseModel$FS$isLoadingItem(music, parcel .readInt() == 1);
            BaseModel$$PackageHelper .accessBaseModel$FS$mFeed(music, Feed$$Parcelable.read(parcel, identityMap));
            BaseModel$$PackageHelper .accessBaseModel$FS$isFavorite(music, parcel .readInt() == 1);
            BaseModel$$PackageHelper .accessBaseModel$FS$mSourceContentType(music, parcel .readString());
            // Also records the instance under the key read from the parcel, which later
            // back-references in this parcel look up.
            identityMap .put(identity, music);
            return music;
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

}
