/*
 * Checks articles end to end through `MainActivity`. One test follows a feed post into
 * `ArticleView` and reads the URL its WebView loaded. It then fetches that page itself to check
 * the title. The other opens the edit form and deletes the article through the API just before
 * saving, so the save fails. It asserts the form stays open with the typed title.
 */
package com.beldetia.radio.mobile.app.studioeast.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.util.Scanner;

/** Articles, opened from a post of the social feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

    /** Sari's shared article opens in the article view at the stand-in's page of that article. */
    @Test
    public void sharedArticleOpens() throws Exception {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        AppHost.tapTab(main, "Social");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Ten songs for rainy days");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ArticleView);
        // The Robolectric shadow records the last URL handed to the WebView; no page is actually
        // rendered.
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // `startServer` is called here for the server's base address, to which the article path is
        // appended.
        assertEquals(AppHost.startServer() + "articles/ar-1", url);
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The "\A" delimiter makes `Scanner` return the whole response as one token.
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>Ten songs for rainy days</h1>"));
        }
    }

    /** Sari edits her article, which another of her devices deleted first: the save fails and the form keeps her edits. */
    @Test
    public void failedEditKeepsTheUsersText() throws Exception {
        MainActivity main = AppHost.loggedInMain("sari", "sari123");
        AppHost.tapTab(main, "Profile");
        View screen = main.findViewById(R.id.main_frame);
        AppHost.tap(screen, "Article");
        AppHost.longTap(screen, "Ten songs for rainy days");
        AppHost.tap(AppHost.dialogOnTop(), "Edit article");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateArticle);
        EditText title = screen.findViewById(R.id.etTitle);
        title.setText("Twelve songs for rainy days");
        // The delete runs synchronously on the test thread, so the article is gone before Save is
        // tapped.
        assertTrue(ServiceGenerator.createServiceAdditionalFeatures(ArticleService.class, main).deleteArticle("ar-1").execute().isSuccessful());
        screen.findViewById(R.id.btnSave).performClick();
        AppHost.idleFor(2000);
        // After the failed save the form is still the fragment in `main_frame`.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof FragmentCreateArticle);
        assertEquals("Twelve songs for rainy days", title.getText().toString());
    }
}
