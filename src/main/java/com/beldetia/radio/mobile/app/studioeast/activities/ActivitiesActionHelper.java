/*
 * Turns one user-activity entry into display text and navigation. The category string goes through
 * ModelContract.getCategoryInt, and the resulting id picks the branch. content builds a "name -
 * subtitle" line by casting the model to its concrete class. activity picks a localized verb from
 * the category and action. onClick opens the matching detail fragment, or lets the model handle
 * the click.
 */
package com.beldetia.radio.mobile.app.studioeast.activities;

import android.content.res.Resources;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.Video;
import com.beldetia.radio.mobile.app.studioeast.music.MusicFragment;
import com.beldetia.radio.mobile.app.studioeast.podcast.PodcastFragment;
import com.beldetia.radio.mobile.app.studioeast.podcastRadio.PodcastRadioFragment;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.RadioProfileFragment;

public class ActivitiesActionHelper {

    // Category ids: 1 music, 4 radio, 6 podcast, 8 radio content, 23 video, 25 document
    public static String content(String category, ModelWithAction modelWithAction) {
        // Each branch casts to one class, so the model passed in must be of the class that matches
        // its category, or the cast throws ClassCastException. Unknown ids fall back to "Content".
        switch (ModelContract.getCategoryInt(category)) {
            case 1:
                return ((Music) modelWithAction).getName() + " - " + ((Music) modelWithAction).getArtistFormatted();
            case 4:
                // Radio entries use the model's first line as is, with no second part.
                return modelWithAction.getLines().get(0).toString();
            case 6:
                return ((Upload) modelWithAction).getName() + " - " + ((Upload) modelWithAction).getOwner().getFirstName() + " " + ((Upload) modelWithAction).getOwner().getLastName();
            case 8:
                return ((RadioContent) modelWithAction).getName() + " - " + ((RadioContent) modelWithAction).getRadio().getName();
            case 23:
                // A video with no owner uses its own first line as the subtitle. Otherwise it uses
                // the owner's first line.
                if (((Video) modelWithAction).getOwner() == null)
                    return ((Video) modelWithAction).getName() + " - " + ((Video) modelWithAction).getLines().get(0);
                else
                    return ((Video) modelWithAction).getName() + " - " + ((Video) modelWithAction).getOwner().getLines().get(0);
            case 25:
                return ((Document) modelWithAction).getName() + " - " + ((Document) modelWithAction).getOwner().getLines().get(0);
            default:
                return "Content";
        }
    }

    /**
     * Returns a localized phrase for the category and action pair. Unknown categories get the
     * generic "open" string.
     */
    public static String activity(Resources resources, String category, String action) {
        switch (ModelContract.getCategoryInt(category)) {
            case 1:
                // An empty action means "take offline", "REMOVE_OFFLINE" means removal, and
                // anything else, null included, means playing. For example, category 1 with
                // "REMOVE_OFFLINE" returns inter_activities_remove_offline_music.
                if ("".equals(action))
                    return resources.getString(R.string.inter_activities_take_offline_music);
                else if ("REMOVE_OFFLINE".equals(action))
                    return resources.getString(R.string.inter_activities_remove_offline_music);
                else
                    return resources.getString(R.string.inter_activities_playing_music);
            case 4:
                return resources.getString(R.string.inter_activities_listening_chanel);
            case 6:
                if ("".equals(action))
                    return resources.getString(R.string.inter_activities_take_offline_podcast);
                else if ("REMOVE_OFFLINE".equals(action))
                    return resources.getString(R.string.inter_activities_remove_offline_podcast);
                else
                    return resources.getString(R.string.inter_activities_listening_podcast);
            case 8:
                if ("".equals(action))
                    return resources.getString(R.string.inter_activities_take_offline_chanel_content);
                else if ("REMOVE_OFFLINE".equals(action))
                    return resources.getString(R.string.inter_activities_remove_offline_chanel_content);
                else
                    return resources.getString(R.string.inter_activities_listening_chanel_content);
            case 23:
                if ("".equals(action))
                    return resources.getString(R.string.inter_activities_take_offline_video);
                else if ("REMOVE_OFFLINE".equals(action))
                    return resources.getString(R.string.inter_activities_remove_offline_video);
                else
                    return resources.getString(R.string.inter_activities_watching_video);
            case 25:
                // Documents only tell "DOWNLOAD" apart from everything else, which reads as
                // viewing.
                if ("DOWNLOAD".equals(action))
                    return resources.getString(R.string.inter_activities_download_document);
                else
                    return resources.getString(R.string.inter_activities_view_document);
            default:
                return resources.getString(R.string.inter_activities_open);
        }
    }

    /**
     * The first four categories open a detail fragment with the model id and its first line as the
     * title. Unknown categories do nothing.
     */
    public static void onClick(BaseActivity baseActivity, ModelWithAction modelWithAction, String category) {
        BaseFragment fragment;
        switch (ModelContract.getCategoryInt(category)) {
            case 1:
                baseActivity.startFragment(MusicFragment.newInstance(modelWithAction.getId(), modelWithAction.getLines().get(0).toString()));
                break;
            case 4:
                fragment = RadioProfileFragment.newInstance(modelWithAction.getId(), modelWithAction.getLines().get(0).toString());
                baseActivity.startFragment(fragment);
                break;
            case 6:
                fragment = PodcastFragment.newInstance(modelWithAction.getId(), modelWithAction.getLines().get(0).toString());
                baseActivity.startFragment(fragment);
                break;
            case 8:
                fragment = PodcastRadioFragment.newInstance(modelWithAction.getId(), modelWithAction.getLines().get(0).toString());
                baseActivity.startFragment(fragment);
                break;
            // Case 23 has no break and falls through, so videos and documents both use the model's
            // own onClick.
            case 23:

            case 25:
                modelWithAction.onClick(baseActivity);
                break;
        }

    }
}
