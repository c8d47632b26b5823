/*
 * Builds itself in code: the constructor reads three standard attributes from the XML, then adds a
 * label and an edit text one above the other. Callers read and write the field through getText and
 * setText. The label is fixed once it is built.
 */
package com.beldetia.radio.mobile.app.studioeast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.helper.ThemeHelper;

/**
 * A form field: a small label (the layout's android:hint) above an edit text that takes the
 * layout's android:inputType and android:text.
 */
public class EditTextTopLabel extends LinearLayout {

    /**
     * Both views are made only in the two-argument constructor, which the one-argument one reaches
     * through this(context, null).
     */
    private TextView label;
    private AppCompatEditText editText;

    public EditTextTopLabel(@NonNull Context context) {
        this(context, null);
    }

    public EditTextTopLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Read by index: 0 text, 1 hint, 2 inputType.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.text,
                android.R.attr.hint,
                android.R.attr.inputType});
        // The hint becomes the label above the field, not a hint inside the edit text.
        CharSequence labelText = a.getText(1);
        // Without android:inputType the field takes plain text.
        int inputType = a.getInt(2, InputType.TYPE_CLASS_TEXT);
        CharSequence text = a.getText(0);
        // Every value is copied out first, since the TypedArray must not be read after recycle.
        a.recycle();

        label = new AppCompatTextView(context);
        label.setText(labelText);
        // The label's size is fixed at 12sp and its colour comes from the theme's colorText3.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setTextColor(ThemeHelper.getColorAttr(context, R.attr.colorText3));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new AppCompatEditText(context);
        editText.setInputType(inputType);
        editText.setText(text);
        editText.setTextColor(ThemeHelper.getColorAttr(context, R.attr.colorText1));
        // Added second, so in the vertical layout it sits under the label.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The typed text; empty, never null.
     */
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
