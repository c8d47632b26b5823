/*
 * Stand-in for the showmoretextview library's com.skyhope.showmoretextview.ShowMoreTextView (the
 * registry doesn't serve it): a TextView that cuts its text to the showing lines and ends it with
 * a tappable "show more" label; tapped, it shows the whole text ending with a "show less" label.
 */
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {

    private CharSequence fullText;
    private boolean expanded;
    private boolean showing;
    private int showingLine;
    private String showMoreText;
    private String showLessText;
    private int showMoreColor;
    private int showLessColor;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showingLine = 1;
        showMoreText = "Show more";
        showLessText = "Show less";
        showMoreColor = getCurrentTextColor();
        showLessColor = getCurrentTextColor();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!showing) {
            fullText = text;
            expanded = false;
        }
        super.setText(text, type);
        if (!showing && showMoreText != null) show();
    }

    public void setShowingLine(int showingLine) {
        this.showingLine = showingLine;
        show();
    }

    public void addShowMoreText(String showMoreText) {
        this.showMoreText = showMoreText;
        show();
    }

    public void addShowLessText(String showLessText) {
        this.showLessText = showLessText;
        show();
    }

    public void setShowMoreColor(int color) {
        this.showMoreColor = color;
        show();
    }

    public void setShowLessTextColor(int color) {
        this.showLessColor = color;
        show();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::show);
    }

    /** Lays the full text out at the view's width and shows it cut or whole with its label. */
    private void show() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (fullText == null || width <= 0 || showingLine < 1) return;
        CharSequence shown;
        if (lineCount(fullText, width) <= showingLine) {
            shown = fullText;
        } else if (expanded) {
            shown = withLabel(fullText, " ", showLessText, showLessColor);
        } else {
            Layout layout = layout(fullText, width);
            int end = layout.getLineEnd(showingLine - 1);
            CharSequence cut;
            do {
                cut = withLabel(fullText.subSequence(0, end).toString().trim(), "... ", showMoreText, showMoreColor);
                end--;
            } while (end > 0 && lineCount(cut, width) > showingLine);
            shown = cut;
        }
        showing = true;
        super.setText(shown, BufferType.SPANNABLE);
        showing = false;
    }

    private CharSequence withLabel(CharSequence text, String gap, String label, final int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(gap);
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                show();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private Layout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
