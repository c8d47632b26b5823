/*
 * Stand-in for the readmore library's id.styatmoko.readmore.ReadMore (the registry doesn't serve
 * it): a TextView that shows its text cut to a few lines with an ellipsis; a tap shows the whole
 * text and another tap cuts it again. getText gives the whole text as a String.
 */
package id.styatmoko.readmore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMore extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private final int collapsedLines;
    private boolean expanded;

    public ReadMore(Context context) {
        this(context, null);
    }

    public ReadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A maxLines given in the layout sets the cut.
        collapsedLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : COLLAPSED_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(collapsedLines);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        });
    }

    @Override
    public String getText() {
        CharSequence text = super.getText();
        return text == null ? null : text.toString();
    }
}
