/*
 * Form screen that edits a music item's name, genre and lyrics and the cover image of its album,
 * then saves the changes through the music and album services. A newInstance overload stores the
 * music, and onCreateView fills the fields from it. A text watcher calls checkFinished so the
 * inherited mFinished flag follows the name field. When uploadImage runs, it uploads any new cover
 * first and hands the file URL to editMusic. editMusic then edits the music and, only if that
 * succeeds, the album, and closes the fragment once both succeed. The inherited mProcessing flag
 * and dialogUploadProgress are shared by all of these steps and are reset in the callbacks.
 */
package com.beldetia.radio.mobile.app.studioeast.music;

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
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AlbumService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.MusicService;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.BaseEditFragment;
import com.beldetia.radio.mobile.app.studioeast.music.model.MusicRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMusicFragment extends BaseEditFragment {
    /**
     * Music being edited. It is null when the fragment comes from the no-argument newInstance, and
     * then saving only closes the upload dialog.
     */
    Music mMusic;
    private EditText mEtName;
    private EditText mEtGenre, mEtTrack;
    private EditText mEtLyrics;
    private MenuItem mMenuDone;
    /**
     * Tint for the done icon, read from a theme attribute in onCreateView and applied by
     * setMenuDoneTint.
     */
    private int mMenuDoneColor;
    private MusicService mService;
    private AlbumService mAlbumService;
    private int position = 0;
    private MusicListener musicListener;
    private boolean isEdit = false;

    public static EditMusicFragment newInstance() {
        // Delegates with a null music, so isEdit stays false and the form opens empty.
        return newInstance(null, 0, null);
    }

    public static EditMusicFragment newInstance(Music music, int position, MusicListener listener) {
        EditMusicFragment fragment = new EditMusicFragment();

        fragment.mMusic = music;
        fragment.position = position;
        fragment.musicListener = listener;

        // Edit mode depends only on whether a music is given; position and listener are stored
        // exactly as passed.
        if (music != null) {
            fragment.isEdit = true;
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mService = ServiceGenerator.createServiceWithAuth(MusicService.class, getContext());
        mAlbumService = ServiceGenerator.createServiceWithAuth(AlbumService.class, getContext());
        // mEtName is set only in onCreateView, so it is null on a first creation and the check is
        // skipped; calling checkFinished then would throw.
        if (mEtName != null) {
            checkFinished();
        }
    }

    @Override
    protected void checkFinished() {
        // The form counts as finished whenever the name is non-empty, whatever the genre, track or
        // lyrics hold. A name of two spaces is not empty, so it also counts as finished.
        mFinished = !mEtName.getText().toString().isEmpty();
        tintMenu(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_music, container, false);
        mBtnChangePicture = (Button) view.findViewById(R.id.btn_change_picture);
        mEtName = (EditText) view.findViewById(R.id.et_name);
        mEtGenre = (EditText) view.findViewById(R.id.et_genre);
        mEtTrack = (EditText) view.findViewById(R.id.et_track);
        mEtLyrics = (EditText) view.findViewById(R.id.et_lyrics);
        mCoverArt = (ImageView) view.findViewById(R.id.img_cover_art);

        // A chosen cover URI takes priority over the music's stored image. The newInstance(Music)
        // overload sets it from the medium cover, so that path loads through Glide with a center
        // crop.
        if (mCoverArtUri != null) {
            Glide.with(getContext()).load(mCoverArtUri)
                    .apply(new RequestOptions().centerCrop()).into(mCoverArt);
        } else if (mMusic != null){
            PlaceholderUtil.into(mCoverArt.getContext(), mMusic.getPlaceholder(),
                    mMusic.getCoverImageMedium(), mCoverArt);
        }

        // Completion is checked again after each edit, so the finished flag and the done tint
        // follow the name field.
        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFinished();
            }
        });



        mBtnChangePicture.setOnClickListener(this);

        mDefaultTextColor = ContextCompat.getColor(getContext(), R.color.greyish_brown);
        mSelectedTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mMenuDoneColor = ThemeHelper.getColorAttr(getContext(), R.attr.colorToolbarIcon);
        // The track field is never filled from the music; only name, genre and lyrics are.
        if (mMusic != null) {
            mEtName.setText(mMusic.getName());
            mEtGenre.setText(mMusic.getGenre());
            mEtLyrics.setText(mMusic.getLyric());
            checkFinished();
        }
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_edit_music_title);
    }

    @Override
    protected void uploadImage() {
        // With no new image data, an existing music is saved with a null cover URL. Without a
        // music there is nothing to send, so the dialog is closed and processing is cleared.
        if (mCoverArtData == null) {
            if (mMusic != null) {
                editMusic(null);
            } else {
                if (dialogUploadProgress != null) {
                    dialogUploadProgress.dismiss();
                }
                mProcessing = false;
            }
            return;
        }

        // The cover is uploaded first, and the returned file URL is passed to editMusic so that
        // the album request carries it.
        UploadHelper.toAlbum(getContext())
                .file(mCoverArtData).setUploadResult(new UploadHelper.UploadResult() {
            @Override
            public void onSuccess(String fileUrl) {
                if (mMusic != null) {
                    editMusic(fileUrl);
                } else if (dialogUploadProgress != null) {
                    dialogUploadProgress.dismiss();
                }
                // mProcessing is cleared as soon as the upload succeeds, while the requests
                // started by editMusic may still be running.
                mProcessing = false;
            }

            @Override
            public void onFailed() {
                if (dialogUploadProgress != null) {
                    dialogUploadProgress.dismiss();
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT)
                            .show();
                }
                mProcessing = false;
            }
        }).start();
    }

    private void editMusic(String imageUrl) {
        // dialogUploadProgress is used here and in every callback below without a null check, so
        // it must already be set when this method is called.
        dialogUploadProgress.tag(mMusic.getName(), "Updating");
        MusicRequest musicRequest = new MusicRequest();
        final AlbumRequest albumRequest = new AlbumRequest();
        musicRequest.setName(mEtName.getText().toString());
        // An empty genre or empty lyrics field is left unset on the request rather than sent as an
        // empty string; the name is always sent.
        if (!mEtLyrics.getText().toString().isEmpty()) {
            musicRequest.setLyrics(mEtLyrics.getText().toString());
        }
        if (!mEtGenre.getText().toString().isEmpty()) {
            musicRequest.setGenre(mEtGenre.getText().toString());
        }

        // The new cover art is stored on the music's album
        albumRequest.setCoverArtS(imageUrl);

        // The two requests run in sequence. The album edit starts only after the music edit
        // succeeds, and only a successful album edit closes the fragment. A failure at either step
        // shows the network failure toast and leaves the form open.
        mService.editMusic(mMusic.getId(), musicRequest).enqueue(new Callback<Music>() {
            @Override
            public void onResponse(Call<Music> call, Response<Music> response) {
                if (response.isSuccessful()) {
                    mAlbumService.editAlbum(mMusic.getAlbumId(), albumRequest).enqueue(new Callback<Album>() {
                        @Override
                        public void onResponse(Call<Album> call, Response<Album> response) {
                            if (response.isSuccessful()) {
                                // The base activity can be gone if the screen was left before the
                                // response arrived, and finishing is then skipped.
                                if(getBaseActivity() != null) {
                                    getBaseActivity().finishFragment(EditMusicFragment.this);
                                }
                            } else {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                            mProcessing = false;
                            dialogUploadProgress.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Album> call, Throwable t) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT)
                                        .show();
                            }
                            dialogUploadProgress.dismiss();
                        }
                    });

                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // These lines run right after the album request is enqueued, so processing is
                // cleared and the dialog dismissed before the album call answers; the album
                // callbacks dismiss it again.
                mProcessing = false;
                dialogUploadProgress.dismiss();
            }

            @Override
            public void onFailure(Call<Music> call, Throwable t) {
                mProcessing = false;
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_failure), Toast.LENGTH_SHORT)
                            .show();
                }
                dialogUploadProgress.dismiss();
            }
        });
    }

    /**
     * Callbacks for a newly created music and for an edited music together with its list position.
     */
    public interface MusicListener {
        void onCreated(Music music);

        void onEdited(Music music, int position);
    }

    /**
     * Unlike the three-argument overload, this one presets the cover URIs from the music, and
     * isEdit stays false. The original image URI falls back to the extra-large cover when no
     * original is set. The music must not be null, because its getters are called directly.
     */
    public static EditMusicFragment newInstance(Music music) {
        Bundle args = new Bundle();
        EditMusicFragment fragment = new EditMusicFragment();
        fragment.setArguments(args);
        fragment.mMusic = music;
        fragment.mCoverArtUri = Uri.parse(music.getCoverImageMedium());
        fragment.mCoverArtOri = Uri.parse(music.getImageOri() != null ? music.getImageOri() : music.getCoverImageExtraLarge());

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        mMenuDone = menu.findItem(R.id.action_done);
        setMenuDoneTint();
    }


    /**
     * mutate gives this icon its own drawable state, so tinting it does not recolor other users of
     * the same drawable. The null check covers calls made before the menu exists.
     */
    private void setMenuDoneTint() {
        if (mMenuDone != null) {
            mMenuDone.getIcon().mutate().setColorFilter(mMenuDoneColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void initOpenPage() {

    }

}
