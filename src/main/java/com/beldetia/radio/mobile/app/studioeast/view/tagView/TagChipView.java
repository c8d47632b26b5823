/*
 * Material chip that carries the Tag it shows, so TagView's close-icon handler can tell which tag
 * to drop from its selection.
 */
package com.beldetia.radio.mobile.app.studioeast.view.tagView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Tag;

class TagChipView extends Chip {

    private Tag tag;

    public TagChipView(Context context, Tag tag) {
        super(context);
        this.tag = tag;
    }

    public TagChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides View.getTag to return the Tag passed to the first constructor. Chips built from
     * XML return null, and values stored with setTag are not returned here.
     */
    @Override
    public Tag getTag() {
        return tag;
    }

}
