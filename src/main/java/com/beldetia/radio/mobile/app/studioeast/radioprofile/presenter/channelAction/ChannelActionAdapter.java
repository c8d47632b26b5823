package com.beldetia.radio.mobile.app.studioeast.radioprofile.presenter.channelAction;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.apps.ChannelActionButton;

import java.util.Arrays;
import java.util.List;

public class ChannelActionAdapter extends ListAdapter<ChannelActionButton, ChannelActionHolder> {

    ChannelActionListener channelActionListener;

    /**
     * Positions in the adapter list of each action type, or -1 when that type was not added; set
     * only by initialize, and passed to setupActiveButton.
     */
    public int indexOfChat = -1;
    public int indexOfPlayAudio = -1;
    public int indexOfPlayVideo = -1;
    public int indexOfAddToLibrary = -1;
    public int indexOfStayTuned = -1;

    public ChannelActionAdapter(ChannelActionListener channelActionListener){
        this.channelActionListener = channelActionListener;
    }

    /**
     * Rebuilds the list from scratch, keeping only enabled buttons of a known type in their given
     * order. Index fields are reset to -1 here, so a type missing from a new list reads -1 as
     * its index.
     */
    public void initialize(List<ChannelActionButton> channelActionButtons){
        clearAll();
        indexOfChat = indexOfPlayAudio = indexOfPlayVideo = indexOfAddToLibrary = indexOfStayTuned = -1;
        for (ChannelActionButton channelActionButton : channelActionButtons){
            if (!channelActionButton.isEnable()){
                continue;
            }
            // Unknown types are dropped so every stored item has a branch in the holder's
            // bindView.
            if (availableType(channelActionButton.getType())){
                add(channelActionButton);
                // Must run after add, because the index is read as the last position. Example:
                // share then chat gives indexOfChat 1.
                bindIndexOf(channelActionButton.getType());
            }
        }
    }

    /**
     * Valid identifier which is available to showing on adapter.
     *
     * @param typeBtn ex: share, chat, playAudio, etc...
     * @return true, when type button is available.
     */
    private boolean availableType(String typeBtn){
        // Only these type names are shown; a new type must also be added to bindIndexOf and to the
        // holder's switch.
        final String[] DEFAULT_TYPE = {"share", "chat", "playAudio", "playVideo", "addToLibrary", "stayTuned"};
        return Arrays.asList(DEFAULT_TYPE).contains(typeBtn);
    }

    private void bindIndexOf(String typeBtn){
        switch (typeBtn){
            case "chat":
                // A duplicate type overwrites the index with its latest position.
                indexOfChat = getItemCount() -1;
                break;
            case "playAudio":
                indexOfPlayAudio = getItemCount() -1;
                break;
            case "playVideo":
                indexOfPlayVideo = getItemCount() -1;
                break;
            case "addToLibrary":
                indexOfAddToLibrary = getItemCount() -1;
                break;
            case "stayTuned":
                indexOfStayTuned = getItemCount() -1;
                break;
            default: // do nothing
        }
    }

    @NonNull
    @Override
    public ChannelActionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelActionHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelActionHolder holder, int position) {
        holder.bindView(get(position), channelActionListener);
    }

    /**
     * Out-of-range indexes, including -1 for an absent type, are ignored, so callers can pass an
     * index field directly.
     */
    public void setupActiveButton(int indexOfButton, boolean isActive){
        if (indexOfButton >= 0 && indexOfButton < getItemCount()){
            get(indexOfButton).setActive(isActive);
            notifyItemChanged(indexOfButton);
        }
    }

    public interface ChannelActionListener {
        /**
         * Handler when user click share button.
         */
        void onShareClick();

        /**
         * Handler when user click chat button.
         */
        void onChatClick();

        /**
         * Handler when user click play audio button.
         */
        void onPlayAudioClick();

        /**
         * Handler when user click play video button.
         */
        void onPlayVideoClick();

        /**
         * Handler when user click add library button.
         */
        void onAddToLibraryClick();

        /**
         * Handler when user click stay tuned button.
         */
        void onStayTuned();

        /**
         * Get base activity to checking user is authenticated or not.
         */
        BaseActivity getBaseActivity();
    }
}
