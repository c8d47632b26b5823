/*
 * Binds the views of the fragment_more layout: a RecyclerView, a SwipeRefreshLayout and a TextView
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up the
 * three views in order and, at the first absent one, stops by throwing with its resource name.
 * Callers read the public fields directly; the binding adds no behaviour of its own.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from id rv_content. This layout mixes snake-case and camel-case ids, so each lookup
     * uses the id exactly as the layout spells it.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView tvNoRadio;

    private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView tvNoRadio) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.swipeContainer = swipeContainer;
        this.tvNoRadio = tvNoRadio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives this layout's own root and not the parent.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order rv_content, swipe_container, tvNoRadio. If both the first and
        // the last are missing, only rv_content is reported.
        missingId: {
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.tvNoRadio;
            TextView tvNoRadio = rootView.findViewById(id);
            if (tvNoRadio == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new FragmentMoreBinding((ConstraintLayout) rootView, rvContent, swipeContainer,
                    tvNoRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
