/*
 * Extends the AppCompat spinner so that setting the selection to the already selected position
 * still calls the item-selected listener, which the base spinner skips for an unchanged position.
 */
package com.elrotra.hrinnova.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {


    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setSelection(int position) {
        // Compared before calling super, since afterwards the selected position equals the
        // argument in every case.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        // Re-selecting the current item still notifies the listener
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Same re-notification as the one-argument overload, with the animate flag passed through
        // to super.
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
