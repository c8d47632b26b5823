/*
 * Builds a rounded, raised card that shows a label and an icon, configured from XML attributes.
 * The two-argument constructor reads the platform text size and text, then the custom icon and
 * bold settings, inflates the layout into the card and keeps its clickable child so that listeners
 * can be forwarded to it.
 */
package com.beldetia.radio.mobile.app.studioeast.Custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.FontHelper;

public class ButtonRightIcon extends CardView {

    View toClick;

    public ButtonRightIcon(Context context) {
        super(context);
    }

    public ButtonRightIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int[] attribute = new int[]{android.R.attr.textSize,
                android.R.attr.src,
                android.R.attr.text};
        // Values are read by their index in the attribute array, so index 0 is textSize and 2 is
        // text; reordering the array changes what each getter returns.
        TypedArray a = context.obtainStyledAttributes(attrs, attribute);

        CharSequence text = a.getText(2);
        // Without a textSize attribute, the size defaults to 14sp in pixels, e.g. 28 px at a
        // scaled density of 2, so setTextSize later uses pixel units.
        int textSize = a.getDimensionPixelSize(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, Resources.getSystem().getDisplayMetrics()));
        a.recycle();

        // Index 0 is read as the icon resource and index 1 as the bold flag, which defaults to
        // false.
        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonRightIcon, 0, 0);
        int imgId = a.getResourceId(0, -1);
        boolean setBold = a.getBoolean(1, false);
        a.recycle();

        // With attachToRoot true, inflate returns this card, so the lookups below search its new
        // children.
        View v = LayoutInflater.from(context).inflate(R.layout.button_right_icon, ButtonRightIcon.this, true);
        TextView vText = v.findViewById(R.id.tvName);
        vText.setText(text);
        vText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if(setBold)
            FontHelper.Bold(getContext(), vText);
        ((ImageView) v.findViewById(R.id.imgIcon)).setImageResource(imgId);

        // Here 10dp becomes 20 px at a density of 2.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        this.setRadius(radius);

        float elevation = 8.0F;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(elevation);


        toClick = v.findViewById(R.id.toClick);
    }

    public ButtonRightIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clicks register on the inflated toClick child instead of the card itself.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        toClick.setOnClickListener(l);
    }
}
