/*
 * Holds direct references to the views of the fragment_login_phone layout, so callers do not have
 * to look each view up again. A caller gets an instance from inflate, which builds the view tree
 * and passes it to bind, or calls bind on a tree it already has. bind looks up twenty views by id
 * in a fixed order and passes them, with the root, to the private constructor. Every reference is
 * final and set once, so the binding reflects the tree as it was when bound. The layout root must
 * be a ConstraintLayout, because bind casts it.
 */
package com.beldetia.radio.mobile.app.studioeast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hbb20.CountryCodePicker;
import com.beldetia.radio.mobile.app.studioeast.R;

public final class FragmentLoginPhoneBinding implements ViewBinding {
    /**
     * Root of the tree in which all other fields were found. It is exposed only through getRoot,
     * which callers use as the view to display.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSendCode;

    @NonNull
    public final TextView btnVerify;

    @NonNull
    public final CountryCodePicker ccp;

    /**
     * etCode0 through etCode5 are six separate EditText references, each bound to its own id. The
     * binding gives no grouped access, so a caller that needs all six must collect them itself, in
     * whatever order it relies on.
     */
    @NonNull
    public final EditText etCode0;

    @NonNull
    public final EditText etCode1;

    @NonNull
    public final EditText etCode2;

    @NonNull
    public final EditText etCode3;

    @NonNull
    public final EditText etCode4;

    @NonNull
    public final EditText etCode5;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ConstraintLayout layoutCode;

    @NonNull
    public final ConstraintLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutVerCode;

    @NonNull
    public final SpinKitView loadingSendCode;

    @NonNull
    public final SpinKitView loadingVerify;

    @NonNull
    public final TextView tvChangeNumber;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvVerificationCode;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. It stores them and does nothing else.
     */
    private FragmentLoginPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSendCode, @NonNull TextView btnVerify,
            @NonNull CountryCodePicker ccp, @NonNull EditText etCode0, @NonNull EditText etCode1,
            @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
            @NonNull EditText etCode5, @NonNull EditText etPhone, @NonNull ImageView imgLogo,
            @NonNull ConstraintLayout layoutCode, @NonNull ConstraintLayout layoutPhone,
            @NonNull LinearLayout layoutVerCode, @NonNull SpinKitView loadingSendCode,
            @NonNull SpinKitView loadingVerify, @NonNull TextView tvChangeNumber,
            @NonNull TextView tvInfo, @NonNull TextView tvResend,
            @NonNull TextView tvVerificationCode) {
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.btnVerify = btnVerify;
        this.ccp = ccp;
        this.etCode0 = etCode0;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.etCode5 = etCode5;
        this.etPhone = etPhone;
        this.imgLogo = imgLogo;
        this.layoutCode = layoutCode;
        this.layoutPhone = layoutPhone;
        this.layoutVerCode = layoutVerCode;
        this.loadingSendCode = loadingSendCode;
        this.loadingVerify = loadingVerify;
        this.tvChangeNumber = tvChangeNumber;
        this.tvInfo = tvInfo;
        this.tvResend = tvResend;
        this.tvVerificationCode = tvVerificationCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call, typed as ConstraintLayout rather than the plain
        // View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent without adding the root. The addView below is then the only attach step, and bind
        // always receives the inflated root rather than the parent that LayoutInflater would
        // return when attaching.
        View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and a
        // NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the lookup that failed.
        int id;
        // Any failed lookup breaks out of this block, skips the constructor call and lands on the
        // error code after it. Lookups run in field order, so if several views are absent, only
        // the first one is reported.
        missingId: {
            id = R.id.btnSendCode;
            // findViewById is generic and infers the target type from the assignment. A view with
            // this id but of another class therefore fails with a ClassCastException here instead
            // of yielding null. The same holds for every lookup below, including the
            // CountryCodePicker and SpinKitView ones.
            TextView btnSendCode = rootView.findViewById(id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            TextView btnVerify = rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.ccp;
            CountryCodePicker ccp = rootView.findViewById(id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.etCode0;
            EditText etCode0 = rootView.findViewById(id);
            if (etCode0 == null) {
                break missingId;
            }

            id = R.id.etCode1;
            EditText etCode1 = rootView.findViewById(id);
            if (etCode1 == null) {
                break missingId;
            }

            id = R.id.etCode2;
            EditText etCode2 = rootView.findViewById(id);
            if (etCode2 == null) {
                break missingId;
            }

            id = R.id.etCode3;
            EditText etCode3 = rootView.findViewById(id);
            if (etCode3 == null) {
                break missingId;
            }

            id = R.id.etCode4;
            EditText etCode4 = rootView.findViewById(id);
            if (etCode4 == null) {
                break missingId;
            }

            id = R.id.etCode5;
            EditText etCode5 = rootView.findViewById(id);
            if (etCode5 == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutCode;
            ConstraintLayout layoutCode = rootView.findViewById(id);
            if (layoutCode == null) {
                break missingId;
            }

            id = R.id.layoutPhone;
            ConstraintLayout layoutPhone = rootView.findViewById(id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layoutVerCode;
            LinearLayout layoutVerCode = rootView.findViewById(id);
            if (layoutVerCode == null) {
                break missingId;
            }

            id = R.id.loadingSendCode;
            SpinKitView loadingSendCode = rootView.findViewById(id);
            if (loadingSendCode == null) {
                break missingId;
            }

            id = R.id.loadingVerify;
            SpinKitView loadingVerify = rootView.findViewById(id);
            if (loadingVerify == null) {
                break missingId;
            }

            id = R.id.tvChangeNumber;
            TextView tvChangeNumber = rootView.findViewById(id);
            if (tvChangeNumber == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvVerificationCode;
            TextView tvVerificationCode = rootView.findViewById(id);
            if (tvVerificationCode == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned views. The cast requires the root
            // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
            return new FragmentLoginPhoneBinding((ConstraintLayout) rootView, btnSendCode, btnVerify,
                    ccp, etCode0, etCode1, etCode2, etCode3, etCode4, etCode5, etPhone, imgLogo,
                    layoutCode, layoutPhone, layoutVerCode, loadingSendCode, loadingVerify,
                    tvChangeNumber, tvInfo, tvResend, tvVerificationCode);
        }
        // getResourceName gives the full name in the form package:id/entry, so a missing tvResend
        // is reported with entry name tvResend rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The block is left only by the return or by this throw, so no partly filled binding is
        // ever produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
