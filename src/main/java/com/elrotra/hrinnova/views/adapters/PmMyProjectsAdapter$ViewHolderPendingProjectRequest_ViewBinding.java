/*
 * Binds ten views of a pending project request row into a
 * PmMyProjectsAdapter.ViewHolderPendingProjectRequest. These are seven text views, accept and
 * reject image buttons, and the card. The constructor resolves each id under the source view and
 * assigns the cast view to the holder. The adapter then sets text and attaches click listeners
 * through those fields. unbind nulls every field and then the target, so it is valid once per
 * binder.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class PmMyProjectsAdapter$ViewHolderPendingProjectRequest_ViewBinding<T extends PmMyProjectsAdapter.ViewHolderPendingProjectRequest> implements Unbinder {
    /**
     * Holder being filled. Null after unbind, which blocks a repeat call.
     */
    protected T target;

    public PmMyProjectsAdapter$ViewHolderPendingProjectRequest_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source or holds a different view class.
        target.tvEmpID = Utils.findRequiredViewAsType(source, R.id.tvEmpID, "field 'tvEmpID'", CustomTextView.class);
        target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tvEmployee, "field 'tvEmployee'", CustomTextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
        target.tvRequestedDate = Utils.findRequiredViewAsType(source, R.id.tvRequestedDate, "field 'tvRequestedDate'", CustomTextView.class);
        target.tvStartDateByEmployee = Utils.findRequiredViewAsType(source, R.id.tvStartDateByEmployee, "field 'tvStartDateByEmployee'", CustomTextView.class);
        target.tvEndDateByEmployee = Utils.findRequiredViewAsType(source, R.id.tvEndDateByEmployee, "field 'tvEndDateByEmployee'", CustomTextView.class);
        target.tvUtilizationByEmployee = Utils.findRequiredViewAsType(source, R.id.tvUtilizationByEmployee, "field 'tvUtilizationByEmployee'", CustomTextView.class);
        // The buttons are cast to ImageButton, so the layout must declare these ids as ImageButton
        // or a subclass. A plain Button fails the cast check.
        target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", ImageButton.class);
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", ImageButton.class);
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind. The first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvEmpID = null;
        target.tvEmployee = null;
        target.tvProjectName = null;
        target.tvRequestedDate = null;
        target.tvStartDateByEmployee = null;
        target.tvEndDateByEmployee = null;
        target.tvUtilizationByEmployee = null;
        target.btnAccept = null;
        target.btnReject = null;
        target.cvParent = null;

        // Dropped last, so the binder no longer reaches the holder or its buttons.
        this.target = null;
    }
}
