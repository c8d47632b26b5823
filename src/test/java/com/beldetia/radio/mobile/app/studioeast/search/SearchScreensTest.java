/*
 * Covers three search paths. The toolbar test searches for one letter, opens a result category,
 * then backs out twice to the history screen. The tab test types into the search page's field and
 * presses its button. The last test checks the grouping of results for a query. Screens are
 * checked through main_frame's fragment type and the texts AppHost.screenTexts returns.
 */
package com.beldetia.radio.mobile.app.studioeast.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;
import com.beldetia.radio.mobile.app.studioeast.search.fragment.SearchHistoryFragment;
import com.beldetia.radio.mobile.app.studioeast.search.singlecategory.SingleCategorySearchResultFragment;
import com.beldetia.radio.mobile.app.studioeast.searchPage.SearchPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The toolbar's search and the search tab find the stand-in's contents and keep the query. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchScreensTest {

    @Test
    public void toolbarSearchShowsResultsACategoryAndTheHistory() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        // A one-letter query matches many items, more episodes than the results' podcast section
        // shows, and the next steps rely on that.
        AppHost.searchFor(main, "i");
        // Results appear inside SearchHistoryFragment itself, not in a separate results fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SearchHistoryFragment);
        AppHost.waitForText(root, "Jazz history part 2");
        AppHost.show(main, "search-results");
        // This episode matches but is not among the section's shown items, so its absence shows
        // that the section is cut short.
        assertFalse(AppHost.screenTexts(main).contains("City budget explained"));

        // The section holds five of the seven episodes; its title opens them all.
        AppHost.tap(root, "Podcast");
        // The category page lists every match, including the one left out above.
        AppHost.waitForText(root, "City budget explained");
        AppHost.show(main, "search-category");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SingleCategorySearchResultFragment);

        // Back leaves the category, then the results for the history, which keeps the query.
        main.onBackPressed();
        // Each back press is followed by an idle so that the fragment pop finishes before the next
        // press.
        AppHost.idleFor(300);
        main.onBackPressed();
        AppHost.idleFor(300);
        AppHost.waitForText(root, "i");
        AppHost.show(main, "search-history");
        // The history screen holds no results list, so this episode title is absent there.
        assertFalse(AppHost.screenTexts(main).contains("Jazz history part 1"));
    }

    @Test
    public void searchTabFindsContents() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tapTab(main, "Search");
        // The view is taken from the fragment in main_frame, so the field and button found are the
        // search page's own.
        View search = main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof SearchPageFragment);
        ((EditText) search.findViewById(R.id.etSearch)).setText("jazz");
        search.findViewById(R.id.btnSearch).performClick();
        AppHost.waitForText(root, "Late Jazz");
        AppHost.show(main, "search-tab");
        assertTrue(AppHost.screenTexts(main).contains("Kota Jazz Radio"));
    }

    /** The top result comes as its own group, and the songs' group keeps every song. */
    @Test
    public void searchAllKeepsTheTopResultsGroupList() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.searchFor(main, "blue");
        // Both the top-results header and a song title must appear; this test makes no fragment
        // check.
        AppHost.waitForText(root, "Top Results");
        AppHost.waitForText(root, "Blue Tram");
    }
}
