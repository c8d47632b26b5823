/*
 * Builds the actions shown in a dialog about one document, plus the dialog's header text and cover
 * image. loadDialogActions picks the action set by whether the document has a feed and adds a
 * report action for documents the logged-in user doesn't own. It hands the list to the callback.
 * The Share and ActionPostToTimeline inner actions read the enclosing document when clicked, and
 * both send guests to login instead of acting.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.content.Intent;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;

import java.util.ArrayList;
import java.util.List;

public class DocumentActionManager extends DialogActionManager {
    /**
     * The document every getter and inner action reads from; it is set once in the constructor.
     */
    Document document;

    /**
     * targetFragment and position are not declared here, so they belong to the base class.
     */
    public DocumentActionManager(Document document, ClickOnDialog fragment, int position) {
        this.document = document;
        targetFragment = fragment;
        this.position = position;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {
        List<DialogAction> dialogActions = new ArrayList<>();
        // With no feed the document gets share and post-to-timeline; with a feed it gets edit,
        // delete and share, and the feed is passed into the edit and delete actions.
        if(document.getFeed()==null){
            dialogActions.add(new Share());
            dialogActions.add(new ActionPostToTimeline());
        }else {
            dialogActions.add(new feedEdit(document.getFeed()));
            dialogActions.add(new feedDelete(activity, document.getFeed()));
            dialogActions.add(new Share());
        }
        // The report action is offered only when the document's owner id differs from the
        // logged-in user's id; getOwner() must not return null here.
        if (!document.getOwner().getId().equals(AuthenticationUtils.getLoggeInUserId(activity)))
            dialogActions.add(new ReportAction(document));
        // The callback fires once, synchronously, before this method returns.
        callback.onLoadFinished(dialogActions);
    }

    @Override
    public String getFirstLine(Context context) {
        // The document's first line becomes the dialog title, so a document with an empty lines
        // list throws here.
        return document.getLines().get(0).toString();
    }

    @Override
    public String getSecondLIne(Context context) {
        return document.getOwner().getUsername();
    }


    @Override
    public String getCoverImageUrl() {
        return document.getImages().getImage300();
    }

    private class Share extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_share);
        }

        @Override
        public void onClick(BaseActivity baseActivity) {
            if (AuthenticationUtils.isGuest(baseActivity)) {
                AuthenticationUtils.goLogin(baseActivity);
            } else {


                // The text reads share reason, name, "by", the owner's first line, "in", the app
                // name, then a newline and a link. The link is the base share URL, then the
                // content type string, "/", the id, "?" and the app source. For a content type "x"
                // and id 42 the link ends in "x/42?" followed by the source.
                String shareText = Util.getShareReason(document.getContentTypeString()) +
                        document.getName() +
                        baseActivity.getString(R.string.by) +
                        document.getOwner().getLines().get(0) +
                        baseActivity.getString(R.string.in) +
                        AuthenticationUtils.getAppName() + "\n" +
                        AuthenticationUtils.getBaseShareUrl() + document.getContentTypeString() + "/" + document.getId() + "?" +
                        com.beldetia.radio.mobile.app.studioeast.helper.share.Share.getAppSource(baseActivity);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                // Marking the payload as plain text lets any app that accepts ACTION_SEND with
                // text handle the share.
                intent.setType("text/plain");
                baseActivity.startActivity(intent);
            }


        }
    }

    private class ActionPostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.inter_dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity baseActivity) {
            if (AuthenticationUtils.isGuest(baseActivity)) {
                AuthenticationUtils.goLogin(baseActivity);
            } else {
                // Logged-in users get the timeline share screen, built from the whole document.
                baseActivity.startFragment(ShareFragment.newInstance(document));
            }
        }
    }
}
