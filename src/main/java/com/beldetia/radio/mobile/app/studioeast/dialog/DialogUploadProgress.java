/*
 * Shows a non-interactive progress dialog whose three values (cover image, status text and
 * percentage) are kept in fields and pushed into the view by the show methods. Each public setter
 * stores its value and then calls the matching show method. A show method does nothing while the
 * binding is null, so calls made before onCreateView or after onDestroyView are kept and replayed
 * by the next onCreateView. newInstance writes the image and tag both into the fields and into the
 * arguments.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.databinding.DialogUploadProgressBinding;

/**
 * Progress shown while a form uploads its files and saves: the picture being sent, what is being
 * done ("Uploading Audio") and, when known, the percentage. What is set before the dialog's view
 * exists is shown once it does.
 */
public class DialogUploadProgress extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_IMAGE = "image";
    private static final String EXTRA_TAG = "tag";

    private DialogUploadProgressBinding binding;
    private String image;
    private String text;
    /**
     * Negative means no percentage yet; setPercent clamps to 0..100, so once a value is set the
     * blank state never returns.
     */
    private float percent = -1;

    /**
     * image is a local path or a URL; tag is the first line of text.
     */
    public static DialogUploadProgress newInstance(Context context, String image, String tag) {
        Bundle args = new Bundle();
        args.putString(EXTRA_IMAGE, image);
        args.putString(EXTRA_TAG, tag);
        DialogUploadProgress dialog = new DialogUploadProgress();
        dialog.setArguments(args);
        dialog.image = image;
        dialog.text = tag;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only null fields are filled, so values already set by newInstance, tag or
            // changeImage are kept; a recreated fragment gets the newInstance values, not later
            // changes.
            if (image == null) image = getArguments().getString(EXTRA_IMAGE);
            if (text == null) text = getArguments().getString(EXTRA_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogUploadProgressBinding.inflate(inflater, container, false);
        // The user cannot move the bar; it only shows progress.
        binding.seekBar.setEnabled(false);
        // A range of 1000 gives tenth-of-a-percent steps: showPercent sets percent * 10, so 37.4 %
        // puts the bar at 374.
        binding.seekBar.setMax(1000);
        showImage();
        showText();
        showPercent();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding turns the show methods into no-ops until a new view exists; the
        // stored values stay for that view.
        binding = null;
        super.onDestroyView();
    }

    /**
     * e.g. tag("Audio: Intro") shows "Audio: Intro".
     */
    public void tag(String text) {
        this.text = text;
        showText();
    }

    /**
     * e.g. tag("Audio", "Uploading") shows "Uploading Audio".
     */
    public void tag(String name, String action) {
        tag(action + " " + name);
    }

    public void changeImage(String image) {
        this.image = image;
        showImage();
    }

    /**
     * percent runs from 0 to 100.
     */
    public void setPercent(float percent) {
        // Out-of-range input is clamped, e.g. 120 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        showPercent();
    }

    private void showText() {
        if (binding != null) binding.textLoading.setText(text == null ? "" : text);
    }

    private void showImage() {
        if (binding == null) return;
        if (image == null || image.isEmpty()) {
            binding.cover.setImageResource(R.drawable.default_cover);
        } else {
            // Glide loads the path or URL into the cover, showing the default cover until the
            // image arrives.
            Glide.with(binding.cover).load(image).placeholder(R.drawable.default_cover).into(binding.cover);
        }
    }

    /**
     * Until a percentage is set, none is shown.
     */
    private void showPercent() {
        if (binding == null) return;
        if (percent < 0) {
            binding.textPercent.setText("");
            binding.seekBar.setProgress(0);
        } else {
            // Rounded to a whole percent, e.g. 37.4 shows "37%".
            binding.textPercent.setText(String.format("%.0f%%", percent));
            binding.seekBar.setProgress((int) (percent * 10));
        }
    }
}
