/*
 * Holds typed references to the thirteen views of the fragment_new_playlist layout. These include
 * two EditTexts with their TextInputLayout wrappers, a cover image area, a radio group with two
 * buttons, a RecyclerView and a count TextView. inflate builds the tree and calls bind. bind
 * resolves the views by id under a ScrollView root and hands them to the private constructor.
 * Lookups run in a fixed order, and the first absent view aborts binding with an exception naming
 * its id, so no partly filled binding is ever returned.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentNewPlaylistBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout btnAddSong;

    @NonNull
    public final ImageView btnChangePicture;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView imgCoverArt;

    /**
     * The wrappers and their EditTexts are separate fields found by separate ids. Anything set on
     * layoutDescription or layoutTitle and the text read from etDescription or etTitle therefore
     * go through different references.
     */
    @NonNull
    public final TextInputLayout layoutDescription;

    @NonNull
    public final TextInputLayout layoutTitle;

    /**
     * radioPrivate and radioPublic are bound separately from this group. bind does not check that
     * they are its children.
     */
    @NonNull
    public final RadioGroup radioGroupContainer;

    @NonNull
    public final RadioButton radioPrivate;

    @NonNull
    public final RadioButton radioPublic;

    /**
     * Bound from id rvContent, which is a different resource from rv_content used by
     * FragmentMoreBinding for a field of the same name.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvTrackCount;

    /**
     * Only bind calls this, with thirteen non-null views plus the root.
     */
    private FragmentNewPlaylistBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout btnAddSong, @NonNull ImageView btnChangePicture,
            @NonNull FrameLayout coverContainer, @NonNull EditText etDescription,
            @NonNull EditText etTitle, @NonNull ImageView imgCoverArt,
            @NonNull TextInputLayout layoutDescription, @NonNull TextInputLayout layoutTitle,
            @NonNull RadioGroup radioGroupContainer, @NonNull RadioButton radioPrivate,
            @NonNull RadioButton radioPublic, @NonNull RecyclerView rvContent,
            @NonNull TextView tvTrackCount) {
        this.rootView = rootView;
        this.btnAddSong = btnAddSong;
        this.btnChangePicture = btnChangePicture;
        this.coverContainer = coverContainer;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.imgCoverArt = imgCoverArt;
        this.layoutDescription = layoutDescription;
        this.layoutTitle = layoutTitle;
        this.radioGroupContainer = radioGroupContainer;
        this.radioPrivate = radioPrivate;
        this.radioPublic = radioPublic;
        this.rvContent = rvContent;
        this.tvTrackCount = tvTrackCount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the inflated view, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.fragment_new_playlist, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView is called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup failure jumps past the constructor call to the exception below, and id keeps
        // the failing id.
        missingId: {
            id = R.id.btnAddSong;
            LinearLayout btnAddSong = rootView.findViewById(id);
            if (btnAddSong == null) {
                break missingId;
            }

            // The id btn_change_picture is snake case while the field is btnChangePicture. The
            // lookup must use the layout's spelling.
            id = R.id.btn_change_picture;
            ImageView btnChangePicture = rootView.findViewById(id);
            if (btnChangePicture == null) {
                break missingId;
            }

            id = R.id.coverContainer;
            FrameLayout coverContainer = rootView.findViewById(id);
            if (coverContainer == null) {
                break missingId;
            }

            id = R.id.etDescription;
            EditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // Another snake-case id, img_cover_art, bound to the camel-case field imgCoverArt.
            id = R.id.img_cover_art;
            ImageView imgCoverArt = rootView.findViewById(id);
            if (imgCoverArt == null) {
                break missingId;
            }

            id = R.id.layoutDescription;
            TextInputLayout layoutDescription = rootView.findViewById(id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            TextInputLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.radioGroupContainer;
            RadioGroup radioGroupContainer = rootView.findViewById(id);
            if (radioGroupContainer == null) {
                break missingId;
            }

            // Both radio buttons are required even though their group is bound as well, so losing
            // either one from the layout makes bind throw.
            id = R.id.radio_private;
            RadioButton radioPrivate = rootView.findViewById(id);
            if (radioPrivate == null) {
                break missingId;
            }

            id = R.id.radio_public;
            RadioButton radioPublic = rootView.findViewById(id);
            if (radioPublic == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tvTrackCount;
            TextView tvTrackCount = rootView.findViewById(id);
            if (tvTrackCount == null) {
                break missingId;
            }

            // Reached only after all thirteen views were found. The cast requires the root to be a
            // ScrollView, otherwise a ClassCastException is thrown.
            return new FragmentNewPlaylistBinding((ScrollView) rootView, btnAddSong, btnChangePicture,
                    coverContainer, etDescription, etTitle, imgCoverArt, layoutDescription,
                    layoutTitle, radioGroupContainer, radioPrivate, radioPublic, rvContent,
                    tvTrackCount);
        }
        // id holds the failing lookup. For example, radio_public is reported if every view before
        // it was found but it was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
