/*
 * Builds dialog actions for one playable media item, picking the set by the item's integer content
 * type, and gives the dialog its title, artist and cover image. Actions are put into a fixed-size
 * array by slot. Some slots stay empty by design or depend on the rundown feature flag, and the
 * empty slots are removed before the list reaches the callback. The inner action classes are
 * non-static, so each one reads the enclosing media item when clicked.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.widget.Toast;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.AlbumFragment;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.rundown.RundownFragment;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;
import com.beldetia.radio.mobile.app.studioeast.share.ShareFragment;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaActionManager extends DialogActionManager {
    private PlayableModel media;
    /**
     * Replaced on each load with a new array; the default branch returns before touching it, so a
     * previous array stays in place.
     */
    private DialogAction[] mActions;

    public MediaActionManager(PlayableModel media) {
        this.media = media;
    }

    @Override
    public void loadDialogActions(BaseActivity activity, LoadFinishedListener callback) {

        // Unknown content types produce no actions and no callback
        switch (media.getContentTypeInt()) {
            // Every one of the five slots is filled, so the callback gets five actions.
            case 1:
                mActions = new DialogAction[5];
                mActions[0] = new addToPlaylist();
                mActions[1] = new viewArtist();
                mActions[2] = new viewAlbum();
                mActions[3] = new PostToTimeline();
                mActions[4] = new ReportAction(media);
                break;
            // Slots 0 and 1 are filled only when rundown is enabled, and slot 2 is never set. The
            // list therefore has five actions with the feature on and three with it off.
            case 4:
                mActions = new DialogAction[6];
                if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
                    mActions[0] = new radioPage();
                    mActions[1] = new ActionShowRundown();
                }
                mActions[3] = new radioProfile();
                mActions[4] = new PostToTimeline();
                mActions[5] = new ReportAction(media);
                break;
            // Slot 0 is never set, so three actions remain: uploader, timeline and report.
            case 6:
                mActions = new DialogAction[4];
                mActions[1] = new viewUploader();
                mActions[2] = new PostToTimeline();
                mActions[3] = new ReportAction(media);

                break;
            // Slot 0 is never set and slot 1 depends on the rundown flag, giving five actions when
            // it is on and four when it is off.
            case 8:
                mActions = new DialogAction[6];
                if (SettingUtil.getAppSettings().getFeatures().isEnableRundown()) {
                    mActions[1] = new radioPage();
                }
                mActions[2] = new radioProfile();
                mActions[3] = new showArticle();
                mActions[4] = new PostToTimeline();
                mActions[5] = new ReportAction(media);
                break;
            default:
                return;
        }
        // Slots left unset are skipped, so the list holds only the actions that were set.
        callback.onLoadFinished(withoutEmptySlots(mActions));
    }

    /**
     * Arrays.asList returns a fixed-size view, so it is copied into an ArrayList before removal.
     * removeAll with a one-element list holding null drops every null entry while keeping order;
     * for example [a, null, b, null] becomes [a, b].
     */
    private static List<DialogAction> withoutEmptySlots(DialogAction[] actions) {
        List<DialogAction> list = new ArrayList<>(Arrays.asList(actions));
        list.removeAll(Arrays.asList((DialogAction) null));
        return list;
    }

    @Override
    public String getFirstLine(Context context) {
        // A fresh metadata object is built on every call; the string keys are the standard Android
        // media metadata keys for title, artist and art URI.
        return media.getMediaBuilder().build().getString("android.media.metadata.TITLE");
    }

    @Override
    public String getSecondLIne(Context context) {
        return media.getMediaBuilder().build().getString("android.media.metadata.ARTIST");
    }

    @Override
    public String getCoverImageUrl() {
        return media.getMediaBuilder().build().getString("android.media.metadata.ART_URI");
    }

    public class addToPlaylist extends DialogAction {
        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_add_to_playlist);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Playlist handling is left entirely to the media model.
            media.onAddToPlaylist(activity);

        }
    }

    public class viewArtist extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.view_artist);
        }

        @Override
        public void onClick(BaseActivity activity) {

            // Opens the artist screen using the item's artist id.
            activity.startFragment(ArtistFragment.newInstance(media.getArtistId()));

        }
    }

    public class viewAlbum extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.view_album);
        }

        @Override
        public void onClick(BaseActivity activity) {
            // Opens the album screen using the item's album id.
            activity.startFragment(AlbumFragment.newInstance(media.getAlbumId()));

        }
    }

    public class showLyrics extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.show_lyrics);
        }

        @Override
        public void onClick(BaseActivity activity) {
            Toast.makeText(activity, activity.getString(R.string.show_lyrics), Toast.LENGTH_SHORT).show();

        }
    }

    public class showArticle extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.show_article);
        }

        @Override
        public void onClick(BaseActivity activity) {

            Toast.makeText(activity, activity.getString(R.string.show_article), Toast.LENGTH_SHORT).show();

        }
    }

    public class radioPage extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.radio_page);
        }

        @Override
        public void onClick(BaseActivity activity) {

            // Opens the rundown screen keyed by the radio id, with the item's title as its
            // heading.
            activity.startFragment(RundownFragment.newInstance(media.getRadioId(),media.getMediaBuilder().build().getString("android.media.metadata.TITLE")));
        }
    }

    public class radioProfile extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.radio_profile);
        }

        @Override
        public void onClick(BaseActivity activity) {

            // The second entry of the item's lines is taken as the radio name. Items with fewer
            // than two lines throw here.
            activity.startFragment(RadioProfileFragment.newInstance(media.getRadioId(), media.getLines().get(1).toString()));
        }
    }

    public class viewUploader extends DialogAction {


        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.view_uploader);
        }

        @Override
        public void onClick(BaseActivity activity) {
// The artist id is passed as the user id, so the profile opened is the one stored in the artist
// field.
activity.startFragment(UserProfileFragment.newInstance(media.getArtistId()));
            }
    }

    private class ActionShowRundown extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.show_rundown);
        }

        @Override
        public void onClick(BaseActivity baseActivity) {
            // Unlike radioPage, this keys the rundown screen by the media item's own id rather
            // than its radio id.
            RundownFragment rundownFragment = RundownFragment.newInstance(media.getId(), media.getMediaBuilder().build().getString("android.media.metadata.TITLE"));
            baseActivity.startFragment(rundownFragment);
        }
    }

    private class PostToTimeline extends DialogAction {

        @Override
        public String getActionTitle(Context context) {
            return context.getString(R.string.dialog_post_to_timeline);
        }

        @Override
        public void onClick(BaseActivity baseActivity) {
            // Unlike the document version, this opens the timeline share screen without checking
            // for a guest user.
            baseActivity.startFragment(ShareFragment.newInstance(media));

        }
    }


}
