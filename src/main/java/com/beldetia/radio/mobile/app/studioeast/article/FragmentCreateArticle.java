/*
 * Creates or edits an article through a form with title, description, content, visibility, a
 * timeline toggle and a cover image from the camera or gallery. When newInstance gets an article,
 * the title, analytics page and pre-filled form switch to edit mode; a null article means create.
 * Saving first checks the three text fields, then uploads the cover if one was chosen. It then
 * sends the create or update request with the upload key or path, or with a null image when no new
 * cover was chosen or the upload failed. A non-cancelable progress dialog stays up from the cover
 * upload until that request answers.
 */
package com.beldetia.radio.mobile.app.studioeast.article;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Article;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.ArticleRequest;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.storage.StorageResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.ArticleService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentCreateArticleBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;

import org.parceler.Parcels;

import java.io.File;
import java.io.IOException;

public class FragmentCreateArticle extends BaseFragment implements CategorySelectDialog.CategorySelected{

    private ImageChooser imageChooser;
    /**
     * The chosen cover as a local file. It stays null until the camera or picker yields one, and
     * whether it is set decides if save uploads a cover.
     */
    private File imageFile;
    /**
     * Collects categories chosen through the category dialog callback.
     */
    private CategoryViewAdapter categoryViewAdapter;
    /**
     * The content URI handed to the camera. The camera result callback reads the photo back from
     * it, so it must be set before takePicture is launched.
     */
    protected Uri mCoverArtUri;
    private DialogUploadProgress dialogUploadProgress;
    /**
     * Null in create mode; in edit mode it holds the article being edited, unwrapped from the
     * arguments in onCreate.
     */
    private Article article;
    private ArticleService articleService;
    FragmentCreateArticleBinding binding;
    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;

    public static FragmentCreateArticle newInstance(Article article) {
        FragmentCreateArticle fragment = new FragmentCreateArticle();
        // The article travels in the arguments, so a fragment recreated by the system still edits it.
        Bundle args = new Bundle();
        args.putParcelable("article", Parcels.wrap(Article.class, article));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(article == null?  R.string.new_article : R.string.edit_article);
    }

    @Override
    protected void initOpenPage() {
        String title = "-";
        String id = "-";
        if (article != null){
            id = article.getId();
            title = article.getTitle();
        }
        openPage = new OpenPage(article == null?  "create article" : "edit article", id, title);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, whose initOpenPage names the article.
        if (getArguments() != null) article = Parcels.unwrap(getArguments().getParcelable("article"));
        super.onCreate(savedInstanceState);
        imageChooser = new ImageChooser(this);
        // Both launchers are registered in onCreate because the activity-result API only allows
        // registration before the fragment moves past its created state. A null uri means the
        // picker was dismissed, and any earlier cover is kept.
        pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                if (uri != null) {
                    try {
                        // If copying to a file fails, imageFile keeps its previous value, and
                        // setupImageCover shows that file, or nothing when it is null.
                        imageFile = ImageChooser.getFile(getBaseActivity(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setupImageCover();
                }
            });
        takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), hasImage -> {
                // hasImage is false when the camera was cancelled, which leaves any earlier cover
                // in place.
                if (hasImage) {
                    try {
                        imageFile = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setupImageCover();
                }
            });
        // The service is built once per fragment and reused by both the create and the update
        // request.
        categoryViewAdapter = new CategoryViewAdapter();
        articleService = ServiceGenerator.createServiceAdditionalFeatures(ArticleService.class,
            getContext());

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateArticleBinding.inflate(inflater, container, false);
        binding.imgCover.setOnClickListener(view -> onCreateDialog());
        // The form starts as public, and setupEditArticle later applies the article's own
        // visibility in edit mode. Both radio buttons route through setupRadio, which checks one
        // and unchecks the other explicitly.
        setupRadio(false);
        binding.radioPublic.setOnClickListener(view -> setupRadio(false));
        binding.radioPrivate.setOnClickListener(view -> setupRadio(true));
        // Posting to the timeline defaults to on, also in edit mode, because setupEditArticle does
        // not touch it.
        binding.checkPostToTimeline.setChecked(true);
        binding.btnSave.setOnClickListener(view -> saveIfValid());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pre-filling runs once the view exists. An imageFile already chosen in this fragment
        // instance wins over the article's server image.
        setupEditArticle();
    }

    private void setupEditArticle(){
        if (article == null) {
            return;
        }
        if(imageFile != null){
            Glide.with(binding.imgCover.getContext())
                .load(imageFile)
                .into(binding.imgCover);
        } else {
            // With no local cover, the preview uses the article's 300 image from the server.
            Glide.with(binding.imgCover.getContext())
                .load(article.getImages().getImage300())
                .into(binding.imgCover);
        }
        binding.etTitle.setText(article.getTitle());
        binding.etDescription.setText(article.getDescription());
        binding.etContent.setText(article.getContent());
        setupRadio(article.getPrivate());

    }

    /**
     * Sets both buttons' checked state, text color and tint by hand. The chosen button is tinted
     * with colorPrimary and the other with abu. Without a context, for example when detached, it
     * returns early and changes nothing.
     */
    private void setupRadio(boolean checkedIsPrivate){
        if(getContext() == null){
            return;
        }
        int colorText = ThemeHelper.getColorAttr(getContext(), R.attr.colorText1);

        if (checkedIsPrivate) {
            binding.radioPublic.setChecked(false);
            binding.radioPrivate.setChecked(true);
            binding.radioPublic.setTextColor(colorText);
            binding.radioPrivate.setTextColor(colorText);
            binding.radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
            binding.radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
        }else{
            binding.radioPublic.setChecked(true);
            binding.radioPrivate.setChecked(false);
            binding.radioPublic.setTextColor(colorText);
            binding.radioPrivate.setTextColor(colorText);
            binding.radioPublic.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.colorPrimary));
            binding.radioPrivate.setButtonTintList(ContextCompat.getColorStateList(getContext(), R.color.abu));
        }
    }

    private void setupImageCover() {
        if (imageFile == null) {
            return;
        }
        Glide.with(binding.imgCover.getContext())
            .load(imageFile)
            .into(binding.imgCover);
    }

    @Override
    public void onCategorySelected(TtxModel categorySelected) {
        // Adds each selected category to the adapter.
        categoryViewAdapter.add(categorySelected);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int index) {

    }

    /**
     * Checks the fields in order and flags only the first empty one, so an empty title hides a
     * missing description until the next tap. No upload starts until all three fields have text.
     */
    private void saveIfValid() {
        if (binding.etTitle.getText().toString().isEmpty()) {
            binding.etTitle.setError(getString(R.string.title_cant_be_blank));
        } else if (binding.etDescription.getText().toString().isEmpty()) {
            binding.etDescription.setError(getString(R.string.description_cant_be_blank));
        } else if (binding.etContent.getText().toString().isEmpty()) {
            binding.etContent.setError(getString(R.string.content_cant_be_blank));
        } else {
            save();
        }
    }

    private void save() {
        // Picks the preview path for the dialog. It uses the new local file if there is one;
        // otherwise, for an edited article whose image field is not empty, its 300 image URL;
        // otherwise an empty string.
        String coverPath = imageFile != null ? imageFile.getAbsolutePath() : (article != null && !article.getImage().isEmpty() ? article.getImages().getImage300() : "");

        dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), coverPath, getString(R.string.uploading_document));
        dialogUploadProgress.setCancelable(false);
        // Not cancelable, so the dialog stays up until one of the request callbacks in
        // uploadArticle or editArticle dismisses it.
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), getString(R.string.fragment_user_profile_document));

        // Every outcome continues to the article request. A successful upload passes its storage
        // key or path as the image, while onFailed passes null, so the text is saved even without
        // a cover.
        uploadCover(new UploadHelper.UploadResult() {
            @Override
            public void onSuccess(StorageResponse r) {
                if (article == null) {
                    uploadArticle(createArticleForm(r.getKey()));
                } else {
                    editArticle(createArticleForm(r.getKey()));
                }
            }

            @Override
            public void onSuccess(String path) {
                if (article == null) {
                    uploadArticle(createArticleForm(path));
                } else {
                    editArticle(createArticleForm(path));
                }
            }

            @Override
            public void onFailed() {
                if (article == null){
                    uploadArticle(createArticleForm(null));
                } else{
                    editArticle(createArticleForm(null));
                }
            }
        });
    }

    /**
     * The fields keep the user's edits, so a failed update leaves them on the form to retry.
     */
    private void editArticle(ArticleRequest articleRequestForm) {
        if (dialogUploadProgress != null) {
            dialogUploadProgress.tag("Saving Info");
        }
        // Updates the article with the edited article's id. On success it shows the returned title
        // and goes back to the previous screen.
        articleService.updateArticle(article.getId(), articleRequestForm)
            .enqueue(new ResponseHelper<Article>() {
                @Override
                public void onSuccess(Article response) {
                    dialogUploadProgress.dismiss();
                    getBaseActivity().showSnackBar(response.getTitle() + getString(R.string.uploaded));
                    getBaseActivity().onBackPressed();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    dialogUploadProgress.dismiss();
                    getBaseActivity().showSnackBar(getString(R.string.failed_to_create) + articleRequestForm.getTitle());
                }
            });
    }

    /**
     * With no new cover, onFailed is called right away on the calling thread, so save goes
     * straight to the article request with a null image.
     */
    private void uploadCover(UploadHelper.UploadResult uploadResult) {
        if (imageFile == null) {
            uploadResult.onFailed();
            return;
        }
        UploadHelper.toImageArticle(getContext()).file(imageFile).setUploadResult(uploadResult)
            .start();
    }

    /**
     * Built only after the cover upload answers, from the field values at that moment. imagePath
     * is the upload key or path, or null.
     */
    private ArticleRequest createArticleForm(String imagePath) {
        ArticleRequest articleCreateForm = new ArticleRequest();
        articleCreateForm.setTitle(binding.etTitle.getText().toString());
        articleCreateForm.setDescription(binding.etDescription.getText().toString());
        articleCreateForm.setContent(binding.etContent.getText().toString());
        articleCreateForm.setPrivate(binding.radioPrivate.isChecked());
        articleCreateForm.setPostToTimeline(binding.checkPostToTimeline.isChecked());
        articleCreateForm.setImage(imagePath);
        return articleCreateForm;
    }

    private void uploadArticle(ArticleRequest articleRequestForm) {
        if (dialogUploadProgress != null) {
            dialogUploadProgress.tag("Saving Info");
        }
        // Follows the same flow as editArticle but creates a new article. On failure the dialog
        // closes and the form stays filled so the user can retry.
        articleService.uploadArticle(articleRequestForm)
            .enqueue(new ResponseHelper<Article>() {
                @Override
                public void onSuccess(Article response) {
                    dialogUploadProgress.dismiss();
                    getBaseActivity().showSnackBar(response.getTitle() + getString(R.string.uploaded));
                    getBaseActivity().onBackPressed();
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    dialogUploadProgress.dismiss();
                    getBaseActivity().showSnackBar(getString(R.string.failed_to_create) + articleRequestForm.getTitle());
                }
            });
    }

    public Dialog onCreateDialog() {
        // Item 0 of the list starts the camera and item 1 the image picker; any other position
        // does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
            .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // Launch camera to take photo for cover
                            try {
                                // The photo goes into a new file from imageChooser, exposed
                                // through the app's FileProvider authority so the camera app can
                                // write to it.
                                mCoverArtUri =
                                    FileProvider.getUriForFile(getBaseActivity(),
                                        "com.beldetia.radio.mobile.app.studioeast.provider",
                                        imageChooser.createImageFile());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            takePicture.launch(mCoverArtUri);
                            break;
                        case 1:
                            // Restricts the picker to images, so the cover is always a still
                            // image.
                            pickMedia.launch(
                                new PickVisualMediaRequest.Builder()
                                    .setMediaType(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());

                            break;
                    }
                }
            });
        builder.create();
        return builder.show();
    }
}
