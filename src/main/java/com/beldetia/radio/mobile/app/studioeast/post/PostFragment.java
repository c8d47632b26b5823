/*
 * Collects a content, a caption and an optional picture, then posts them in two steps: the picture
 * file, if there is one, is uploaded first, and its URL goes into the Feed body built by send. The
 * three newInstance forms set the starting state: empty, an account as content, or an existing
 * feed, whose presence turns every later step into an edit. A picture comes from the camera or the
 * photo picker registered in onCreate; it is turned into a file and bindContent redraws. The
 * posting flag blocks a second send until the response handlers or failed clear it.
 */
package com.beldetia.radio.mobile.app.studioeast.post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.Util;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.countly.OpenPage;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Account;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.FeedService;
import com.beldetia.radio.mobile.app.studioeast.databinding.FragmentPostBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogActionManager;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a post for the timeline: a content from the library (or the account it was opened for),
 * a caption and, if chosen, a picture of the user's own. Opened with a post, it edits that post's
 * caption and picture and tells the list it came from.
 */
public class PostFragment extends BaseFragment implements SelectContentFragment.OnContentSelectedListener {

    private FragmentPostBinding binding;
    private ModelWithAction content;
    private Feed feed;
    private DialogActionManager.ClickOnDialog clickOnDialog;
    /**
     * Index in the caller's list, used only when reporting an edited post; -1 for a new post.
     */
    private int position = -1;

    private ImageChooser imageChooser;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    private ActivityResultLauncher<Uri> takePicture;
    /**
     * Uri of the camera target or of the picked image; coverFile is the file made from it and is
     * what gets uploaded.
     */
    private Uri coverUri;
    private File coverFile;
    private DialogUploadProgress dialogUploadProgress;
    /**
     * True from the tap on done until the request succeeds or fails; while it is true, further
     * taps do nothing.
     */
    private boolean posting = false;

    /**
     * A new post; its content is picked from the library.
     */
    public static PostFragment newInstance() {
        PostFragment fragment = new PostFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * A new post sharing an account.
     */
    public static PostFragment newInstance(Account account) {
        PostFragment fragment = newInstance();
        // The content is kept in a field, not in the arguments bundle.
        fragment.content = account;
        return fragment;
    }

    /**
     * Edits a post; the list is told of the change through clickOnDialog at the post's position.
     */
    public static PostFragment newInstance(Feed feed, DialogActionManager.ClickOnDialog clickOnDialog, int position) {
        PostFragment fragment = newInstance();
        fragment.feed = feed;
        // In edit mode the content comes from the post, and the add-content button is hidden, so
        // it cannot be changed.
        fragment.content = feed.getContent();
        fragment.clickOnDialog = clickOnDialog;
        fragment.position = position;
        return fragment;
    }

    private boolean isEdit() {
        // Edit mode depends only on a feed being given, which only the edit form of newInstance
        // does.
        return feed != null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        imageChooser = new ImageChooser(this);

        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // A null uri means the picker closed with no choice; the earlier picture stays.
            if (uri != null) {
                coverUri = uri;
                onCoverChosen();
            }
        });
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            // The camera writes into the coverUri set before launch, so on success only the file
            // is read; on cancel the earlier cover file stays.
            if (success) onCoverChosen();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostBinding.inflate(inflater, container, false);

        // Posting to other apps is done from the share screen, and a post has no visibility.
        binding.layoutShare.setVisibility(View.GONE);
        binding.separatorShare.setVisibility(View.GONE);
        binding.separatorSocialMedia.setVisibility(View.GONE);
        binding.radiogroupVisibility.setVisibility(View.GONE);
        binding.separatorVisibility.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.GONE);

        // Only an empty box is filled with the post's caption, trimmed; a null caption gives empty
        // text.
        if (isEdit() && binding.etCaption.getText().length() == 0) {
            binding.etCaption.setText(feed.getCaption() == null ? "" : feed.getCaption().trim());
        }
        // The content of a post that exists stays as it is.
        binding.btnAddContent.setVisibility(isEdit() ? View.GONE : View.VISIBLE);
        binding.btnAddContent.setOnClickListener(v -> {
            SelectContentFragment fragment = SelectContentFragment.newInstance();
            // This fragment is the target, so the chosen content comes back through
            // onContentSelected.
            fragment.setTargetFragment(this, 0);
            getBaseActivity().startFragment(fragment);
        });
        binding.btnChangePicture.setOnClickListener(v -> chooseCover());

        bindContent();
        return binding.getRoot();
    }

    @Override
    public void onContentSelected(ModelWithAction model) {
        // Can be called while no view exists; bindContent then does nothing and onCreateView binds
        // the content when the view is made.
        content = model;
        bindContent();
    }

    /**
     * Shows the content's lines and cover; a picture of the user's own replaces the cover.
     */
    private void bindContent() {
        if (binding == null) return;
        if (content == null) {
            binding.layoutTitle.setVisibility(View.GONE);
        } else {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            // Setting a content hides the no-content error left by an earlier try.
            binding.tvError.setVisibility(View.GONE);
            binding.tvTitle.setText(line(0));
            binding.tvSubtitle.setText(line(1));
            binding.tvAuthor.setText(content.getAuthor());
        }

        // A chosen picture replaces the content's cover in the preview, just as it replaces it in
        // the post.
        if (coverFile != null) {
            binding.tvPath.setText(coverFile.getName());
            Glide.with(binding.imgCoverArt).load(coverFile).into(binding.imgCoverArt);
        } else {
            binding.tvPath.setText("");
            if (content != null) {
                PlaceholderUtil.into(binding.imgCoverArt.getContext(), content.getPlaceholder(),
                        content.getCoverImageMedium(), binding.imgCoverArt);
            }
        }
    }

    /**
     * Missing lines show as empty text; a content with one line gets an empty subtitle.
     */
    private CharSequence line(int index) {
        return content.getLines().size() > index ? content.getLines().get(index) : "";
    }

    private void chooseCover() {
        new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, (dialog, which) -> {
                    // 0: take a photo with the camera, 1: pick an image from the gallery
                    if (which == 0) {
                        try {
                            // The camera needs a file to write into: one is made by imageChooser
                            // and shared through the FileProvider authority, and the same uri is
                            // read back in onCoverChosen.
                            coverUri = FileProvider.getUriForFile(getBaseActivity(),
                                    "com.beldetia.radio.mobile.app.studioeast.provider", imageChooser.createImageFile());
                            takePicture.launch(coverUri);
                        } catch (IOException e) {
                            // If the file cannot be made, the camera is not opened and only a
                            // toast shows.
                            Toast.makeText(getContext(), getString(R.string.failed_to_upload_image), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                })
                .show();
    }

    private void onCoverChosen() {
        try {
            // If the image cannot be read, the picture is cleared, so the preview and the post
            // fall back to the content's cover.
            coverFile = ImageChooser.getFile(getBaseActivity(), coverUri);
        } catch (IOException e) {
            coverFile = null;
        }
        bindContent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            post();
            return true;
        }
        return false;
    }

    /**
     * A new post needs a content; the picture, when chosen, is uploaded first and becomes the
     * post's image.
     */
    private void post() {
        // Ignored while a send is running or when the fragment is detached.
        if (posting || getContext() == null) return;
        // Only the content is checked; in edit mode it comes from the post, so an edited post with
        // no content stops here too.
        if (content == null) {
            binding.tvError.setText(R.string.post_no_content);
            binding.tvError.setVisibility(View.VISIBLE);
            return;
        }
        posting = true;
        getBaseActivity().hideKeyBoard();

        // The dialog previews the local picture path when one is chosen, and otherwise the
        // content's cover.
        String preview = coverFile != null ? coverFile.getPath() : content.getCoverImageMedium();
        dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), preview, getString(R.string.image));
        // Not cancelable, so it closes only through the response handlers or failed.
        dialogUploadProgress.setCancelable(false);
        dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Post");

        // With no picture the upload is skipped and send gets null as the image.
        if (coverFile == null) {
            send(null);
            return;
        }
        dialogUploadProgress.tag(getString(R.string.image), "Uploading");
        UploadHelper.toImageFeed(getContext())
                .file(coverFile)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String url) {
                        // Chained so that the post is sent only after the upload returns a URL.
                        send(url);
                    }

                    @Override
                    public void onFailed() {
                        failed(R.string.failed_to_upload_image);
                    }
                }).start();
    }

    private void send(String image) {
        String caption = binding.etCaption.getText().toString();
        FeedService service = ServiceGenerator.createServiceWithAuth(FeedService.class, getContext());
        Call<Feed> call;
        if (isEdit()) {
            dialogUploadProgress.tag(getString(R.string.edit_post));
            Feed body = new Feed();
            // Each body starts from nullify and then gets only the fields set below.
            body.nullify();
            body.setCaption(caption.isEmpty() ? " " : caption);
            // Without a new picture, the edit body gets no image.
            if (image != null) body.setImage(image);
            call = service.editFeed(feed.getId(), body);
        } else {
            dialogUploadProgress.tag(getString(R.string.inter_dialog_post_to_timeline));
            // Empty caption and image go as a single space, as on the share screen.
            Feed body = new Feed();
            body.nullify();
            body.setFeedContentId(content.getId());
            body.setContentType(content.getContentTypeString());
            body.setReason(Util.getFeedReason(getBaseActivity(), content.getContentTypeString()));
            // A new post always carries an image field, a single space when there is no picture.
            body.setImage(image == null ? " " : image);
            body.setCaption(caption.isEmpty() ? " " : caption);
            call = service.postToTimeline(body);
        }

        // Captured before the call so the callback uses the activity the request started from.
        final BaseActivity activity = getBaseActivity();
        call.enqueue(new Callback<Feed>() {
            @Override
            public void onResponse(Call<Feed> call, Response<Feed> response) {
                // A reply that is not successful goes to failed, which clears posting and closes
                // the dialog so the user can try again.
                if (!response.isSuccessful()) {
                    failed(R.string.failed_to_post_feed);
                    return;
                }
                posting = false;
                if (dialogUploadProgress != null) dialogUploadProgress.dismiss();
                // With an empty reply body the original feed is reported instead; for a new post
                // that is null, so nothing is reported.
                Feed saved = response.body() != null ? response.body() : feed;
                // clickOnDialog is set only for edits, so only the list that opened the edit is
                // told, at the post's position.
                if (clickOnDialog != null && saved != null) clickOnDialog.onAction(position, saved);
                Toast.makeText(activity, activity.getString(R.string.post_success), Toast.LENGTH_LONG).show();
                activity.finishFragment(PostFragment.this);
            }

            @Override
            public void onFailure(Call<Feed> call, Throwable t) {
                failed(R.string.network_failure);
            }
        });
    }

    private void failed(int message) {
        posting = false;
        if (dialogUploadProgress != null) dialogUploadProgress.dismiss();
        // The toast is skipped when detached, since getString needs a context.
        if (getContext() != null) Toast.makeText(getContext(), getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(isEdit() ? R.string.edit_post : R.string.inter_dialog_post_to_timeline);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        // Edit pages carry the post's id; new posts log "-" in its place.
        openPage = new OpenPage(isEdit() ? "edit post" : "post", isEdit() ? feed.getId() : "-", "-");
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }
}
