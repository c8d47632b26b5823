/*
 * Binds the views of the fragment_login_social layout by id into final fields, using the same
 * inflate-then-bind path as the other bindings in this package. Seven views are required.
 * checkTerm and term are looked up without a check, so a layout lacking them still binds, with
 * those fields left null. A missing required view stops binding with an exception naming its id,
 * and the root must be a ConstraintLayout.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLoginSocialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnFacebook;

    @NonNull
    public final LinearLayout btnGoogle;

    @NonNull
    public final LinearLayout btnPhone;

    @NonNull
    public final TextView btnSkip;

    /**
     * May be null when the bound layout has no checkTerm view, so callers must check it before
     * use.
     */
    @Nullable
    public final CheckBox checkTerm;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Nullable for the same reason as checkTerm. The constructor stores whatever the lookup found.
     */
    @Nullable
    public final TextView term;

    @NonNull
    public final TextView tvLoginWith;

    @NonNull
    public final TextView tvSignUp;

    private FragmentLoginSocialBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnGoogle,
            @NonNull LinearLayout btnPhone, @NonNull TextView btnSkip, @Nullable CheckBox checkTerm,
            @NonNull ImageView imgLogo, @Nullable TextView term, @NonNull TextView tvLoginWith,
            @NonNull TextView tvSignUp) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnPhone = btnPhone;
        this.btnSkip = btnSkip;
        this.checkTerm = checkTerm;
        this.imgLogo = imgLogo;
        this.term = term;
        this.tvLoginWith = tvLoginWith;
        this.tvSignUp = tvSignUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, so bind gets the
        // inflated root itself.
        View root = inflater.inflate(R.layout.fragment_login_social, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginSocialBinding bind(@NonNull View rootView) {
        int id;
        // A failed required lookup breaks out of this block to the error path, and id records
        // which lookup it was.
        missingId: {
            id = R.id.btnFacebook;
            LinearLayout btnFacebook = rootView.findViewById(id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btnGoogle;
            LinearLayout btnGoogle = rootView.findViewById(id);
            if (btnGoogle == null) {
                break missingId;
            }

            id = R.id.btnPhone;
            LinearLayout btnPhone = rootView.findViewById(id);
            if (btnPhone == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            TextView btnSkip = rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            CheckBox checkTerm = rootView.findViewById(R.id.checkTerm);

            // The optional lookups above and below pass R.id directly and leave id untouched. They
            // can neither break out of the block nor become the id named in the error message, and
            // id is reassigned here before the next required lookup.
            id = R.id.imgLogo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            TextView term = rootView.findViewById(R.id.term);

            id = R.id.tvLoginWith;
            TextView tvLoginWith = rootView.findViewById(id);
            if (tvLoginWith == null) {
                break missingId;
            }

            id = R.id.tvSignUp;
            TextView tvSignUp = rootView.findViewById(id);
            if (tvSignUp == null) {
                break missingId;
            }

            // checkTerm and term reach the constructor as found, possibly null. Every other
            // argument has been checked non-null.
            return new FragmentLoginSocialBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle,
                    btnPhone, btnSkip, checkTerm, imgLogo, term, tvLoginWith, tvSignUp);
        }
        // id still holds the required lookup that failed. For example, if only tvSignUp is absent,
        // its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
