/*
 * Takes the URL, title and three layout flags from its arguments in onCreate. In onCreateView it
 * builds a WebView with JavaScript on and a client that shows the spinner while a page loads and
 * hides it when the page finishes. The flags answer the base fragment's questions about bottom
 * navigation, mini player and drawer. The title serves both getFragmentTitle and the analytics
 * page record. After each load, isDoSomethinkOnBack mirrors whether the WebView can go back.
 */
package com.beldetia.radio.mobile.app.studioeast.WebView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentWebViewBinding;

/**
 * Shows a web page in the app under the given title. Back steps through the page's own history
 * before leaving the screen.
 */
public class WebviewFragment extends BaseFragment {

    private FragmentWebViewBinding binding;
    private String url;
    private String title;
    /**
     * These defaults match the ones onCreate reads with, so the two-argument newInstance gives no
     * bottom navigation, a mini player and no drawer.
     */
    private boolean showBottomNavigation = false;
    private boolean showMiniPlayer = true;
    private boolean isDrawerRequired = false;

    public static WebviewFragment newInstance(String url, String title) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebviewFragment newInstance(String url, String title, boolean showBottomNavigation, boolean showMiniPlayer, boolean isDrawerRequired) {
        // The flags go into the same Bundle the two-argument form created, so getArguments is not
        // null here.
        WebviewFragment fragment = newInstance(url, title);
        fragment.getArguments().putBoolean("showBottomNavigation", showBottomNavigation);
        fragment.getArguments().putBoolean("showMiniPlayer", showMiniPlayer);
        fragment.getArguments().putBoolean("isDrawerRequired", isDrawerRequired);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All fields are filled before super.onCreate, so whatever the base does during onCreate
        // already sees url and title. Without arguments they stay null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", true);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initOpenPage() {
        // Recorded under kind "web" with the page's URL and title.
        openPage = new OpenPage("web", url, title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.spinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.spinKit.setVisibility(View.GONE);
                // Updated only when a page finishes, so it follows the history as of the last
                // finished load.
                isDoSomethinkOnBack = view.canGoBack();
            }
        });
        // With no URL nothing loads and no page callback fires.
        if (url != null) binding.webview.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // Before onCreateView, binding is null and back goes straight to the base.
        if (binding != null && binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    @Override
    public boolean isShowMiniPlayer() {
        return showMiniPlayer;
    }

    @Override
    public boolean isDrawerRequired() {
        return isDrawerRequired;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void deleteSelected(int requestCode) {
    }
}
