/*
 * Models a hashtag as Gson reads it, with its term in the inner Term object t; TagCreate reuses
 * the same shape for the reply to creating one. mode is set on the client only.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;

/**
 * A hashtag: its id and term (name and slug). mode is how the tag view shows it and stays on the
 * client.
 */
public class Tag {
    @Expose
    String id = "";
    /**
     * t is null when the JSON omits the term, so callers check it before reading the name or slug.
     */
    @Expose
    Term t;
    /**
     * transient keeps mode out of Gson's reading and writing, so it starts at 0 and holds only
     * what the client sets.
     */
    transient int mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Term getT() {
        return t;
    }

    public void setT(Term t) {
        this.t = t;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The tag's name and slug.
     */
    public class Term {
        @Expose
        String name = "";
        @Expose
        String slug = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }
    }
}
