/*
 * Parsed comment whose setters change the message, edited flag, reply count, contentId, author and
 * display mode in place. getImages and getLines read from the nested AccountComment author. When
 * the author is null, they fall back to an empty Images or to the base line.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.feed.AccountComment;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * A comment on a content or a post (contentType and contentId say which), with its author and
 * reply count. mode is how the comment lists show the row and stays on the client. Its lines are
 * the author's name and the message, which a report names.
 */
@Parcel
public class Comment extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    String accountId = "";
    @Expose
    String contentId = "";
    @Expose
    String contentType = "";
    @Expose
    String message = "";
    /**
     * Primitive, so a missing key reads as 0.
     */
    @Expose
    int replyCount;
    @Expose
    boolean edited;
    /**
     * createdAt and updatedAt have no default and are null when the JSON omits them.
     */
    @Expose
    Date createdAt;
    @Expose
    Date updatedAt;
    @Expose
    AccountComment account = new AccountComment();
    int mode;

    @Override
    public String getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * When the comment was last changed; its creation time if it never was.
     */
    public Date getUpdatedAt() {
        return updatedAt != null ? updatedAt : createdAt;
    }

    public AccountComment getAccount() {
        return account;
    }

    public void setAccount(AccountComment account) {
        this.account = account;
    }

    @Override
    public Images getImages() {
        // A null author gives a new empty Images rather than null.
        return account == null ? new Images() : account.getImages();
    }

    @Override
    public List<CharSequence> getLines() {
        List<CharSequence> lines = super.getLines();
        if (account != null)
            lines.set(0, account.getFullName());
        lines.set(1, getMessage());
        return lines;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
