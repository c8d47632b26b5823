/*
 * Runs a screen that creates a new document or edits an existing one. The user picks a file
 * through the system picker and may take or pick a cover image, then fills in title, description,
 * privacy, categories, tags and receivers. Saving is a chain of callbacks: the cover upload comes
 * first, then the document file upload when a new file was picked, then a create or update
 * request, and after an update a receiver sync. The fields document, documentFile and imageFile
 * are shared by every step and decide which branch each step takes. setupSaveButton re-checks
 * isReadyToSave whenever the file or the text changes.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.CreateDocumentForm;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.CreateDocumentResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.DocumentReceiver;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.document.ReceiversResponseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.DocumentService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentCreateDocumentBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.DocumentChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.FileHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ttxIds.TtxIdsHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;
import com.beldetia.radio.mobile.app.studioeast.view.userTagView.UserTagModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CategorySelectDialog.CategorySelected so the category dialog, which gets this
 * fragment as its listener, can hand picked categories back through onCategorySelected.
 */
public class FragmentCreateDocument extends BaseFragment implements CategorySelectDialog.CategorySelected {

    /**
     * Inflated in onCreateView; every method that touches views assumes the view already exists.
     */
    FragmentCreateDocumentBinding binding;
    /**
     * imageFile is the cover chosen in this session and documentFile is a newly picked document
     * file; both stay null until picked, and a null documentFile in edit mode means the stored
     * file is kept.
     */
    private File imageFile, documentFile;

    /**
     * The document being edited, or null in create mode; the title, analytics page, file row, save
     * routing and form contents all branch on it.
     */
    private Document document;

    /**
     * Shown by save and dismissed by whichever callback ends the upload chain.
     */
    private DialogUploadProgress dialogUploadProgress;

    /**
     * Passing null opens create mode; a non-null document opens edit mode, and onViewCreated
     * prefills the fields from it.
     */
    public static FragmentCreateDocument newInstance(Document document) {
        FragmentCreateDocument f = new FragmentCreateDocument();
        f.document = document;
        return f;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // The title depends on the mode: new document when document is null, edit document
        // otherwise.
        return context.getString(document == null ? R.string.new_document : R.string.edit_document);
    }

    private CategorySelectDialog categorySelectDialog;

    private CategoryViewAdapter categoryViewAdapter;
    private DocumentChooser documentChooser;
    private DocumentService documentService;

    private ImageChooser imageChooser;

    /**
     * Writes the photo to mCoverArtUri, which onCreateDialog sets just before launching the
     * camera.
     */
    protected ActivityResultLauncher<Uri> takePicture;
    @Nullable
    protected Uri mCoverArtUri;

    @Nullable
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    protected Uri documentUri;

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created. On
     * a result it keeps persistable read access to the URI, copies the content into a File through
     * ImageChooser.getFile, then passes that file to documentChooser.
     */
    private final ActivityResultLauncher<String[]> pickDocument = registerForActivityResult(new ActivityResultContracts.OpenDocument(), documentUri -> {
        if (documentUri != null) {
            getBaseActivity().getContentResolver().takePersistableUriPermission(documentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.documentUri = documentUri;
            try {
                documentFile = ImageChooser.getFile(getBaseActivity(), this.documentUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // documentChooser was built in onCreate with documentPicked as its listener.
            documentChooser.documentPick(documentFile);
        }
    });


    /**
     * Stores the picked file, then refreshes the file row and the save button state.
     */
    DocumentChooser.OnDocumentPicked documentPicked = new DocumentChooser.OnDocumentPicked() {

        @Override
        public void onPicked(File file) {
            documentFile = file;
            setupFile();
            setupSaveButton();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The choosers are created here and not in the view methods, so they belong to the
        // fragment and are not rebuilt with its view.
        documentChooser = new DocumentChooser(getActivity(), documentPicked);
        imageChooser = new ImageChooser(this);

        // Gallery picker: copies the chosen image into a file and shows it as the cover. A
        // cancelled pick gives a null uri, which leaves the previous cover in place.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            if (uri != null) {
                try {
                    imageFile = ImageChooser.getFile(getBaseActivity(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                setupImageCover();
            }
        });

        // success is false when the camera is cancelled; in that case imageFile and the shown
        // cover stay as they were.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            if (success) {
                try {
                    imageFile = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                setupImageCover();
            }
        });
        categoryViewAdapter = new CategoryViewAdapter();
        // The single service used for loading receivers and for the create and update requests.
        documentService = ServiceGenerator.createServiceAdditionalFeatures(DocumentService.class, getContext());
    }

    @Override
    public void onStart() {
        // Runs on every start, so a file picked while the screen was in the background shows up,
        // and the save button matches it, when the screen returns.
        super.onStart();
        setupFile();
        setupSaveButton();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCreateDocumentBinding.inflate(inflater, container, false);

        // Only these MIME types can be picked in the OpenDocument picker that the choose-document
        // button opens.
        final String[] mimeType = new String[]{
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "text/plain",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/json",
                "image/jpeg",
                "image/png",
                "text/csv",
                "application/gzip",
                "application/vnd.rar",
                "application/zip",
                "application/x-7z-compressed"
        };

        binding.btnChooseDocument.setOnClickListener(view -> {
            pickDocument.launch(mimeType);
        });

        // Tapping the cover opens the dialog that chooses between camera and gallery.
        binding.imgCover.setOnClickListener(view -> {
            onCreateDialog();
        });

        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryViewAdapter);
        binding.tagView.setRecyclerView(getContext(), binding.rvTagSearch);
        binding.userTagView.setRecyclerView(getContext(), binding.rvUserTagView);
        // New documents start public, so the receiver tag view stays hidden until private is
        // chosen.
        setupRadio(false);

        binding.radioPublic.setOnClickListener(view -> {
            setupRadio(false);
        });

        binding.radioPrivate.setOnClickListener(view -> {
            setupRadio(true);
        });

        // Checked by default; createDocumentForm reads it into postToTimeline.
        binding.checkPostToTimeline.setChecked(true);

        // The category dialog is created once and reused on later taps.
        binding.btnAddCategory.setOnClickListener(view -> {
            if (categorySelectDialog == null)
                categorySelectDialog = new CategorySelectDialog().setListener(this);
            // No fragment manager means the fragment is not attached, so the dialog is not shown.
            if (getFragmentManager() == null) return;
            categorySelectDialog.show(getFragmentManager(), "Category");
        });

        // Each edit to the title or the description re-checks whether saving is allowed.
        binding.etTitle.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                setupSaveButton();
            }
        });

        binding.etDescription.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                setupSaveButton();
            }
        });

        binding.btnSave.setOnClickListener(view -> save());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because setupEditDoc writes to the binding.
        setupEditDoc();
    }

    /**
     * Edit mode only: loads the stored receivers, relabels the upload button as update, shows the
     * type icon and the cover, and fills in title, description and privacy from the document.
     */
    private void setupEditDoc() {
        if (document == null) return;
        getReceivers(document.getId());
        binding.tvBtnUpload.setText(getBaseActivity().getString(R.string.update));
        // Here the icon is looked up from the document's container, while setupFile looks it up
        // from the file extension; -1 is taken as no icon resource, and then the document content
        // itself is loaded as the image.
        final int icn = DocumentHelpers.getDocIcon(document.getContainer());
        Glide.with(binding.imgIcon.getContext())
                .load(icn == -1 ? document.getContent() : icn)
                .into(binding.imgIcon);
        // A cover picked earlier in this session is shown in place of the stored 300px image.
        if (imageFile != null) {
            Glide.with(binding.imgCover.getContext())
                    .load(imageFile)
                    .into(binding.imgCover);
        } else {
            Glide.with(binding.imgCover.getContext())
                    .load(document.getImages().getImage300())
                    .into(binding.imgCover);
        }
        setupCoverOnFileSelected(icn);
        binding.imgIcon.setVisibility(View.VISIBLE);
        binding.tvFileName.setText(document.getName());
        binding.btnChooseDocument.setText(getString(R.string.change_document));

        // The title field starts with the document's stored name, which the form later sends back
        // as the name.
        binding.etTitle.setText(document.getName());
        binding.etDescription.setText(document.getCaption());
        setupRadio(document.getPrivate());
    }

    /**
     * Each receiver becomes a UserTagModel built from its account, the flag false and the
     * receiver's own id.
     */
    private void getReceivers(String id) {
        documentService.getReceivers(id).enqueue(new ResponseHelper<List<ReceiversResponseModel>>() {
            @Override
            public void onSuccess(List<ReceiversResponseModel> response) {
                List<UserTagModel> userTagModels = new ArrayList<>();
                for (ReceiversResponseModel r : response) {
                    userTagModels.add(UserTagModel.fromAccount(r.getAccount(), false, r.getId()));
                }

                // The tag view is cleared first, so it holds the stored receivers only once.
                binding.userTagView.clearCurrentTag();
                binding.userTagView.setCurrentTag(userTagModels);

            }
        });
    }

    private void setupFile() {
        // While editing with no new file picked, the stored document's file row that setupEditDoc
        // showed stays, and so do the title, description, privacy and receivers the user changed.
        if (document != null && documentFile == null) {
            return;
        }
        // Create mode with no file yet: the icon is hidden, the file name cleared and the button
        // reads choose document.
        if (documentFile == null) {
            binding.imgIcon.setVisibility(View.GONE);
            binding.tvFileName.setText("");
            binding.btnChooseDocument.setText(getString(document == null ? R.string.choose_document : R.string.change_document));
            return;
        }

        // The icon is chosen by extension. When there is no icon resource (-1), the file itself is
        // loaded, so a picked png shows as its own thumbnail.
        final int icn = DocumentHelpers.getDocIcon(FileHelper.getExtension(documentFile));
        Glide.with(binding.imgIcon.getContext())
                .load(icn == -1 ? documentFile : icn)
                .into(binding.imgIcon);
        // The picked file may also become the cover image; setupCoverOnFileSelected decides.
        setupCoverOnFileSelected(icn);
        binding.imgIcon.setVisibility(View.VISIBLE);
        binding.tvFileName.setText(documentFile.getName());
        binding.btnChooseDocument.setText(getString(R.string.change_document));

        setupSaveButton();
    }

    /**
     * Sets both buttons' checked state and tint together with the receiver view. Private shows the
     * receiver tags and public hides them. Returns early when there is no context, since the
     * colors need one.
     */
    private void setupRadio(boolean aPrivate) {
        final Context context = getContext();
        if (context == null) return;
        final int colorText1 = ThemeHelper.getColorAttr(context, R.attr.colorText1);
        if (aPrivate) {
            binding.radioPublic.setChecked(false);
            binding.radioPrivate.setChecked(true);
            binding.radioPublic.setTextColor(colorText1);
            binding.radioPrivate.setTextColor(colorText1);

            binding.radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            binding.radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            binding.userTagView.setVisibility(View.VISIBLE);
        } else {
            binding.radioPublic.setChecked(true);
            binding.radioPrivate.setChecked(false);
            binding.radioPublic.setTextColor(colorText1);
            binding.radioPrivate.setTextColor(colorText1);

            binding.radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            binding.radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            binding.userTagView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOpenPage() {
        // In create mode there is no document, so "-" is reported for both id and name.
        String id = "-";
        String name = "-";
        if (document != null) {
            id = document.getId();
            name = document.getName();
        }
        openPage = new OpenPage(document != null ? "edit document" : "create document", id, name);
    }

    /**
     * imageFile stays null when the copy in getFile failed, and then nothing is loaded.
     */
    private void setupImageCover() {
        if (imageFile == null) return;
        Glide.with(binding.imgCover.getContext())
                .load(imageFile)
                .into(binding.imgCover);
    }

    /**
     * The document file becomes the cover only when all of these hold: a new file is picked, no
     * cover was chosen, there is no stored image or this is create mode, and the type has no icon.
     * For example, picking a png in create mode shows the png as the cover.
     */
    private void setupCoverOnFileSelected(int icn) {
        if (documentFile != null && imageFile == null && (document == null || document.getImage().isEmpty()) && icn == -1) {
            Glide.with(binding.imgCover.getContext())
                    .load(documentFile)
                    .into(binding.imgCover);
        }
    }

    @Override
    public void onCategorySelected(TtxModel ttx) {
        categoryViewAdapter.add(ttx);
    }

    /**
     * Saving needs either a new file or an existing document. Title and description each need at
     * least 2 characters: "ab" passes and "a" fails, so the isEmpty checks never decide the result
     * by themselves.
     */
    private boolean isReadyToSave() {
        if ((documentFile == null && document == null))
            return false;

        return !binding.etTitle.getText().toString().isEmpty()
                && binding.etTitle.getText().toString().length() >= 2
                && !binding.etDescription.getText().toString().isEmpty()
                && binding.etDescription.getText().toString().length() >= 2;
    }

    /**
     * When saving is not allowed the button is dimmed to 0.3 alpha and disabled; otherwise it is
     * fully opaque and enabled.
     */
    private void setupSaveButton() {
        if (isReadyToSave()) {
            binding.btnSave.setAlpha(1);
            binding.btnSave.setEnabled(true);
        } else {
            binding.btnSave.setAlpha(.3f);
            binding.btnSave.setEnabled(false);
        }
    }

    /**
     * Before uploading, path picks a preview for the progress dialog: the new cover first, then
     * the stored 300px image, then the document file itself when its type has no icon. It stays
     * empty when none of these applies.
     */
    private void save() {
        if (!isReadyToSave()) return;
        String path = "";

        if (imageFile != null) {
            path = imageFile.getAbsolutePath();
        } else if (document != null && !document.getImage().isEmpty()) {
            path = document.getImages().getImage300();
        } else if (documentFile != null) {
            final int icn = DocumentHelpers.getDocIcon(FileHelper.getExtension(documentFile));
            if (icn == -1) {
                path = documentFile.getAbsolutePath();
            }
        }

        dialogUploadProgress = DialogUploadProgress.newInstance(
                getContext(), path,
                getString(R.string.uploading_document)
        );
        dialogUploadProgress.setCancelable(false);
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), getString(R.string.fragment_user_profile_document));
        // Whatever the cover outcome, editing without a new file only updates the record, passing
        // the cover key or null. Every other case uploads the document file and passes the cover
        // key along.
        uploadCover(new UploadHelper.UploadResult() {
            @Override
            public void onSuccess(StorageResponse response) {
                if (documentFile == null && document != null) {
                    updateDocument(createDocumentForm(null, response.getKey()));
                } else uploadDocument(response.getKey());
            }

            // A string result is handled like a missing cover: the chain goes on with null as the
            // cover.
            @Override
            public void onSuccess(String s) {
                if (documentFile == null && document != null) {
                    updateDocument(createDocumentForm(null, null));
                } else uploadDocument(null);
            }

            @Override
            public void onFailed() {
                if (documentFile == null && document != null) {
                    updateDocument(createDocumentForm(null, null));
                } else uploadDocument(null);
            }
        });
    }

    /**
     * With no cover the callback fails at once, so save goes straight on through its no-cover
     * branch without uploading anything.
     */
    private void uploadCover(UploadHelper.UploadResult uploadResult) {
        if (imageFile == null) {
            uploadResult.onFailed();
        } else
            UploadHelper.toDocumentUploader(getContext())
                    .file(imageFile)
                    .setUploadResult(uploadResult)
                    .start();
    }

    /**
     * Uploads the picked file, then creates the document in create mode or updates it in edit
     * mode, using the storage response for the file fields.
     */
    private void uploadDocument(String documentCover) {
        UploadHelper.toDocumentUploader(getContext())
                .file(documentFile)
                .setUploadResult(new UploadHelper.UploadResult() {

                    @Override
                    public void onSuccess(StorageResponse response) {

                        // When no cover was uploaded, create mode with an icon-less type, such as
                        // a jpeg, uses the uploaded file's own key as its cover. Edit mode leaves
                        // the cover null.
                        final int icn = DocumentHelpers.getDocIcon(FileHelper.getExtension(documentFile));
                        String cover = documentCover;
                        if (cover == null)
                            cover = icn == -1 && document == null ? response.getKey() : null;
                        if (document == null) {
                            createDocument(createDocumentForm(response, cover));
                        } else {
                            updateDocument(createDocumentForm(response, cover));
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A string result only closes the dialog; neither a create nor an update
                        // request follows.
                        if (dialogUploadProgress != null) dialogUploadProgress.dismiss();
                    }

                    @Override
                    public void onFailed() {
                        if (dialogUploadProgress != null) dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(getString(R.string.failed_upload_document));
                    }
                })
                .start();

    }


    /**
     * Builds the request from the current form fields. In edit mode it copies container, keyId,
     * size and provider from the stored document, and clears key, category ids and receivers,
     * because receivers are synced afterwards by updateReceiver. In create mode it adds category
     * and tag ids and one receiver entry per tagged user.
     */
    private CreateDocumentForm createDocumentForm(StorageResponse storageResponse, String cover) {
        CreateDocumentForm form = new CreateDocumentForm();
        form.setName(binding.etTitle.getText().toString());
        form.setCaption(binding.etDescription.getText().toString());
        form.setPrivate(binding.radioPrivate.isChecked());
        form.setPostToTimeline(binding.checkPostToTimeline.isChecked());
        form.setImage(cover);

        if (document != null) {
            form.setContainer(document.getContainer());
            form.setKey(null);
            form.setKeyId(document.getKeyId());
            form.setFileSize(document.getFileSize());
            form.setProvider(document.getProvider());
            form.setTtxIds(null);
            form.setRaporUser(null);
        } else {
            form.setTtxIds(TtxIdsHelpers.createTtxIds(categoryViewAdapter.getAll(), binding.tagView.getCurrentTags()));
            for (UserTagModel m : binding.userTagView.getCurrentTags())
                form.getRaporUser().add(DocumentReceiver.init(m.getId()));
        }

        // Applied last, so a freshly uploaded file's storage values replace the stored document's
        // values.
        if (storageResponse != null) {
            form.setContainer(storageResponse.getContainer());
            form.setKey(storageResponse.getKey());
            form.setKeyId(storageResponse.getKeyId());
            form.setFileSize(storageResponse.getFileSize());
            form.setProvider(storageResponse.getProvider());
        }

        return form;
    }

    /**
     * On success the dialog closes, a snackbar shows the document name followed by the uploaded
     * text, and the screen is left. On error the dialog closes and a failure message shows.
     */
    private void createDocument(final CreateDocumentForm documentForm) {
        if (dialogUploadProgress != null) dialogUploadProgress.tag("Saving Info");
        documentService.createDocument(documentForm)
                .enqueue(new ResponseHelper<CreateDocumentResponse>() {

                    @Override
                    public void onSuccess(CreateDocumentResponse createDocResponse) {
                        dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(documentForm.getName() + getString(R.string.uploaded));
                        getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(getString(R.string.failed_to_create) + documentForm.getName());
                    }
                });
    }

    private void updateDocument(final CreateDocumentForm documentForm) {
        if (dialogUploadProgress != null) dialogUploadProgress.tag("Saving Info");
        // The record is updated first; the receiver sync starts only after this request succeeds,
        // and the dialog stays open until then.
        documentService.updateDocument(document.getId(), documentForm)
                .enqueue(new ResponseHelper<CreateDocumentResponse>() {

                    @Override
                    public void onSuccess(CreateDocumentResponse createDocResponse) {
                        updateReceiver();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        dialogUploadProgress.dismiss();
                        getBaseActivity().showSnackBar(getString(R.string.failed_to_update) + document.getName());
                    }
                });
    }

    private void updateReceiver() {
        // After an update, the receiver list is synced by comparing the current tags with the
        // removed ones; the dialog closes once that finishes, and the screen is left only when every
        // change went through.
        new DocumentReceiverEdit(document.getId(), documentService, binding.userTagView.getCurrentTags(), binding.userTagView.getRemovedTags(), new DocumentReceiverEdit.ReceiverListener() {
            @Override
            public void onComplete() {
                // Reached only when the receiver sync finished; the screen is left here with the
                // updated message.
                dialogUploadProgress.dismiss();
                getBaseActivity().showSnackBar(document.getName() + getString(R.string.updated));
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onError(String message) {
                // On a receiver sync error the screen stays open with the failure message, so the
                // user can try again.
                dialogUploadProgress.dismiss();
                getBaseActivity().showSnackBar(getString(R.string.failed_to_update) + document.getName());
            }
        }).start();
    }


    /**
     * Left empty; this screen takes no action on it.
     */
    @Override
    public void deleteSelected(int position) {

    }

    @Override
    public boolean isMenuSearchVisible() {
        // The search menu is hidden on this screen.
        return false;
    }

    /**
     * Left empty; this screen takes no action on it.
     */
    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Shows the list of cover sources: item 0 opens the camera and item 1 the image-only gallery
     * picker.
     */
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                try {
                                    // Creates an image file through imageChooser and exposes it as
                                    // a content URI through the app's FileProvider authority,
                                    // which is the URI takePicture writes the photo to.
                                    mCoverArtUri = FileProvider.getUriForFile(getBaseActivity(),
                                            "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                takePicture.launch(mCoverArtUri);
                                break;
                            }
                            case 1: {
                                // Only images can be picked here, because the request uses the
                                // image-only media type.
                                pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                                break;
                            }
                        }
                    }
                });
        builder.create();
        return builder.show();
    }


}
