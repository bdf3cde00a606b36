/*
 * Binds the thirteen views of an on-going project row into a
 * PmMyProjectsAdapter.ViewHolderOnGoing, and clears them on unbind. The constructor resolves every
 * id under the source view, casts the view to its declared class and assigns it to the matching
 * holder field. The adapter then writes text and visibility straight into those fields. unbind
 * nulls each field and then the target, so a binder can be unbound exactly once.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class PmMyProjectsAdapter$ViewHolderOnGoing_ViewBinding<T extends PmMyProjectsAdapter.ViewHolderOnGoing> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Its null state is the only record that
     * unbinding already happened.
     */
    protected T target;

    public PmMyProjectsAdapter$ViewHolderOnGoing_ViewBinding(T target, View source) {
        this.target = target;

        target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
        target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", CustomTextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
        // The field name suggests invoiced dollars, but the adapter fills it from the model's
        // revenue value. The binding only ties the id to the field.
        target.tvInvoiceRaisedUSD = Utils.findRequiredViewAsType(source, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
        target.tvTimeLoggedBy = Utils.findRequiredViewAsType(source, R.id.tvTimeLoggedBy, "field 'tvTimeLoggedBy'", CustomTextView.class);
        target.tvTotalHrs = Utils.findRequiredViewAsType(source, R.id.tvTotalHrs, "field 'tvTotalHrs'", CustomTextView.class);
        target.tvYesterdayHrs = Utils.findRequiredViewAsType(source, R.id.tvYesterdayHrs, "field 'tvYesterdayHrs'", CustomTextView.class);
        target.tvQuarterReview = Utils.findRequiredViewAsType(source, R.id.tvQuarterReview, "field 'tvQuarterReview'", CustomTextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
        // Both weekly-status labels are bound because onBindViewHolder always shows one and hides
        // the other. Missing either id makes this constructor throw IllegalStateException.
        target.tvWeeklyStatus = Utils.findRequiredViewAsType(source, R.id.tvWeeklyStatus, "field 'tvWeeklyStatus'", CustomTextView.class);
        target.tvEditWeeklyStatus = Utils.findRequiredViewAsType(source, R.id.tvEditWeeklyStatus, "field 'tvEditWeeklyStatus'", CustomTextView.class);
        // The card is the whole-row click target the adapter uses for onOpenProject.
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws rather than nulling fields of a holder it
        // no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClient = null;
        target.tvProjectName = null;
        target.tvPin = null;
        target.tvProjectType = null;
        target.tvInvoiceRaisedUSD = null;
        target.tvTimeLoggedBy = null;
        target.tvTotalHrs = null;
        target.tvYesterdayHrs = null;
        target.tvQuarterReview = null;
        target.tvStatus = null;
        target.tvWeeklyStatus = null;
        target.tvEditWeeklyStatus = null;
        target.cvParent = null;

        // Forgetting the holder last leaves no reference from the binder to the row's views.
        this.target = null;
    }
}
