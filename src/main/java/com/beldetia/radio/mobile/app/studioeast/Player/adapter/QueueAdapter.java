/*
 * Shows the player queue as rows, filling the title and subtitle by the item's category id and
 * loading the small cover with Glide. A row tap asks the PlayerFragmentRequest to play that item.
 * Items of content type 1 are only played when the user's music access is on demand; otherwise a
 * snackbar shows the platinum-limit text. After a play request, the adapter's list is replaced
 * with the request's current queue and redrawn in two steps.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.Player.holder.QueueHolder;
import com.beldetia.radio.mobile.app.studioeast.Player.listener.PlayerFragmentRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.setting.SettingUtil;

public class QueueAdapter extends ListAdapter<PlayableModel, QueueHolder> {

    /**
     * Supplies the base activity, the play action and the fresh queue that the adapter copies
     * after each play.
     */
    private PlayerFragmentRequest playerRequest;

    public QueueAdapter(PlayerFragmentRequest playerRequest) {
        this.playerRequest = playerRequest;
    }

    @Override
    public QueueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueueHolder(parent);
    }

    @Override
    public void onBindViewHolder(QueueHolder holder, final int position) {
        PlayableModel model = get(position);

        // category ids: 8 = radio content, 1 = music, 6 = upload
        switch (ModelContract.getCategoryInt(model.getContentTypeString())) {
            case 8: {
                RadioContent data = (RadioContent) model;
                setupGui(holder, data.getName(), data.getRadio().getName());
            }
            break;
            // Only the first artist in the list becomes the subtitle.
            case 1: {
                Music data = (Music) model;
                setupGui(holder, data.getName(), data.getArtists().get(0).getName());
            }
            break;
            case 6: {
                Upload data = (Upload) model;
                setupGui(holder, data.getName(), data.getOwner().getUsername());
            }
            break;
        }

        Glide.with(holder.itemView).load(model.getCoverImageSmall()).into(holder.cover);

        // The option button runs the model's own long-click action against the player's base
        // activity.
        holder.btnOption.setOnClickListener(view -> model.onLongClick(playerRequest.requestBaseActivity()));

        holder.itemView.setOnClickListener(view -> {

            // Checks the model's content type int directly, not through the category mapping used
            // for binding.
            if (model.getContentTypeInt() == 1) {
                if (AuthenticationUtils.getAccessibility(holder.itemView.getContext()).getMusicAccess().isOnDemand()) {
                    // The item is looked up again by the bound position when the tap happens.
                    playerRequest.requestPlay(get(position).getId());
                    reloadQueue(holder.itemView, position);
                } else {
                    playerRequest.requestBaseActivity().showSnackBar(SettingUtil.getAppSettings().getNaming().getPlayer().getLimitFeaturePlatinum());
                }
            } else {
                playerRequest.requestPlay(get(position).getId());
                reloadQueue(holder.itemView, position);
            }

        });
    }

    private void setupGui(QueueHolder holder, String title, String subtitle) {
        holder.tvTitle.setText(title);
        holder.tvSubtitle.setText(subtitle);
    }

    private void reloadQueue(View view, int position) {
        // The backing list is emptied and refilled from the request's queue, so later binds read
        // the new order.
        getAll().clear();
        getAll().addAll(playerRequest.getQueue());
        // Signals removal of every row up to and including the tapped one; tapping position 2
        // removes 3 rows from the top.
        notifyItemRangeRemoved(0, position + 1);
        // A full refresh follows 500 ms later so the removal animation can run first; any
        // exception it throws is dropped.
        view.postDelayed(() -> {
            try {
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }, 500);
    }
}
