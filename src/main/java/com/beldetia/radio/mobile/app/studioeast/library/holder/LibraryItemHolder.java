/*
 * Shows one text badge in the library's category list, highlighting it when the item is selected
 * and sending taps either to a dedicated screen or back to the fragment listener. The public
 * constructor inflates the row, and bindView must run on every rebind because it overwrites the
 * background, text colour, text and click listener left by the previous item.
 */
package com.beldetia.radio.mobile.app.studioeast.library.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryFragmentListener;
import com.beldetia.radio.mobile.app.studioeast.library.LibraryItem;
import com.beldetia.radio.mobile.app.studioeast.library.adapter.LibraryItemAdapter;
import com.beldetia.radio.mobile.app.studioeast.library.fragment.PrivateChanelFragment;
import com.beldetia.radio.mobile.app.studioeast.offilne.views.OfflineDataFragment;

public class LibraryItemHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor and reused for every item this recycled row shows.
     */
    TextView tvName;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row to the parent itself.
     */
    public LibraryItemHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_text, parent,
                false));
    }

    private LibraryItemHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
    }

    public void bindView(final LibraryItem item, String accountId, final LibraryFragmentListener libraryFragmentListener) {

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of the item it showed before.
        if (item.isSelected()) {
            itemView.setBackgroundResource(R.drawable.border_rounded_color_primary);
            tvName.setTextColor(ThemeHelper.getColorAttr(tvName.getContext(),
                            R.attr.colorPrimary));
        } else {
            itemView.setBackgroundResource(R.drawable.background_badge_library);
            tvName.setTextColor(ThemeHelper.getColorAttr(tvName.getContext(),
                    R.attr.libraryBadgeTextColor));
        }

        tvName.setText(item.getName());

        itemView.setOnClickListener(view -> {
            // The offline and private channel items open their own screens instead of being
            // selected
            if (item.getType() == LibraryItemAdapter.TYPE_OFFLINE) {
                // The return after starting the screen keeps onSelect from also firing for these
                // two types.
                libraryFragmentListener.
                        getBaseActivity().startFragment(new OfflineDataFragment());
                return;
            } else if (item.getType() == LibraryItemAdapter.TYPE_PRIVATE_CHANEL) {
                libraryFragmentListener.
                        getBaseActivity().startFragment(new PrivateChanelFragment());
                return;
            }
            // Every other type is reported to the listener as a selection; accountId is not used
            // by this method.
            libraryFragmentListener.onSelect(item.getType());
        });

    }
}
