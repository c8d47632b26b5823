/*
 * Provides a base for endless-scroll library adapters, plus a cover click listener. The listener
 * tags the clicked model with source type Library and a given source id. The model is then handled
 * by its own onClick or, if playable, by playContent. playContent sends guests to login for
 * category-1 items and routes category-1 items under non-on-demand music access to Mixer.get;
 * everything else plays the whole model list from the clicked position.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLibraryAdapter<T, VH extends RecyclerView.ViewHolder> extends EndlessScrollAdapter<T, VH> {

    /**
     * This class never assigns it; coverClick uses it for the onClick branches, while playback
     * uses the activity given to coverClick.
     */
    protected BaseActivity mActivity;

    public class coverClick implements View.OnClickListener {
        private BaseActivity baseActivity;
        private int position = 0;
        /**
         * The list that position indexes; playContent plays this same list, so the position stays
         * valid for the player queue.
         */
        private List<ModelWithAction> models;
        String mSourceContentId;

        public coverClick(BaseActivity baseActivity, int position, List<ModelWithAction> models, String sourceContentId) {
            this.baseActivity = baseActivity;
            this.models = models;
            this.position = position;
            this.mSourceContentId = sourceContentId;
        }

        @Override
        public void onClick(View v) {

            models.get(position).setSourceContentType("Library");
            models.get(position).setSourceContentId(mSourceContentId);

            // The category-4 check precedes the PlayableModel check, so category-4 items use their
            // own onClick even when they are playable.
            if (ModelContract.getCategoryInt(models.get(position).getContentTypeString()) == 4) {
                models.get(position).onClick(mActivity);
                return;

            } else if (models.get(position) instanceof PlayableModel) {
                playContent(baseActivity, models, position, mSourceContentId);
                return;
            }
            models.get(position).onClick(mActivity);
        }
    }

    private void playContent(BaseActivity baseActivity, List<ModelWithAction> models, int position,
                             String mSourceContentId) {

        if (AuthenticationUtils.isGuest(baseActivity) && ModelContract.getCategoryInt(
                models.get(position).getContentTypeString()) == 1) {

            AuthenticationUtils.goLogin(baseActivity);
        } else {
            // Concurrency validation is on when music access is not on-demand, and it then diverts
            // category-1 items to Mixer.get.
            boolean validateConcurrent = !AuthenticationUtils.getAccessibility(baseActivity).getMusicAccess().isOnDemand();

            if (ModelContract.getCategoryInt(models.get(position).getContentTypeString()) == 1
                    && validateConcurrent) {

                Mixer.get(baseActivity, models.get(position).getId());
            } else {
                // Every model is retagged and cast to PlayableModel, so the list must hold only
                // PlayableModel instances or the cast throws ClassCastException.
                List<PlayableModel> list = new ArrayList<>();
                for (ModelWithAction model : models) {
                    model.setSourceContentType("Library");
                    model.setSourceContentId(mSourceContentId);
                    list.add((PlayableModel) model);
                }
                baseActivity.Play(list, position);
            }
        }
    }
}
