/*
 * Draws a full faint circle and, over it, an arc whose sweep is the progress share of 360 degrees.
 * Both sit inside the largest square that fits the padded view. The paints are made once in the
 * constructor. setProgress stores a clamped value and asks for a redraw. onDraw recomputes the
 * square every time, so size and padding changes need no extra handling.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.ColorHelpers;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100, in the theme's
 * primary colour over a faint track of the same colour.
 */
public class CircularProgressBar extends View {

    /**
     * Progress scale; 100 is a full ring.
     */
    private static final int MAX = 100;
    /**
     * Ring thickness in dp, turned into pixels by the display density.
     */
    private static final float STROKE_DP = 4f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw so onDraw allocates nothing.
     */
    private final RectF bounds = new RectF();
    private int progress = 0;

    public CircularProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public CircularProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // E.g. at density 3, 4 dp become 12 px.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_DP, getResources().getDisplayMetrics());
        int color = ThemeHelper.getColorAttr(context, R.attr.colorPrimary);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ColorHelpers.adjustAlpha(color, 0.2f));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets rounded ends; the track is a closed circle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(color);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so the oval is pulled in by half the stroke width to
        // keep the whole ring inside the square.
        float inset = progressPaint.getStrokeWidth() / 2;
        // The smaller padded side keeps the ring circular, and the two lines below centre the
        // square. Example: a 200 by 120 view with no padding and a 12 px stroke gives size 120,
        // left 40, top 0 and bounds 46, 6, 154, 114.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawOval(bounds, trackPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise. The float 360f keeps the division
        // fractional, so 25 gives 90 degrees and 33 gives 118.8.
        canvas.drawArc(bounds, -90, 360f * progress / MAX, false, progressPaint);
    }
}
