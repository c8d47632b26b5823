/*
 * Shows one curation section as a swiping carousel, with one page per item collected in data.
 * addData fills the list. onBindViewHolder installs a ViewListener that builds each page on demand
 * from data, styles its shadow and corner rounding from the section metadata, wires its clicks,
 * and then sets the page count. A tap goes to OnCoverClick, which either hands the whole list to a
 * Radio item's own handler or goes to playContent for playback, a login prompt or Mixer; a long
 * press goes to the item's own handler. Each click first tags the touched items with the curation
 * page as their source.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.databinding.ItemCarouselBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.Mixer;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The isOnMorePage flag read while styling pages comes from the base holder.
 */
public class CarouselHolder extends BaseCurationItemHolder {

    /**
     * Backing list for the pages; the carousel's page positions index straight into it, and
     * nothing here clears it.
     */
    private List<ModelWithAction> data;
    private CarouselView carouselView;


    private CarouselHolder(View itemView, boolean isOnMorePage) {
        super(itemView, isOnMorePage);
        carouselView = itemView.findViewById(R.id.carouselView);
        this.data = new ArrayList<>();
    }

    /**
     * Appends, so calling this again with the same list adds its items a second time and grows the
     * page count on the next bind.
     */
    public void addData(List<ModelWithAction> contents) {
        data.addAll(contents);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener onCurationListener) {
        super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, onCurationListener);
        // The listener is installed before the page count so the pages built for that count come
        // from it; the count reads data at bind time, so items added later appear only after a
        // rebind.
        setupCarouselImageListener(curationPagesMetadata, onCurationListener);
        carouselView.setPageCount(data.size());
        carouselView.setAnimateOnBoundary(true);
    }

    private void setupCarouselImageListener(CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener curationListener) {
        carouselView.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(int position) {
                // The item is read when the page is built, not when the listener is installed.
                ModelWithAction model = data.get(position);
                ItemCarouselBinding binding = ItemCarouselBinding.inflate(curationListener.getBaseActivity().getLayoutInflater());
                String imageUrl = null;
                String coverImage640 = model.getImages().getCoverImages().getCoverImage640();
                // The 640 cover wins only when it has at least 5 characters, which also covers the
                // isEmpty test; otherwise the 300 image is used, so a 3-character cover value
                // falls back.
                if (coverImage640 != null && !coverImage640.isEmpty() && coverImage640.length() >= 5) {
                    imageUrl = coverImage640;
                } else {
                    imageUrl = model.getImages().getImage300();
                }
                PlaceholderUtil.into(binding.imgCover.getContext(), model.getImages().getPlaceholder(), imageUrl, binding.imgCover);

                DisplayMetrics metrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();

                if (curationPagesMetadata.isShowShadow(isOnMorePage)) {
                    int shadow = 0;
                    // Maps the shadow level to a pixel value used for elevation and margins: 0→1,
                    // 1→3, 3→9, 4→11, 5→16, and any other level, including 2, →6.
                    switch (curationPagesMetadata.getShadowLevel(isOnMorePage)) {
                        case 0:
                            shadow = 1;
                            break;
                        case 1:
                            shadow = 3;
                            break;
                        case 3:
                            shadow = 9;
                            break;
                        case 4:
                            shadow = 11;
                            break;
                        case 5:
                            shadow = 16;
                            break;
                        default:
                            shadow = 6;
                            break;
                    }

                    // The horizontal margin is half the shadow, replaced by 8dp in pixels when
                    // corners are rounded.
                    int shadowMarginHorizontal = shadow / 2;
                    if (curationPagesMetadata.isImgRounded(false)) {
                        shadowMarginHorizontal = PixelHelper.dpToPixel(8, metrics);//radius
                    }

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardShadow.getLayoutParams();
                    // Worked example for level 3: shadow 9 gives top margin 9/4=2, bottom 9, sides
                    // 4 (or 8dp if rounded), elevation 9 and carousel bottom padding 36; for level
                    // 0 the shadow is 1, so the top margin falls to the fixed 1.
                    layoutParams.topMargin = shadow > 1 ? shadow / 4 : 1;
                    layoutParams.bottomMargin = shadow;
                    layoutParams.leftMargin = shadowMarginHorizontal;
                    layoutParams.rightMargin = shadowMarginHorizontal;
                    binding.cardShadow.setElevation(shadow);
                    // The padding is set on the shared carousel each time a page is built, so
                    // every page of the section applies the same value.
                    carouselView.setPadding(0, 0, 0, shadow*4);


                } else {
                    // Resets margins and elevation so the inflated card carries no shadow offsets.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.cardShadow.getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    binding.cardShadow.setElevation(0);
                }

                if (curationPagesMetadata.isImgRounded(false)) {

                    int imgMargin = 0;
                    // Side padding inside the card is added only when no shadow margins already
                    // inset it.
                    if (!curationPagesMetadata.isShowShadow(isOnMorePage)) {
                        imgMargin = PixelHelper.dpToPixel(8, metrics);
                    }
                    int roundRadius = PixelHelper.dpToPixel(8, metrics);
                    binding.cardShadow.setContentPadding(imgMargin, 0, imgMargin, 0);
                    binding.cardFrame.setRadius(roundRadius);
                    binding.cardShadow.setRadius(roundRadius);
                }

                // The position is captured per page, so the handlers index the same data slot that
                // built the page.
                binding.getRoot().setOnClickListener(v -> OnCoverClick(position, curationPagesMetadata, curationListener));
                binding.getRoot().setOnLongClickListener(v -> OnCoverLongClick(position, curationPagesMetadata, curationListener));
                return binding.getRoot();
            }
        });
    }

    /**
     * Inflates the carousel row layout without attaching it; the parent supplies the context and
     * layout params.
     */
    public CarouselHolder(ViewGroup parent, boolean isOnMorePage) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_carousel, parent, false), isOnMorePage);
    }

    @Override
    public void onSelectCompleted(boolean isEditMode) {

    }

    /**
     * Tags the tapped item with the page as its source, then routes by category value and by type.
     */
    private void OnCoverClick(int position, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener onCurationListener) {
        data.get(position).setSourceContentType("CurationPageContent");
        data.get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());

        // For category value 4, the tapped item is cast to Radio and every item in data to
        // PlayableModel, so a mixed list throws ClassCastException here; the Radio receives the
        // full list and the tapped index.
        if (ModelContract.getCategoryInt(data.get(position).getContentTypeString()) == 4) {
            List<PlayableModel> contents = new ArrayList<>();
            for (ModelWithAction modelWithAction : data) {
                modelWithAction.setSourceContentType("CurationPageContent");
                modelWithAction.setSourceContentId(curationPagesMetadata.getCurationPageId());
                contents.add((PlayableModel) modelWithAction);
            }
            ((Radio) data.get(position)).onClick(onCurationListener.getBaseActivity(), contents, position);
        } else {
            // Other playable items go through the access checks in playContent; anything else
            // handles its own click.
            if (data.get(position) instanceof PlayableModel) {
                playContent(position, curationPagesMetadata, onCurationListener);
            } else {
                data.get(position).onClick(onCurationListener.getBaseActivity());
            }
        }
    }

    /**
     * Returns true so the long press is consumed and no regular click follows.
     */
    private boolean OnCoverLongClick(int position, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener onCurationListener) {
        data.get(position).setSourceContentType("CurationPageContent");
        data.get(position).setSourceContentId(curationPagesMetadata.getCurationPageId());
        data.get(position).onLongClick(onCurationListener.getBaseActivity());
        return true;
    }

    private void playContent(int position, CurationPagesMetadata curationPagesMetadata, CurationAdapter.CurationListener onCurationListener) {
        // A guest who taps a category 1 item is sent to login instead of playing.
        if (AuthenticationUtils.isGuest(onCurationListener.getBaseActivity()) && ModelContract.getCategoryInt(data.get(position).getContentTypeString()) == 1) {
            AuthenticationUtils.goLogin(onCurationListener.getBaseActivity());
        } else {
            // Locked means the account's music access is not on-demand; a locked category 1 item
            // goes to Mixer by id rather than to the player.
            boolean isLocked = AuthenticationUtils.getAccessibility(itemView.getContext()).getMusicAccess().isOnDemand() ? false : true;
            if (ModelContract.getCategoryInt(data.get(position).getContentTypeString()) == 1 && isLocked) {
                Mixer.get(onCurationListener.getBaseActivity(), data.get(position).getId());
            } else {
                // Plays the whole section as a queue starting at the tapped position; every item
                // is cast to PlayableModel, so each must be one.
                List<PlayableModel> playableModelList = new ArrayList<>();
                for (ModelWithAction modelWithAction : data) {
                    modelWithAction.setSourceContentType("CurationPageContent");
                    modelWithAction.setSourceContentId(curationPagesMetadata.getCurationPageId());
                    playableModelList.add((PlayableModel) modelWithAction);
                }
                onCurationListener.getBaseActivity().Play(playableModelList, position);
            }

        }
    }

}
