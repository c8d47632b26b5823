/*
 * Lets the user edit an existing artist's name, country, description, genre and cover picture,
 * then saves the changes through the artist service. newInstance packs the artist into the
 * arguments and presets the cover URIs. onCreate unwraps the artist and creates the authenticated
 * service, and onCreateView fills the form and keeps the done state in step with the name field.
 * The base class drives saving through uploadImage, which uploads a newly picked cover first when
 * there is one and then calls editArtist. On success the calling ArtistFragment reloads and this
 * screen closes; each failure path dismisses the progress dialog and clears mProcessing.
 */
package com.beldetia.radio.mobile.app.studioeast.artist.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArtistService;
import com.beldetia.radio.mobile.app.studioeast.artist.model.ArtistRequest;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.BaseEditFragment;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing an existing artist. The artist is handed in through newInstance in the
 * arguments Bundle, so a screen recreated by the system reads it again in onCreate.
 */
public class EditArtistFragment extends BaseEditFragment implements View.OnClickListener {
    /**
     * Form fields found in onCreateView; they stay null until the view is inflated.
     */
    private EditText mEtName;
    private EditText mEtDescription;
    private EditText mEtCountry;
    private EditText mEtGenre;
    /**
     * Done action from the options menu; null until onCreateOptionsMenu runs, which is why
     * setMenuDoneTint checks it.
     */
    private MenuItem mMenuDone;
    /**
     * Toolbar icon colour resolved from the theme in onCreateView and applied to the done icon.
     */
    private int mMenuDoneColor;
    private ArtistService mService;
    /**
     * Artist being edited, unwrapped from the arguments; its id addresses the edit request and its
     * name prefills the form.
     */
    Artist mArtist;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before the base onCreate, whose initOpenPage names the artist.
        mArtist = Parcels.unwrap(getArguments().getParcelable("artist"));
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mService = ServiceGenerator.createServiceWithAuth(ArtistService.class, getContext());

        // Starts with nothing to submit and no save in flight; checkFinished later recomputes
        // mFinished from the name field.
        mFinished = false;
        mProcessing = false;

        // On a first creation the views are not inflated yet, so this is skipped and onCreateView
        // runs checkFinished instead.
        if (mEtName != null) {
            checkFinished();
        }
    }

    @Override
    protected void checkFinished() {
        // Only the name is required: any non-empty text, even a single space, enables finishing,
        // and the base tintMenu then redraws the menu from that flag.
        mFinished = !mEtName.getText().toString().isEmpty();
        tintMenu(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_artist, container, false);

        mBtnChangePicture = view.findViewById(R.id.btn_change_picture);
        mEtName = view.findViewById(R.id.et_name);
        mEtDescription = view.findViewById(R.id.et_description);
        mEtCountry = view.findViewById(R.id.et_country);
        mEtGenre = view.findViewById(R.id.et_genre);
        mCoverArt = view.findViewById(R.id.img_cover_art);

        // A URI set by newInstance takes priority and is loaded center-cropped; the placeholder
        // path with the artist's medium cover runs only when no URI is set.
        if (mCoverArtUri != null) {
            Glide.with(getContext()).load(mCoverArtUri).apply(new RequestOptions().centerCrop()).into(mCoverArt);
        } else if (mArtist != null) {
            PlaceholderUtil.into(mCoverArt.getContext(), mArtist.getPlaceholder(), mArtist.getCoverImageMedium(), mCoverArt);
        }

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Re-checks after every edit, so clearing the name disables the done action at once.
            @Override
            public void afterTextChanged(Editable s) {
                checkFinished();
            }
        });

        mBtnChangePicture.setOnClickListener(this);
        mDefaultTextColor = ContextCompat.getColor(getContext(), R.color.greyish_brown);
        mSelectedTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mMenuDoneColor = ThemeHelper.getColorAttr(getContext(), R.attr.colorToolbarIcon);

        // Prefills the name from the artist, which also fires the watcher added above; the other
        // fields start empty.
        if (mArtist != null) {
            mEtName.setText(mArtist.getName());
            checkFinished();
        }


        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_edit_artist_title);
    }

    @Override
    protected void initOpenPage() {
        // Dashes stand in for the id and title when no artist was passed, so the page event is
        // still built.
        String id = "-";
        String title = "-";
        if (mArtist != null) {
            id = mArtist.getId();
            title = mArtist.getName();
        }

        openPage = new OpenPage("edit artist", id, title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        mMenuDone = menu.findItem(R.id.action_done);
        setMenuDoneTint(getContext());
    }

    private void setMenuDoneTint(Context context) {
        // mutate gives this icon its own drawable state, so the colour filter does not tint other
        // users of the same icon resource.
        if (mMenuDone != null) mMenuDone.getIcon().mutate().setColorFilter(mMenuDoneColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds the update from the form and sends it for mArtist; url is the uploaded cover address,
     * or null when no new picture was picked.
     */
    private void editArtist(String url) {
        dialogUploadProgress.tag(mEtName.getText().toString(), "Updating");

        ArtistRequest request = new ArtistRequest();

        request.setName(mEtName.getText().toString());
        // Empty country, description and genre are left unset instead of being sent as empty
        // strings; the name is always sent.
        if (!mEtCountry.getText().toString().isEmpty()) request.setCountry(mEtCountry.getText().toString());
        if (!mEtDescription.getText().toString().isEmpty()) request.setDescription(mEtDescription.getText().toString());
        if (!mEtGenre.getText().toString().isEmpty()) request.setGenre(mEtGenre.getText().toString());
        request.setCoverArtS(url);

        mService.editArtist(mArtist.getId(), request).enqueue(new Callback<Artist>() {
            @Override
            public void onResponse(Call<Artist> call, Response<Artist> response) {
                mProcessing = false;
                dialogUploadProgress.dismiss();
                if (response.isSuccessful()) {
                    // A null base activity means the fragment is no longer attached, so neither
                    // the refresh nor the close is attempted.
                    if (getBaseActivity() != null) {
                        updateTargetFragment();
                        getBaseActivity().finishFragment(EditArtistFragment.this);
                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Artist> call, Throwable t) {
                // mProcessing is cleared as on onResponse and the upload failure path, so the user
                // can retry.
                mProcessing = false;
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                }
                dialogUploadProgress.dismiss();
            }
        });

    }

    public static EditArtistFragment newInstance(Artist edit) {
        Bundle args = new Bundle();
        args.putParcelable("artist", Parcels.wrap(Artist.class, edit));
        EditArtistFragment fragment = new EditArtistFragment();
        fragment.setArguments(args);
        // Cover URIs are set on the instance, not in the arguments; mCoverArtOri uses the original
        // image when the artist has one, otherwise the extra-large cover.
        fragment.mCoverArtUri = Uri.parse(edit.getCoverImageMedium());
        fragment.mCoverArtOri = Uri.parse(edit.getImageOri() != null ? edit.getImageOri() : edit.getCoverImageExtraLarge());
        return fragment;
    }

    @Override
    protected void uploadImage() {
        // Picked cover data is uploaded first and the edit request follows with the returned URL;
        // without it the edit is sent at once with a null cover.
        if (mCoverArtData != null) {
            UploadHelper.toArtist(getContext()).file(mCoverArtData).setUploadResult(new UploadHelper.UploadResult() {
                @Override
                public void onSuccess(String url) {
                    editArtist(url);
                }

                @Override
                public void onFailed() {
                    // Upload failure ends the save here, since editArtist never runs on this path.
                    if (dialogUploadProgress != null) {
                        dialogUploadProgress.dismiss();
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                    mProcessing = false;
                }
            }).start();
        } else {
            editArtist(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the root view from its parent before the base teardown.
        if (getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDestroyView();
    }

    private void updateTargetFragment() {
        // Only an ArtistFragment target is refreshed, by reloading its data; any other or missing
        // target is ignored.
        if (getTargetFragment() instanceof ArtistFragment) {
            ((ArtistFragment) getTargetFragment()).getData();
        }
    }
}
