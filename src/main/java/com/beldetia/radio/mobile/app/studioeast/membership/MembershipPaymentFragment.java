/*
 * Shows a payment web page inside the fragment for the logged-in user and lets the back key step
 * through that page's history. onCreateView creates the web view and builds the page address from
 * the stored app user id and account id. A key listener posts message code 1 to a handler, and the
 * handler calls goBack on the same web view field, so both depend on that view existing. onDestroy
 * wipes the web view's cache and form data, and saving form data is also switched off when the
 * view is set up.
 */
package com.beldetia.radio.mobile.app.studioeast.membership;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;

public class MembershipPaymentFragment extends BaseFragment {
    private WebView mWebView;

    // Goes back in the web view history when a back key press is posted
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Only message code 1 is acted on, and it is the code the key listener posts, so the
            // two numbers must stay the same.
            if (msg.what == 1) {
                mWebView.goBack();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myFragmentView = inflater.inflate(R.layout.fragment_web_view, container, false);
        mWebView = myFragmentView.findViewById(R.id.webview);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acts only on key release, so one press gives one step back, and only while
                // history exists; otherwise returning false leaves the event unconsumed for other
                // handlers.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && mWebView.canGoBack()) {
                    // Posting through the handler runs goBack later on the looper, after this key
                    // dispatch has returned, rather than inside it.
                    handler.sendEmptyMessage(1);
                    return true;
                }

                return false;
            }
        });
        // Turning off form data saving keeps typed payment fields out of the web view's store, in
        // line with clearFormData in onDestroy.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSaveFormData(false);
        // The page is selected by two query parameters, appId and accountId, read from the stored
        // login through getContext(), so this needs the fragment to be attached.
        String Webviewurl="https://payment.radio.example/payment?appId="+AuthenticationUtils.getLoggeInAppUserId(getContext())+
                "&accountId="+AuthenticationUtils.getLoggeInUserId(getContext());
        mWebView.loadUrl(Webviewurl);
        return myFragmentView;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_membership_title);
    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    protected void initOpenPage() {
        this.openPage = new OpenPage("membership");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the disk cache files, not only the in-memory cache.
        mWebView.clearCache(true);
        mWebView.clearFormData();
    }


    /**
     * The arguments bundle is empty because the fragment needs no input; the user ids are read
     * when the view is created.
     */
    public static MembershipPaymentFragment newInstance() {
        Bundle args = new Bundle();
        MembershipPaymentFragment fragment = new MembershipPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
