/*
 * Row for one album in a list, inflated from row_flat_square. The constructor hides the play
 * button and the second text line, so a row shows only the model's first line in bold and its
 * 300-size cover, loaded through PlaceholderUtil with the model's placeholder. onBindView first
 * lets BaseAlbumHolder tag the model, then replaces the click listener the base class set. A tap
 * therefore opens a new AlbumFragment for this item's id instead of starting playback.
 */
package com.beldetia.radio.mobile.app.studioeast.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class AlbumHolder extends BaseAlbumHolder {

    private TextView upperText;
    private ImageView image;

    private AlbumHolder(View itemView, String albumId) {
        super(itemView, albumId);

        upperText = itemView.findViewById(R.id.tv_upper);
        FontHelper.Bold(itemView.getContext(), upperText);
        TextView belowText = itemView.findViewById(R.id.tv_below);
        image = itemView.findViewById(R.id.img_cover_art);

        ImageView btn_play = itemView.findViewById(R.id.btn_play);
        btn_play.setVisibility(View.GONE);

        belowText.setVisibility(View.GONE);

    }

    @Override
    void onBindView(ModelWithAction model, int position, AlbumListener albumListener) {
        super.onBindView(model, position, albumListener);
        // Needs at least one entry in getLines(); an empty list throws IndexOutOfBoundsException
        // here.
        upperText.setText(model.getLines().get(0));

        PlaceholderUtil.into(itemView.getContext(), model.getImages().getPlaceholder(),  model.getImages().getImage300(), image);

        // A view keeps a single click listener, so this overrides the base play-on-click. The
        // album opens through the one-argument newInstance, so it gets the default flags.
        itemView.setOnClickListener((view)->{
            albumListener.getBaseActivity().startFragment(AlbumFragment.newInstance(model.getId()));
        });
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches rows itself.
     */
    public AlbumHolder(ViewGroup parent, String albumId) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flat_square, parent, false), albumId);
    }
}
