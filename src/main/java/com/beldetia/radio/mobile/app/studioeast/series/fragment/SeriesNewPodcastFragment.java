/*
 * A form screen that builds or edits one podcast entry for a series and hands the finished
 * PodcastCreateModel back to the fragment that opened it. The cover image comes from either the
 * camera or the photo picker, and the audio file comes from AudioChooser. Title and description
 * come from text fields, and categories, tags, privacy and the explicit flag come from their own
 * widgets. Each input change recolours the save menu item through tintSaveMenu, which asks
 * isReadyToSave. On save, done copies every field into the model and calls the target's
 * CreateSeriesFragmentListener, either as an edit at a position or as a new item, then closes the
 * screen.
 */
package com.beldetia.radio.mobile.app.studioeast.series.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.CheckBox;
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
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.helper.AudioChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.AudioHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.TextWatcherHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.series.CreateSeriesFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.series.model.PodcastCreateModel;
import com.beldetia.radio.mobile.app.studioeast.view.tagView.TagView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class SeriesNewPodcastFragment  extends BaseFragment implements CategorySelectDialog.CategorySelected {

    /**
     * Taken from the target fragment in onCreate; receives the result in done.
     */
    CreateSeriesFragmentListener createSeriesFragmentListener;
    MenuItem saveMenu;
    /**
     * Together with audioFile, these are the two files isReadyToSave requires before the entry can
     * be saved.
     */
    private File fileImageCover;
    private File audioFile;
    /**
     * The model being filled. It is either supplied by newInstance or created in onCreate with a
     * time-based id.
     */
    PodcastCreateModel podcastCreateModel;
    private TextView tvFile, btnAddPodcast, tvDuration;
    private AudioChooser audioChooser;
    private ImageChooser imageChooser;
    /**
     * Holds the content URI that the camera writes into. It is set in onCreateDialog before launch
     * and read again in the takePicture callback, so the two must share this field.
     */
    private Uri mCoverArtUri;
    /**
     * Index of the entry in the listener's list. It is passed only to onItemEdited.
     */
    private int position = 0;
    /**
     * Only newInstance sets this to true. A fragment made with the plain constructor reports its
     * result through onItemAdd.
     */
    private boolean isEdit = false;

    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    private ImageView imgCover;

    private CheckBox checkExplicit;
    private TagView tagView;

    private CategorySelectDialog categorySelectDialog;

    private RadioButton radioPrivate, radioPublic;
    private EditText etTitle, etDescription;
    private CategoryViewAdapter categoryViewAdapter;

    /**
     * Sets the target fragment, model and position directly on the new instance and marks it as an
     * edit. Any fragment built here therefore saves through onItemEdited.
     */
    public static SeriesNewPodcastFragment newInstance(PodcastCreateModel podcastCreateModel, int position, BaseFragment fragment){
        SeriesNewPodcastFragment seriesNewPodcastFragment = new SeriesNewPodcastFragment();
        seriesNewPodcastFragment.setTargetFragment(fragment, 0);
        seriesNewPodcastFragment.podcastCreateModel = podcastCreateModel;
        seriesNewPodcastFragment.position = position;
        seriesNewPodcastFragment.isEdit = true;
        return seriesNewPodcastFragment;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.fragment_new_series_add_podcast);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void deleteSelected(int position) {

    }

    /**
     * Called by CategorySelectDialog. It appends the chosen category to the horizontal list that
     * done later reads back with getAll.
     */
    @Override
    public void onCategorySelected(TtxModel ttxModel) {
        categoryViewAdapter.add(ttxModel);
    }

    public SeriesNewPodcastFragment() {
        // Required empty public constructor
    }

    /**
     * Listener lookup, model creation and result launchers happen here, before any view exists.
     * The launchers must be registered in this method rather than later in the lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryViewAdapter = new CategoryViewAdapter();
        // The target must implement CreateSeriesFragmentListener, or creation fails immediately
        // with ClassCastException.
        if (getTargetFragment() instanceof CreateSeriesFragmentListener)  {
            createSeriesFragmentListener = (CreateSeriesFragmentListener) getTargetFragment();
        } else  throw new ClassCastException("Target Fragment must implement CreateSeriesFragmentListener.");

        // A new entry gets an id made from the current time in milliseconds, written as a decimal
        // string. An edited entry keeps its id.
        if (podcastCreateModel == null) {
            podcastCreateModel = new PodcastCreateModel();
            podcastCreateModel.setId(String.valueOf(new Date().getTime()));
        }

        setHasOptionsMenu(true);
        imageChooser = new ImageChooser(this);
        // After a file is picked, the callback stores it and reads its duration from the file
        // path. It then shows the name and formatted duration, relabels the button as a change
        // action and rechecks save readiness.
        audioChooser = new AudioChooser(getActivity(), audioFile -> {
            this.audioFile = audioFile;
            podcastCreateModel.setDuration(AudioHelper.getDurationFromPath(audioFile.getPath()));
            btnAddPodcast.setText(getString(R.string.fragment_upload_change_song));
            tvFile.setText(this.audioFile.getName());
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setSelected(true);
            tvDuration.setText(String.format("Duration %s", Strings.secondToTimeFormat(podcastCreateModel.getDuration())));
            tvDuration.setVisibility(View.VISIBLE);
            tintSaveMenu();
        });

        // Gallery path: a null uri means the picker was closed without a choice, and in that case
        // nothing changes.
        pickMedia =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                    // Callback is invoked after the user selects a media item or closes the
                    // photo picker.
                    if (uri != null) {
                        mCoverArtUri = uri;
                        try {
                            // Copies the picked content into a File for upload. If this throws,
                            // fileImageCover keeps its earlier value while the preview still shows
                            // the new image.
                            fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Glide.with(imgCover).load(mCoverArtUri).into(imgCover);
                        tintSaveMenu();
                    }
                });

        // Camera path: the picture was written to mCoverArtUri, so a successful result only needs
        // that URI turned into a File. A failed or cancelled capture leaves the state as it was.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                isSuccess -> {
                    if (isSuccess) {
                        try {
                            fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Glide.with(imgCover).load(mCoverArtUri).into(imgCover);
                        tintSaveMenu();
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        imgCover = (ImageView) view.findViewById(R.id.img_cover_art);
        tvFile = (TextView) view.findViewById(R.id.tv_title);
        btnAddPodcast = (TextView) view.findViewById(R.id.btn_add_content);
        etTitle = (EditText) view.findViewById(R.id.etTitle);
        etDescription = (EditText) view.findViewById(R.id.etDescription);
        radioPrivate = (RadioButton) view.findViewById(R.id.radio_private);
        radioPublic = (RadioButton) view.findViewById(R.id.radio_public);
        tvDuration = (TextView) view.findViewById(R.id.tvDuration);
        View btnExplicit = view.findViewById(R.id.btnExplicit);
        checkExplicit = view.findViewById(R.id.checkExplicit);

        View btnAddCategory  = view.findViewById(R.id.btnAddCategory);
        RecyclerView rvCategory = view.findViewById(R.id.rvCategory);
        // Selected categories are laid out in one horizontal row.
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvCategory.setAdapter(categoryViewAdapter);

        tagView = view.findViewById(R.id.tagView);
        RecyclerView rvTagSearch  = view.findViewById(R.id.rvTagSearch);
        // TagView shows its search suggestions in this separate RecyclerView.
        tagView.setRecyclerView(getContext(), rvTagSearch);

        radioPublic.setOnClickListener(v -> setupRadio(false));
        radioPrivate.setOnClickListener(v -> setupRadio(true));
        // New entries start as public. bindEditData may switch this to private afterwards.
        setupRadio(false);

        imgCover.setOnClickListener(view12 -> {
            onCreateDialog();
        });

        btnAddPodcast.setOnClickListener(view1 -> {
            // launch audio picker library
            audioChooser.launchAudioChooser();
        });

        // Each edit writes the text straight into the model and retints the save menu. The save
        // state therefore follows typing live.
        etTitle.addTextChangedListener(new TextWatcherHelper(){
            @Override
            public void afterTextChanged(Editable s) {
                podcastCreateModel.setTitle(s.toString());
                tintSaveMenu();
            }
        });

        etDescription.addTextChangedListener(new TextWatcherHelper(){
            @Override
            public void afterTextChanged(Editable s) {
                podcastCreateModel.setDescription(s.toString());
                tintSaveMenu();
            }
        });

        // The wider row forwards its clicks to the checkbox, so the change listener below still
        // fires.
        btnExplicit.setOnClickListener(v -> checkExplicit.performClick());

        checkExplicit.setOnCheckedChangeListener((buttonView, isChecked) -> podcastCreateModel.setExplicit(isChecked));


        // This runs after the watchers and the checkbox listener are attached. Its setText and
        // setChecked calls go through them, which rewrites the same values into the model and
        // retints the menu.
        bindEditData();

        btnAddCategory.setOnClickListener(v -> {
            // The dialog is created on the first tap and then reused. A null fragment manager
            // skips showing it.
            if (categorySelectDialog == null) {
                categorySelectDialog = new CategorySelectDialog().setListener(this);
            }
            if (getFragmentManager() == null) return;
            categorySelectDialog.show(getFragmentManager(), "Category");
        });

        return view;
    }


    /**
     * Opens a two-choice chooser for the cover. The first item uses the camera and the second
     * opens the image-only photo picker. It returns the dialog that is already shown.
     */
    public Dialog onCreateDialog() {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                try {
                                    // Creates an empty image file and exposes it through the app's
                                    // FileProvider authority, so the camera app can write into it.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(), "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                takePicture.launch(mCoverArtUri);
                                break;
                            case 1:
                                pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                                break;
                        }
                    }
                });
        // Create the AlertDialog object and return it
        builder.create();
        return builder.show();
    }

    /**
     * Fills the form from an existing model. A model without an audio file is treated as new, and
     * the method leaves the form empty.
     */
    private void bindEditData() {
        if(podcastCreateModel.getAudioFile() == null) {
            return;
        }
        // In edit mode the preview loads from imageUrl, which done stored as the local cover file
        // path.
        Glide.with(imgCover).load(podcastCreateModel.getImageUrl()).into(imgCover);
        etTitle.setText(podcastCreateModel.getTitle());
        etDescription.setText(podcastCreateModel.getDescription());
        setupRadio(podcastCreateModel.isPrivate());

        // Restores both files, so isReadyToSave can pass without picking them again.
        fileImageCover = podcastCreateModel.getCoverFile();
        audioFile = podcastCreateModel.getAudioFile();
        tvFile.setText(audioFile.getName());
        tvFile.setVisibility(View.VISIBLE);
        tvFile.setSelected(true);
        tvDuration.setText(String.format("Duration %s", Strings.secondToTimeFormat(podcastCreateModel.getDuration())));
        tvDuration.setVisibility(View.VISIBLE);
        btnAddPodcast.setText(getString(R.string.fragment_upload_change_song));
        checkExplicit.setChecked(podcastCreateModel.isExplicit());
        // Categories and tags are pushed back into their widgets, because done reads them from
        // there rather than from the model.
        categoryViewAdapter.add(podcastCreateModel.getCategories());
        tagView.setCurrentTag(podcastCreateModel.getTags());
        tintSaveMenu();
    }

    @Override
    public void CallCallbackFinishLoadRemove() {}

    /**
     * Keeps the two radio buttons mutually exclusive by hand. The chosen button is tinted with
     * colorPrimary and the other with the abu colour. Both labels use the same text colour. If the
     * fragment is detached, it does nothing.
     */
    private void setupRadio(boolean isPrivate){

        if(getContext() == null) {
            return;
        }
        int colorTextNormal =  ThemeHelper.getColorAttr(getContext(), R.attr.colorText1);
        int colorTextRadio =  ThemeHelper.getColorAttr(getContext(), R.attr.colorText3);

        if(isPrivate) {
            radioPublic.setChecked(false);
            radioPrivate.setChecked(true);
            radioPublic.setTextColor(colorTextNormal);
            radioPrivate.setTextColor(colorTextNormal);

            radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
        } else {
            radioPublic.setChecked(true);
            radioPrivate.setChecked(false);
            radioPublic.setTextColor(colorTextNormal);
            radioPrivate.setTextColor(colorTextNormal);

            radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is built only while attached. The tint call covers changes made before saveMenu
        // existed.
        if (getContext() == null) return;
        inflater.inflate(R.menu.menu_save, menu);
        saveMenu = menu.findItem(R.id.action_save);
        tintSaveMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            done();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Recolours the save title: colorPrimary when isReadyToSave passes, colorText3 otherwise.
     * Calls made before the options menu is created do nothing, because saveMenu is still null.
     */
    private void tintSaveMenu(){
        if(getContext() == null) {
            return;
        }
        if(saveMenu != null) {
            SpannableString spannableString = SpannableString.valueOf(saveMenu.getTitle());
            int color = ThemeHelper.getColorAttr(getContext(), isReadyToSave() ? R.attr.colorPrimary : R.attr.colorText3 );
            // The span covers the whole title, from 0 to its length.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
            saveMenu.setTitle(spannableString);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 8 goes to ImageChooser. Any other code is ignored here.
        switch (requestCode) {
            case 8:
                imageChooser.requestPermissionsResult(grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requires a cover file, an audio file, and a title and description of at least five
     * characters each. For example, the title "Intro" has length 5 and passes, while "Hey" has
     * length 3 and fails.
     */
    private boolean isReadyToSave(){
        // validate the params.
        if( fileImageCover == null ) return false;
        return !etTitle.getText().toString().isEmpty() && etTitle.getText().toString().length() >= 5
                && !etDescription.getText().toString().isEmpty() && etDescription.getText().toString().length() >= 5
                && audioFile != null;
    }

    /**
     * Saving is refused silently when detached or when validation fails. The menu colour is the
     * only sign of which case applies.
     */
    private void done() {
        if(getContext() == null) {
            return;
        }
        if (!isReadyToSave()) return;
        // Title and description are taken again from the fields, so the saved values match what is
        // on screen even if a watcher was skipped.
        podcastCreateModel.setTitle(etTitle.getText().toString());
        podcastCreateModel.setDescription(etDescription.getText().toString());
        // The current account's username is recorded as the owner.
        podcastCreateModel.setOwner(AuthenticationUtils.getCurrentAccount().getUsername());
        podcastCreateModel.setPrivate(radioPrivate.isChecked());
        // imageUrl receives the local file path, which bindEditData later loads as the preview on
        // re-edit.
        podcastCreateModel.setImageUrl(fileImageCover.getPath());
        podcastCreateModel.setCoverFile(fileImageCover);
        podcastCreateModel.setAudioFile(audioFile);
        podcastCreateModel.setCategories(categoryViewAdapter.getAll());
        podcastCreateModel.setTags(tagView.getCurrentTags());
        // Edit mode replaces the entry at position, and otherwise a new entry is appended through
        // onItemAdd.
        if(isEdit) {
            createSeriesFragmentListener.onItemEdited(podcastCreateModel, position);
        } else {
            createSeriesFragmentListener.onItemAdd(podcastCreateModel);
        }
        // The keyboard is hidden before the back press pops this screen.
        getBaseActivity().hideKeyBoard();
        getBaseActivity().onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Hides the keyboard again, in case the screen is left without going through done.
        getBaseActivity().hideKeyBoard();
        super.onDestroy();
    }
}
