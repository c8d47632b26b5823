/*
 * Material chip that keeps the UserTagModel it shows, so UserTagView's close-icon handler can
 * remove that user from the selection. getAccount returns null for chips inflated from XML.
 */
package com.beldetia.radio.mobile.app.studioeast.view.userTagView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

class UserTagChipView extends Chip {
    private UserTagModel account;

    public UserTagChipView(Context context, UserTagModel account) {
        super(context);
        this.account = account;
    }

    public UserTagChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTagChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserTagModel getAccount() {
        return account;
    }
}
