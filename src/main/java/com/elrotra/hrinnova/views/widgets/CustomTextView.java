/*
 * Text view that reads a font name from its layout attributes during construction and applies the
 * typeface AppUtils.loadTypeface returns for that name.
 */
package com.elrotra.hrinnova.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrotra.hrinnova.R;

import app.util.AppUtils;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        // Attributes are resolved against the R.styleable.CustomTextView set, so only attributes
        // declared there are read.
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTextView);
        // Index 0 is the first attribute of R.styleable.CustomTextView, and getString returns
        // null when the layout does not set it.
        final Typeface typeface = AppUtils
                .loadTypeface(context, styledAttrs.getString(0));
        setTypeface(typeface);
        // Recycled after the font name has been read, since a TypedArray must not be used once
        // recycled.
        styledAttrs.recycle();
    }
}
