/*
 * Binds a curated item into a row with a circular cover, a bold name and one subtitle; the second
 * subtitle line is always hidden. A click on the row runs the cover handler, and the option button
 * opens the model's long-click action with the listener's activity. Selection state is ignored.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;

public class Row3LineCircle extends BaseCurationItemHolder {

	private ImageView imgCover;
	private TextView tvName;
	private TextView tvSubtitle;
	private TextView tvSubtitle2;
	private View btnOption;

	public Row3LineCircle(ViewGroup parent) {
		this(parent, false);
	}

	public Row3LineCircle(ViewGroup parent, boolean isOnMorePage) {
		this(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.row_3_line_circle, parent, false), isOnMorePage);
	}

	/**
	 * Private, so only the ViewGroup constructors reach it, and the view is therefore always
	 * inflated from the circle row layout.
	 */
	private Row3LineCircle(View itemView, boolean isOnMorePage) {
		super(itemView, isOnMorePage);
		imgCover = itemView.findViewById(R.id.imgCover);
		tvName = itemView.findViewById(R.id.tvName);
		tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
		tvSubtitle2 = itemView.findViewById(R.id.tvSubtitle2);
		btnOption = itemView.findViewById(R.id.btnOption);
	}

	@Override
	public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction model, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
		super.onBindViewHolder(curationPagesMetadata, model, lineNumber, onCoverClick, onPlayClick, curationListener);

		Glide.with(imgCover).load(R.drawable.bg_blur).into(imgCover);

		// Uses the placeholder from the image set and the 150-size image.
		PlaceholderUtil.into(itemView.getContext(), model.getImages().getPlaceholder(), model.getImages().getImage150(), imgCover);

		FontHelper.Bold(itemView.getContext(), tvName);
		// List.get requires the model to have at least two lines; with fewer, it throws an
		// IndexOutOfBoundsException.
		tvName.setText(model.getLines().get(0));
		tvSubtitle.setText(model.getLines().get(1));
		tvSubtitle2.setVisibility(View.GONE);

		itemView.setOnClickListener(onCoverClick);

		btnOption.setOnClickListener(view -> model.onLongClick(curationListener.getBaseActivity()));
	}

	@Override
	public void onSelectCompleted(boolean isSelected) {

	}
}
