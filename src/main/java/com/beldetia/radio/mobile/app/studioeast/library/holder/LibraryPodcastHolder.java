/*
 * Shows one podcast row with a cover image, a title and a "by" subtitle. The option button runs
 * the model's long-click action, and a tap on the row plays the model only when it is a
 * PlayableModel. All listeners are reinstalled on each bind, so a recycled row acts on its current
 * model.
 */
package com.beldetia.radio.mobile.app.studioeast.library.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.PlaceholderUtil;
import com.beldetia.radio.mobile.app.studioeast.Player.Model.PlayableModel;
import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;

public class LibraryPodcastHolder extends RecyclerView.ViewHolder {

    private ImageView imgCover;
    private TextView tvTitle, tvSubtitle;
    private View btnOption;

    public LibraryPodcastHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_podcast, parent,
                false));
    }

    private LibraryPodcastHolder(View itemView) {
        super(itemView);
        imgCover = (ImageView) itemView.findViewById(R.id.imgCover);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) itemView.findViewById(R.id.tvSubtitle);
        btnOption = itemView.findViewById(R.id.btnOption);
    }

    public void bindView(final ModelWithAction model,
                         final LibraryFragmentListener libraryFragmentListener) {
        // Loads the 300 size cover into imgCover, with the model's placeholder image.
        PlaceholderUtil.into(
                itemView.getContext(), model.getImages().getPlaceholder(),
                model.getImages().getImage300(),
                imgCover);

        // The model's lines must hold at least two entries, since get(0) and get(1) throw
        // IndexOutOfBoundsException otherwise; for lines ["Morning Show", "Studio"] the title is
        // "Morning Show" and the subtitle "by Studio".
        tvTitle.setText(model.getLines().get(0));
        tvSubtitle.setText(String.format("by %s", model.getLines().get(1)));

        // The option button triggers the same action as a long click on the model, given the base
        // activity.
        btnOption.setOnClickListener(view ->
                model.onLongClick(libraryFragmentListener.getBaseActivity()));

        // Non-playable models clear the row click listener, so a recycled row does not keep
        // whatever listener an earlier bind installed.
        if (model instanceof PlayableModel) {
            // The cast relies on the instanceof check just above.
            itemView.setOnClickListener(view -> libraryFragmentListener.getBaseActivity().Play(
                    (PlayableModel) model
            ));
        } else {
            itemView.setOnClickListener(null);
        }

    }
}
