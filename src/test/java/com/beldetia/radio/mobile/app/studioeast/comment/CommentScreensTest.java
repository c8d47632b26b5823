package com.beldetia.radio.mobile.app.studioeast.comment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.AppHost;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CommentFragment;
import com.beldetia.radio.mobile.app.studioeast.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A comment written on an episode's page is kept by the stand-in, and a reply to it too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class CommentScreensTest {

    @Test
    public void commentOnAnEpisodeAndReplyToIt() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View root = main.getWindow().getDecorView();
        AppHost.tap(root, "Jazz history");
        AppHost.tap(root, "Jazz history part 1");
        View page = main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        send(page, "Waiting for part three");
        AppHost.waitForText(page.findViewById(R.id.rvComment), "Waiting for part three");
        AppHost.show(main, "comment");

        page.findViewById(R.id.btnReply).performClick();
        AppHost.idleFor(1000);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof CommentReplyFragment);
        View reply = main.getSupportFragmentManager().findFragmentById(R.id.main_frame).getView();
        AppHost.waitForText(reply, "Waiting for part three");
        send(reply, "Next week!");
        AppHost.waitForText(reply, "Next week!");
        AppHost.show(main, "comment-reply");
    }

    /** A comment sent on a song's comment screen, which the user leaves at once, is kept and the app goes on. */
    @Test
    public void commentSentJustBeforeLeavingIsKept() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        // As the player opens it for the song playing: content id and its content type.
        main.startFragment(ContentCommentFragment.newInstance("m1", "Music"));
        AppHost.idleFor(500);
        ((EditText) main.findViewById(R.id.edit_new_comment)).setText("Sent on the way out");
        main.findViewById(R.id.img_new_comment).performClick();
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idleUntil("the comment to be stored", 20000, () -> AppHost.stored("comments").stream()
                .anyMatch(c -> c.has("message") && "Sent on the way out".equals(c.get("message").getAsString())));
        AppHost.idleFor(1000);
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof ContentCommentFragment);
    }

    /** A comment sent while the device is offline stays in the input, to send again. */
    @Test
    public void commentSentOfflineStaysInTheInput() {
        MainActivity main = AppHost.loggedInMain("bagus", "bagus123");
        main.startFragment(ContentCommentFragment.newInstance("m1", "Music"));
        AppHost.idleFor(500);
        EditText input = main.findViewById(R.id.edit_new_comment);
        input.setText("Sent with no signal");
        AppHost.stopServer();
        main.findViewById(R.id.img_new_comment).performClick();
        AppHost.idleUntil("the comment to come back", 10000, () -> "Sent with no signal".equals(input.getText().toString()));
    }

    /** After the user deletes a comment, the comment that takes its row still shows its text. */
    @Test
    public void commentAfterADeletedOneShowsItsText() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View page = feedComments(main, "Gone soon");
        RecyclerView list = page.findViewById(R.id.rv_content);
        confirm(delete(list.getChildAt(0)));
        AppHost.idleUntil("the comment to leave the list", 20000, () -> list.getAdapter().getItemCount() == 1);
        AppHost.waitForText(page, "Love it!");
    }

    /** Two of the user's comments on a post, the second deleted while the first one's delete is on its way, both go. */
    @Test
    public void twoCommentsDeletedOneAfterTheOtherBothGo() {
        MainActivity main = AppHost.loggedInMain("dina", "dina123");
        View page = feedComments(main, "First", "Second", "Third");
        // Newest first: Third, Second, First, then the seeded comment.
        RecyclerView list = page.findViewById(R.id.rv_content);
        confirm(delete(list.getChildAt(0)));
        AlertDialog second = delete(list.getChildAt(1));
        AppHost.idleUntil("Third to leave the list", 20000, () -> list.getAdapter().getItemCount() == 3);
        confirm(second);
        AppHost.idleUntil("Second to be deleted", 20000, () -> list.getAdapter().getItemCount() == 2);
        AppHost.waitForText(page, "First");
        assertFalse(AppHost.screenTexts(main).contains("Second"));
    }

    /** Opens the comments of a post that holds one comment of the user's, and adds these to them. */
    private static View feedComments(MainActivity main, String... texts) {
        main.startFragment(CommentFragment.newInstance("fd2"));
        AppHost.idleFor(500);
        View page = main.findViewById(R.id.main_frame);
        for (String text : texts) {
            ((EditText) page.findViewById(R.id.edit_new_comment)).setText(text);
            page.findViewById(R.id.img_new_comment).performClick();
            AppHost.waitForText(page, text);
        }
        return page;
    }

    /** Opens the comment's editor and taps delete; returns the dialog that asks to confirm. */
    private static AlertDialog delete(View row) {
        row.findViewById(R.id.tv_comment).performClick();
        row.findViewById(R.id.img_delete_comment).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void send(View page, String text) {
        EditText input = page.findViewById(R.id.etComment);
        input.setText(text);
        page.findViewById(R.id.btnSend).performClick();
        AppHost.idleUntil("the comment to be sent", 20000, () -> input.length() == 0);
    }
}
