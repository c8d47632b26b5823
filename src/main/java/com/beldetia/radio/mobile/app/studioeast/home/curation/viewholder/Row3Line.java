/*
 * Binds one curated content item into a three-line list row: a bold title, an upper and a lower
 * subtitle with small type icons, a cover image, an offline badge and a selection tick. Two public
 * bind overloads serve different adapters. Both run the base-class binding, then the shared
 * private binding, which fills text, icons and cover. The curation-adapter overload also styles
 * the card frame and cover and wires long-press and the more button. The preference-adapter
 * overload instead hides the more button and shows the selection state. Any layout passed to a
 * constructor must contain every view id looked up here.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetia.radio.mobile.app.studioeast.CustomProject;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Album;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Artist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Music;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Playlist;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Radio;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.RadioContent;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Upload;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.PixelHelper;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.ShadowHelper;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

public class Row3Line extends BaseCurationItemHolder {

	public View layout;
	public TextView mTitle;
	public TextView mSubtitleUpper;
	public TextView mSubtitleBottom;
	public RoundedImageView mImg;
	public ImageView imgOffline;
	public ImageView icnSubtitleUpper;
	public ImageView icnSubtitleBottom;
	public ImageView imgMore;
	public View viewSubBot;
	public TextView mChartPosition;
	public TextView mChartPositionChange;
	public ImageView imgChartPositionChange;
	public View viewChartContainer;
	public ImageView imgSelected;
	public OptRoundCardView cardFrame;

	/**
	 * Looks every child view up once, when the holder is created, so each bind reuses the
	 * references. Bold is applied here because the title font never changes between items. The
	 * bind methods use these fields without null checks, so a missing id fails at bind time.
	 */
	public Row3Line(View itemView, boolean isOnMorePage) {
		super(itemView, isOnMorePage);
		layout = itemView;
		mTitle = itemView.findViewById(R.id.tv_title);
		FontHelper.Bold(itemView.getContext(), mTitle);
		mSubtitleUpper = itemView.findViewById(R.id.tv_artist);
		mSubtitleBottom = itemView.findViewById(R.id.tv_album);
		mImg = itemView.findViewById(R.id.img_cover_art);
		imgOffline = itemView.findViewById(R.id.offline);
		icnSubtitleUpper = itemView.findViewById(R.id.icn_artist);
		icnSubtitleBottom = itemView.findViewById(R.id.icn_album);
		imgMore = itemView.findViewById(R.id.img_more);
		viewSubBot = itemView.findViewById(R.id.p_album);
		mChartPosition = itemView.findViewById(R.id.tv_chart_position);
		mChartPositionChange = itemView.findViewById(R.id.tv_chart_position_change);
		imgChartPositionChange = itemView.findViewById(R.id.img_chart_position_change);
		viewChartContainer = itemView.findViewById(R.id.chart_container);
		imgSelected = itemView.findViewById(R.id.img_selected);
		cardFrame = itemView.findViewById(R.id.cardFrame);
	}

	/**
	 * Drives the selection tick from the given flag. GONE removes the tick from the layout rather
	 * than leaving an empty gap.
	 */
	@Override
	public void onSelectCompleted(boolean isSelected) {
		if (isSelected){
			imgSelected.setVisibility(View.VISIBLE);
		}else{
			imgSelected.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared binding used by both public overloads. Both subtitle icons are made visible before the
	 * type branch, which hides them again for types that show no icon.
	 */
	private void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
								  ModelWithAction model, final int lineNumber, View.OnClickListener onCoverClick,
								  View.OnClickListener onPlayClick, DisplayMetrics metrics) {
		// With the transparent-list flag set, all text and both icons are tinted with the theme's
		// colorText1 before anything else is bound. Without the flag, only the icons are tinted
		// further down and the text keeps the layout's own colors.
		if (CustomProject.isListThreeTransparent) {
			mTitle.setTextColor(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
			mSubtitleUpper.setTextColor(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
			mSubtitleBottom.setTextColor(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
			icnSubtitleBottom.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
			icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
		}
		// Writes this page's id and a fixed source type onto the model object itself, not onto the
		// view.
		model.setSourceContentId(curationPagesMetadata.getCurationPageId());
		model.setSourceContentType("CurationPageContent");
		if (model.onOffline()) {
			imgOffline.setVisibility(View.VISIBLE);
		} else {
			imgOffline.setVisibility(View.GONE);
		}
		// The title's line limit comes from the field-1 row count. Both subtitles share the
		// field-2 row count.
		mTitle.setMaxLines(curationPagesMetadata.getmDynamicField1Row());
		mSubtitleUpper.setMaxLines(curationPagesMetadata.getmDynamicField2Row());
		mSubtitleBottom.setMaxLines(curationPagesMetadata.getmDynamicField2Row());
		// The metadata names which field of the model appears on each line, and the model turns
		// that key into the text shown.
		mTitle.setText(model.getDynamicField1(curationPagesMetadata.getmDynamicField1()));
		mSubtitleUpper.setText(model.getDynamicField2(curationPagesMetadata.getmDynamicField2()));
		// The third field is converted to a string, then run through Html.fromHtml and toString,
		// so only its plain text appears, without tags or styling.
		mSubtitleBottom.setText(Html.fromHtml(String.valueOf(model.getDynamicField3(curationPagesMetadata.getmDynamicField3()))).toString());

		// Both icons are made visible again on every bind because holders are recycled. A row last
		// bound to an Artist would otherwise keep its upper icon hidden.
		icnSubtitleUpper.setVisibility(View.VISIBLE);
		icnSubtitleBottom.setVisibility(View.VISIBLE);
		// The branches are tested in order, so a model matching several of these types takes the
		// first matching branch. Music is the only type that keeps the bottom subtitle row
		// visible. Artist and Radio also hide the upper icon.
		if (model instanceof Music) {
			Glide.with(itemView.getContext()).load(R.drawable.ic_artist_content).into(icnSubtitleUpper);
			Glide.with(itemView.getContext()).load(R.drawable.ic_album_content).into(icnSubtitleBottom);
			viewSubBot.setVisibility(View.VISIBLE);
		} else if (model instanceof Upload) {
			viewSubBot.setVisibility(View.GONE);
			Glide.with(itemView.getContext()).load(R.drawable.ic_user_content).into(icnSubtitleUpper);
		} else if (model instanceof RadioContent) {
			viewSubBot.setVisibility(View.GONE);
			Glide.with(itemView.getContext()).load(R.drawable.ic_radio_content).into(icnSubtitleUpper);
		} else if (model instanceof Playlist) {
			viewSubBot.setVisibility(View.GONE);
			Glide.with(itemView.getContext()).load(R.drawable.ic_user_content).into(icnSubtitleUpper);
		} else if (model instanceof Artist) {
			viewSubBot.setVisibility(View.GONE);
			icnSubtitleUpper.setVisibility(View.GONE);
		} else if (model instanceof Album) {
			viewSubBot.setVisibility(View.GONE);
			Glide.with(itemView.getContext()).load(R.drawable.ic_artist_content).into(icnSubtitleUpper);
		} else if (model instanceof Radio) {
			viewSubBot.setVisibility(View.GONE);
			icnSubtitleUpper.setVisibility(View.GONE);
		} else {
			icnSubtitleUpper.setVisibility(View.GONE);
			icnSubtitleBottom.setVisibility(View.GONE);
		}

		// In the non-transparent case, the icons are tinted after the type branch has picked their
		// drawables.
		if (!CustomProject.isListThreeTransparent) {
			icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
			icnSubtitleBottom.setColorFilter(ThemeHelper.getColorAttr(itemView.getContext(), R.attr.colorText1));
		}

		// The blur drawable replaces whatever cover the recycled view last showed before the real
		// cover is requested.
		Glide.with(mImg).load(R.drawable.bg_blur).into(mImg);

		// Loads the 300-size cover with the model's own placeholder. getImages() is dereferenced
		// directly, so it must not be null.
		PlaceholderUtil.into(mImg.getContext(), model.getPlaceholder(), model.getImages().getImage300(), mImg);

	}

	/**
	 * Runs in this order: base binding, card margins and shadow, cover border and corners, shared
	 * content binding, then click handlers.
	 */
	@Override
	public void onBindViewHolder(final CurationPagesMetadata curationPagesMetadata,
								 ModelWithAction model, final int lineNumber, View.OnClickListener onCoverClick,
								 View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
		super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
		// Display metrics come from the activity's resources and are used for every dp conversion
		// in this method.
		DisplayMetrics metrics = curationListener.getBaseActivity().getResources().getDisplayMetrics();
		// When the page shows shadows, the card gets an equal 6 dp margin on all four sides. The
		// cast assumes the card frame is the item's root, so its layout params belong to the
		// RecyclerView.
		if (curationPagesMetadata.isShowShadow(isOnMorePage)) {
			int px = PixelHelper.dpToPixel(6, metrics);
			((RecyclerView.LayoutParams) cardFrame.getLayoutParams())
					.setMargins(px, px, px, px);
		}
		ShadowHelper.setupShadow(curationPagesMetadata, metrics, isOnMorePage, cardFrame);
		// The cover gets a 1 dp border only when outlines are on, and 5 dp corners only when
		// rounding is on. Otherwise both are set to 0.
		mImg.setBorderWidth((float) (curationPagesMetadata.isImgOutline(isOnMorePage) ? PixelHelper.dpToPixel(1, metrics) : 0));
		mImg.setCornerRadius((curationPagesMetadata.isImgRounded(isOnMorePage) ? PixelHelper.dpToPixel(5, metrics) : 0.0F));
		onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, metrics);
		// Long-press returns true, which consumes the event, so no click follows it. The more
		// button opens the same model action without a long press.
		layout.setOnLongClickListener(view -> {
			model.onLongClick(curationListener.getBaseActivity());
			return true;
		});
		layout.setOnClickListener(onCoverClick);
		imgMore.setOnClickListener(view -> model.onLongClick(curationListener.getBaseActivity()));
	}

	/**
	 * Takes display metrics from the application context, because this listener type supplies no
	 * activity. No long-press handler is set in this overload.
	 */
	@Override
	public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata,
								 ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick,
								 View.OnClickListener onPlayClick, CurationPreferenceAdapter.CurationListener curationListener) {
		super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);
		DisplayMetrics metrics = SvaraApplication.getAppContext().getResources().getDisplayMetrics();
		onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, metrics);
		imgMore.setVisibility(View.GONE);
		onSelectCompleted(model.isSelected());
		layout.setOnClickListener(onCoverClick);
	}

	/**
	 * Recolors every text view and icon, including the chart views, which the bind methods never
	 * touch. A later bind with the transparent flag set overwrites the text colors again.
	 */
	public void setTextColor(int color) {
		mTitle.setTextColor(color);
		mSubtitleUpper.setTextColor(color);
		imgMore.setColorFilter(color);
		imgOffline.setColorFilter(color);
		mSubtitleBottom.setTextColor(color);
		icnSubtitleBottom.setColorFilter(color);
		icnSubtitleUpper.setColorFilter(color);
		mChartPositionChange.setTextColor(color);
		mChartPosition.setTextColor(color);
	}

	public void setBackgroundColor(int color) {
		layout.setBackgroundColor(color);
	}

	public Row3Line(ViewGroup parent) {
		this(parent, false);
	}

	/**
	 * Inflates the default row layout without attaching it, because the RecyclerView attaches item
	 * views itself.
	 */
	public Row3Line(ViewGroup parent, boolean isOnMorePage) {
		this(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_3_line, parent, false), isOnMorePage);
	}

	public Row3Line(ViewGroup parent, int layout) {
		this(parent, layout, false);
	}

	/**
	 * Inflates a caller-chosen layout. It must provide the same ids as the default layout.
	 */
	public Row3Line(ViewGroup parent, int layout, boolean isOnMorePage) {
		this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), isOnMorePage);
	}

	/**
	 * Supplies the fade-in animation resource for this row type.
	 */
	@Override
	protected int getAnimation() {
		return R.anim.fade_in;
	}

}
