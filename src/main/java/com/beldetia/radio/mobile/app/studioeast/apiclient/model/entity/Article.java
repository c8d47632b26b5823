/*
 * Article has getters only, so its values come from parsing or Parceler. getLines and getOwnerId
 * rely on the nested owner account and fall back to empty text when it is absent. Clicking opens
 * the article view with its title and id, and a long click passes a Parceler-wrapped copy to
 * ActionDialog with code 27, the number getContentTypeString also uses.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.article.ArticleView;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * An article a user wrote: title, short description, body and cover image.
 */
@Parcel
public class Article extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    String title = "";
    @Expose
    String description = "";
    @Expose
    String content = "";
    @Expose
    String image = "";
    /**
     * The JSON key is "isPrivate" while the field is mPrivate; as a primitive it reads false when
     * the key is missing.
     */
    @Expose
    @SerializedName("isPrivate")
    boolean mPrivate;
    @Expose
    boolean postToTimeline;
    /**
     * owner has no initializer, so it is null unless the JSON carries it; getLines and getOwnerId
     * check for that.
     */
    @Expose
    Account owner;
    @Expose
    Images images = new Images();

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        // A null image, from a JSON null, is returned as empty text so callers need no null check.
        return image == null ? "" : image;
    }

    public boolean getPrivate() {
        return mPrivate;
    }

    public boolean getPostToTimeline() {
        return postToTimeline;
    }

    public Account getOwner() {
        return owner;
    }

    @Override
    public Images getImages() {
        if (images == null)
            return new Images();
        return images;
    }

    @Override
    public List<CharSequence> getLines() {
        List<CharSequence> lines = super.getLines();
        lines.set(0, getTitle());
        lines.set(1, owner == null ? "" : owner.getFullName());
        lines.set(2, getDescription());
        return lines;
    }

    @Override
    public String getOwnerId() {
        return owner == null ? "" : owner.getId();
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(27);
    }

    @Override
    public void onClick(BaseActivity activity) {
        activity.startFragment(ArticleView.newInstance(getTitle(), getId()));
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        ActionDialog.newInstance(27, Parcels.wrap(Article.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }
}
