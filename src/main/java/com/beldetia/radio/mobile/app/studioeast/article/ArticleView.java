/*
 * Shows an article as a server-rendered page in a WebView and lets a signed-in user share a link
 * to it. newInstance stores the title, the article id and three screen flags as arguments.
 * onCreate reads them into fields, which the host activity then queries through the overrides.
 * onCreate also sets the auth token as a cookie for the server host, so the page load in
 * onCreateView, which runs later, carries it. The share button sends guests to login; for other
 * users it fetches the article and builds a plain-text share intent.
 */
package com.beldetia.radio.mobile.app.studioeast.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentArticleViewBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.share.Share;

import retrofit2.Call;

public class ArticleView extends BaseFragment {
    FragmentArticleViewBinding binding;
    /**
     * Defaults to "Article" and is replaced by the argument in onCreate; it is returned as the
     * fragment title.
     */
    String          title             = "Article";
    String          articleId;
    /**
     * Holds the latest share request; each share tap replaces it with a new call.
     */
    Call<Article>   articleCall;
    public boolean  showMiniPlayer        = false;
    public boolean  isDrawerRequired      = false;
    public boolean  showBottomNavigation = false;

    /**
     * Stores only the title and id, so the three flags read as false in onCreate, and the mini
     * player, drawer and bottom navigation all stay hidden.
     */
    public static ArticleView newInstance(String title, String id) {
        ArticleView v    = new ArticleView();
        Bundle      args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        v.setArguments(args);

        return v;
    }
    public static ArticleView newInstance(String title,
                                          String id,
                                          boolean showBottomNavigation,
                                          boolean showMiniPlayer,
                                          boolean isDrawerRequired) {
        ArticleView v    = new ArticleView();
        Bundle      args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("showMiniPlayer", showMiniPlayer);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        v.setArguments(args);

        return v;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = (getArguments().getString("title", "Article"));
            articleId = getArguments().getString("id", null);
            showBottomNavigation = getArguments().getBoolean("showBottomNavigation", false);
            isDrawerRequired = getArguments().getBoolean("isDrawerRequired", false);
            showMiniPlayer = getArguments().getBoolean("showMiniPlayer", false);
            // An id containing a question mark is percent-encoded as a whole, so "a?b" becomes
            // "a%3Fb". It then travels as part of the path, both in the page URL and in the share
            // fetch, instead of starting a query string.
            if (articleId.contains("?")){
                articleId = Uri.encode(articleId);
            }
        }
        // The WebView uses the app-wide CookieManager, so the token cookie set here is sent with
        // the later page load.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieValue = "token=" + AuthenticationUtils.getToken(SvaraApplication.getAppContext());
        // Only the host of the server URL is used as the cookie domain; the scheme, port and path
        // are dropped.
        String domain = Uri.parse(ServiceGenerator.getServerUrl()).getHost();
        cookieManager.setCookie(domain, cookieValue);
    }

    @Override
    protected void initOpenPage() {
        // Reads the arguments directly rather than the fields, so the result does not depend on
        // whether onCreate has run; a missing id or title becomes "-".
        String articleTitle = "-";
        String id = "-";
        if (getArguments() != null) {
            articleTitle = getArguments().getString("title", "Article");
            id = getArguments().getString("id", "-");
        }
        openPage = new OpenPage("article", id, articleTitle);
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
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public boolean showBottomNavigation() {
        return showBottomNavigation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentArticleViewBinding.inflate(inflater, container, false);
        // JavaScript is enabled for the server page. The URL is the server base URL, then
        // "articles/", then the id, which may have been encoded in onCreate.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        String url = ServiceGenerator.getServerUrl() + "articles/" + articleId;
        binding.webview.loadUrl(url);
        binding.fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Guests cannot share; they are sent to login instead, and no request is made.
                if (AuthenticationUtils.isGuest(getBaseActivity())) {
                    AuthenticationUtils.goLogin(getBaseActivity());
                } else {
                    shareArticle(getBaseActivity());
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Fetches the full article to build the share text. The text is the content-type reason, the
     * title, "by" and the first owner line, "in" and the app name. A newline follows, then the
     * base share URL with the content type, the id and an app-source query.
     */
    private void shareArticle(BaseActivity baseActivity) {
        ArticleService articleService = ServiceGenerator.createServiceAdditionalFeatures(ArticleService.class, baseActivity);
        articleCall = articleService.getArticleById(articleId);
        articleCall.enqueue(new ResponseHelper<Article>() {
            @Override
            public void onSuccess(final Article model) {
                // The text uses the first owner line, so it expects the owner to have at least one
                // line.
                StringBuilder shareReason = new StringBuilder()
                    .append(Util.getShareReason(model.getContentTypeString()))
                    .append(model.getTitle()).append(baseActivity.getString(R.string.by))
                    .append(model.getOwner().getLines().get(0)).append(baseActivity.getString(R.string.in))
                    .append(AuthenticationUtils.getAppName()).append("\n")
                    .append(AuthenticationUtils.getBaseShareUrl() + model.getContentTypeString() + "/" + model.getId() + "?" + Share.getAppSource(baseActivity));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareReason.toString());
                sendIntent.setType("text/plain");

                // ACTION_SEND is started without a chooser, so the system resolves or asks for the
                // target app.
                baseActivity.startActivity(sendIntent);
            }
        });
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int index) {

    }

}
