/*
 * Collapses to a fixed number of lines with an end ellipsis, and each tap switches between that
 * limit and none. The collapsed count is fixed at construction from the layout's maxLines. Setting
 * new text always folds the view back.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for long messages: it shows its first lines (android:maxLines, else 4) ending in
 * "…", and a tap shows the whole text or folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 4;

    /**
     * Read once; e.g. android:maxLines="2" keeps 2.
     */
    private final int collapsedLines;
    private boolean expanded = false;

    public ExpandableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        // A limit of 0 or less, or Integer.MAX_VALUE, counts as no limit and gives 4.
        collapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        // Integer.MAX_VALUE lifts the line limit while expanded.
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }

    /**
     * New text, as when a recycled row is bound again, starts folded.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's own constructor may call this before this class's fields are set. expanded is
        // still false then, so the unset collapsedLines is never applied.
        super.setText(text, type);
        if (expanded) {
            expanded = false;
            setMaxLines(collapsedLines);
        }
    }
}
