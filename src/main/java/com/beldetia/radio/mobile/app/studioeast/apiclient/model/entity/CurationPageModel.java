/*
 * Holds one curation page as parsed by Gson and fills the list-row, search and cover-image hooks
 * of ModelWithAction from its own fields. Every image getter reads from getImages(), which swaps a
 * missing Images for an empty one. Both onClick and play reset the position to 0, serialize the
 * model to JSON and open a CurationPageFragment with it, targeting the activity's current
 * fragment.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.CurationPageFragment;

import java.util.List;

public class CurationPageModel extends ModelWithAction {
    @SerializedName("images")
    @Expose
    Images images = null;
    @SerializedName("name")
    @Expose
    String name = "";
    @SerializedName("appId")
    @Expose
    String appId = "";
    @SerializedName("displayName")
    @Expose
    String displayName = "";
    @SerializedName("id")
    @Expose
    String id = "";

    /**
     * Clears only the four strings and leaves images alone, so the text getters return null
     * afterward rather than the empty-string defaults.
     */
    public void nullify() {
        name=null;
        appId=null;
        displayName=null;
        id=null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    @Override
    public Images getImages() {
        // A missing images object becomes a fresh empty Images that is not stored, so the
        // cover-image getters below do not dereference null.
        if(images == null)
            return new Images();
        return images;
    }

    @Override
    public List<CharSequence> getLines() {
        // Expects the inherited list to hold at least two entries: the display name goes in the
        // first and the second is blanked.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getDisplayName());
        lines.set(1, "");
        return lines;
    }

    @Override
    public String getCoverImageSmall() {
        return getImages().getImage64();
    }

    @Override
    public String getCoverImageMedium() {
        return getImages().getImage150();
    }

    @Override
    public String getCoverImageLarge() {
        return getImages().getImage300();
    }

    @Override
    public String getCoverImageExtraLarge() {
        return getImages().getImage640();
    }

    @Override
    public String getWideCoverImageSmall() {
        return getImages().getCoverImages().coverImage300;
    }

    @Override
    public String getWideCoverImageMedium() {
        return getImages().getCoverImages().coverImage640;
    }

    @Override
    public String getWideCoverImageLarge() {
        return getImages().getCoverImages().coverImage1280;
    }

    @Override
    public String getImageOri() {
        return getImages().getImageOri();
    }

    @Override
    public String getPlaceholder() {
        return getImages().getPlaceholder();
    }

    @Override
    public String getCoverImageWide() {
        return getImages().getImagew640();
    }

    @Override
    public List<CharSequence> getSearchLines(Context context) {
        // Expects at least three slots in the inherited list: display name, then name, then id.
        List<CharSequence> lines = super.getSearchLines(context);
        lines.set(0, getDisplayName());
        lines.set(1, getName());
        lines.set(2, getId());
        return lines;
    }

    @Override
    public String getContentTypeString() {
        // 12: curation page content type
        return ModelContract.getSearchString(12);
    }

    @Override
    public void onClick(BaseActivity context) {
        // The position is reset before toJson runs, so the JSON handed to the fragment carries
        // position 0.
        setPosition(0);
        CurationPageFragment fragment = CurationPageFragment
                .newInstance(new Gson().toJson(this), false, false);
        // 5: request code for the curation page fragment
        fragment.setTargetFragment(context.getFragment(), 5);
        context.startFragment(fragment);
    }

    @Override
    public void play(BaseActivity context) {
        // Does exactly what onClick does: reset the position, serialize and open the curation page
        // fragment.
        setPosition(0);
        CurationPageFragment fragment = CurationPageFragment
                .newInstance(new Gson().toJson(this), false, false);
        fragment.setTargetFragment(context.getFragment(), 5);
        context.startFragment(fragment);
    }
}
