/*
 * Renders the search header of a curation page: a tappable search box plus an optional title and
 * subtitle, built from token lists in the page's search filter parameters. Binding reads only the
 * metadata and the listener, and ignores the model, line number and click listeners it receives.
 * Each list entry goes through kindOfString, which swaps placeholder tokens for details of the
 * current account or today's date, and getFormattedText joins the results. Tapping the search box
 * opens SearchHistoryFragment through the listener's base activity.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.viewType.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.beldetia.radio.mobile.app.studioeast.DateUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.DataFilterSearchParam;
import com.beldetia.radio.mobile.app.studioeast.databinding.CurationItemSearchBinding;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder.BaseCurationItemHolder;
import com.beldetia.radio.mobile.app.studioeast.search.fragment.SearchHistoryFragment;

import java.util.Date;
import java.util.List;

public class SearchHolder extends BaseCurationItemHolder {
    /**
     * Views of the inflated layout. They are assigned once in the constructor and reused on every
     * bind.
     */
    CurationItemSearchBinding binding;

    public SearchHolder(CurationItemSearchBinding binding, boolean isOnMorePage) {
        super(binding.getRoot(), isOnMorePage);

        this.binding = binding;
        // The title is made bold once at creation, so rebinding does not repeat the styling.
        FontHelper.Bold(binding.textTitle);
    }

    public SearchHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching to the parent, since RecyclerView attaches holder views
        // itself, and passes false for isOnMorePage.
        this(CurationItemSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), false);
    }

    @Override
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, View.OnClickListener onCoverClick, View.OnClickListener onPlayClick, CurationAdapter.CurationListener curationListener) {
        DataFilterSearchParam dataFilterSearchParam = curationPagesMetadata.getDataFilter().getSearchParams();

        binding.searchContainer.setVisibility(dataFilterSearchParam.isShowSearch() ? View.VISIBLE : View.GONE);

        // A null or empty token list hides the text view instead of showing a blank line.
        if (dataFilterSearchParam.getTitle() == null || dataFilterSearchParam.getTitle().size() < 1) {
            binding.textTitle.setVisibility(View.GONE);
        } else {
            binding.textTitle.setText(getFormattedText(dataFilterSearchParam.getTitle()));
        }

        if (dataFilterSearchParam.getSubTitle() == null || dataFilterSearchParam.getSubTitle().size() < 1) {
            binding.textSubtitle.setVisibility(View.GONE);
        } else {
            binding.textSubtitle.setText(getFormattedText(dataFilterSearchParam.getSubTitle()));
        }

        binding.searchContainer.setOnClickListener(view -> {
            curationListener.getBaseActivity().startFragment(new SearchHistoryFragment());
        });
    }

    /**
     * Appends each value followed by one space, so the result always ends with a space. For
     * example, ["Hi", "{firstName}"] gives "Hi ", then the account's first name, then " ".
     */
    private String getFormattedText(List<String> vars) {
        StringBuilder formattedBuilder = new StringBuilder();
        for (String value : vars) {
            formattedBuilder.append(kindOfString(value)).append(" ");
        }

        return formattedBuilder.toString();
    }

    /**
     * Matches the whole entry exactly and case-sensitively. Any other text, including text that
     * merely contains a token, is returned unchanged. A null entry throws NullPointerException
     * from the string switch. "{username}" gains a leading "@".
     */
    private String kindOfString(String vars) {
        switch (vars) {
            case "{firstName}":
                return AuthenticationUtils.getCurrentAccount().getFirstName();
            case "{lastName}":
                return AuthenticationUtils.getCurrentAccount().getLastName();
            case "{username}":
                return "@" + AuthenticationUtils.getCurrentAccount().getUsername();
            case "{email}":
                return AuthenticationUtils.getCurrentAccount().getEmail();
            case "{phone}":
                return AuthenticationUtils.getCurrentAccount().getPhone();
            case "{date}":
                return DateUtils.normalize(new Date());
            default:
                return vars;
        }
    }

    @Override
    public void onSelectCompleted(boolean isSelected) {

    }
}
