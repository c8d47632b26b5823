/*
 * Models one category as Gson reads it and Parceler carries it, and hooks it into ModelWithAction
 * so it can sit in content lists. getLines puts the term name on the first row, getImages never
 * returns null, and a tap opens TtxFragment with this object. Children arrive two ways, child as
 * ids and children as full objects, and nothing here keeps the two lists in step. The inner Term
 * goes through TermConverter, which writes a presence flag and then the name and slug.
 */
package com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity;

import com.google.gson.annotations.Expose;
import com.beldetia.radio.mobile.app.studioeast.BaseActivity;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.ModelWithAction;
import com.beldetia.radio.mobile.app.studioeast.home.fragment.TtxFragment;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConverter;
import org.parceler.ParcelPropertyConverter;

/**
 * A taxonomy term (a category) that content is filed under: its term (name and slug), colour,
 * images and child categories. child holds the children's ids, children the children themselves.
 */
@Parcel
public class TtxModel extends ModelWithAction {
    @Expose
    String id = "";
    @Expose
    @ParcelPropertyConverter(TermConverter.class)
    Term t;
    @Expose
    String color = "";
    @Expose
    Images images = new Images();
    @Expose
    List<String> child = new ArrayList<>();
    @Expose
    List<TtxModel> children = new ArrayList<>();

    @Override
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

    /**
     * The colour as "#rrggbb"; "" when the term has none.
     */
    public String getColor() {
        // Guards against an explicit JSON null, so callers can test isEmpty alone.
        return color == null ? "" : color;
    }

    public List<String> getChild() {
        return child;
    }

    public List<TtxModel> getChildren() {
        return children;
    }

    @Override
    public Images getImages() {
        // As in Document.getImages, the empty set is new on each call and not stored back.
        if (images == null)
            return new Images();
        return images;
    }

    @Override
    public List<CharSequence> getLines() {
        List<CharSequence> lines = super.getLines();
        // Without a term the first row keeps whatever super.getLines put there.
        if (t != null)
            lines.set(0, t.getName());
        return lines;
    }

    @Override
    public void onClick(BaseActivity activity) {
        // The whole model is passed, not just the id, so the fragment receives the term, colour
        // and children with it.
        activity.startFragment(TtxFragment.newInstance(this));
    }

    /**
     * The term's name and its slug (the name as it stands in URLs).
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

    /**
     * Parcels a Term as its name and slug (Term is an inner class, which Parceler cannot build).
     */
    public static class TermConverter implements ParcelConverter<Term> {
        @Override
        public void toParcel(Term input, android.os.Parcel parcel) {
            // The leading int flags presence, 0 for null and 1 for a term; fromParcel reads in the
            // same order, so the two methods must change together.
            parcel.writeInt(input == null ? 0 : 1);
            if (input != null) {
                parcel.writeString(input.name);
                parcel.writeString(input.slug);
            }
        }

        @Override
        public Term fromParcel(android.os.Parcel parcel) {
            if (parcel.readInt() == 0)
                return null;
            // An inner Term needs an enclosing TtxModel to be created; a throwaway one serves,
            // since Term reads no fields of its outer object.
            Term term = new TtxModel().new Term();
            // Read in the order toParcel wrote them: name, then slug.
            term.name = parcel.readString();
            term.slug = parcel.readString();
            return term;
        }
    }
}
