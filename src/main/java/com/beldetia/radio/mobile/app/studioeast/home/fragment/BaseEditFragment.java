/*
 * Base for fragments where the user picks or photographs a cover image and then submits it.
 * onCreate registers two activity-result launchers, one for the photo picker and one for the
 * camera. The change-picture button opens a chooser dialog that launches one of them. Each result
 * is copied to a file through ImageChooser and shown in mCoverArt. Subclasses decide readiness in
 * checkFinished by setting mFinished and do the actual upload in uploadImage. The done item is
 * tinted by mFinished; pressing it while finished and not processing shows a progress dialog and
 * calls uploadImage after one second.
 */
package com.beldetia.radio.mobile.app.studioeast.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.BaseFragment;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.dialog.DialogUploadProgress;
import com.beldetia.radio.mobile.app.studioeast.helper.ImageChooser;

import java.io.File;
import java.io.IOException;

/**
 * Fragment to edit cover and profile picture and handle edition of value
 */

public abstract class BaseEditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onCreateOptionsMenu runs; tintMenu checks for this before using it.
     */
    protected MenuItem mActionDone;
    protected ImageView mCoverArt;
    protected DialogUploadProgress dialogUploadProgress;
    /**
     * Local file copy of the chosen or captured image, made by ImageChooser.getFile. The preview
     * loads from this file's path.
     */
    protected File mCoverArtData;
    /**
     * Gates the done action and picks its tint; it is reset to false in onCreate.
     */
    protected boolean mFinished;
    /**
     * Set when an upload starts so that repeated done presses are ignored; nothing in this class
     * sets it back to false.
     */
    protected boolean mProcessing;
    protected int mDefaultTextColor;
    protected int mSelectedTextColor;
    protected ImageChooser imageChooser;
    protected ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    protected ActivityResultLauncher<Uri> takePicture;
    protected Button mBtnChangePicture;
    /**
     * Content URI of the current image. For the camera it is the target the camera writes into. It
     * is also passed to the progress dialog.
     */
    protected Uri mCoverArtUri;
    protected Uri mCoverArtOri;

    /**
     * Check if info already finished
     */
    protected abstract void checkFinished();

    /**
     * Upload Image to Server
     */
    protected abstract void uploadImage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the done item never exists.
        setHasOptionsMenu(true);
        mFinished = false;
        mProcessing = false;
        if (getContext() == null) return;
        imageChooser = new ImageChooser(this);
        // The Activity Result API requires launchers to be registered before the fragment is
        // started, which is why both are registered in onCreate.
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                try {
                    // If the copy fails, the previous image and uri are kept and nothing is loaded.
                    mCoverArtData = ImageChooser.getFile(getBaseActivity(), uri);
                    mCoverArtUri = uri;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The preview loads from the copied file's path, not from the picker URI.
                Glide.with(getBaseActivity()).load(mCoverArtData.getPath()).into(mCoverArt);
            }
        });
        // The camera writes into mCoverArtUri, which the dialog set before launching. This
        // callback reads the same field, so the field must not change while the camera is open.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            // The image was saved into the given Uri
            if (success){
                try {
                    // If the copy fails, the callback returns before the preview, and
                    // mCoverArtData keeps its previous value.
                    mCoverArtData = ImageChooser.getFile(getBaseActivity(), mCoverArtUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Glide.with(getBaseActivity()).load(mCoverArtData.getPath()).into(mCoverArt);
            }
        });
    }

    protected void tintMenu(Context context) {
        if (mActionDone != null) {
            // For example, mFinished true gives black_85 and false gives black_25.
            int colorRes = mFinished ? R.color.black_85 : R.color.black_25;
            // mutate() gives this item its own drawable state, so the color filter does not spread
            // to other users of the same icon resource.
            mActionDone.getIcon().mutate().setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tint is redone on start because mFinished may have changed. If the menu has not been
        // created yet, tintMenu does nothing.
        tintMenu(getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        mActionDone = menu.findItem(R.id.action_done);
        tintMenu(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All three conditions must hold; any other press, or a press on another item, falls
        // through to the superclass.
        if (item.getItemId() == R.id.action_done && mFinished && !mProcessing) {
            // Guests are checked before mProcessing is set, so a guest redirected to login does
            // not lock the button.
            if (AuthenticationUtils.isGuest(getBaseActivity())) {
                AuthenticationUtils.goLogin(getActivity());
                return true;
            }
            mProcessing = true;
            // An empty string is passed when no image URI has been chosen.
            dialogUploadProgress = DialogUploadProgress.newInstance(getContext(), (mCoverArtUri == null) ? "" : mCoverArtUri.toString(), "Image");
            // Not cancelable, so the user cannot dismiss the progress dialog while the upload is
            // pending.
            dialogUploadProgress.setCancelable(false);
            dialogUploadProgress.show(getBaseActivity().getFragmentManager(), "Image");
            Handler handler = new Handler();
            // The Handler is bound to the calling thread's looper, which is the main thread in a
            // menu callback. uploadImage runs there 1000 ms after the dialog is shown.
            handler.postDelayed(
                    () -> uploadImage(),
                    1000);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_change_picture) {
            onCreateDialog();
        }
    }

    /**
     * Item index 0 opens the camera and index 1 opens the photo picker; the labels come from the
     * R.array.colors_array resource.
     */
    public Dialog onCreateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(R.string.pick_resource)
                .setItems(R.array.colors_array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        switch (which) {
                            case 0:
                                try {
                                    // Creates an empty image file and wraps it in a FileProvider
                                    // content URI so the camera app can write into it. The
                                    // authority string must match the provider declared for the
                                    // app.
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
                                pickMedia.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                                break;
                        }
                    }
                });
        // The result of create() is discarded; show() builds the dialog, shows it and returns it.
        builder.create();
        return builder.show();
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public void deleteSelected(int selectedPosition) {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

}
