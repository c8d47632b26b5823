/*
 * Shows the accounts that liked an item, loading them ten at a time. onLoadMore fetches a page
 * from LikeService using the stored id and hands a successful list to onLoadFinished.
 * onBindViewHolder draws each Like as an avatar and full name, and a tap on the name opens that
 * account's profile through the activity.
 */
package com.beldetia.radio.mobile.app.studioeast.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.apiclient.EndlessScrollAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Like;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.LikeService;
import com.beldetia.radio.mobile.app.studioeast.home.viewholder.LikeViewHolder;
import com.beldetia.radio.mobile.app.studioeast.userprofile.fragments.UserProfileFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LikeAdapter extends EndlessScrollAdapter<Like, LikeViewHolder> {

    /**
     * The activity's base context, used for Glide and for building the service.
     */
    private Context mContext;
    private BaseActivity mBaseActivity;
    private final int itemPerPage = 10;
    private LikeService mService;
    /**
     * Id passed to getFeedLikes; it is set once in the constructor.
     */
    private String likeId;


    public LikeAdapter(BaseActivity mBaseActivity, String mId) {
        this.mContext = mBaseActivity.getBaseContext();
        this.mBaseActivity = mBaseActivity;
        mService = ServiceGenerator.createServiceWithAuth(LikeService.class, mContext);
        likeId = mId;
    }

    @NonNull
    @Override
    public LikeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(LikeViewHolder holder, int position) {
        Like like = get(position);
        Log.d("POSITION", String.valueOf(position));
        // When UrlUtil.verifyUrl accepts the profile picture, the 64 px image is loaded
        // center-cropped. Otherwise the view is cleared, so a recycled row does not keep an
        // earlier account's picture.
        if (UrlUtil.verifyUrl(like.getProfilePicture())) {
            Glide.with(mContext)
                    .load(like.getmImages().getImage64())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.mImgProfile);
        } else {
            Glide.with(mContext).clear(holder.mImgProfile);
        }
        holder.tvName.setText(like.getFirstName()+" "+like.getLastName());

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Like's own id is passed as the account id for the profile.
                UserProfileFragment userProfileFragment = UserProfileFragment.newInstance(like.getId());
                mBaseActivity.startFragment(userProfileFragment);
            }
        });
    }

    @Override
    public void onLoadMore(int page, int totalItemCount) {
        // The offset is page times itemPerPage with a limit of 10, so page 2 requests entries
        // 20–29. The body is handed over as is. An unsuccessful response is dropped without a log,
        // and a network failure is only logged.
        mService.getFeedLikes(likeId, page*itemPerPage, itemPerPage)
                .enqueue(new Callback<List<Like>>() {
                    @Override
                    public void onResponse(Call<List<Like>> call, Response<List<Like>> response) {
                        if (response.isSuccessful())
                            onLoadFinished(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<Like>> call, Throwable t) {
                        Timber.e(getClass().getName(), "Response Failed");
                    }
                });
    }

}
