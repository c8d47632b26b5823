/*
 * Builds the action menu for an article dialog with no network call and hands it straight to the
 * listener. The entries depend on two checks: whether the article carries a feed, and whether the
 * owner's id equals the logged-in user's id. Only the owner gets the edit and delete article
 * actions from DialogActionManager. The header uses the article title, the owner's first line and
 * the 300-size image.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ArticleActionManager extends DialogActionManager{

    Article article;

    public ArticleActionManager(Article article, ClickOnDialog clickOnDialog, int pos) {

        this.article = article;
        this.targetFragment = clickOnDialog;
        this.position = pos;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, final LoadFinishedListener callback) {
        List<DialogAction> dialogActions = new ArrayList<>();
        // Without a feed the list is share, post, report. With a feed it is edit, delete, share,
        // with no post or report entry.
        if(article.getFeed()==null){
            dialogActions.add(new Share());
            dialogActions.add(new ActionPostToTimeline());
            dialogActions.add(new ReportAction(article));
        }
        else {
            dialogActions.add(new feedEdit(article.getFeed()));
            dialogActions.add(new feedDelete(activity, article.getFeed()));
            dialogActions.add(new Share());
        }
        // Objects.equals avoids a NullPointerException on a null owner id. Two null ids count as a
        // match.
        if (Objects.equals(article.getOwner().getId(), AuthenticationUtils.getLoggeInUserId(activity))) {
            dialogActions.add(new DialogActionManager.editArticle(article));
            dialogActions.add(new DialogActionManager.deleteArticle(article, activity.getContext()));
        }

        callback.onLoadFinished(dialogActions);
    }

    @Override
    public String getCoverImageUrl() {
        return article.getImages().getImage300();
    }

    @Override
    public String getFirstLine(Context context) {
        return article.getTitle();
    }

    @Override
    public String getSecondLIne(Context context) {
        // Uses the first entry of the owner's lines. An empty list makes get(0) throw.
        return article.getOwner().getLines().get(0).toString();
    }

    private class ActionPostToTimeline extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity activity) {
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
            } else {
                activity.startFragment(ShareFragment.newInstance(article));
            }
        }
    }

    private class Share extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Guests are sent to log in, and the early return skips building the share text.
            if (AuthenticationUtils.isGuest(activity)) {
                AuthenticationUtils.goLogin(activity);
                return;
            }
            StringBuilder shareText = new StringBuilder();
            shareText.append(Util.getShareReason(article.getContentTypeString()));
            // The text is the share reason, the title, the by string, the owner's first line, the
            // in string and the app name, then a newline.
            shareText.append(article.getTitle()).append(activity.getString(R.string.by))
                    .append(article.getOwner().getLines().get(0))
                    .append(activity.getString(R.string.in)).append(AuthenticationUtils.getAppName()).append("\n");
            // The helper is named in full because the inner class Share hides its simple name
            // here. The link format is base URL, content type, "/", id, "?" and app source.
            shareText.append(AuthenticationUtils.getBaseShareUrl() + article.getContentTypeString() + "/" + article.getId() + "?" + com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(activity));
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
            sharingIntent.setType("text/plain");
            activity.startActivity(sharingIntent);
        }
    }

}
