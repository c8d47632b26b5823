/*
 * Wraps the fragment_more_home layout, whose root is a FrameLayout and which has no child views
 * bound by id, so the binding exposes only the root. inflate builds the tree and passes it to
 * bind, which has no missing-view case.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

import java.util.Objects;

public final class FragmentMoreHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMoreHomeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreHomeBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-view path. This is the only check, and it puts
        // "rootView" in the exception message when the argument is null.
        Objects.requireNonNull(rootView, "rootView");

        // Throws a ClassCastException if the root is not a FrameLayout.
        return new FragmentMoreHomeBinding((FrameLayout) rootView);
    }
}
