/*
 * Serves as the base for every item a list can show. Covers come from one Images object, display
 * rows from getLines(), and curated rows from getDynamicField, falling back to those lines. A
 * subclass therefore usually overrides only getImages, getLines and the handlers. The two-argument
 * onClick and onLongClick funnel into the one-argument forms, and onClick stores the position
 * first.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model;

import android.content.Context;

import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Images;

import java.util.ArrayList;
import java.util.List;

/**
 * A model that the lists show and act on: three display lines, cover images in each size, and the
 * click, long-click and play actions. Subclasses fill in what applies to them; the defaults show
 * blank lines, read the covers from getImages() and do nothing on click.
 */
public abstract class ModelWithAction extends BaseModel {
    /** Id of this item's entry in a playlist, when it is shown as a playlist content. */
    String PLAYLIST_CONTENT_ID = "";

    /**
     * May return null; images() below then swaps in an empty Images, so the square cover getters
     * do not fail on a missing one.
     */
    public abstract Images getImages();

    @Override
    public String getId() {
        // Returns an empty string by default; subclasses that carry an id override it.
        return "";
    }

    public String getPlaylistContentId() {
        return PLAYLIST_CONTENT_ID;
    }

    public void setPlaylistContentId(String playlistContentId) {
        PLAYLIST_CONTENT_ID = playlistContentId;
    }

    public boolean hasPlaylistContentId() {
        // Both null and "" mean the item is not a playlist entry.
        return PLAYLIST_CONTENT_ID != null && !PLAYLIST_CONTENT_ID.isEmpty();
    }

    /**
     * Whether a copy of this item is stored for offline use; only downloadable models say yes.
     */
    public boolean onOffline() {
        return false;
    }

    /**
     * A fresh mutable list of three lines (title, upper and lower subtitle) that subclasses
     * overwrite with set().
     */
    public List<CharSequence> getLines() {
        // Built anew on each call, so callers may change it freely. dynamicField reads indices 0
        // to 2, so an override with fewer than three entries makes getDynamicField3 throw
        // IndexOutOfBoundsException.
        List<CharSequence> lines = new ArrayList<>();
        lines.add("");
        lines.add("");
        lines.add("");
        return lines;
    }

    /**
     * The three lines of a search result row; by default the display lines.
     */
    public List<CharSequence> getSearchLines(Context context) {
        // Copies the lines. The context is unused here and only matters to overrides.
        return new ArrayList<>(getLines());
    }

    public String getAuthor() {
        return "";
    }

    public String getOwnerId() {
        return "";
    }

    private Images images() {
        Images images = getImages();
        // The substitute is built on each call and never stored.
        return images == null ? new Images() : images;
    }

    public String getCoverImageSmall() {
        return images().getImage64();
    }

    public String getCoverImageMedium() {
        return images().getImage150();
    }

    public String getCoverImageLarge() {
        return images().getImage300();
    }

    public String getCoverImageExtraLarge() {
        return images().getImage640();
    }

    public String getCoverImageWide() {
        return images().getImagew640();
    }

    public String getWideCoverImageSmall() {
        // The three wide sizes read the nested cover set inside Images rather than the square
        // images.
        return images().getCoverImages().getCoverImage300();
    }

    public String getWideCoverImageMedium() {
        return images().getCoverImages().getCoverImage640();
    }

    public String getWideCoverImageLarge() {
        return images().getCoverImages().getCoverImage1280();
    }

    public String getImageOri() {
        return images().getImageOri();
    }

    public String getPlaceholder() {
        return images().getPlaceholder();
    }

    /**
     * The value of a field a curation section names (e.g. "name", "city"); null for a name this
     * model does not know.
     */
    public String getDynamicField(String type) {
        // Returning null makes every curated row fall back to the display lines.
        return null;
    }

    /**
     * The first row of a curated item: the named field, or the first display line when the model
     * has no such field or it is empty.
     */
    public CharSequence getDynamicField1(String type) {
        return dynamicField(type, 0);
    }

    public CharSequence getDynamicField2(String type) {
        return dynamicField(type, 1);
    }

    public CharSequence getDynamicField3(String type) {
        return dynamicField(type, 2);
    }

    private CharSequence dynamicField(String type, int line) {
        // Example: getDynamicField2("city") on a model whose city is "" returns getLines().get(1),
        // the upper subtitle. A null type skips the lookup and gives the same fallback.
        String value = type == null ? null : getDynamicField(type);
        if (value == null || value.isEmpty())
            return getLines().get(line);
        return value;
    }

    public void onClick(BaseActivity activity) {
    }

    public void onClick(BaseActivity activity, int position) {
        // The position is stored first, so an overridden onClick(activity) can read it with
        // getPosition().
        setPosition(position);
        onClick(activity);
    }

    public void onLongClick(BaseActivity activity) {
    }

    public void onLongClick(BaseActivity activity, boolean isMiniPlayer) {
        // The mini-player flag is ignored here; a subclass that needs it overrides this form.
        onLongClick(activity);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void play(BaseActivity activity) {
    }
}
