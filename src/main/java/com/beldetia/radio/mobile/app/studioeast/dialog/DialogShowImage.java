/*
 * Builds a full-screen dialog that loads one image URL into a single view. newInstance stores the
 * url and an optional placeholder in the arguments, and onCreateView reads them back. Before Glide
 * starts, the spinner is shown and the placeholder is drawn through PlaceholderUtil. Glide's
 * listener hides the spinner on both success and failure, and a failed load shows default_cover. A
 * tap on the picture or the background dismisses the dialog.
 */
package com.beldetia.radio.mobile.app.studioeast.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.databinding.DialogImageBinding;

/**
 * Shows one picture (a cover or a profile photo) over the whole screen; the spinner stays until
 * the picture has loaded, and a tap closes it.
 */
public class DialogShowImage extends DialogFragment {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PLACEHOLDER = "placeholder";

    /**
     * Stores a null placeholder, so onCreateView skips PlaceholderUtil.
     */
    public static DialogShowImage newInstance(Context context, String url) {
        return newInstance(context, url, null);
    }

    /**
     * The placeholder is shown while the picture loads.
     */
    public static DialogShowImage newInstance(Context context, String url, String placeholder) {
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_PLACEHOLDER, placeholder);
        DialogShowImage dialog = new DialogShowImage();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the black full-screen theme
        // without a title to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogImageBinding binding = DialogImageBinding.inflate(inflater, container, false);
        // With no arguments, an empty Bundle makes url and placeholder null instead of throwing.
        // Glide then takes its failure path and shows default_cover.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String url = args.getString(EXTRA_URL);
        String placeholder = args.getString(EXTRA_PLACEHOLDER);

        // The spinner is shown before the load starts, and only the listener below can hide it
        // again.
        binding.loading.getRoot().setVisibility(View.VISIBLE);
        if (placeholder != null) {
            PlaceholderUtil.into(binding.cover.getContext(), placeholder, null, binding.cover);
        }
        Glide.with(binding.cover)
                .load(url)
                .error(R.drawable.default_cover)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.loading.getRoot().setVisibility(View.GONE);
                        // Returning false lets Glide go on and set the error drawable on the view.
                        // Returning true would leave that to the listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.loading.getRoot().setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded picture into the view. The
                        // listener only hides the spinner.
                        return false;
                    }
                })
                .into(binding.cover);

        // Both the picture and the background dismiss the dialog, so a tap anywhere closes it.
        binding.cover.setOnClickListener(v -> dismiss());
        binding.getRoot().setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
