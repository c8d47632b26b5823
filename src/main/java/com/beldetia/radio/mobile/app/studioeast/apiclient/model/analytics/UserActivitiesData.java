/*
 * One history entry, filled through setters and extending BaseModel so it can sit in the same
 * lists as other models. Its BaseModel id is the content's id, not an id of the activity, so two
 * activities on the same content report the same id. The content object itself is kept as a
 * ModelWithAction.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.analytics;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.BaseModel;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;

import java.util.Date;

/**
 * One activity of the history: what was done (status) to which content, in which app, and
 * when (ts; tsl is the position reached, in milliseconds).
 */
public class UserActivitiesData extends BaseModel {
    @Expose
    String contentType;
    @Expose
    String contentId;
    @Expose
    String app;
    @Expose
    String appId;
    /**
     * A long; e.g. 90000 stands for a position 90 seconds in.
     */
    @Expose
    long tsl;
    @Expose
    String status;
    /**
     * Date fields are parsed by whatever serializer fills them; this class only stores the result.
     */
    @Expose
    Date ts;
    @Expose
    ModelWithAction content;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTsl(long tsl) {
        this.tsl = tsl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }

    public ModelWithAction getContent() {
        return content;
    }

    public void setContent(ModelWithAction content) {
        this.content = content;
    }

    /**
     * Returns contentId instead of an id of its own, so getId is null until setContentId is
     * called.
     */
    @Override
    public String getId() {
        return contentId;
    }
}
