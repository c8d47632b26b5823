/*
 * Holds decoded chat messages, read through getters named after the wire keys. The defaults mean a
 * message missing a key still gives empty text, type "cht", an empty mention object and no labels.
 * There are no setters, so the fields are filled only by direct field access.
 */
package com.beldetia.radio.mobile.app.studioeast.Player.Model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A chat message as the chat sockets and the chat API send it, under their short keys: n full
 * name, u username, m text, i avatar URL, t type ("cht" chat, "ann" announcement), d ISO date, aId
 * sender account id, k the sender's own key for the message, e mentions, l labels.
 */
public class MessageChatObject {
    String id;
    String radioId;
    String n = "";
    String u = "";
    String m = "";
    String i = "";
    String t = "cht";
    /**
     * Starts as the moment of construction, so a message without a date reads as sent now.
     */
    Date d = new Date();
    String aId;
    String k;
    boolean read;
    EntityChatObject e = new EntityChatObject();
    List<L> l = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getRadioId() {
        return radioId;
    }

    public String getN() {
        return n;
    }

    public String getU() {
        return u;
    }

    public String getM() {
        return m;
    }

    public String getI() {
        return i;
    }

    public String getT() {
        return t;
    }

    public Date getD() {
        return d;
    }

    public String getaId() {
        return aId;
    }

    public String getK() {
        return k;
    }

    public boolean isRead() {
        return read;
    }

    public EntityChatObject getE() {
        return e;
    }

    /**
     * Never null, so a message without labels gives an empty list.
     */
    public List<L> getL() {
        return l == null ? new ArrayList<>() : l;
    }

    /**
     * A label shown beside the sender's name: t its text, b its background, f its text colour.
     */
    public static class L {
        /**
         * Empty by default, so a label missing a key gives empty text rather than null.
         */
        String t = "";
        String b = "";
        String f = "";

        public String getT() {
            return t;
        }

        public String getB() {
            return b;
        }

        public String getF() {
            return f;
        }
    }
}
