/*
 * Shows a form for creating a new audio upload or editing an existing one, and sends it to the
 * server in a fixed chain of steps. Widget changes are mirrored into newUploadForm, an Upload
 * built in onCreate and filled from the edited upload when there is one. The cover and audio files
 * come from activity-result launchers and are kept in fileImageCover and audioFile. The save menu
 * item is tinted by isReadyToSave; tapping it opens a progress dialog and runs uploadAudio, then
 * uploadImage, then postUpload or editUpload, each step starting the next from its callback.
 * Categories from CategorySelectDialog and, in edit mode, from the server join the TagView tags as
 * the ttx ids sent with the form.
 */
package com.beldetia.radio.mobile.app.studioeast.upload;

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
import com.google.android.material.snackbar.Snackbar;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.Attributes.AttributesTtx;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.AttributeService;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.UploadService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.AudioChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.AudioHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.TextWatcherHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ttxIds.TtxIdsHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.view.tagView.TagView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for CategorySelectDialog, so categories picked there land in
 * categoryViewAdapter.
 */
public class UploadFragment extends BaseFragment implements CategorySelectDialog.CategorySelected {
    private ImageView imgCover;
    private TextView tvFile;
    private TextView btnAddPodcast;
    private EditText etTitle;
    private EditText etDescription;
    /**
     * Form state sent to the server. The text watchers, the explicit checkbox, setupRadio and
     * audioPicked keep it in step with the widgets, and bindEditData writes it back into them on
     * each onStart.
     */
    private Upload newUploadForm;
    private UploadService uploadService;
    private RadioButton radioPrivate, radioPublic;
    private CheckBox checkExplicit;

    /**
     * Appends the chosen category to the horizontal list. The adapter is built in onCreate, so it
     * exists before the dialog can be opened from the view.
     */
    @Override
    public void onCategorySelected(TtxModel ttxModel) {
        categoryViewAdapter.add(ttxModel);
    }

    /**
     * Callback to the screen that opened this form. It gets the server's returned Upload after a
     * create or an edit succeeds.
     */
    public interface UploadListener {
        void onCreated(Upload upload);

        /**
         * position is the value given to newInstance, handed back unchanged so the caller can find
         * the edited item.
         */
        void onEdited(Upload upload, int position);
    }

    private DialogUploadProgress dialogUploadProgress;
    private CategorySelectDialog categorySelectDialog;
    private AttributeService attributeService;
    private AudioChooser audioChooser;
    private ImageChooser imageChooser;
    private TextView tvDuration;
    private TagView tagView;
    private CategoryViewAdapter categoryViewAdapter;
    /**
     * Index passed in by the caller and only echoed back through onEdited.
     */
    private int position = 0;
    /**
     * True when newInstance got a non-null upload. It relaxes isReadyToSave and lets the upload
     * chain skip the audio or cover steps.
     */
    private boolean isEdit = false;
    /**
     * Set by the first successful attributes response, so server categories are added to the
     * adapter at most once.
     */
    private boolean attributesLoaded = false;


    /**
     * Create mode: no existing upload, position 0 and no listener, so isEdit stays false.
     */
    public static UploadFragment newInstance() {
        return newInstance(null, 0, null);
    }

    /**
     * A non-null upload switches the fragment into edit mode. The fields are set directly on the
     * new instance, not through arguments.
     */
    public static UploadFragment newInstance(Upload upload, int position, UploadListener uploadListener) {
        UploadFragment fragment = new UploadFragment();
        fragment.upload = upload;
        fragment.position = position;
        fragment.uploadListener = uploadListener;
        if (upload != null) {
            fragment.isEdit = true;
        }
        return fragment;
    }

    private Upload upload;
    private UploadListener uploadListener;

    private File fileImageCover;   // File of art cover image

    /**
     * The BaseFragment hooks below do nothing on this screen, and the search menu item is kept
     * hidden.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public String getFragmentTitle(Context c) {
        return c.getString(R.string.fragment_new_series_new_podcast);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Both services are built with authentication, since every upload, edit and attributes
        // request goes through them.
        uploadService = ServiceGenerator.createServiceWithAuth(UploadService.class, getContext());
        attributeService = ServiceGenerator.createServiceWithAuth(AttributeService.class, getContext());
        imageChooser = new ImageChooser(this);
        audioChooser = new AudioChooser(getActivity(), audioPicked);

        // For an edit, only name, caption, privacy and explicit are copied from the stored upload.
        // The audio and cover URLs are filled in later by the upload chain.
        this.newUploadForm = new Upload();
        newUploadForm.nullify();

        if (this.upload != null) {
            newUploadForm.setName(this.upload.getName());
            newUploadForm.setCaption(this.upload.getCaption());
            newUploadForm.setPrivate(this.upload.getPrivate());
            newUploadForm.setExplicit(this.upload.isExplicit());
        }

        categoryViewAdapter = new CategoryViewAdapter();


        // Gallery result: a null uri means the picker was cancelled and nothing changes. If
        // copying to a File fails, the preview and fileImageCover keep their earlier state.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> {
                    if (uri != null) {
                        mCoverArtUri = uri;
                        try {
                            fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        Glide.with(getBaseActivity()).load(fileImageCover.getPath()).into(imgCover);
                    }
                });

        // Camera result: the photo is written to mCoverArtUri, set in onCreateDialog just before
        // launch. result is false when no picture was taken, and then the old cover is kept.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result) {
                        try {
                            fileImageCover = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        Glide.with(getBaseActivity()).load(fileImageCover.getPath()).into(imgCover);
                    }
                });
    }

    /**
     * Registered in a field initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. The persistable read grant keeps the picked document
     * readable after restarts. The file is then passed to audioChooser, which was built in
     * onCreate with the audioPicked callback.
     */
    private final ActivityResultLauncher<String[]> pickAudio = this.registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
        if (uri != null) {
            getBaseActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            audioUri = uri;
            try {
                audioFile = ImageChooser.getFile(getBaseActivity(), this.audioUri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            audioChooser.audioPick(this.audioFile);
        }
    });

    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    protected ActivityResultLauncher<Uri> takePicture;

    private Uri mCoverArtUri; // Uri of art cover of the audio podcast that is to be selected


    private File audioFile;
    private Uri audioUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
        checkExplicit = (CheckBox) view.findViewById(R.id.checkExplicit);
        View btnAddCategory = view.findViewById(R.id.btnAddCategory);
        RecyclerView rvCategory = (RecyclerView) view.findViewById(R.id.rvCategory);
        // Horizontal list showing the categories held by categoryViewAdapter, both picked ones and
        // ones loaded from the server.
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(categoryViewAdapter);

        tagView = (TagView) view.findViewById(R.id.tagView);
        RecyclerView rvTagSearch = (RecyclerView) view.findViewById(R.id.rvTagSearch);
        // TagView shows its search suggestions in the separate rvTagSearch list.
        tagView.setRecyclerView(getContext(), rvTagSearch);
        // The radio buttons are kept mutually exclusive by hand in setupRadio, which also records
        // the choice in newUploadForm.
        radioPublic.setOnClickListener(view1 -> setupRadio(false));
        radioPrivate.setOnClickListener(view1 -> setupRadio(true));
        // New forms default to public. bindEditData later applies the stored value for an edit.
        setupRadio(false);


        // Tapping the cover opens a chooser between camera and gallery.
        imgCover.setOnClickListener(view1 -> {
            onCreateDialog();
        });


        // OpenDocument only offers documents whose MIME type matches one of these.
        String[] audioMimes = new String[]{
                "audio/wav",
                "audio/3gpp",
                "audio/3gpp2",
                "audio/mpeg",
                "audio/ogg",
                "audio/opus",
                "audio/aac",
                "audio/midi",
                "audio/x-midi",
                "audio/webm",

        };
        btnAddPodcast.setOnClickListener(view1 -> {
            pickAudio.launch(audioMimes);
        });

        // Every edit updates the form and re-tints Save, because the title length decides
        // isReadyToSave.
        etTitle.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                newUploadForm.setName(s.toString());
                tintSaveMenu();
            }
        });
        etDescription.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                newUploadForm.setCaption(s.toString());
                tintSaveMenu();
            }
        });
        // The whole explicit row toggles the checkbox, and its listener stores the state in
        // newUploadForm.
        btnExplicit.setOnClickListener(view1 -> checkExplicit.performClick());
        checkExplicit.setOnCheckedChangeListener((buttonView, isChecked) -> newUploadForm.setExplicit(isChecked));

        // One dialog is created lazily and reused on later taps. Nothing is shown while the
        // fragment has no fragment manager.
        btnAddCategory.setOnClickListener(view1 -> {
            if (categorySelectDialog == null) {
                categorySelectDialog = new CategorySelectDialog().setListener(this);
            }
            if (getFragmentManager() == null) return;
            categorySelectDialog.show(getFragmentManager(), "Category");
        });


        return view;
    }


    /**
     * Item 0 takes a photo into a new file from imageChooser; item 1 opens the image-only system
     * picker. The results come back through the takePicture and pickMedia launchers registered in
     * onCreate.
     */
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());

        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:
                                try {
                                    // The authority string has to match a FileProvider declared in
                                    // the app manifest, or getUriForFile throws.
                                    mCoverArtUri = FileProvider.getUriForFile(
                                            getBaseActivity(),
                                            "com.beldetia.radio.mobile.app.studioeast.provider",
                                            imageChooser.createImageFile());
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
        builder.create();

        // Create the AlertDialog object and return it
        return builder.show();
    }


    /**
     * Runs on every start, including returning from a picker. It redraws the audio section from
     * audioFile, then lets bindEditData restore the edit fields.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (audioFile == null) {
            tvFile.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            // In edit mode the button asks to change the song, because the stored upload already
            // has audio even when no new file was picked.
            btnAddPodcast.setText(getString(isEdit ? R.string.fragment_upload_change_song : R.string.fragment_upload_choose_song));
        } else {
            tvFile.setText(audioFile.getName());
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setSelected(true);
            tvDuration.setText(String.format("Duration %s", Strings.secondToTimeFormat(AudioHelper.getDurationFromPath(audioFile.getPath()))));
            tvDuration.setVisibility(View.VISIBLE);
            btnAddPodcast.setText(getString(R.string.fragment_upload_change_song));
        }
        bindEditData();

    }

    /**
     * For a new upload this only re-tints Save. For an edit it shows the new cover if one was
     * chosen, else the stored 300 image, then refills the fields from newUploadForm. Because the
     * text watchers keep newUploadForm current, typed text survives a restart.
     */
    private void bindEditData() {
        if (upload == null) {
            tintSaveMenu();
            return;
        }

        // Art cover image
        if (this.fileImageCover == null) {
            Glide.with(imgCover).load(upload.getImages().getImage300()).into(imgCover);
        } else {
            Glide.with(imgCover).load(this.fileImageCover.getPath()).into(imgCover);
        }

        etTitle.setText(newUploadForm.getName());
        etDescription.setText(newUploadForm.getCaption());
        setupRadio(newUploadForm.getPrivate());
        btnAddPodcast.setText(getString(R.string.fragment_upload_change_song));
        checkExplicit.setChecked(newUploadForm.isExplicit());


        tintSaveMenu();
        // Runs on every onStart, but categories from the server are added to the adapter only
        // once.
        if (!attributesLoaded) getAttributes();


    }

    /**
     * Loads the categories and tags stored for the edited upload. Each category Tag is turned into
     * a TtxModel with an inner Term holding its name and slug, the shape the category adapter
     * uses.
     */
    private void getAttributes() {
        attributeService.getUploadAttributes(upload.getId()).enqueue(new ResponseHelper<AttributesTtx>() {
            @Override
            public void onSuccess(AttributesTtx body) {
                // onStart can send this request again before the first reply arrives, so only the
                // first response to come back is applied.
                if (attributesLoaded) return;
                attributesLoaded = true;
                List<TtxModel> list = new ArrayList<>();
                for (Tag tag : body.getCategories()) {
                    TtxModel m = new TtxModel();
                    m.setId(tag.getId());
                    TtxModel.Term term = m.new Term();
                    term.setName(tag.getT().getName());
                    term.setSlug(tag.getT().getSlug());
                    m.setT(term);
                    list.add(m);
                }
                categoryViewAdapter.add(list);
                tagView.setCurrentTag(body.getTags());
            }
        });
    }

    /**
     * Does nothing before the fragment is attached, since colors come from the context. The chosen
     * button gets the colorPrimary tint and the other gets R.color.abu.
     */
    private void setupRadio(boolean isPrivate) {
        if (getContext() == null) return;
        int text1 = ThemeHelper.getColorAttr(getContext(), R.attr.colorText1);
        int text3 = ThemeHelper.getColorAttr(getContext(), R.attr.colorText3);
        if (isPrivate) {
            radioPublic.setChecked(false);
            radioPrivate.setChecked(true);
            radioPublic.setTextColor(text1);
            radioPrivate.setTextColor(text1);
            radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            newUploadForm.setPrivate(true);
        } else {
            radioPublic.setChecked(true);
            radioPrivate.setChecked(false);
            radioPublic.setTextColor(text1);
            radioPrivate.setTextColor(text1);
            radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            newUploadForm.setPrivate(false);
        }
    }

    /**
     * Set in onCreateOptionsMenu. It stays null until the menu is inflated, which tintSaveMenu
     * allows for.
     */
    MenuItem saveMenu;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getContext() == null) return;
        inflater.inflate(R.menu.menu_save, menu);
        saveMenu = menu.findItem(R.id.action_save);

        tintSaveMenu();
    }

    /**
     * The save tap is consumed even when the form is not ready. In that case nothing happens, and
     * the grey tint is the only feedback.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (isReadyToSave()) {
                // A new upload cannot be ready without fileImageCover, so the stored image URL is
                // only used in edit mode.
                String cover = fileImageCover == null ? upload.getImages().getImage300() : fileImageCover.getPath();
                dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), cover, "Audio");
                dialogUploadProgress.setCancelable(false);
                dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Audio");
                // Starts the chain with the audio step. Each later step is started from the
                // previous step's success or failure callback.
                uploadAudio(newUploadForm);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Recolors the whole Save title: colorToolbarIcon when isReadyToSave is true, otherwise
     * colorText3. It is called after every change that can affect readiness.
     */
    private void tintSaveMenu() {
        if (getContext() == null) return;
        if (saveMenu == null) return;
        SpannableString s = SpannableString.valueOf(saveMenu.getTitle());
        int tintColor = ThemeHelper.getColorAttr(getContext(), isReadyToSave() ? R.attr.colorToolbarIcon : R.attr.colorText3);
        s.setSpan(new ForegroundColorSpan(tintColor), 0, s.length(), 0);
        saveMenu.setTitle(s);
    }

    /**
     * Example: a new upload with a cover and an audio file, title "Hi" and description "A" fails
     * on the description length. An edit titled "Ok" and described "Ok" with no new files passes.
     */
    private boolean isReadyToSave() {
        if (!isEdit && fileImageCover == null)
            return false;
        // Needs title and description of at least 2 characters each; the isEmpty checks are
        // implied by the length checks. A new upload also needs a chosen audio file, and (checked
        // first) a new cover image, while an edit may keep the stored audio and cover.
        return !etTitle.getText().toString().isEmpty() && etTitle.getText().toString().length() >= 2 &&
                !etDescription.getText().toString().isEmpty() && etDescription.getText().toString().length() >= 2 &&
                (isEdit || audioFile != null);
    }

    /**
     * An edit with no new cover keeps the stored cover URL and goes straight to editUpload.
     * Otherwise the new cover is uploaded and its URL stored before the final request.
     */
    private void uploadImage(Upload uploadForm) {
        if (isEdit && this.fileImageCover == null) {
            uploadForm.setCoverArt(this.upload.getCoverArt());
            editUpload(uploadForm);
            return;
        }
        if (dialogUploadProgress != null) {
            dialogUploadProgress.setPercent(0);
            dialogUploadProgress.tag("Image", "Uploading");
        }
        UploadHelper.toImagePodcast(getContext()).file(fileImageCover).setUploadResult(new UploadHelper.UploadResult() {
            @Override
            public void onSuccess(String url) {
                uploadForm.setCoverArt(url);
                if (isEdit) {
                    editUpload(uploadForm);
                } else {
                    postUpload(uploadForm);
                }
            }

            // A failed cover upload does not stop saving. An edit keeps its old cover, and a new
            // upload is posted with no cover.
            @Override
            public void onFailed() {
                if (isEdit) {
                    uploadForm.setCoverArt(upload.getCoverArt());
                    editUpload(uploadForm);
                } else {
                    uploadForm.setCoverArt(null);
                    postUpload(uploadForm);
                }
            }
        }).start();
    }

    /**
     * First step of saving. An edit without a new audio file keeps the server's audio URL, because
     * newUploadForm's audio was never set, and moves on to the cover.
     */
    private void uploadAudio(Upload uploadForm) {
        if (isEdit && this.audioFile == null) {
            uploadImage(uploadForm);
            return;
        }
        if (dialogUploadProgress != null) {
            dialogUploadProgress.setPercent(0);
            dialogUploadProgress.tag("Audio", "Uploading");
        }
        UploadHelper.toAudioPodcast(getContext()).file(audioFile).setUploadResult(new UploadHelper.UploadResult() {
            @Override
            public void onSuccess(String url) {
                uploadForm.setAudio(url);
                uploadImage(uploadForm);
            }

            // A failed audio upload ends the chain: the dialog closes, the error is shown, and the
            // fragment stays open for a retry.
            @Override
            public void onFailed() {
                if (dialogUploadProgress != null)
                    dialogUploadProgress.dismiss();
                getBaseActivity().showSnackBar(getString(R.string.fragment_upload_error_audio), Snackbar.LENGTH_LONG);
            }
        }).start();
    }


    /**
     * Merges the listed categories and the current TagView tags into the one id list the server
     * expects.
     */
    private List<String> getTtxIds() {
        return TtxIdsHelpers.createTtxIds(categoryViewAdapter.getAll(), tagView.getCurrentTags());
    }

    /**
     * Last step for a new upload. Percent 99.9 marks the final request. Name, caption and privacy
     * are read again from the widgets right before sending.
     */
    private void postUpload(Upload uploadForm) {

        dialogUploadProgress.tag(etTitle.getText().toString(), "Creating");
        dialogUploadProgress.setPercent(99.9f);
        uploadForm.setName(etTitle.getText().toString());
        uploadForm.setCaption(etDescription.getText().toString());
        uploadForm.setPrivate(radioPrivate.isChecked());
        uploadForm.setTtxIds(getTtxIds());

        uploadService.postUpload(uploadForm).enqueue(new ResponseHelper<Upload>() {
            @Override
            public void onSuccess(Upload newUpload) {
                // On success the caller gets the created upload, and the fragment closes through
                // the activity's back handling.
                if (dialogUploadProgress != null)
                    dialogUploadProgress.dismiss();
                if (uploadListener != null) {
                    uploadListener.onCreated(newUpload);
                }
                getBaseActivity().showSnackBar(getString(R.string.fragment_upload_success), Snackbar.LENGTH_LONG);
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String errorMessage) {
                if (dialogUploadProgress != null)
                    dialogUploadProgress.dismiss();
                getBaseActivity().showSnackBar(getString(R.string.fragment_upload_error_upload), Snackbar.LENGTH_LONG);

            }
        });
    }

    /**
     * Last step for an edit. It sends the form to the stored upload's id and returns the server's
     * version with the caller's position.
     */
    private void editUpload(Upload uploadForm) {

        dialogUploadProgress.tag(etTitle.getText().toString(), "Editing");
        dialogUploadProgress.setPercent(99.9f);
        uploadForm.setCaption(etDescription.getText().toString());
        uploadForm.setPrivate(radioPrivate.isChecked());
        uploadForm.setName(etTitle.getText().toString());
        uploadForm.setTtxIds(getTtxIds());

        uploadService.editUpload(upload.getId(), uploadForm).enqueue(new ResponseHelper<Upload>() {
            @Override
            public void onSuccess(Upload newUpload) {
                if (dialogUploadProgress != null)
                    dialogUploadProgress.dismiss();
                if (uploadListener != null) {
                    uploadListener.onEdited(newUpload, position);
                }
                getBaseActivity().showSnackBar(getString(R.string.fragment_upload_success), Snackbar.LENGTH_LONG);
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String errorMessage) {
                if (dialogUploadProgress != null)
                    dialogUploadProgress.dismiss();
                getBaseActivity().showSnackBar(getString(R.string.fragment_upload_error_upload), Snackbar.LENGTH_LONG);

            }
        });
    }

    /**
     * Stores the picked file and its duration first, so the state is kept even if the view does
     * not exist yet. onStart then draws it from audioFile, while this callback redraws only when
     * the views are there.
     */
    private AudioChooser.OnAudioPicked audioPicked = new AudioChooser.OnAudioPicked() {
        @Override
        public void onPicked(File file) {
            UploadFragment.this.audioFile = file;
            UploadFragment.this.newUploadForm.setDuration(AudioHelper.getDurationFromPath(file.getPath()));
            if (tvFile == null) return;
            tvFile.setText(file.getName());
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setSelected(true);
            tvDuration.setText(String.format("Duration %s", Strings.secondToTimeFormat(newUploadForm.getDuration())));
            tvDuration.setVisibility(View.VISIBLE);
            tintSaveMenu();
        }
    };
}
