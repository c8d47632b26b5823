/*
 * Describes one section of a curation page as the server sends it, and resolves its display
 * properties for the page or for its "more" page through one shared helper. Each display getter
 * takes isOnMorePage and returns the more-page value when it is set, otherwise the page's value.
 * The transient data list keeps the fetched items on the client. childs nests further sections of
 * the same type, so sections form a tree.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.curation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a curation page: its title, how it lays out its items (view type, layout, sizes,
 * text placement, image shape, shadow) on the page and on its "more" page, which fields of the
 * items the rows show, the filter that fetches its items, and child sections. A display property
 * asked for the more page falls back to the page's value when the server sends none; only the
 * more page's view type and layout stay null, for the more page to choose.
 */
public class CurationPagesMetadata extends BaseModel {
    /**
     * Server fields start with defaults such as "list-3", "medium", "left", "outside" and
     * "bottom", so a section missing them can still be laid out; an explicit null sent for one
     * replaces its default.
     */
    @Expose
    String id = "";
    @Expose
    String curationPageId = "";
    @Expose
    String name = "";
    @Expose
    String viewType = "list-3";
    /**
     * Each *OnMore field has no default and is null until the server or a setter fills it; in the
     * matching getter, null means the page's value is used.
     */
    @Expose
    String viewTypeOnMore;
    @Expose
    String layout = "";
    @Expose
    String layoutOnMore;
    @Expose
    String size = "medium";
    @Expose
    String sizeOnMore;
    @Expose
    String textAlign = "left";
    @Expose
    String textAlignOnMore;
    @Expose
    String textPosition = "outside";
    @Expose
    String textPositionOnMore;
    @Expose
    String textVertAlign = "bottom";
    @Expose
    String textVertAlignOnMore;
    @Expose
    boolean imgOutline;
    /**
     * The more-page flags and shadow level are Boolean and Integer, so null can mean unset; a
     * primitive could not tell unset apart from false or 0.
     */
    @Expose
    Boolean imgOutlineOnMore;
    @Expose
    boolean imgRounded;
    @Expose
    Boolean imgRoundedOnMore;
    @Expose
    boolean imgTopRounded;
    @Expose
    Boolean imgTopRoundedOnMore;
    @Expose
    boolean imgBottomRounded;
    @Expose
    Boolean imgBottomRoundedOnMore;
    @Expose
    boolean showShadow;
    @Expose
    Boolean showShadowOnMore;
    @Expose
    int shadowLevel;
    @Expose
    Integer shadowLevelOnMore;
    /**
     * The Java names carry an m prefix, while SerializedName keeps the JSON keys without it, so
     * renaming the fields does not change the wire format.
     */
    @Expose
    @SerializedName("dynamicField1")
    String mDynamicField1;
    @Expose
    @SerializedName("dynamicField2")
    String mDynamicField2;
    @Expose
    @SerializedName("dynamicField3")
    String mDynamicField3;
    /**
     * Both row counts default to 1 when the server omits them.
     */
    @Expose
    @SerializedName("dynamicField1Row")
    int mDynamicField1Row = 1;
    @Expose
    @SerializedName("dynamicField2Row")
    int mDynamicField2Row = 1;
    @Expose
    boolean withTitle = true;
    @Expose
    String titleTextAlign = "left";
    @Expose
    boolean hasMore;
    @Expose
    boolean directDataList;
    @Expose
    boolean actionButtonEnable;
    @Expose
    String actionButtonText = "";
    @Expose
    String actionButtonLink = "";
    /**
     * Starts as an empty DataFilter; getDataFilter recreates it if a null arrives, so callers can
     * chain calls on the result.
     */
    @Expose
    DataFilter dataFilter = new DataFilter();
    @Expose
    List<CurationPagesMetadata> childs = new ArrayList<>();
    /** The section's items once fetched; kept on the client. */
    transient List<? extends BaseModel> data = new ArrayList<>();

    /**
     * Picks onMoreValue only on the more page and only when it is set: onMore(true, null,
     * "medium") gives "medium", onMore(true, "large", "medium") gives "large", and onMore(false,
     * "large", "medium") gives "medium". The boolean and int getters cannot hit a null when they
     * unbox the result, because the fallback is a boxed primitive and the more-page value is
     * chosen only when non-null.
     */
    private static <T> T onMore(boolean isOnMorePage, T onMoreValue, T value) {
        return isOnMorePage && onMoreValue != null ? onMoreValue : value;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurationPageId() {
        return curationPageId;
    }

    public String getName() {
        return name;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * Returns the raw value, null when unset, with no fallback to viewType.
     */
    public String getViewTypeOnMore() {
        return viewTypeOnMore;
    }

    public void setViewTypeOnMore(String viewTypeOnMore) {
        this.viewTypeOnMore = viewTypeOnMore;
    }

    /**
     * The layout on the page, or on the more page (null there until one is set).
     */
    public String getLayout(boolean isOnMorePage) {
        // Has no onMore fallback, so the page's layout never carries over to the more page.
        return isOnMorePage ? layoutOnMore : layout;
    }

    public void setLayoutOnMore(String layoutOnMore) {
        this.layoutOnMore = layoutOnMore;
    }

    public String getSize(boolean isOnMorePage) {
        return onMore(isOnMorePage, sizeOnMore, size);
    }

    public String getTextAlign(boolean isOnMorePage) {
        return onMore(isOnMorePage, textAlignOnMore, textAlign);
    }

    public String getTextPosition(boolean isOnMorePage) {
        return onMore(isOnMorePage, textPositionOnMore, textPosition);
    }

    public String getTextVertAlign(boolean isOnMorePage) {
        return onMore(isOnMorePage, textVertAlignOnMore, textVertAlign);
    }

    public boolean isImgOutline(boolean isOnMorePage) {
        return onMore(isOnMorePage, imgOutlineOnMore, imgOutline);
    }

    public boolean isImgRounded(boolean isOnMorePage) {
        return onMore(isOnMorePage, imgRoundedOnMore, imgRounded);
    }

    public boolean isImgTopRounded(boolean isOnMorePage) {
        return onMore(isOnMorePage, imgTopRoundedOnMore, imgTopRounded);
    }

    public boolean isImgBottomRounded(boolean isOnMorePage) {
        return onMore(isOnMorePage, imgBottomRoundedOnMore, imgBottomRounded);
    }

    public boolean isShowShadow(boolean isOnMorePage) {
        return onMore(isOnMorePage, showShadowOnMore, showShadow);
    }

    /**
     * With shadowLevel 2 and shadowLevelOnMore null, both pages get 2; with shadowLevelOnMore 0,
     * the more page gets 0, because 0 is set and not null.
     */
    public int getShadowLevel(boolean isOnMorePage) {
        return onMore(isOnMorePage, shadowLevelOnMore, shadowLevel);
    }

    public String getmDynamicField1() {
        return mDynamicField1;
    }

    public String getmDynamicField2() {
        return mDynamicField2;
    }

    public String getmDynamicField3() {
        return mDynamicField3;
    }

    public int getmDynamicField1Row() {
        return mDynamicField1Row;
    }

    public int getmDynamicField2Row() {
        return mDynamicField2Row;
    }

    public boolean isWithTitle() {
        return withTitle;
    }

    public String getTitleTextAlign() {
        // An explicit null from the server reads as "left", the same as the field's default.
        return titleTextAlign == null ? "left" : titleTextAlign;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isDirectDataList() {
        return directDataList;
    }

    public boolean isActionButtonEnable() {
        return actionButtonEnable;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public String getActionButtonLink() {
        // An explicit null reads as an empty string, so callers can test isEmpty directly;
        // actionButtonText has no such guard.
        return actionButtonLink == null ? "" : actionButtonLink;
    }

    public DataFilter getDataFilter() {
        // Lazily replaces a null filter, so the method always returns an object, and later calls
        // see the same instance.
        if (dataFilter == null)
            dataFilter = new DataFilter();
        return dataFilter;
    }

    public List<CurationPagesMetadata> getChilds() {
        return childs;
    }

    public List<? extends BaseModel> getData() {
        // data is transient, so Gson's default settings neither write nor fill it; this guard also
        // covers setData(null), which the setter accepts.
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    /**
     * Stores the list as given, without copying, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<? extends BaseModel> data) {
        this.data = data;
    }
}
