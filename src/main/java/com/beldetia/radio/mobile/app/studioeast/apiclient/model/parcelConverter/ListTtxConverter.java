/*
 * Parceler converter that stores a TtxModel list as a size header followed by each element wrapped
 * as a Parcelable, and rebuilds the list in the same order. A null list is written as -1 and read
 * back as null, while an empty list round-trips as size 0 and a new empty ArrayList.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.parcelConverter;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class ListTtxConverter implements ParcelConverter<List<TtxModel>> {
    @Override
    public void toParcel(List<TtxModel> input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(input.size());
        for (TtxModel ttxModel: input) {
            Parcelable wrapped = Parcels.wrap(ttxModel);
            parcel.writeParcelable(wrapped, 0);
        }
    }

    @Override
    public List<TtxModel> fromParcel(Parcel parcel) {
        int size = parcel.readInt();

        if (size < 0) {
            return null;
        }

        List<TtxModel> ttxList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // TtxModel's class loader is passed so the wrapper class made by Parcels.wrap can be
            // found when reading.
            Parcelable parcelable = parcel.readParcelable(TtxModel.class.getClassLoader());
            TtxModel ttxModel = Parcels.unwrap(parcelable);
            ttxList.add(ttxModel);
        }
        return ttxList;
    }
}
