/*
 * Parceler wrapper that flattens a PreferenceRadioModel, including its nested children and Images,
 * into an Android Parcel and rebuilds it. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. write and read then share that map across the whole recursive walk, so an
 * instance met twice is written once and later referenced by its integer key. read must consume
 * values in exactly the order write produces them. Adding, removing or reordering a field on one
 * side only misaligns every later value.
 */
package com.beldetia.radio.mobile.app.studioeast.preference.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreferenceRadioModel$$Parcelable implements Parcelable, ParcelWrapper<PreferenceRadioModel> {

    /**
     * The wrapped model, which getParcel hands back unchanged.
     */
    private PreferenceRadioModel preferenceRadioModel;

    // Creator
    public static final Creator<PreferenceRadioModel$$Parcelable> CREATOR = new Creator<PreferenceRadioModel$$Parcelable>() {
        public PreferenceRadioModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PreferenceRadioModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PreferenceRadioModel$$Parcelable[] newArray(int size) {
            return new PreferenceRadioModel$$Parcelable[size];
        }
    };

    public PreferenceRadioModel$$Parcelable(PreferenceRadioModel radioModel) {
        this.preferenceRadioModel = radioModel;
    }

    @Override
    public PreferenceRadioModel getParcel() {
        return preferenceRadioModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(preferenceRadioModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Each instance begins with an int. A key already in the map means only that key is written;
     * otherwise put assigns a new key and all fields follow. For example, a parent whose children
     * list holds the same model twice writes that child's fields once, then just its key.
     */
    public static void write(PreferenceRadioModel radioModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(radioModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(radioModel));
            parcel.writeString(radioModel.mStatStream1);
            parcel.writeString(radioModel.mStatStream2);
            parcel.writeString(radioModel.mCategory);
            parcel.writeString(radioModel.mFacebookAppId);
            parcel.writeString(radioModel.mApiUrl);
            parcel.writeString(radioModel.mPhoneLive);
            // -1 marks a null children list, distinct from size 0, so read restores null and an
            // empty list separately.
            if (radioModel.children == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(radioModel.children.size());
                // Children are written recursively through the same identity map, so repeated
                // children keep a single identity.
                for (PreferenceRadioModel radioModel1 : radioModel.children) {
                    write(radioModel1, parcel, flags, identityMap);
                }
            }
            parcel.writeString(radioModel.mCity);
            parcel.writeInt(radioModel.isSelected ? 1 : 0);
            parcel.writeString(radioModel.mTwitterId);
            parcel.writeString(radioModel.mBand);
            // Images share the identity map, so one Images object referenced from several models
            // is also written once.
            Images$$Parcelable.write(radioModel.images, parcel, flags, identityMap);
            parcel.writeString(radioModel.mIdSuararadio);
            parcel.writeString(radioModel.mFrequency);
            parcel.writeString(radioModel.mStream2);
            parcel.writeString(radioModel.mFacebookPageId);
            parcel.writeString(radioModel.mStream1);
            parcel.writeString(radioModel.mId);
            parcel.writeString(radioModel.mUpdatedAt);
            parcel.writeString(radioModel.mSmsNumber);
            parcel.writeString(radioModel.mCreatedAt);
            parcel.writeString(radioModel.mAddress);
            parcel.writeString(radioModel.mName);
            parcel.writeString(radioModel.mWebsite);
            // The boxed flag is written as -1 for null, otherwise 1 followed by 1 or 0 for the
            // value, which preserves all three states.
            if (radioModel.mEnabled == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(radioModel.mEnabled ? 1 : 0);
            }
        }
    }

    public static PreferenceRadioModel read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key is a back-reference and returns the stored instance. A key that is still
        // reserved belongs to an instance under construction, so the read stops with an exception.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PreferenceRadioModel) identityMap.get(key);
        }
        // The new instance is registered before its fields are read, so recursively read children
        // can refer back to it.
        int key1 = identityMap.reserve();
        PreferenceRadioModel radioModel = new PreferenceRadioModel();
        identityMap.put(key1, radioModel);
        radioModel.mStatStream1 = parcel.readString();
        radioModel.mStatStream2 = parcel.readString();
        radioModel.mCategory = parcel.readString();
        radioModel.mFacebookAppId = parcel.readString();
        radioModel.mApiUrl = parcel.readString();
        radioModel.mPhoneLive = parcel.readString();
        int size1 = parcel.readInt();
        // A negative size restores null; otherwise the list is presized and filled by recursive
        // reads.
        List<PreferenceRadioModel> children = size1 < 0 ? null : new ArrayList<PreferenceRadioModel>(size1);
        if (size1 >= 0) {
            for (int i = 0; i < size1; i++) {
                children.add(read(parcel, identityMap));
            }
        }
        radioModel.children = children;
        radioModel.mCity = parcel.readString();
        // Only the value 1 reads back as true, matching write's 1 or 0 encoding.
        radioModel.isSelected = parcel.readInt() == 1;
        radioModel.mTwitterId = parcel.readString();
        radioModel.mBand = parcel.readString();
        radioModel.images = Images$$Parcelable.read(parcel, identityMap);
        radioModel.mIdSuararadio = parcel.readString();
        radioModel.mFrequency = parcel.readString();
        radioModel.mStream2 = parcel.readString();
        radioModel.mFacebookPageId = parcel.readString();
        radioModel.mStream1 = parcel.readString();
        radioModel.mId = parcel.readString();
        radioModel.mUpdatedAt = parcel.readString();
        radioModel.mSmsNumber = parcel.readString();
        radioModel.mCreatedAt = parcel.readString();
        radioModel.mAddress = parcel.readString();
        radioModel.mName = parcel.readString();
        radioModel.mWebsite = parcel.readString();
        // Reads the marker first; when it is not negative, a second int holds the value, mirroring
        // write's layout of -1, or 1 then the value.
        radioModel.mEnabled = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        // Stores the finished model under the key read from the parcel, so later back-references
        // carrying that key return this same instance.
        identityMap.put(key, radioModel);
        return radioModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
