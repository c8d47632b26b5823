/*
 * Runs an artist screen. It inflates the layout once, attaches a tabbed ViewPager backed by
 * ArtistPagerAdapter, and then fetches the artist profile. The profile callback stores the result
 * in mArtist and calls updateArtistView. That method fills the name and description, loads the
 * header cover, and recolors the header, gradient, tab indicator and toolbar from the cover's dark
 * vibrant color. mVibrantColor and mTabListener carry the current accent color between the first
 * setup and that later recoloring. bindData is a separate way to fill the same views from a given
 * Artist, and it does nothing until the views exist.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.UrlUtil;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.artist.Adapter.ArtistPagerAdapter;
import com.beldetia.radio.mobile.app.studioeast.artist.fragment.ArtistFragment;
import com.beldetia.radio.mobile.app.studioeast.view.tablayout.ColorChangerTabListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ViewPagerArtistFragmentPresenter extends BaseArtistFragmentPresenter {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TextView mTvName;
    private TextView mTvDescription;
    private ImageView mImgHeader;
    private View mGradient;
    private ViewGroup backgroundHeader;
    private Button mBtnArtist;
    /**
     * Starts as colorPrimary in onCreateView and is replaced by the cover's dark vibrant color
     * once the bitmap is analysed; every change is passed on to mTabListener.
     */
    private int mVibrantColor;
    private ColorChangerTabListener mTabListener;
    private TabLayout.Tab mSelectedTab;

    private ArtistPagerAdapter mPagerAdapter;

    public ViewPagerArtistFragmentPresenter(ArtistFragment.ArtistListener artistListener, Context context, String artistID, boolean isShowButtonBack) {
        super(artistListener, context, artistID, isShowButtonBack);
        // The pager adapter is built here, before any view exists, so onCreateView can attach it
        // and the cover play button can ask it to play tracks.
        mPagerAdapter = new ArtistPagerAdapter(artistListener.getFragmentManager(), context, artistID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that was already inflated is returned as it is, so the findViewById wiring and
        // the profile request in loadContent run only on the first inflation.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_artist, container, false);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDescription = (TextView) view.findViewById(R.id.tv_description);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mImgHeader = (ImageView) view.findViewById(R.id.img_header);
        ImageView mImgBack = (ImageView) view.findViewById(R.id.btn_back);
        mGradient = view.findViewById(R.id.layout_gradient);
        backgroundHeader = (ViewGroup) view.findViewById(R.id.layout_main);
        ImageView btn_play_cover = (ImageView) view.findViewById(R.id.btn_play_cover);

        // colorPrimary paints the header, gradient and tabs until a cover color is available.
        int mBaseColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mVibrantColor = mBaseColor;

        mViewPager.setAdapter(mPagerAdapter);
        // The tab listener gets the starting color here; updateArtistView later swaps it through
        // setColor.
        mTabListener = new ColorChangerTabListener(context, mVibrantColor, mViewPager, mTabLayout);

        // The back button gets the fragment as its click handler only when showBtnBack is set;
        // otherwise it is removed from the layout.
        if (showBtnBack) {
            mImgBack.setOnClickListener(artistListener.getFragment());
        } else {
            mImgBack.setVisibility(View.GONE);
        }
        mGradient.setBackground(Util.toTransparantGradientArtist(mBaseColor));
        backgroundHeader.setBackgroundColor(mBaseColor);

        btn_play_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPagerAdapter != null) mPagerAdapter.playTracks();
            }
        });

        // Called last because its callback reaches updateArtistView, which writes into the views
        // looked up above.
        loadContent();
        return view;
    }

    @Override
    public void updateArtistView() {
        // mArtist is still null before the request returns, or when a successful response has no
        // body.
        if (mArtist == null) {
            return;
        }

        mTvName.setText(mArtist.getName());
        mTvDescription.setText(mArtist.getDescription());

        // The placeholder drawable is resolved first and then handed to Glide. If it fails,
        // onFailed does nothing, so no header image is requested at all.
        PlaceholderUtil.load(context, mArtist.getImages().getPlaceholder(), new PlaceholderUtil.CallbackPH() {
            @Override
            public void onPlaceholderReady(Drawable placeholder) {
                // The cover URL is built by appending the extra-large cover path to the API URL.
                // Glide runs only if UrlUtil.verifyUrl accepts it and the context is still
                // present.
                String imgUrl = UrlUtil.appendApiUrl(mArtist.getCoverImageExtraLarge());

                if (UrlUtil.verifyUrl(imgUrl) && context != null) {

                    Glide.with(context)
                            .asBitmap()
                            .load(imgUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false leaves the failure to Glide's normal
                                    // handling of the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // If the fragment's activity is gone, recoloring is skipped.
                                    // Returning false still lets Glide put the bitmap into
                                    // mImgHeader.
                                    if (artistListener.getFragment().getBaseActivity() == null)
                                        return false;

                                    // Tint the header, tabs and toolbar with the cover's dark vibrant color
                                    Util.getVibrant(context, resource, new Util.vibrantCallback() {
                                        @Override
                                        public void res(Util.vibrant vibrant) {
                                            int color = vibrant.getVibrantDark();
                                            // Text uses the black-or-white color derived from the
                                            // vibrant color, while the active text takes the
                                            // vibrant color itself.
                                            artistListener.getFragment().setTextColor(Util.toBlackWhite(color));
                                            artistListener.getFragment().setTextActiveColor(color);

                                            mGradient.setBackground(Util.toTransparantGradientArtist(color));
                                            backgroundHeader.setBackgroundColor(color);
                                            mTabLayout.setSelectedTabIndicatorColor(color);
                                            artistListener.setToolbarColor(color);

                                            if (artistListener.getFragment().getBaseActivity() != null)
                                                artistListener.getFragment().getBaseActivity().setToolbarColor(color);

                                            // Stored so that later tab changes made by
                                            // mTabListener use the cover color instead of
                                            // colorPrimary.
                                            mVibrantColor = color;
                                            mTabListener.setColor(mVibrantColor);
                                        }
                                    });
                                    // False tells Glide to deliver the bitmap to the target
                                    // itself; the palette work above runs alongside that.
                                    return false;
                                }
                            })
                            .apply(new RequestOptions()
                                    .centerCrop()
                                    .placeholder(placeholder)
                                    .dontTransform())
                            .into(mImgHeader);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    public void loadContent() {
        // Retrofit's enqueue runs the request off the main thread and calls back on Android's main
        // thread, so the callbacks can touch views.
        mService.getArtistProfile(mArtistId).enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                if (response.isSuccessful()) {
                    mArtist = response.body();
                    updateArtistView();
                } else {
                    if (context != null) {
                        // The HTTP status code is appended directly after the localized error
                        // text, for example "...404".
                        Toast.makeText(context, context.getString(R.string.error_loading_artist) + response.code(), Toast.LENGTH_LONG).show();
                        try {
                            Timber.e("Failed to load artist:%s", response.errorBody() != null ? response.errorBody().string() : null);
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                // Transport errors such as a lost connection land here. The toast and log happen
                // only while a context is held.
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.network_failure), Toast.LENGTH_LONG).show();
                    Timber.e(t, "Error retrieving content from server");
                }
            }
        });
    }

    @Override
    protected void bindData(Artist artist) {
        // mTvName is assigned only in onCreateView, so calls made before inflation return without
        // touching any view.
        if (mTvName == null) {
            return;
        }

        mTvName.setText(artist.getName());
        mTvDescription.setText(artist.getDescription());

        // This path loads the 640 image through PlaceholderUtil, unlike updateArtistView, which
        // uses the extra-large cover with palette recoloring.
        PlaceholderUtil.into(context, artist.getImages().getPlaceholder(), artist.getImages().getImage640(), mImgHeader);
    }

    @Override
    public void onDestroy() {

    }
}
