/*
 * Fills the view fields of a PmMyProjectsAdapter.ViewHolderAssignedPin from an inflated row, and
 * later clears them. The constructor looks up each view by resource id under the source view and
 * stores the typed result on the holder. unbind reverses this: it nulls the same fields, then
 * drops the target reference. The binder must be built before the adapter reads any field, and
 * unbind may run only once per binder.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class PmMyProjectsAdapter$ViewHolderAssignedPin_ViewBinding<T extends PmMyProjectsAdapter.ViewHolderAssignedPin> implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, and that null is how a repeated unbind call is
     * detected.
     */
    protected T target;

    public PmMyProjectsAdapter$ViewHolderAssignedPin_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife finds the view by id under source and casts it to the given class. It throws
        // IllegalStateException naming the quoted field if the id is absent or the view has
        // another type, so a faulty layout fails when the holder is built rather than on first
        // use.
        target.tvSalesPerson = Utils.findRequiredViewAsType(source, R.id.tvSalesPerson, "field 'tvSalesPerson'", CustomTextView.class);
        target.llSalesPerson = Utils.findRequiredViewAsType(source, R.id.llSalesPerson, "field 'llSalesPerson'", LinearLayout.class);
        target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
        target.llClient = Utils.findRequiredViewAsType(source, R.id.llClient, "field 'llClient'", LinearLayout.class);
        target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", CustomTextView.class);
        target.llPin = Utils.findRequiredViewAsType(source, R.id.llPin, "field 'llPin'", LinearLayout.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
        target.llProjectType = Utils.findRequiredViewAsType(source, R.id.llProjectType, "field 'llProjectType'", LinearLayout.class);
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSalesPerson = null;
        target.llSalesPerson = null;
        target.tvClient = null;
        target.llClient = null;
        target.tvPin = null;
        target.llPin = null;
        target.tvProjectType = null;
        target.llProjectType = null;
        target.cvParent = null;

        // Dropping the target releases the holder and arms the null check above for any later
        // call.
        this.target = null;
    }
}
