/*
 * Shows the server's password reset page inside a WebView, with its address built from the shared
 * server base URL.
 */
package com.beldetia.radio.mobile.app.studioeast.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;

public class ForgetPassword extends Fragment {

    WebView webview;

    /**
     * Passes an empty arguments bundle, so the fragment carries no state into onCreateView.
     */
    public static ForgetPassword newInstance() {

        Bundle args = new Bundle();

        ForgetPassword fragment = new ForgetPassword();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password,container,false);
        webview = view.findViewById(R.id.webview);
        webview.setWebChromeClient(new WebChromeClient());
        // The page path is appended straight onto the base URL, with no separator added.
        webview.loadUrl(ServiceGenerator.getServerUrl() + "request-password-reset");

        return view;
    }
}
