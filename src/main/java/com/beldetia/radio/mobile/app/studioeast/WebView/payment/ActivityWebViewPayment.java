/*
 * Shows a payment web page in a WebView, with a spinner dialog over it while pages load. onCreate
 * sets up the dialog, the page client, back-key handling and a JavaScript bridge named "SvaraApp",
 * then calls getKey to choose the page: an intent "url" extra if one is given, otherwise a key
 * fetched over an authorized Retrofit call and appended to the server URL. The activity closes
 * when the page calls closeWebView, when it loads a URL containing "exit=true", or when the main
 * frame fails to load. openGooglePay passes a product to GooglePayActivity. progressDialog is
 * shared by the lifecycle methods and PaymentClient.
 */
package com.beldetia.radio.mobile.app.studioeast.WebView.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.membership.GooglePayActivity;
import com.beldetia.radio.mobile.app.studioeast.membership.KeyModel;
import com.beldetia.radio.mobile.app.studioeast.membership.PaymentService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivityWebViewPayment extends AppCompatActivity {


    private WebView mWebView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);
        progressDialog = new ProgressDialog(this, R.style.transparentProgesDialog);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Large_Inverse);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        progressDialog.show();
        mWebView = findViewById(R.id.webview);
        mWebView.setWebViewClient(new PaymentClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }
        });

        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is consumed, so one back press moves back one page. With no history
            // it returns false and the activity's own back handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }

            return false;
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach PaymentInterface's @JavascriptInterface methods through the global
        // name "SvaraApp".
        mWebView.addJavascriptInterface(new PaymentInterface(), "SvaraApp");
        getKey();
    }

    @Override
    public void onBackPressed() {
        // A back press while a page is still loading dismisses the spinner and finishes.
        // super.onBackPressed() still runs after that in both cases.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
        super.onDestroy();
        // Cached data and form entries from the payment page are cleared when the activity is torn
        // down.
        mWebView.clearCache(true);
        mWebView.clearFormData();
    }

    private void getKey() {
        // A caller-supplied URL skips the key request entirely.
        if (getIntent() != null && getIntent().hasExtra("url")) {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            createClient().create(PaymentService.class).getKey().enqueue(new ResponseHelper<KeyModel>() {
                @Override
                public void onSuccess(KeyModel body) {
                    if (mWebView != null) {
                        // The page URL is the server base plus "?key=" plus the returned key. The
                        // null check covers a response that arrives after the view is gone.
                        mWebView.loadUrl(ServiceGenerator.getServerUrl() + "?key=" + body.getKey());
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    // Without a key there is no page to show, so the activity closes.
                    finish();
                }
            });
        }
    }

    private Retrofit createClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request original = chain.request();
            // Every request from this client carries the stored token as its Authorization header.
            Request.Builder requestBuilder = original.newBuilder().addHeader("Authorization", AuthenticationUtils.getToken(getApplicationContext()));

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder().client(client).baseUrl(ServiceGenerator.getServerUrl())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
    }

    public class PaymentInterface {

        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        @JavascriptInterface
        public void openGooglePay(String productType, String productId) {
            Intent intent = new Intent(ActivityWebViewPayment.this, GooglePayActivity.class);
            intent.putExtra("type", productType);
            intent.putExtra("id", productId);
            startActivity(intent);
        }
    }

    private class PaymentClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page and hides the spinner that onPageStarted showed.
            progressDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only main-frame failures close the activity, and only when the code is not -1
                // (WebViewClient.ERROR_UNKNOWN). Errors in sub-resources such as images are
                // ignored. This overload and its request fields exist only from API 23 on, hence
                // the version check.
                if (request.isForMainFrame() && error.getErrorCode() != -1) {
                    finish();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!progressDialog.isShowing()) progressDialog.show();
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // The match is a plain substring test, so "exit=true" anywhere in the URL closes the
            // activity before the page is drawn.
            if (url.contains("exit=true"))
                finish();
            else
                super.onPageCommitVisible(view, url);
        }
    }
}
