/*
 * Shows radio info rows, each with a name and an icon resource from RadioInfoModel. Tapping a row
 * whose url is set opens that url in a WebviewFragment titled with the radio name given to the
 * constructor.
 */
package com.beldetia.radio.mobile.app.studioeast.radioprofile;

import android.view.ViewGroup;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.ListAdapter;
import com.beldetia.radio.mobile.app.studioeast.WebView.WebviewFragment;

public class InfoAdapter extends ListAdapter<RadioInfoModel, InfoViewHolder> {
    private BaseActivity mActivity;

    /**
     * Only used as the web view title, and the same for every row.
     */
    private String radioName;

    public InfoAdapter(BaseActivity mActivity, String radioName) {
        this.mActivity = mActivity;

        this.radioName = radioName;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder infoViewHolder, int position) {
        RadioInfoModel radioInfoModel = get(position);
        infoViewHolder.name.setText(radioInfoModel.getName());
        infoViewHolder.icon.setImageResource(radioInfoModel.getIcon());
        // Rows with no url still get a listener, but a tap on them does nothing.
        infoViewHolder.itemView.setOnClickListener(view -> {
            if (radioInfoModel.url == null) {
                return;
            }
            mActivity.startFragment(WebviewFragment.newInstance(radioInfoModel.getUrl(), radioName));
        });
    }
}
