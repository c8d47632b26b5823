/*
 * Holds a list of mention entries as plain data, each with an id, a list of integer positions and
 * a string u. Lists and strings start empty rather than null until a setter replaces them.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntityChatObject {

    List<MentionChatObject> m = new ArrayList<>();

    public List<MentionChatObject> getM() {
        return m;
    }

    public void setM(List<MentionChatObject> m) {
        this.m = m;
    }

    public class MentionChatObject{

        String id = "";

        /**
         * Only this field carries Gson annotations, mapping it to the JSON key "ix"; the other
         * fields have none.
         */
        @Expose
        @SerializedName("ix")
        List<Integer> ix = new ArrayList<>();

        String u = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Integer> getIx() {
            return ix;
        }

        public void setIx(List<Integer> ix) {
            this.ix = ix;
        }

        public String getU() {
            return u;
        }

        public void setU(String u) {
            this.u = u;
        }
    }
}
