/*
 * Lets the user build a new podcast series, or edit the one passed in through the "playlist"
 * argument, from a cover image, title, description, privacy choice, categories and a list of
 * podcasts. In edit mode the form is filled once from the stored playlist, and its contents and
 * categories are then loaded from the server. Saving runs a chain of asynchronous steps that share
 * this fragment's fields and one progress dialog. First each queued podcast is uploaded in turn
 * (audio, then cover, then the podcast record). Next the series cover is uploaded, the series is
 * created or updated, and its content list is upserted. The screen then closes.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Attributes.AttributesTtx;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistRwquest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.PlaylistsContentsResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.playlist.UpsertPlaylist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AttributeService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.PlaylistService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.TextWatcherHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ttxIds.TtxIdsHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.adapter.SeriesCreateAdapter;
import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the screen, the fragment is the listener that child screens and the category
 * dialog use to add, edit or remove podcasts and to add categories.
 */
public class SeriesCreateFragment extends BaseFragment implements CreateSeriesFragmentListener, CategorySelectDialog.CategorySelected {

    private ImageChooser imageChooser;
    private ImageView imgCover;
    private EditText etTitle;
    private EditText etDescription;
    private RadioButton radioPublic;
    private RadioButton radioPrivate;
    private TextView tvTrackCount;
    private SeriesCreateAdapter seriesCreateAdapter;
    private CategoryViewAdapter categoryViewAdapter;
    private CategorySelectDialog categorySelectDialog;
    private PlaylistService playlistService;
    private AttributeService attributeService;

    /**
     * The series being edited; non-null means edit mode, and the whole save chain branches on it.
     */
    private Playlist playlist;
    /**
     * True only until the first onCreateView finishes, so bindEdit fills the form from the stored
     * playlist just once and later view rebuilds keep the user's edits.
     */
    private boolean isFirstLoad = true;

    //Image Section
    private Uri mCoverArtUri;
    /**
     * Local copy of the chosen cover image. It is null until the user picks or takes a picture,
     * and it decides both whether a new series may be saved and whether a cover upload happens.
     */
    private File fileImageCover;

    //Progressing
    DialogUploadProgress dialogUploadProgress;
    /**
     * Rebuilt by every save from the podcasts that have a cover file; it is drained one podcast at
     * a time by the upload chain.
     */
    LinkedList<PodcastCreateModel> createPodcastQueue;

    /**
     * Both launchers are registered in onCreate, before the fragment is started, as the Activity
     * Result API requires.
     */
    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    public static SeriesCreateFragment newInstance() {
        return new SeriesCreateFragment();
    }

    /**
     * Builds a fragment in edit mode; the playlist is wrapped with Parceler under the key that
     * onCreate unwraps.
     */
    public static SeriesCreateFragment newInstance(Playlist playlist) {
        Bundle args = new Bundle();
        args.putParcelable("playlist", Parcels.wrap(Playlist.class, playlist));
        SeriesCreateFragment fragment = new SeriesCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.series);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unwrapped playlist switches the fragment into edit mode for all later steps.
            playlist = Parcels.unwrap(getArguments().getParcelable("playlist"));
        }

        seriesCreateAdapter = new SeriesCreateAdapter(this);
        categoryViewAdapter = new CategoryViewAdapter();
        playlistService = ServiceGenerator.createServiceWithAuth(PlaylistService.class, getContext());
        attributeService = ServiceGenerator.createServiceWithAuth(AttributeService.class, getContext());
        // Content ids removed by the user from a stored series; postPlaylistContent sends them as
        // deletions, but only in edit mode.
        deletedContents = new ArrayList<>();

        setHasOptionsMenu(true);

        if (playlist != null) {
            // Seeds the category row with the playlist's own ttx; getAttributes later clears it
            // and replaces it with the server's categories.
            categoryViewAdapter.add(playlist.getTtx());
        }

        imageChooser = new ImageChooser(this);

        // Receives an image from the system photo picker; the URI is null when the user closes the
        // picker without choosing.
        pickMedia =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                    // Callback is invoked after the user selects a media item or closes the
                    // photo picker.
                    if (uri != null) {
                        mCoverArtUri = uri;

                        try {
                            // Copies the picked image to a local file for the later upload. On
                            // IOException the previous fileImageCover stays, yet the preview below
                            // still shows the new URI.
                            this.fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Glide.with(imgCover).load(mCoverArtUri).into(imgCover);
                        // A new cover can complete the save requirements, so the save title colour
                        // is refreshed.
                        tintSaveMenu();
                    }
                });

        // The camera writes into mCoverArtUri, which onCreateDialog set before launching; result
        // is true only when a picture was saved there.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result) {
                        try {
                            // Reads the captured photo back through the same URI into a local file
                            // used for upload.
                            this.fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        }catch(IOException e){
                            e.printStackTrace();
                        }
                        Glide.with(imgCover).load(mCoverArtUri).into(imgCover);
                        tintSaveMenu();
                    }
                });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_series, container, false);
        imgCover = view.findViewById(R.id.imgCover);
        etTitle = view.findViewById(R.id.etTitle);
        etDescription = view.findViewById(R.id.etDescription);
        radioPublic = view.findViewById(R.id.radioPublic);
        radioPrivate = view.findViewById(R.id.radioPrivate);
        View btnAddPodcast = view.findViewById(R.id.btnAddPodcast);
        View btnNewPodcast = view.findViewById(R.id.btnNewPodcast);
        View btnAddCategory = view.findViewById(R.id.btnAddCategory);
        tvTrackCount = view.findViewById(R.id.tvTrackCount);
        RecyclerView rvContent = view.findViewById(R.id.rvContent);
        RecyclerView rvCategory = view.findViewById(R.id.rvCategory);
        View btnChangeImage = view.findViewById(R.id.btnChangeImage);

        rvContent.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvContent.setAdapter(seriesCreateAdapter);
        rvContent.setNestedScrollingEnabled(false);

        rvCategory.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvCategory.setAdapter(categoryViewAdapter);
        rvCategory.setNestedScrollingEnabled(false);

        // Each button forces the privacy state explicitly; setupRadio checks one and unchecks the
        // other, so the pair never shows both selected.
        radioPublic.setOnClickListener(v -> setupRadio(false));
        radioPrivate.setOnClickListener(v -> setupRadio(true));

        // Starts as public; in edit mode bindEdit then applies the playlist's stored flag.
        setupRadio(false);
        // The adapter is created in onCreate and survives view rebuilds, so the label reflects any
        // podcasts already added.
        setupItemCount(seriesCreateAdapter.getItemCount());

        btnChangeImage.setOnClickListener(v -> onCreateDialog());
        btnAddPodcast.setOnClickListener(
                v -> {
                    SeriesBrowsePodcastFragment fragment = new SeriesBrowsePodcastFragment();
                    fragment.setTargetFragment(this, 0);
                    getBaseActivity().startFragment(fragment);
                });

        // A null model opens a blank new-podcast screen instead of editing an existing item.
        btnNewPodcast.setOnClickListener(v -> addNewPodcast(null, 0));
        btnAddCategory.setOnClickListener(
                v -> {
                    // The dialog is created once and reused on later taps, with this fragment as
                    // its selection listener.
                    if (categorySelectDialog == null) {
                        categorySelectDialog = new CategorySelectDialog().setListener(this);
                    }

                    // Without a fragment manager the dialog cannot be shown, so the tap is
                    // ignored.
                    if (getFragmentManager() == null) {
                        return;
                    }
                    categorySelectDialog.show(getFragmentManager(), "Category");
                });

        // Any edit to the title or description can change isReadyToSave, so each change recolours
        // the save menu.
        etTitle.addTextChangedListener(
                new TextWatcherHelper() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        tintSaveMenu();
                    }
                });

        etDescription.addTextChangedListener(
                new TextWatcherHelper() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        tintSaveMenu();
                    }
                });

        // After a view rebuild the new ImageView is empty, so a cover chosen earlier is shown
        // again from its file.
        if (fileImageCover != null) {
            Glide.with(imgCover).load(fileImageCover.getPath()).into(imgCover);
        }
        bindEdit();
        isFirstLoad = false;
        return view;
    }

    private void bindEdit() {
        // Runs only in edit mode, with a context, and on the first view creation, so user edits
        // are not overwritten when the view is rebuilt.
        if (!isEditMode() || getContext() == null || !isFirstLoad) {
            return;
        }

        etTitle.setText(playlist.getName());
        etDescription.setText(playlist.getCaption());
        setupRadio(playlist.getPrivate());
        // Shows the stored 640-size image, with the playlist's placeholder used by
        // PlaceholderUtil.
        PlaceholderUtil.into(getContext(),
                playlist.getImages().getPlaceholder(),
                playlist.getImages().getImage640(),
                imgCover);

        // The contents and categories load asynchronously; their callbacks update the adapters and
        // labels whenever they arrive.
        getEditedContent();
        getAttributes();
    }

    /**
     * Shows a two-item chooser whose click index selects the source: 0 takes a new photo with the
     * camera, and 1 opens the photo picker for images only.
     */
    public Dialog onCreateDialog() {
        // Use the Builder class for convenient dialog construction.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    // Creates an empty image file and exposes it through the app's
                                    // FileProvider authority, so the camera app can write to it
                                    // and the takePicture callback can read it back from
                                    // mCoverArtUri.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(), "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                takePicture.launch(mCoverArtUri);
                                break;
                            case 1:
                                pickMedia.launch(
                                        new PickVisualMediaRequest.Builder()
                                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                                .build()
                                );
                                break;
                        }
                    }
                });
        // Create the AlertDialog object and return it.
        builder.create();
        return builder.show();
    }

    private void getEditedContent() {
        // Skips the load when the adapter already has items, so returning to the screen does not
        // add the stored contents a second time.
        if (!isEditMode() || getContext() == null || seriesCreateAdapter.getItemCount() > 0) {
            return;
        }

        // Requests the first 500 entries of the playlist, from offset 0, in one call; entries
        // beyond that are not loaded.
        playlistService
                .getPlaylistContents(playlist.getId(), 0, 500)
                .enqueue(new ResponseHelper<List<PlaylistsContentsResponse>>() {
                    @Override
                    public void onSuccess(List<PlaylistsContentsResponse> body) {
                        List<PodcastCreateModel> list = new ArrayList<>();
                        for (PlaylistsContentsResponse content : body) {
                            // Only entries whose content type maps to category 6 are turned into
                            // list items; all others are dropped.
                            if (6 != ModelContract.getCategoryInt(content.getContentType())) {
                                continue;
                            }

                            Upload podcast = content.getUpload();
                            PodcastCreateModel model = new PodcastCreateModel();
                            model.setTitle(podcast.getName());
                            model.setId(podcast.getId());
                            model.setPrivate(podcast.getPrivate());
                            // Keeping the playlist content id marks the item as already stored,
                            // which onItemRemove and postPlaylistContent rely on.
                            model.setPlaylistContentId(content.getId());
                            model.setDescription(podcast.getCaption());
                            model.setOwner(podcast.getOwner().getUsername());
                            model.setImageUrl(podcast.getImages().getImage150());
                            model.setDuration(podcast.getDuration());
                            model.setExplicit(podcast.isExplicit());
                            list.add(model);
                        }

                        // Items are added in server order, and then the count label and save
                        // colour are refreshed because the list now has podcasts.
                        seriesCreateAdapter.addItems(list);
                        tintSaveMenu();
                        setupItemCount(seriesCreateAdapter.getItemCount());
                    }
                });
    }

    private void getAttributes() {
        attributeService
                .getPlaylistAttributes(playlist.getId())
                .enqueue(
                        new ResponseHelper<AttributesTtx>() {
                            @Override
                            public void onSuccess(AttributesTtx body) {
                                List<TtxModel> list = new ArrayList<>();
                                // Each server Tag is rebuilt as a TtxModel with a term name and
                                // slug, the shape the category adapter and generateSeriesRequest
                                // use.
                                for (Tag tag : body.getCategories()) {
                                    TtxModel model = new TtxModel();
                                    model.setId(tag.getId());

                                    TtxModel.Term term = model.new Term();
                                    term.setName(tag.getT().getName());
                                    term.setSlug(tag.getT().getSlug());
                                    model.setT(term);

                                    list.add(model);
                                }

                                // Clearing first replaces the ttx seeded in onCreate, so that
                                // category is not shown twice.
                                categoryViewAdapter.clearAll();
                                categoryViewAdapter.add(list);
                            }
                        });
    }

    private boolean isEditMode() {
        return playlist != null;
    }

    private void setupRadio(boolean isPrivate) {
        if (getContext() == null) {
            return;
        }

        // Both labels get colorOn in either branch; the checked state is shown only by the button
        // tint, colorPrimary for the selected one and abu for the other.
        int colorOn = ThemeHelper.getColorAttr(getContext(), R.attr.colorText1);
        int colorOff = ThemeHelper.getColorAttr(getContext(), R.attr.colorText3);

        if (isPrivate) {
            radioPublic.setChecked(false);
            radioPrivate.setChecked(true);

            radioPublic.setTextColor(colorOn);
            radioPrivate.setTextColor(colorOn);

            radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            radioPrivate.setButtonTintList(
                    ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
        } else {
            radioPublic.setChecked(true);
            radioPrivate.setChecked(false);

            radioPublic.setTextColor(colorOn);
            radioPrivate.setTextColor(colorOn);

            radioPublic.setButtonTintList(
                    ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
        }
    }

    private void setupItemCount(int itemCount) {
        // Examples: 0 items shows the no_podcast string, 1 shows "1 Podcast", and 4 shows "4
        // Podcasts".
        if (itemCount < 1) {
            tvTrackCount.setText(getString(R.string.no_podcast));
        } else if (itemCount == 1) {
            tvTrackCount.setText("1 Podcast");
        } else {
            tvTrackCount.setText(String.format("%d Podcasts", itemCount));
        }
    }

    //Menu Save and Check Requirement
    MenuItem saveMenu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getContext() == null) {
            return;
        }

        inflater.inflate(R.menu.menu_save, menu);
        saveMenu = menu.findItem(R.id.action_save);
        // Colours the title right away, since the form may already be complete, as in edit mode.
        tintSaveMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // save() checks the requirements again, so tapping a greyed-out save does nothing.
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void tintSaveMenu() {
        if (getContext() != null && saveMenu != null) {
            // The whole title is recoloured: colorToolbarIcon when saving is possible and
            // colorText3 when not. This is only visual, and the item stays tappable.
            SpannableString s = SpannableString.valueOf(saveMenu.getTitle());
            int color = ThemeHelper.getColorAttr(getContext(),
                    isReadyToSave() ? R.attr.colorToolbarIcon : R.attr.colorText3);
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
            saveMenu.setTitle(s);
        }
    }

    private boolean isReadyToSave() {
        // A new series needs a local cover file. In edit mode the stored image stands in, so the
        // check is skipped.
        if (fileImageCover == null && !isEditMode()) {
            return false;
        }

        // The length check alone decides; for example "Ab" (2 chars) fails and "Abc" passes. The
        // same rule applies to the description.
        if (etTitle.getText().toString().isEmpty() ||
                etTitle.getText().toString().length() < 3) {
            return false;
        }

        if (etDescription.getText().toString().isEmpty() ||
                etDescription.getText().toString().length() < 3) {
            return false;
        }

        // At least one podcast must be in the list.
        if (seriesCreateAdapter.getItemCount() <= 0) {
            return false;
        }

        return true;
    }

    private void addNewPodcast(PodcastCreateModel model, int itemPosition) {
        SeriesNewPodcastFragment fragment;
        if (model == null) {
            fragment = new SeriesNewPodcastFragment();
            fragment.setTargetFragment(this, 0);
        } else {
            // An existing item is opened with its model and list position so the edit screen can
            // report back for that position.
            fragment = SeriesNewPodcastFragment.newInstance(model, itemPosition, this);
        }

        getBaseActivity().startFragment(fragment);
    }

    //Listing and Content
    private List<String> deletedContents;

    @Override
    public void onItemAdd(PodcastCreateModel item) {
        seriesCreateAdapter.addItem(item);
        setupItemCount(seriesCreateAdapter.getItemCount());
        tintSaveMenu();
    }

    @Override
    public void onItemEdited(PodcastCreateModel item, int itemPosition) {
    }

    @Override
    public void onItemRemove(String itemId) {
        // getIndexById gives a negative index when the id is not in the list, in which case
        // nothing is recorded and only the removal is attempted.
        int index = seriesCreateAdapter.getIndexById(itemId);
        if (index >= 0 && seriesCreateAdapter.get(index).hasPlaylistContentId()) {
            //Only Stored Content
            deletedContents.add(seriesCreateAdapter.get(index).getPlaylistContentId());
        }
        // Updating the count and save colour afterwards matters because removing the last podcast
        // makes the series unsaveable.
        seriesCreateAdapter.removeItem(itemId);

        setupItemCount(seriesCreateAdapter.getItemCount());
        tintSaveMenu();
    }

    @Override
    public List<String> getIdList() {
        // Gives the ids of all listed podcasts, read from the adapter.
        return seriesCreateAdapter.getIdList();
    }

    @Override
    public void editPodcast(PodcastCreateModel item, int itemPosition) {
        addNewPodcast(item, itemPosition);
    }

    private void save() {
        // Blocks saving until the rules in isReadyToSave hold, even if the menu item was tapped
        // while grey.
        if (!isReadyToSave()) {
            return;
        }

        // The dialog previews the new cover file if there is one, or else the stored 300-size
        // image. That fallback is reached only in edit mode, because a new series cannot pass
        // isReadyToSave without a file.
        dialogUploadProgress = DialogUploadProgress.newInstance(getContext(),
                fileImageCover == null ?
                        playlist.getImages().getImage300() :
                        fileImageCover.getPath(),
                "Image");
        // Not cancellable so the user stays on the screen until a step of the chain dismisses the
        // dialog.
        dialogUploadProgress.setCancelable(false);
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Processing");

        checkSeriesReadyToCreate();
    }

    private void uploadImage() {
        // Without a new cover there is nothing to upload. Edit mode goes straight to the update
        // with the stored 300 image URL, and a new series stops here.
        if (fileImageCover == null) {
            if (isEditMode()) {
                updateSeries(playlist.getImages().getImage300());
            } else {
                dialogUploadProgress.dismiss();
            }
            return;
        }

        dialogUploadProgress.tag(getString(R.string.image) + etTitle.getText().toString());
        dialogUploadProgress.changeImage(fileImageCover.getPath());

        // The uploaded URL is passed to the create or update step. On failure the chain ends with
        // a network snackbar.
        UploadHelper.toImagePlaylist(getContext())
                .file(fileImageCover)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String imageUrl) {
                        if (isEditMode()) {
                            updateSeries(imageUrl);
                        } else {
                            createNewSeries(imageUrl);
                        }
                    }

                    @Override
                    public void onFailed() {
                        dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(getString(R.string.network_failure));
                    }
                })
                .start();
    }

    Call<Upload> uploadCall;
    UploadService uploadService;

    /**
     * Pending podcasts are uploaded first, and the series cover only after the queue is empty;
     * prepareNewPodcast calls uploadImage when it runs out.
     */
    private void checkSeriesReadyToCreate() {
        if (prepareQueuePodcast()) {
            // The upload service is created only when podcasts are queued, because createPodcast
            // is its only user and is reached only through the queue.
            uploadService = ServiceGenerator.createServiceWithAuth(UploadService.class, getContext());
            prepareNewPodcast();
        } else {
            uploadImage();
        }
    }

    //Podcast Queue
    private boolean prepareQueuePodcast() {
        // Only podcasts with a local cover file are treated as new and uploaded. addFirst reverses
        // the order, so for adapter items A, B, C with covers the queue runs C, B, A.
        createPodcastQueue = new LinkedList<>();
        for (PodcastCreateModel model : seriesCreateAdapter.getAll()) {
            if (model.getCoverFile() != null) {
                createPodcastQueue.addFirst(model);
            }
        }

        return !createPodcastQueue.isEmpty();
    }

    private void prepareNewPodcast() {
        // poll returns null once the queue is empty, which ends the podcast phase and moves on to
        // the series cover.
        PodcastCreateModel model = createPodcastQueue.poll();
        if (model != null) {
            uploadAudioPodcast(model);
        } else {
            uploadImage();
        }
    }

    private void uploadAudioPodcast(PodcastCreateModel model) {
        dialogUploadProgress.changeImage(model.getImageUrl());
        dialogUploadProgress.tag("Audio: " + model.getTitle());
        // Each podcast goes through audio upload, then cover upload, then record creation, and the
        // next podcast starts only after that.
        UploadHelper.toAudioPodcast(getContext())
                .file(model.getAudioFile())
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        uploadPodcastImage(model, fileUrl);
                    }

                    @Override
                    public void onFailed() {
                        // A failed audio upload skips this podcast and continues with the next, so
                        // the series is still saved without it.
                        prepareNewPodcast();
                    }
                })
                .start();
    }

    private void uploadPodcastImage(PodcastCreateModel model, String audioUrl) {
        dialogUploadProgress.tag(getString(R.string.image) + model.getTitle());
        UploadHelper.toImagePodcast(getContext())
                .file(model.getCoverFile())
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String imageUrl) {
                        createPodcast(model, audioUrl, imageUrl);
                    }

                    @Override
                    public void onFailed() {
                        // A failed cover upload still creates the podcast, just with a null cover.
                        createPodcast(model, audioUrl, null);
                    }
                })
                .start();
    }

    private void createPodcast(PodcastCreateModel model, String audioUrl, String imageUrl) {
        dialogUploadProgress.tag("Podcast: " + model.getTitle(), "Creating");

        Upload req = new Upload();
        // The request object is cleared before only the podcast's own values are set.
        req.nullify();
        req.setName(model.getTitle());
        req.setCaption(model.getDescription());
        req.setPrivate(model.isPrivate());
        req.setAudio(audioUrl);

        req.setCoverArt(imageUrl);
        req.setDuration(model.getDuration());
        req.setExplicit(model.isExplicit());
        // Categories and tags are merged into one id list by TtxIdsHelpers.
        List<String> ttxIds = TtxIdsHelpers.createTtxIds(model.getCategories(), model.getTags());

        req.setTtxIds(ttxIds);

        // Kept in a field so onDestroy can cancel the podcast creation request in flight.
        uploadCall = uploadService.postUpload(req);
        uploadCall.enqueue(new Callback<Upload>() {
            @Override
            public void onResponse(Call<Upload> call, Response<Upload> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // On success the adapter is given the created upload for the model's id. The
                    // queue continues on any outcome, so one failed podcast does not stop the
                    // rest.
                    seriesCreateAdapter.onPodcastCreated(model.getId(), response.body());
                }

                prepareNewPodcast();
            }

            @Override
            public void onFailure(Call<Upload> call, Throwable t) {
                prepareNewPodcast();
            }
        });
    }

    private PlaylistRwquest generateSeriesRequest(String imageUrl, boolean isNew) {
        dialogUploadProgress.tag(getString(R.string.series_tag) + etTitle.getText().toString(),
                isNew ? "Creating" : "Updating");

        PlaylistRwquest playlistRwquest = new PlaylistRwquest();
        playlistRwquest.setName(etTitle.getText().toString());

        // The image is sent only when a new cover file was chosen. Otherwise it is null, even if a
        // stored image URL was passed in.
        playlistRwquest.setImage(fileImageCover == null ? null : imageUrl);
        playlistRwquest.setKind("user-series");
        if (radioPrivate.isChecked()) {
            playlistRwquest.setPrivate(true);
        } else {
            playlistRwquest.setPrivate(false);
        }

        // An empty description is left unset on the request, though isReadyToSave already requires
        // at least 3 characters.
        if (!etDescription.getText().toString().isEmpty()) {
            playlistRwquest.setCaption(etDescription.getText().toString());
        }

        List<String> ttxIds = new ArrayList<>();
        // The ids of all categories currently in the row are sent.
        for (TtxModel model : categoryViewAdapter.getAll()) {
            ttxIds.add(model.getId());
        }

        playlistRwquest.setTtxIds(ttxIds);
        return playlistRwquest;
    }

    private void createNewSeries(String imageUrl) {
        PlaylistRwquest playlistRwquest = generateSeriesRequest(imageUrl, true);

        playlistService
                .createPlaylist(playlistRwquest)
                .enqueue(
                        new Callback<Playlist>() {
                            @Override
                            public void onResponse(Call<Playlist> call, Response<Playlist> response) {
                                // Content can be attached only once the new playlist exists, so
                                // its id from the response feeds postPlaylistContent. Any failure
                                // ends the chain with a snackbar.
                                if (response.isSuccessful() && response.body() != null) {
                                    postPlaylistContent(response.body());
                                } else {
                                    dialogUploadProgress.dismiss();
                                    getBaseActivity().showSnackBar(getString(R.string.network_failure));
                                }
                            }

                            @Override
                            public void onFailure(Call<Playlist> call, Throwable t) {
                                dialogUploadProgress.dismiss();
                                getBaseActivity().showSnackBar(getString(R.string.network_failure));
                            }
                        });
    }

    private void updateSeries(String imageUrl) {
        // Reached from uploadImage only in edit mode; the guard ends the chain cleanly otherwise.
        if (!isEditMode()) {
            dialogUploadProgress.dismiss();
            return;
        }

        PlaylistRwquest playlistRwquest = generateSeriesRequest(imageUrl, false);

        playlistService.edit(playlist.getId(), playlistRwquest)
                .enqueue(new ResponseHelper<Playlist>() {
                    @Override
                    public void onSuccess(Playlist body) {
                        // The edited playlist returned by the server supplies the id for the
                        // content upsert.
                        postPlaylistContent(body);
                    }

                    @Override
                    public void onError(String message) {
                        dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(getString(R.string.network_failure));
                    }
                });
    }

    private void postPlaylistContent(Playlist body) {
        dialogUploadProgress.tag(getString(R.string.series_content));
        UpsertPlaylist upsertPlaylist = new UpsertPlaylist();
        // A new series starts with an empty delete list; edit mode replaces it below with
        // deletedContents.
        upsertPlaylist.setDeleteContent(new ArrayList<>());

        List<UpsertPlaylist.UpsertContent> list = new ArrayList<>();
        for (PodcastCreateModel model : seriesCreateAdapter.getAll()) {
            UpsertPlaylist.UpsertContent content = upsertPlaylist.new UpsertContent();

            // Stored items are sent by their playlist content id and new ones by their content id.
            // For example, a loaded item with content id "c1" goes out as id "c1", while a newly
            // added podcast goes out as its content id.
            if (model.hasPlaylistContentId()) {
                content.setId(model.getPlaylistContentId());
            } else {
                content.setContentId(model.getId());
            }
            list.add(content);
        }

        upsertPlaylist.setUpsertContent(list);

        if (isEditMode()) {
            upsertPlaylist.setDeleteContent(deletedContents);
        }

        // The result is not checked. Success and failure both dismiss the progress dialog and
        // leave the screen.
        playlistService.upsertPlaylist(body.getId(), upsertPlaylist)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        dialogUploadProgress.dismiss();
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        dialogUploadProgress.dismiss();
                        getBaseActivity().onBackPressed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only uploadCall, the latest podcast creation request, is cancelled here.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCategorySelected(TtxModel model) {
        // Appends the chosen category to the row; it is sent with the next save.
        categoryViewAdapter.add(model);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
    }

    @Override
    public void deleteSelected(int positionLink) {

    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }
}
