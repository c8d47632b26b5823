/*
 * Posts a comment through ContentCommentFragment on the logged-in MainActivity, then opens the
 * fragment again to see the comment listed. It then calls CommentService directly with the same
 * login to check the order and paging of the list. The message ends in System.nanoTime, so each
 * run posts a text that no earlier comment has and the waits match only this run's comment. Paging
 * is checked with a page size of one: offset 0 holds the new comment, offset 1 holds a different
 * one, and offset totalCount minus one reports that there is no next page.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.DataListModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Comment;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.CommentService;
import com.beldetia.radio.mobile.app.studioeast.comment.ContentCommentFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * A comment posted on the comment screen of a song reaches the backend stand-in and is listed
 * when the screen opens again; the pages that the list asks for follow its offset and limit.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void postedCommentIsListedAgainNewestFirstAndPaged() throws Exception {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        View root = main.getWindow().getDecorView();
        String message = "Lagu ini bagus " + System.nanoTime();

        // As the player opens it for the song playing: content id and its content type.
        main.startFragment(ContentCommentFragment.newInstance("m1", "Music"));
        AppHost.idleFor(500);
        ((EditText) main.findViewById(R.id.edit_new_comment)).setText(message);
        // img_new_comment sends the typed text, and waiting for that text confirms the list now
        // shows it.
        main.findViewById(R.id.img_new_comment).performClick();
        AppHost.waitForText(root, message);

        // A new fragment instance loads the list again, so this time the message comes from the
        // server and not from the screen that posted it.
        main.startFragment(ContentCommentFragment.newInstance("m1", "Music"));
        AppHost.waitForText(root, message);

        // The list is newest first, paged by the offset and limit that the adapter sends.
        CommentService service = ServiceGenerator.createServiceWithAuth(CommentService.class, main);
        // createServiceWithAuth with the activity reuses the login made above. Offset 0 with limit
        // 1 returns only the newest comment, and offset 1 returns the one after it.
        Response<DataListModel> first = service.getMusicComment("m1", 0, 1).execute();
        Response<DataListModel> second = service.getMusicComment("m1", 1, 1).execute();
        Comment newest = (Comment) first.body().getDataList().get(0);
        assertEquals(message, newest.getMessage());
        // hasNext is true on the first page because the second page holds another comment.
        assertTrue(first.body().getHasNext());
        assertEquals(1, second.body().getDataList().size());
        assertNotEquals(newest.getId(), ((Comment) second.body().getDataList().get(0)).getId());
        // With a total of 5, offset 4 with limit 10 returns only the last comment, so hasNext must
        // be false.
        Response<DataListModel> last = service.getMusicComment("m1", first.body().getTotalCount() - 1, 10).execute();
        assertFalse(last.body().getHasNext());
    }
}
