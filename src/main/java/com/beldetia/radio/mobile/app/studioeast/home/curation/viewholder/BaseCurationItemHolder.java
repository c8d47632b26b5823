/*
 * Base for curation item holders. It stores whether the holder sits on a more page, which
 * subclasses pass to metadata lookups, and supplies a default entry animation. It also offers two
 * no-op bind overloads that differ only in listener type, so a subclass overrides the one its
 * adapter calls.
 */
package com.beldetia.radio.mobile.app.studioeast.home.curation.viewholder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation.CurationPagesMetadata;
import com.beldetia.radio.mobile.app.studioeast.home.curation.adapter.CurationAdapter;
import com.beldetia.radio.mobile.app.studioeast.preferenceCuration.adapter.CurationPreferenceAdapter;

public abstract class BaseCurationItemHolder extends RecyclerView.ViewHolder {
    protected boolean hasMore = false;
    protected boolean isOnMorePage = false;

    public BaseCurationItemHolder(View itemView, boolean isOnMorePage) {
        super(itemView);
        this.isOnMorePage = isOnMorePage;
    }

    protected int getAnimation() {
        return R.anim.zoom_fade_in;
    }

    /**
     * Both overloads do nothing by default. A bare null literal as the last argument would not
     * compile, because it matches both listener types.
     */
    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, @Nullable View.OnClickListener coverListener, @Nullable View.OnClickListener playListener, @Nullable CurationAdapter.CurationListener curationListener) {

    }

    public void onBindViewHolder(CurationPagesMetadata curationPagesMetadata, ModelWithAction modelWithAction, int lineNumber, @Nullable View.OnClickListener coverListener, @Nullable View.OnClickListener playListener, @Nullable CurationPreferenceAdapter.CurationListener curationListener) {

    }

    public abstract void onSelectCompleted(boolean isSelect);

}
