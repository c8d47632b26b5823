/*
 * Models a shared document as Gson reads it and as Parceler carries it, and plugs it into the
 * ModelWithAction list and action machinery. getLines fills the three text rows a list item shows,
 * and getImages and getImage never return null. A tap opens the document screen by id, and a long
 * press opens an action dialog that receives a parcelled copy of this object. The number 25 goes
 * both to ModelContract.getSearchString and to ActionDialog, so the two must stay in step if it
 * changes.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.ModelContract;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.dialog.ActionDialog;
import com.beldetia.radio.mobile.app.studioeast.document.FragmentDocument;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A shared document: the stored file (container is its extension, content its URL, key and
 * provider where storage keeps it) with a title, caption and cover image.
 */
@Parcel
public class Document extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    String name = "";
    @Expose
    String caption = "";
    @Expose
    String container = "";
    @Expose
    String content = "";
    @Expose
    String mimeType = "";
    @Expose
    String keyId;
    @Expose
    long fileSize;
    @Expose
    String provider;
    @Expose
    String image = "";
    @Expose
    String accountId = "";
    /**
     * The JSON key is isPrivate; the field is named mPrivate and read through getPrivate.
     */
    @Expose
    @SerializedName("isPrivate")
    boolean mPrivate;
    /**
     * Gson maps the key createdAt onto createAt, so the getter keeps the shorter name.
     */
    @Expose
    @SerializedName("createdAt")
    Date createAt;
    @Expose
    Account owner;
    @Expose
    Images images = new Images();

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption;
    }

    public String getContainer() {
        return container;
    }

    public String getContent() {
        return content;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getKeyId() {
        return keyId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getProvider() {
        return provider;
    }

    public String getImage() {
        // An explicit JSON null for image would replace the "" default; this hands callers "" in
        // that case.
        return image == null ? "" : image;
    }

    public String getAccountId() {
        return accountId;
    }

    public boolean getPrivate() {
        return mPrivate;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public Account getOwner() {
        return owner;
    }

    @Override
    public Images getImages() {
        // The empty set handed out for a null field is new on each call and not stored back, so
        // changes made to it are not kept.
        if (images == null)
            return new Images();
        return images;
    }

    @Override
    public List<CharSequence> getLines() {
        // set only replaces existing slots, so super.getLines must return a mutable list with at
        // least three entries or set throws.
        List<CharSequence> lines = super.getLines();
        lines.set(0, getName());
        // An absent owner leaves the second row empty instead of failing.
        lines.set(1, owner == null ? "" : owner.getFullName());
        lines.set(2, getCaption());
        return lines;
    }

    @Override
    public String getOwnerId() {
        // The owner id comes from accountId, not from owner, so it is available even when the
        // owner object was not sent.
        return getAccountId();
    }

    @Override
    public String getContentTypeString() {
        return ModelContract.getSearchString(25);
    }

    @Override
    public void onClick(BaseActivity activity) {
        // Only the id is passed to the document screen.
        activity.startFragment(FragmentDocument.newInstance(getId()));
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Parcels.wrap with the class argument wraps this object as a Document; the dialog is
        // shown under the tag "dialog".
        ActionDialog.newInstance(25, Parcels.wrap(Document.class, this))
                .show(activity.getSupportFragmentManager(), "dialog");
    }
}
