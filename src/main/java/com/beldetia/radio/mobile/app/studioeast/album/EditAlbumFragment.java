/*
 * Lets the user rename an album and optionally replace its cover, then saves the change through
 * the album service. The album travels in the arguments bundle built by newInstance. onCreate
 * unwraps it, and onCreateView fills the name field and cover preview from it. Every name edit
 * reruns checkFinished, which sets mFinished and retints the menu. uploadImage leads to editAlbum,
 * whose success closes this fragment and asks an AlbumFragment target to reload. Fields inherited
 * from the base fragment (mFinished, mProcessing, the cover fields and the progress dialog) carry
 * state between these steps.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.album.model.AlbumRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.BaseEditFragment;

import org.parceler.Parcels;

public class EditAlbumFragment extends BaseEditFragment {

    /**
     * The album being edited; its id addresses the edit request, and its name and images seed the
     * form.
     */
    Album mAlbum;
    private AlbumService mService;

    private EditText mEtName;
    private MenuItem mMenuDone;

    /**
     * Icon tint for the done action, read from a theme attribute in onCreateView and applied when
     * the options menu is inflated.
     */
    private int mMenuDoneColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base onCreate, whose initOpenPage names the album.
        mAlbum = Parcels.unwrap(getArguments().getParcelable("album"));
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Authenticated service built once per fragment instance; editAlbum sends the save request
        // through it.
        mService = ServiceGenerator.createServiceWithAuth(AlbumService.class, getContext());

        // mEtName is only assigned in onCreateView, so on a fresh instance this is skipped, and
        // the check runs after the field is filled there instead.
        if (mEtName != null) {
            checkFinished();
        }
    }

    @Override
    protected void checkFinished() {
        // Finished means the name field holds at least one character: "" gives false and "Jazz"
        // gives true, and whitespace alone still counts.
        mFinished = !mEtName.getText().toString().isEmpty();
        tintMenu(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_album, container, false);

        mBtnChangePicture = v.findViewById(R.id.btn_change_picture);
        mEtName = v.findViewById(R.id.et_name);
        mCoverArt = v.findViewById(R.id.img_cover_art);

        // Instances made by newInstance take the Glide branch because it sets mCoverArtUri; the
        // placeholder path applies only when that field is null.
        if (mCoverArtUri != null) {
            Glide.with(getContext())
                    .load(mCoverArtUri)
                    .apply(new RequestOptions().centerCrop())
                    .into(mCoverArt);
        } else if (mAlbum != null) {
            PlaceholderUtil.into(mCoverArt.getContext(), mAlbum.getPlaceholder(), mAlbum.getCoverImageMedium(), mCoverArt);
        }

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rerunning the check on every edit keeps the done action in step with the field,
                // including the setText call below.
                checkFinished();
            }
        });
        mBtnChangePicture.setOnClickListener(this);

        mDefaultTextColor = ContextCompat.getColor(getContext(), R.color.greyish_brown);
        mSelectedTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mMenuDoneColor = ThemeHelper.getColorAttr(getContext(), R.attr.colorToolbarIcon);

        if (mAlbum != null) {
            // Prefills the current name; the watcher registered above also sees this change.
            mEtName.setText(mAlbum.getName());
            checkFinished();
        }

        return v;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        mMenuDone = menu.findItem(R.id.action_done);

        setMenuDoneTint();
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the item. mutate() gives this icon its own
     * drawable state, so the colour filter does not spread to other uses of the same icon
     * resource.
     */
    private void setMenuDoneTint() {
        if (mMenuDone != null) {
            mMenuDone.getIcon().mutate().setColorFilter(mMenuDoneColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_edit_album_title);
    }

    @Override
    protected void initOpenPage() {
        // Without an album, both id and name are reported as "-" so the page event can still be
        // built.
        String id = "-";
        String name = "-";
        if (mAlbum != null) {
            id = mAlbum.getId();
            name = mAlbum.getName();
        }
        openPage = new OpenPage("edit album", id, name);
    }

    @Override
    protected void uploadImage() {
        // When mCoverArtData is set, the new picture is uploaded first; the album is saved however
        // the upload ends.
        if (mCoverArtData != null) {
            UploadHelper.toAlbum(getContext())
                    .file(mCoverArtData)
                    .setUploadResult(new UploadHelper.UploadResult() {
                        @Override
                        public void onSuccess(String url) {
                            editAlbum(url);
                        }

                        @Override
                        public void onFailed() {
                            // A failed upload does not stop the save, which sends the album's
                            // current original image URL instead.
                            editAlbum(mAlbum.getImages().getImageOri());
                        }
                    })
                    .start();
        } else {
            // With no new picture, the request carries a null cover value.
            editAlbum(null);
        }
    }

    /**
     * Sends the name and cover URL as one edit request. Both outcomes clear mProcessing and
     * dismiss the progress dialog, but only success leaves the screen.
     */
    private void editAlbum(String imageUrl) {
        dialogUploadProgress.tag(mEtName.getText().toString(), "Updating");

        AlbumRequest request = new AlbumRequest();
        request.setName(mEtName.getText().toString());
        request.setCoverArtS(imageUrl);

        mService.editAlbum(mAlbum.getId(), request)
                .enqueue(new ResponseHelper<Album>() {
                    @Override
                    public void onSuccess(Album album) {
                        mProcessing = false;
                        dialogUploadProgress.dismiss();
                        // The fragment is closed first, then the target list is told to reload so
                        // it shows the new name or cover.
                        getBaseActivity().finishFragment(EditAlbumFragment.this);
                        updateTargetFragment();
                    }

                    @Override
                    public void onError(String message) {
                        mProcessing = false;
                        dialogUploadProgress.dismiss();
                        // The user sees the generic network failure text, and the form stays open
                        // with its input for another attempt.
                        Toast.makeText(EditAlbumFragment.this.getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only an AlbumFragment target is refreshed; any other target, or none, is left alone.
     */
    private void updateTargetFragment() {
        if (getTargetFragment() instanceof AlbumFragment) {
            ((AlbumFragment) getTargetFragment()).getData();
        }
    }

    /**
     * Builds the fragment with the album parcelled into its arguments and the cover URIs preset,
     * so the preview starts from the existing medium cover.
     */
    public static EditAlbumFragment newInstance(Album album) {

        Bundle args = new Bundle();
        args.putParcelable("album", Parcels.wrap(Album.class, album));
        EditAlbumFragment fragment = new EditAlbumFragment();
        fragment.setArguments(args);
        fragment.mCoverArtUri = Uri.parse(album.getCoverImageMedium());
        // The original image URL is preferred, with the extra-large cover used when it is null.
        fragment.mCoverArtOri = Uri.parse(album.getImageOri() != null ? album.getImageOri() : album.getCoverImageExtraLarge());

        return fragment;
    }

    @Override
    public void onDestroyView() {
        // When the root view still has a parent, it is detached from it before the base teardown
        // runs.
        if (getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDestroyView();
    }
}
