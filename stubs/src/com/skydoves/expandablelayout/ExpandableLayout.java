/*
 * Stand-in for skydoves' com.skydoves.expandablelayout.ExpandableLayout (the registry doesn't
 * serve the library): a vertical layout whose first child is the header that is always shown;
 * tapping it shows or hides the children below it. It starts collapsed.
 */
package com.skydoves.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header and body are this layout's own children here, while the library inflates them
        // from its expandable_parentLayout and expandable_secondLayout attributes.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(v -> {
                expanded = !expanded;
                showBody();
            });
        }
        showBody();
    }

    private void showBody() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
