/*
 * Binds the seven views of a customer sign-off row into a
 * PmMyProjectsAdapter.ViewHolderCustomerSignOff and releases them on unbind. The constructor
 * resolves each id under the source view, casts the view and stores it on the holder. unbind nulls
 * those fields and then its own target, so it works once per binder.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class PmMyProjectsAdapter$ViewHolderCustomerSignOff_ViewBinding<T extends PmMyProjectsAdapter.ViewHolderCustomerSignOff> implements Unbinder {
    protected T target;

    public PmMyProjectsAdapter$ViewHolderCustomerSignOff_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is missing from source or has the wrong view class.
        target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
        target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", CustomTextView.class);
        target.tvSalesIncharge = Utils.findRequiredViewAsType(source, R.id.tvSalesIncharge, "field 'tvSalesIncharge'", CustomTextView.class);
        target.tvMilestoneName = Utils.findRequiredViewAsType(source, R.id.tvMilestoneName, "field 'tvMilestoneName'", CustomTextView.class);
        target.tvMilestoneCompletionDate = Utils.findRequiredViewAsType(source, R.id.tvMilestoneCompletionDate, "field 'tvMilestoneCompletionDate'", CustomTextView.class);
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. The target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClient = null;
        target.tvProjectName = null;
        target.tvPin = null;
        target.tvSalesIncharge = null;
        target.tvMilestoneName = null;
        target.tvMilestoneCompletionDate = null;
        target.cvParent = null;

        // Cleared after the fields so the binder holds nothing and a repeat call hits the check
        // above.
        this.target = null;
    }
}
