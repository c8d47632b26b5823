/*
 * Renders one channel action button inside a RecyclerView row and wires its click to the matching
 * ChannelActionListener callback. bindView picks a handler by the button's type string. Each
 * handler chooses the drawable from the active flag, loads it with Glide, then sets alpha, padding
 * and the click listener. Share, add-to-library and stay-tuned clicks first ask
 * AuthenticationUtils whether the listener's activity has a guest user, and if so open login
 * instead of calling back; chat, audio and video call back directly. Because rows are recycled,
 * each handler sets every view property it touches rather than relying on defaults.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.channelAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.Player.Utils.SingleClickListener;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps.ChannelActionButton;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemChannelActionBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.channelAction.ChannelActionAdapter.ChannelActionListener;

public class ChannelActionHolder extends RecyclerView.ViewHolder {

    ItemChannelActionBinding binding;

    /**
     * Keeps the binding so the handlers can reach the button view; the binding's root becomes the
     * holder's item view.
     */
    public ChannelActionHolder(@NonNull ItemChannelActionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Inflates the row layout with the parent's context and layout params, passing false because
     * RecyclerView attaches the view itself.
     */
    public ChannelActionHolder(ViewGroup viewGroup) {
        this(ItemChannelActionBinding.inflate(LayoutInflater.from(viewGroup.getContext()) , viewGroup , false));
    }

    /**
     * Dispatches on the exact type string. A type matching no case changes nothing, so the view
     * keeps whatever an earlier binding set. ChannelActionAdapter.initialize only adds the six
     * types handled here, so with that adapter every row hits a case.
     */
    public void bindView(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        switch (channelActionButton.getType()) {
            case "share":
                handleTypeShare(channelActionListener);
                break;
            case "chat":
                handleTypeChat(channelActionButton, channelActionListener);
                break;
            case "playAudio":
                handleTypePlayAudio(channelActionButton, channelActionListener);
                break;
            case "playVideo":
                handleTypePlayVideo(channelActionButton, channelActionListener);
                break;
            case "addToLibrary":
                handleTypeAddToLibrary(channelActionButton, channelActionListener);
                break;
            case "stayTuned":
                handleTypeStayTune(channelActionButton, channelActionListener);
                break;
        }
    }

    private void handleTypeStayTune(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        if (channelActionButton.isActive()){
            // Active shows the filled icon and inactive the unfilled one. For example, after
            // setupActiveButton(indexOfStayTuned, true) the row is rebound and shows the filled
            // icon.
            Glide.with(binding.button).load(R.drawable.ic_filled_stay_tune).into(binding.button);
        } else {
            Glide.with(binding.button).load(R.drawable.ic_unfill_stay_tune).into(binding.button);
        }
        // Alpha and padding are reset explicitly because a recycled view may have been a dimmed
        // chat or video button or a padded active audio button.
        binding.button.setAlpha(1);
        binding.button.setPadding(0, 0, 0, 0);
        binding.button.setOnClickListener(new SingleClickListener(2000) {
            @Override
            public void performClick(View v) {
                // Guests are sent to login and onStayTuned is not called.
                if (AuthenticationUtils.isGuest(channelActionListener.getBaseActivity())){
                    AuthenticationUtils.goLogin(channelActionListener.getBaseActivity());
                } else {
                    channelActionListener.onStayTuned();
                }
            }
        });
    }

    private void handleTypePlayAudio(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        if (channelActionButton.isActive()){
            // Active audio shows the stop icon inset by 4 dp on each side, converted to pixels
            // with the display metrics of the listener's activity. The inactive branch sets
            // padding back to zero so a recycled view does not keep the inset.
            int padding = PixelHelper.dpToPixel(4, channelActionListener.getBaseActivity().getResources().getDisplayMetrics());
            binding.button.setPadding(padding, padding, padding, padding);
            Glide.with(binding.button).load(R.drawable.ic_stop_player).into(binding.button);
        } else {
            binding.button.setPadding(0, 0, 0, 0);
            Glide.with(binding.button).load(R.drawable.ic_listen_channel_3).into(binding.button);
        }
        binding.button.setAlpha(1);
        // No guest check here, unlike share, stay tuned and add to library; the click goes
        // straight to the listener.
        binding.button.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                channelActionListener.onPlayAudioClick();
            }
        });
    }

    private void handleTypeAddToLibrary(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        if (channelActionButton.isActive()){
            // The active flag selects the remove icon and inactive selects the add icon; what a
            // click then changes is left to onAddToLibraryClick.
            Glide.with(binding.button).load(R.drawable.ic_remove_library_channel_3).into(binding.button);
        } else {
            Glide.with(binding.button).load(R.drawable.ic_add_library_channel_3).into(binding.button);
        }
        binding.button.setAlpha(1);
        binding.button.setPadding(0, 0, 0, 0);
        binding.button.setOnClickListener(new SingleClickListener(2000) {
            @Override
            public void performClick(View v) {
                if (AuthenticationUtils.isGuest(channelActionListener.getBaseActivity())){
                    AuthenticationUtils.goLogin(channelActionListener.getBaseActivity());
                } else {
                    channelActionListener.onAddToLibraryClick();
                }
            }
        });
    }

    private void handleTypeChat(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_chat_channel_3).into(binding.button);
        binding.button.setPadding(0, 0, 0, 0);
        // Chat and video use the same icon in both states. Inactive is shown only by 0.3 alpha and
        // by removing the click listener, so a recycled view cannot still trigger an earlier
        // callback.
        if (channelActionButton.isActive()) {
            binding.button.setAlpha(1);
            binding.button.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    channelActionListener.onChatClick();
                }
            });
        } else {
            binding.button.setAlpha(0.3f);
            binding.button.setOnClickListener(null);
        }
    }

    private void handleTypePlayVideo(ChannelActionButton channelActionButton, ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_visual_channel_3).into(binding.button);
        binding.button.setPadding(0, 0, 0, 0);
        if (channelActionButton.isActive()) {
            binding.button.setAlpha(1);
            binding.button.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    channelActionListener.onPlayVideoClick();
                }
            });
        } else {
            // Same dimmed, listener-cleared state as an inactive chat button.
            binding.button.setAlpha(0.3f);
            binding.button.setOnClickListener(null);
        }
    }

    private void handleTypeShare(ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_share_channel_3).into(binding.button);
        binding.button.setAlpha(1);
        binding.button.setPadding(0, 0, 0, 0);
        // Share passes 3000, stay tuned and add to library pass 2000, and the other types use the
        // no-argument constructor. Like those two, share routes guests to login before
        // onShareClick.
        binding.button.setOnClickListener(new SingleClickListener(3000) {
            @Override
            public void performClick(View v) {
                if (AuthenticationUtils.isGuest(channelActionListener.getBaseActivity())){
                    AuthenticationUtils.goLogin(channelActionListener.getBaseActivity());
                } else {
                    channelActionListener.onShareClick();
                }
            }
        });
    }
}
