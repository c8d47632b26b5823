/*
 * Gives typed access to the fragment_membership layout, whose root is a ScrollView and whose only
 * bound child is btnBuy. inflate builds the tree and calls bind. bind finds the button by the id
 * btn_buy and throws a NullPointerException naming that id if the button is absent.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentMembershipBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnBuy;

    /**
     * Called only from bind, after btnBuy has been found, so both arguments are non-null.
     */
    private FragmentMembershipBinding(@NonNull ScrollView rootView, @NonNull Button btnBuy) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_membership, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMembershipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup uses the layout id btn_buy, while the field is named btnBuy.
            id = R.id.btn_buy;
            Button btnBuy = rootView.findViewById(id);
            if (btnBuy == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView, otherwise a ClassCastException
            // is thrown.
            return new FragmentMembershipBinding((ScrollView) rootView, btnBuy);
        }
        // Reached only when btn_buy is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
