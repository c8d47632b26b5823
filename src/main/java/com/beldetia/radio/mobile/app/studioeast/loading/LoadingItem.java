/*
 * A fragment that only shows the loading_item layout, inflated into its container without
 * attaching it, with no state or logic of its own.
 */
package com.beldetia.radio.mobile.app.studioeast.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.R;

public class LoadingItem extends Fragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loading_item, container, false);
    }
}
