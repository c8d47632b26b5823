/*
 * Collects a video, a square and a wide cover image, a title, a description, categories and tags,
 * previews the video with its own overlay controller, then uploads everything in a fixed order.
 * Launchers registered in onCreate store the picked files in fields, and isReadyToUpload checks
 * those fields plus the two text fields. On upload, the square cover is sent first, then the wide
 * cover, then the video file; each step starts the next from its success callback and fills one
 * shared CreateVideo. The last step posts the metadata through Retrofit. Playback progress is
 * polled every 100 ms on a scheduler thread and applied on the main thread through a Handler.
 */
package com.beldetia.radio.mobile.app.studioeast.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.Strings;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CreateVideo;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.video.CreateVideoResponse;
import com.beldetia.radio.mobile.app.studioeast.apiclient.services.VideoService;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryViewAdapter;
import com.beldetia.radio.mobile.app.studioeast.category.fragment.CategorySelectDialog;
import com.beldetia.radio.mobile.app.studioeast.databinding.NewVideoFragmentBinding;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.TextListener;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ttxIds.TtxIdsHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.upload.UploadHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CategorySelectDialog.CategorySelected so the category dialog can hand picked
 * categories back through onCategorySelected.
 */
public class NewVideoFragment extends BaseFragment implements CategorySelectDialog.CategorySelected {
    private CategoryViewAdapter categoryViewAdapter;
    private CategorySelectDialog categorySelectDialog;
    /**
     * REQ_COVER and REQ_COVER_WIDE are copied into requestCode before a pick starts, so the shared
     * camera and gallery callbacks know which cover to fill.
     */
    private final int REQ_COVER = 1;
    private final int REQ_COVER_WIDE = 2;
    /**
     * Set in onCreateDialog just before a launcher starts and read when its result arrives, so it
     * describes only the most recent pick.
     */
    private int requestCode;
    ImageChooser imageChooser;
    NewVideoFragmentBinding binding;
    /**
     * Each file stays null until its picker succeeds; isReadyToUpload requires all three to be
     * non-null.
     */
    File imageCoverFile,imageCoverWideFile,videoFile;
    /**
     * For the camera path, mCoverArtUri holds the FileProvider Uri that was passed to launch,
     * because the TakePicture callback receives only a boolean and must read the image location
     * back from here.
     */
    private Uri videoUri,mCoverArtUri;
    /**
     * Read by the prepared listener to build the thumbnail for the picked video.
     */
    String absoluteVideoPath;
    private VideoService videoService;
    private DialogUploadProgress dialogUploadProgress;
    private ScheduledFuture<?> scheduleFutureProgress;
    /**
     * showController and hideController return early when this flag already matches the wanted
     * state, so repeated calls don't restart the fade.
     */
    boolean isControllerShow = true;
    /**
     * Stays false until the first upload tap, so missing fields are not marked red before the user
     * has tried to upload.
     */
    private boolean showError = false;
    /**
     * Single scheduler thread that only posts to handler; the seek bar and labels are changed on
     * the main thread, never on this thread.
     */
    private final ScheduledExecutorService executorServiceProgress = Executors.newSingleThreadScheduledExecutor();
    private Handler handler = new Handler();
    protected ActivityResultLauncher<Uri> takePicture;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickVideo;
    /**
     * Runs on the main thread for each tick and skips the update while paused, so a paused seek
     * bar is not overwritten.
     */
    private Runnable runnable = () -> {
        if (binding.videoView.isPlaying()){
            onProgress(binding.videoView.getCurrentPosition());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageChooser = new ImageChooser(this);
        categoryViewAdapter = new CategoryViewAdapter();
        videoService = ServiceGenerator.createServiceWithAuth(VideoService.class,getContext());

        // Registers a photo picker activity launcher in single-select mode.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), mCoverArtUri -> {
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (mCoverArtUri != null) {
                // Stores the picked Uri in the same field the camera path uses, so both paths
                // leave the latest cover Uri in one place.
                this.mCoverArtUri = mCoverArtUri;
                switch (requestCode) {
                    case REQ_COVER:
                        try {
                            // getFile copies the picked item into a File. If it throws,
                            // imageCoverFile keeps its previous value, possibly null, and Glide is
                            // given that value.
                            imageCoverFile = ImageChooser.getFile(getBaseActivity(), this.mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Glide.with(getContext()).load(imageCoverFile).into(binding.imgSquareCover);
                        break;
                    case REQ_COVER_WIDE:
                        try {
                            imageCoverWideFile = ImageChooser.getFile(getBaseActivity(), this.mCoverArtUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Glide.with(getContext()).load(imageCoverWideFile).into(binding.imgWideCover);
                        break;
                }
                // Re-runs the readiness check so the upload button's alpha, and any error marks,
                // follow the new cover.
                isReadyToUpload();
            }
        });

        // Registers a photo picker activity launcher in single-select mode.
        pickVideo = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), videoUri -> {
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (videoUri != null) {
                // getFile copies the picked item into a File; if it throws, videoFile keeps its
                // earlier value and the rest of this callback is skipped.
                this.videoUri = videoUri;

                try {
                    videoFile = ImageChooser.getFile(getBaseActivity(), this.videoUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // Hides the controls and shows the spinner until the prepared listener fires; that
                // listener turns the button, thumbnail and seek bar back on.
                binding.loadingVideo.setVisibility(View.VISIBLE);
                binding.btnChooseVideo.setVisibility(View.GONE);
                binding.imgVideoCover.setVisibility(View.GONE);
                binding.seekBar.setVisibility(View.GONE);
                binding.videoOverly.setVisibility(View.GONE);
                absoluteVideoPath = videoFile.getAbsolutePath();
                // Stops any video already loaded before the new URI is set, so only one source is
                // prepared in the view.
                binding.videoView.stopPlayback();
                binding.videoView.setVideoURI(Uri.fromFile(videoFile));
                // Uses the file name as a default title. This fires the title text watcher, which
                // clears the title error.
                binding.etTitle.setText(videoFile.getName());
                isReadyToUpload();
            }
        });

        // TakePicture writes the photo into the Uri passed to launch. The file is therefore read
        // back from mCoverArtUri, which onCreateDialog set before launching.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            result -> {
                // The result is false when the camera is cancelled; in that case no field or view
                // changes.
                if (result) {
                    switch (requestCode) {
                        case REQ_COVER:
                            try {
                                imageCoverFile = ImageChooser.getFile(getBaseActivity(), this.mCoverArtUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Glide.with(getContext()).load(imageCoverFile).into(binding.imgSquareCover);
                            break;
                        case REQ_COVER_WIDE:
                            try {
                                imageCoverWideFile = ImageChooser.getFile(getBaseActivity(), this.mCoverArtUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Glide.with(getContext()).load(imageCoverWideFile).into(binding.imgWideCover);
                            break;
                    }
                    isReadyToUpload();
                }
            });
    }

    @NonNull
    @Override
    public String getFragmentTitle(@NonNull Context context) {
        return context.getString(R.string.upload_video);
    }

    @Override
    protected void initOpenPage() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = NewVideoFragmentBinding.inflate(inflater, container, false);
        binding.seekBar.setPadding(0,0,0,0);

        binding.loadingVideo.setVisibility(View.GONE);
        binding.btnChooseVideo.setVisibility(View.VISIBLE);

        // Fragment fields outlive the view, so a view recreated after a video was already picked
        // restores the moved button, the overlay and the seek bar instead of the empty state.
        if (videoFile == null) {
            binding.videoOverly.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.GONE);
        } else {
            modeBtnChooseToTop();
            binding.videoOverly.setVisibility(View.VISIBLE);
            binding.videoOverly.setAlpha(1f);
            binding.seekBar.setVisibility(View.VISIBLE);
        }

        // Fires once setVideoURI has prepared the file. The seek bar then works in milliseconds:
        // for a 90000 ms video, max becomes 90000 and the duration label shows
        // millisToString(90000).
        binding.videoView.setOnPreparedListener(mp -> {
            setupController();
            // Builds a MICRO_KIND thumbnail from the copied file's path; it covers the video until
            // playback starts.
            binding.imgVideoCover.setImageBitmap(ThumbnailUtils.createVideoThumbnail(absoluteVideoPath,MediaStore.Images.Thumbnails.MICRO_KIND));
            binding.imgVideoCover.setVisibility(View.VISIBLE);
            binding.videoView.setBackground(null);
            modeBtnChooseToTop();
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setMax(mp.getDuration());
            binding.seekBar.setProgress(mp.getCurrentPosition());
            binding.tvDuration.setText(Strings.millisToString(mp.getDuration()));
            binding.tvProgress.setText(Strings.millisToString(mp.getCurrentPosition()));
            binding.loadingVideo.setVisibility(View.GONE);
            binding.btnChooseVideo.setVisibility(View.VISIBLE);
        });

        binding.btnChooseVideo.setOnClickListener( view -> {
            pickVideo.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                    .build());
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by onProgress arrives with fromUser false. Returning here stops
                // each tick from seeking the video to its own position.
                if (!fromUser) return;

                binding.tvProgress.setText(Strings.millisToString(progress));
                // Progress can go straight to seekTo because the bar's max was set to the duration
                // in milliseconds.
                binding.videoView.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is dragged, the overlay stays shown, no auto-hide is pending and
                // polling is paused, so timer ticks don't move the bar under the finger.
                stopAutoHideController();
                showController(false);
                stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Polling and the 5 s auto-hide resume only if the video is still playing; a
                // paused video keeps the overlay up.
                if (binding.videoView.isPlaying()){
                    startProgress();
                    showController(true);
                }
            }
        });

        binding.videoView.setOnClickListener( v -> showHideController());

        binding.imgSquareCover.setOnClickListener( v -> {
            // The returned Dialog is not kept; the dialog's own item clicks drive the rest of the
            // flow.
            onCreateDialog(REQ_COVER);
        });

        binding.imgWideCover.setOnClickListener( v -> {
            onCreateDialog(REQ_COVER_WIDE);
        });

        // The first check only sets the button alpha, because showError is still false.
        isReadyToUpload();

        binding.btnUpload.setOnClickListener(view1 -> {
            // From here on, every readiness check also marks missing fields, including the checks
            // made by the text watchers and picker callbacks.
            showError = true;

            // The button stays clickable when it is dimmed to 0.7, so readiness is checked again
            // here and the upload is blocked until all fields are filled.
            if (!isReadyToUpload())
                return;

            CreateVideo createVideo = new CreateVideo();
            // The dialog starts with the square cover's preview. It is not cancelable, so back or
            // outside taps can't dismiss it while the chained uploads run.
            dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), imageCoverFile.getAbsolutePath(),"Video");
            dialogUploadProgress.setCancelable(false);
            dialogUploadProgress.show(getBaseActivity().getFragmentManager(),"Video");
            // Starts the chain with the square cover; hasMoreImage true makes its success callback
            // upload the wide cover next.
            uploadCover(createVideo,"coverArt", imageCoverFile,true);
        });

        binding.etTitle.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only a non-empty title clears the error and re-checks readiness; emptying the
                // field leaves both as they were until another check runs.
                if (editable.length() > 0) {
                    binding.layoutTitle.setError(null);
                    isReadyToUpload();
                }
            }
        });

        binding.etDescription.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the title watcher: only a non-empty description clears its error
                // and re-checks readiness.
                if (editable.length() > 0) {
                    binding.layoutDescription.setError(null);
                    isReadyToUpload();
                }
            }
        });

        // set layout manager for category adapter
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryViewAdapter);

        binding.btnAddCategory.setOnClickListener(v -> {
            // Created on first use and reused afterwards, with this fragment as its listener so
            // picks reach onCategorySelected.
            if (categorySelectDialog == null) {
                categorySelectDialog = new CategorySelectDialog();
                categorySelectDialog.setListener(this);
            }

            // getFragmentManager returns null when the fragment is not attached; the dialog is
            // shown only when it isn't null.
            if (getFragmentManager() == null) return;

            categorySelectDialog.show(getFragmentManager(), "Category");
        });

        binding.tagView.setRecyclerView(getContext(), binding.rvTagSearch);
        return binding.getRoot();
    }

    /**
     * Ready means the video and both covers are picked and the title and description are
     * non-empty. As side effects it refreshes the error marks once showError is set, and sets the
     * button alpha to 1 or 0.7.
     */
    private boolean isReadyToUpload() {
        boolean isReady;
        isReady = videoFile != null && imageCoverWideFile != null && imageCoverFile != null &&
                binding.etTitle.getText().length() > 0 && binding.etDescription.getText().length() > 0;

        if (showError)
            setupError();

        binding.btnUpload.setAlpha(isReady ? 1f : 0.7f);
        return isReady;
    }

    /**
     * Item 0 creates an empty image file, wraps it in a FileProvider Uri and launches the camera
     * into it. Item 1 opens the image-only picker. requestCode is set before either launch so the
     * callback fills the right cover.
     */
    public Dialog onCreateDialog(final int reqCode) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestCode = reqCode;
                        switch (which) {
                            case 0:
                                try {
                                    // The authority string must match a FileProvider declared for
                                    // the app, or getUriForFile throws. If createImageFile throws,
                                    // mCoverArtUri keeps its previous value and launch still runs
                                    // with it.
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
        // The result of create is discarded; show builds and displays its own dialog, and that
        // dialog is what the method returns.
        builder.create();

        return builder.show();
    }

    /**
     * Returns early when detached, since the colors need a Context. Each missing item gets a red
     * border or red text, and each present one is reset, so the marks follow the current state
     * both ways.
     */
    private void setupError() {
        if (getContext() == null) return;

        int textNormalColor = ThemeHelper.getColorAttr(getContext(), R.attr.colorText1);
        int textErrorColor = ContextCompat.getColor(getContext(), R.color.red);

        // A red border marks the choose button while no video has been picked.
        binding.btnChooseVideo.setBackgroundResource(videoFile == null ? R.drawable.border_rounded_red_transparent : R.drawable.border_rounded_white_transparent);

        if (imageCoverWideFile != null) {
            binding.tvChooseCoverWide.setBackground(null);
            binding.tvChooseCoverWide.setTextColor(textNormalColor);
        } else {
            binding.tvChooseCoverWide.setBackgroundResource(R.drawable.border_rounded_red_transparent);
            binding.tvChooseCoverWide.setTextColor(textErrorColor);
        }

        if (imageCoverFile != null) {
            binding.tvChooseCover.setBackground(null);
            binding.tvChooseCover.setTextColor(textNormalColor);
        } else {
            binding.tvChooseCover.setBackgroundResource(R.drawable.border_rounded_red_transparent);
            binding.tvChooseCover.setTextColor(textErrorColor);
        }

        // A null error clears the message, so a filled field loses its error on the next check.
        binding.layoutTitle.setError(binding.etTitle.getText().length() > 0 ? null : getString(R.string.title_cant_be_blank));
        binding.layoutDescription.setError(binding.etDescription.getText().length() > 0 ? null : getString(R.string.description_cant_be_blank));
    }

    /**
     * Unsetting the start and bottom constraints leaves the button held only by its remaining
     * constraints, with 12 dp top and end margins converted to pixels for the screen density. The
     * text then changes to the change-video label.
     */
    private void modeBtnChooseToTop(){
        if (getContext() == null) return;

        // Get main view params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.btnChooseVideo.getLayoutParams();

        // Add new rules to position view.
        params.startToStart = ConstraintLayout.LayoutParams.UNSET;
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;

        Resources resources = getContext().getResources();
        params.topMargin = PixelHelper.dpToPixel(12,resources.getDisplayMetrics());
        params.setMarginEnd(PixelHelper.dpToPixel(12,resources.getDisplayMetrics()));
        // The changed params are set back on the button so the next layout pass applies the new
        // constraints and margins.
        binding.btnChooseVideo.setLayoutParams(params);
        binding.btnChooseVideo.setText(getString(R.string.change_video));
    }

    /**
     * Shows the overlay fully opaque right after preparation, so the play button is visible before
     * playback starts.
     */
    private void setupController(){
        binding.videoOverly.setVisibility(View.VISIBLE);
        binding.videoOverly.setAlpha(1f);
        setupBtnPlayPause();
    }

    /**
     * Rebinds the button's single click listener whenever the play state changes. Each handler
     * calls this method again after pause or start, so the icon and the next action always follow
     * the current state.
     */
    private void setupBtnPlayPause(){
        if (getContext() == null) return;

        if (binding.videoView.isPlaying()){
            Glide.with(getContext()).load(R.drawable.ic_pause_player).into(binding.btnPlayPause);

            binding.btnPlayPause.setOnClickListener(v -> {
                binding.videoView.pause();
                setupBtnPlayPause();
                stopProgress();
                showController(false);
            });
        } else {
            Glide.with(getContext()).load(R.drawable.ic_play_player).into(binding.btnPlayPause);
            binding.btnPlayPause.setOnClickListener(v -> {
                // Reads the duration again from the view before starting, so the bar's max and the
                // label match the prepared video.
                binding.seekBar.setMax(binding.videoView.getDuration());
                binding.tvDuration.setText(Strings.millisToString(binding.videoView.getDuration()));
                binding.imgVideoCover.setVisibility(View.GONE);
                binding.videoView.start();
                setupBtnPlayPause();
                startProgress();
                // A short 400 ms delay hides the overlay soon after play; taps elsewhere use 5000
                // ms.
                startAutoHideController(400);
            });
        }
    }

    /**
     * The seek bar takes the given position, while the label reads the current position from the
     * view again.
     */
    private void onProgress(int progress){
        binding.seekBar.setProgress(progress);
        binding.tvProgress.setText(Strings.millisToString(binding.videoView.getCurrentPosition()));
    }

    /**
     * Cancelling first leaves at most one periodic task. After a 100 ms initial delay it posts
     * runnable to the main-thread handler every 100 ms, so there are about 10 updates per second.
     */
    private void startProgress() {
        stopProgress();

        if (!executorServiceProgress.isShutdown()) {
            scheduleFutureProgress = executorServiceProgress.scheduleAtFixedRate(() -> handler.post(runnable), 100, 100, TimeUnit.MILLISECONDS);
        }
    }

    private void stopProgress() {
        if (scheduleFutureProgress != null) {
            // cancel(false) does not interrupt a tick already running, and a runnable already
            // posted may still run once; it checks isPlaying again before it changes any view.
            scheduleFutureProgress.cancel(false);
        }
    }

    /**
     * Any pending hide is dropped first. A tap hides the overlay only when it is shown and the
     * video is playing; otherwise it shows it, which restarts the 5 s auto-hide while playing.
     */
    private void showHideController() {
        stopAutoHideController();

        if (isControllerShow && binding.videoView.isPlaying())
            hideController();
        else
            showController();
    }

    private void showController() {
        showController(true);
    }

    /**
     * The auto-hide is scheduled before the early return, so every call while playing restarts the
     * 5 s countdown, even when the overlay is already visible.
     */
    private void showController(boolean withHide) {
        if (withHide)
            if (binding.videoView.isPlaying()) startAutoHideController(5000);

        if (isControllerShow) return;

        isControllerShow = true;

        binding.videoOverly.setVisibility(View.VISIBLE);

        // Fades in over 300 ms after the overlay is made visible; the end listener sets visibility
        // to VISIBLE again.
        binding.videoOverly.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.videoOverly.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideController() {
        if (!isControllerShow) return;

        isControllerShow = false;

        // Fades out over 300 ms and then sets the overlay to GONE, so it no longer receives taps
        // once hidden.
        binding.videoOverly.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.videoOverly.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A separate Handler lets removeCallbacksAndMessages(null) clear only the pending hides,
     * leaving the progress posts on handler untouched.
     */
    private Handler handlerController = new Handler();

    private final Runnable runnableController = this::hideController;

    /**
     * Replaces any pending hide, and schedules a new one only while the video is playing.
     */
    public void startAutoHideController(long delay) {
        stopAutoHideController();
        if (binding.videoView.isPlaying())
            handlerController.postDelayed(runnableController, delay);
    }

    void stopAutoHideController() {
        // A null token removes every pending callback and message on handlerController.
        handlerController.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    /**
     * Recurses once: the first call uploads "coverArt" with hasMoreImage true, then calls itself
     * with "coverArtWide", imageCoverWideFile and false, and that call goes on to
     * uploadVideoToServer. A failure at any step dismisses the dialog and ends the chain without a
     * retry.
     */
    private void uploadCover(CreateVideo createVideo,final String kind,File image,final boolean hasMoreImage){
        dialogUploadProgress.changeImage(image.getAbsolutePath());
        dialogUploadProgress.tag("Image","Uploading");
        UploadHelper.toVideoCover(getContext(),kind)
                .file(image)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        // Kind must be one of these two exact strings; any other kind uploads, but
                        // its URL is not stored.
                        switch (kind){
                            case "coverArt": createVideo.setCoverArt(fileUrl);break;
                            case "coverArtWide": createVideo.setCoverArtWide(fileUrl); break;
                        }

                        if (hasMoreImage) uploadCover(createVideo,"coverArtWide",imageCoverWideFile,false);
                        else uploadVideoToServer(createVideo);
                    }

                    @Override
                    public void onFailed() {
                        dialogUploadProgress.dismiss();
                    }
                })
                .start();
    }

    private void uploadVideoToServer(CreateVideo createVideo){
        // A detached fragment has no Context for the uploader, so the dialog is dismissed and the
        // chain ends here.
        if (getContext() == null){
            dialogUploadProgress.dismiss();
            return;
        }

        dialogUploadProgress.tag("Video","Uploading");
        UploadHelper.toVideoUploader(getContext())
                .file(videoFile)
                .setUploadResult(new UploadHelper.UploadResult() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        // Passes the uploaded video's URL as the content of the metadata request;
                        // getBaseActivity can be null if the fragment was detached during the
                        // upload.
                        createVideo(createVideo,fileUrl);
                        if (getBaseActivity() != null)
                            getBaseActivity().onBackPressed();
                    }

                    @Override
                    public void onFailed() {
                        dialogUploadProgress.dismiss();
                    }
                })
                .start();
    }

    /**
     * Fills the shared CreateVideo with the form values and the uploaded content URL, then sends
     * it asynchronously. The dialog is dismissed whatever the outcome.
     */
    private void createVideo(CreateVideo createVideo,String filePath){
        if (getContext() == null){
            dialogUploadProgress.dismiss();
            return;
        }

        createVideo.setName(binding.etTitle.getText().toString());
        createVideo.setCaption(binding.etDescription.getText().toString());
        // Converts the duration from milliseconds to whole seconds, cutting off the rest; 90500 ms
        // becomes 90.
        createVideo.setDuration(TimeUnit.MILLISECONDS.toSeconds(binding.videoView.getDuration()));
        createVideo.setOwnerType("Account");
        createVideo.setOwnerId(AuthenticationUtils.getLoggeInUserId(getContext()));
        // Builds the ttx ids from the categories in the adapter plus the tags currently in the tag
        // view.
        createVideo.setTtxIds(TtxIdsHelpers.createTtxIds(categoryViewAdapter.getAll(),binding.tagView.getCurrentTags()));
        createVideo.setContent(filePath);

        videoService.createVideo(createVideo).enqueue(new Callback<CreateVideoResponse>() {
            @Override
            public void onResponse(Call<CreateVideoResponse> call, Response<CreateVideoResponse> response) {
                // A successful status with a null body counts as failure: the dialog is dismissed
                // but the screen is not left.
                if (response.isSuccessful() && response.body() != null) {
                    dialogUploadProgress.dismiss();

                    if (getBaseActivity() != null)
                        getBaseActivity().onBackPressed();

                } else
                    dialogUploadProgress.dismiss();
            }

            @Override
            public void onFailure(Call<CreateVideoResponse> call, Throwable t) {
                dialogUploadProgress.dismiss();
            }
        });
    }

    @Override
    public void onCategorySelected(TtxModel ttxModel) {
        categoryViewAdapter.add(ttxModel);
    }

    @Override
    public void CallCallbackFinishLoadRemove() {
        //not implement
    }

    @Override
    public void deleteSelected(int pos) {
        //not implement
    }
}
