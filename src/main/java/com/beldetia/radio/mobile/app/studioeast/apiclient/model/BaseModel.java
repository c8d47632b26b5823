/*
 * Gives every API model an id contract plus client-side list state that the adapters set while
 * binding items. The fields carry no @Expose and start at neutral values: position 0, flags false,
 * empty source strings and no feed. Subclasses must supply getId(). Content models override
 * getContentTypeString().
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Feed;

/**
 * Root of the API models: the list state the adapters keep on each item (position, selection,
 * loading row, in-list and favourite flags), the source the player reports it came from, and the
 * feed post that shares it. The fields are package-private so that the generated Parceler wrappers
 * reach them through BaseModel$$PackageHelper.
 */
public abstract class BaseModel {
    /**
     * The item's position in its current list. ModelWithAction.onClick(activity, position) writes
     * it before running the click.
     */
    int mPosition = 0;
    boolean isSelected = false;
    boolean isLoadingItem = false;
    boolean isInList = false;
    boolean isFavorite = false;
    /**
     * Empty strings, not null, mean no source was recorded. The setters accept null, though, so a
     * reader cannot rely on non-null after a set.
     */
    String mSourceContentType = "";
    String mSourceContentId = "";
    /**
     * Null until setFeed is called, so getFeed can return null.
     */
    Feed mFeed = null;

    public abstract String getId();

    /**
     * The content type as the API and share links spell it (ModelContract's search string); empty
     * for models that are not content.
     */
    public String getContentTypeString() {
        // Returns an empty string rather than null, so callers can compare or concatenate without
        // a null check.
        return "";
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLoadingItem() {
        return isLoadingItem;
    }

    public void setLoadingItem(boolean loadingItem) {
        isLoadingItem = loadingItem;
    }

    public boolean isInList() {
        return isInList;
    }

    public void setInList(boolean inList) {
        isInList = inList;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getSourceContentType() {
        return mSourceContentType;
    }

    public void setSourceContentType(String sourceContentType) {
        mSourceContentType = sourceContentType;
    }

    public String getSourceContentId() {
        return mSourceContentId;
    }

    public void setSourceContentId(String sourceContentId) {
        mSourceContentId = sourceContentId;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public void setFeed(Feed feed) {
        mFeed = feed;
    }
}
