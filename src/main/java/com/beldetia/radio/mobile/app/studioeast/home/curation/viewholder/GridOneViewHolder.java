/*
 * Binds a curation item into a grid cell and, for Account items, toggles a scrim that offers a
 * follow or unfollow button. The Account's isOver flag records whether the scrim is open, so a
 * recycled holder restores it at bind time and each tap flips it. Opening the scrim calls
 * getStateFollow. That method asks the accounts service whether the user follows the artist, then
 * shows either the unfollow or the follow button with a handler that calls unFollow or follow.
 * Those two hide the scrim at once and send the request without acting on its result. Non-Account
 * items forward taps to the adapter's cover handler.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.BaseCallback;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AccountsService;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GridOneViewHolder extends BaseCurationItemHolder {

    public View mBtn;
    public TextView mUpperText;
    public TextView mLowerText;
    public ImageView mImage;
    public ImageView btnPlay;

    public View mLayoutSociety;
    public Button mBtnFollow;
    public Button mBtnUnfollow;

    /**
     * True while an isFollowing request is in flight; getStateFollow returns early while it is
     * set, so repeated taps send one request. Both the response and failure callbacks clear it.
     */
    private boolean isGettingState = false;

    private GridOneViewHolder(View view) {
        super(view, false);
        this.mBtn = view.findViewById(R.id.btn);
        this.mUpperText = view.findViewById(R.id.tv_upper);
        this.mLowerText = view.findViewById(R.id.tv_below);

        this.mImage = view.findViewById(R.id.img_cover_art);

        this.mLayoutSociety = view.findViewById(R.id.layout_scrim);
        this.mBtnFollow = view.findViewById(R.id.btn_follow);
        this.mBtnUnfollow = view.findViewById(R.id.btn_unfollow);

        this.btnPlay = view.findViewById(R.id.btn_play);

    }

    @Override
    public void onSelectCompleted(boolean selected) {
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int position, View.OnClickListener onCoverItemClick, View.OnClickListener onPlayButtonClick, CurationAdapter.CurationListener listener) {
        super.onBindViewHolder(curationPagesMetadata, model, position, onCoverItemClick, onPlayButtonClick, listener);
        // Six category codes keep the play button hidden; any other code shows it and wires it to
        // onPlayButtonClick, provided the project flag is on.
        int category = ModelContract.getCategoryInt(model.getContentTypeString());

        if (!CustomProject.isShowButtonPlay) {
            btnPlay.setVisibility(View.GONE);
        } else {
            if (category == 5
                    || category == 2
                    || category == 12
                    || category == 1
                    || category == 8
                    || category == 6) {
                btnPlay.setVisibility(View.GONE);
            } else {
                btnPlay.setVisibility(View.VISIBLE);
                btnPlay.setOnClickListener(onPlayButtonClick);
            }

        }
        model.setSourceContentId(curationPagesMetadata.getCurationPageId());
        model.setSourceContentType("CurationPageContent");

        // Needs at least two lines; the upper text shows the second one, and the lower text is
        // never set in this holder.
        this.mUpperText.setText(model.getLines().get(1));

        // Reset image before setting the next one
        Glide.with(this.mImage).load(R.drawable.bg_blur).into(this.mImage);

        String imageUrl;
        imageUrl = model.getCoverImageMedium();
        PlaceholderUtil.into(mImage.getContext(), model.getPlaceholder(), imageUrl, this.mImage);
        // Reapplies the scrim from the model's isOver flag, because a recycled holder may still
        // show the previous item's scrim.
        if ((model instanceof Account)) {
            if (((Account) model).isOver()) {
                mLayoutSociety.setVisibility(View.VISIBLE);
            } else {
                mLayoutSociety.setVisibility(View.GONE);
            }
            // A tap on an open scrim closes it and clears the flag; a tap on a closed one fetches
            // the follow state and marks it open.
            itemView.setOnClickListener(v -> {
                Account artist = (Account) model;
                if (artist.isOver()) {
                    mLayoutSociety.setVisibility(View.GONE);
                    artist.setOver(false);
                } else {
                    // isOver becomes true as soon as the request is queued, but the scrim becomes
                    // visible only in the response callback.
                    getStateFollow(artist);
                    artist.setOver(true);
                }
            });
        } else {
            itemView.setOnClickListener(onCoverItemClick);
        }
        itemView.setOnLongClickListener((view) -> {
            model.onLongClick(listener.getBaseActivity());
            return true;
        });
    }

    public GridOneViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid1_hits, parent, false));
    }

    /**
     * Queues an authenticated isFollowing call for the artist id; the result decides which of the
     * two buttons the scrim shows.
     */
    private void getStateFollow(Account artist) {
        if (isGettingState) {
            return;
        }
        isGettingState = true;
        ServiceGenerator.createServiceWithAuth(AccountsService.class, itemView.getContext())
                .isFollowing(artist.getId())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // A successful status is read as "already following" and any other status
                        // as "not following"; on Android, Retrofit runs these callbacks on the
                        // main thread, so views can be changed here.
                        if (response.isSuccessful()) {
                            mLayoutSociety.setVisibility(View.VISIBLE);
                            mBtnUnfollow.setVisibility(View.VISIBLE);
                            mBtnFollow.setVisibility(View.GONE);
                            // Each response installs a new listener, replacing any earlier one and
                            // capturing this artist's id.
                            mBtnUnfollow.setOnClickListener(v -> {
                                unFollow(artist.getId());
                            });
                        } else {
                            mLayoutSociety.setVisibility(View.VISIBLE);
                            mBtnUnfollow.setVisibility(View.GONE);
                            mBtnFollow.setVisibility(View.VISIBLE);
                            mBtnFollow.setOnClickListener(v -> {
                                follow(artist.getId());
                            });
                        }
                        isGettingState = false;
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // On a network failure only the guard flag is cleared; the scrim and
                        // buttons stay as they were.
                        isGettingState = false;
                    }
                });
    }

    /**
     * Hides the scrim before the request completes; the empty onSuccess means the buttons are not
     * updated from the result.
     */
    private void unFollow(String id) {
        mLayoutSociety.setVisibility(View.GONE);
        ServiceGenerator.createServiceWithAuth(AccountsService.class, itemView.getContext())
                .unfollow(id)
                .enqueue(new BaseCallback<Void>() {
                    @Override
                    public void onSuccess(Call<Void> call, Response<Void> response) {
                    }
                });
    }

    /**
     * Mirrors unFollow: hides the scrim at once and sends the follow request without using its
     * response.
     */
    private void follow(String id) {
        mLayoutSociety.setVisibility(View.GONE);
        ServiceGenerator.createServiceWithAuth(AccountsService.class, itemView.getContext())
                .follow(id)
                .enqueue(new BaseCallback<Void>() {
                    @Override
                    public void onSuccess(Call<Void> call, Response<Void> response) {
                    }
                });
    }

}
