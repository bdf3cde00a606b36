/*
 * Binds fifteen views of an on-hold project row into a PmMyProjectsAdapter.ViewHolderOnHold. The
 * views are a text view and a LinearLayout for each of seven values, plus the card. The
 * constructor resolves each id under the source view, casts it and stores it on the holder. The
 * adapter reads only the text views and the card. unbind nulls every field, including the layouts,
 * and then its own target. A second call then throws, so each binder supports one bind/unbind
 * cycle.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class PmMyProjectsAdapter$ViewHolderOnHold_ViewBinding<T extends PmMyProjectsAdapter.ViewHolderOnHold> implements Unbinder {
    /**
     * Holder being filled. When it is null, unbind has already run.
     */
    protected T target;

    public PmMyProjectsAdapter$ViewHolderOnHold_ViewBinding(T target, View source) {
        this.target = target;

        // Text views and their LinearLayout containers are resolved in pairs. Each lookup throws
        // IllegalStateException naming the quoted field if the row lacks that id or it has a
        // different view class. A layout without any of the seven container ids fails here even
        // though the adapter never reads the containers.
        target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
        target.llClient = Utils.findRequiredViewAsType(source, R.id.llClient, "field 'llClient'", LinearLayout.class);
        target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", CustomTextView.class);
        target.llPin = Utils.findRequiredViewAsType(source, R.id.llPin, "field 'llPin'", LinearLayout.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
        target.tvInvoiceRaisedUSD = Utils.findRequiredViewAsType(source, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
        target.llInvoiceRaisedUSD = Utils.findRequiredViewAsType(source, R.id.llInvoiceRaisedUSD, "field 'llInvoiceRaisedUSD'", LinearLayout.class);
        target.tvTotalTimesheetHrs = Utils.findRequiredViewAsType(source, R.id.tvTotalTimesheetHrs, "field 'tvTotalTimesheetHrs'", CustomTextView.class);
        target.llTotalTimesheetHrs = Utils.findRequiredViewAsType(source, R.id.llTotalTimesheetHrs, "field 'llTotalTimesheetHrs'", LinearLayout.class);
        target.tvLastActivity = Utils.findRequiredViewAsType(source, R.id.tvLastActivity, "field 'tvLastActivity'", CustomTextView.class);
        target.llLastActivity = Utils.findRequiredViewAsType(source, R.id.llLastActivity, "field 'llLastActivity'", LinearLayout.class);
        // tvReason receives String.valueOf of the model's reason in the adapter, so it always gets
        // some string, never a null CharSequence.
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", CustomTextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.llReason, "field 'llReason'", LinearLayout.class);
        // The card carries the click that forwards to onOpenProject.
        target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Repeated unbind is rejected here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClient = null;
        target.llClient = null;
        target.tvPin = null;
        target.llPin = null;
        target.tvProjectName = null;
        target.llProjectName = null;
        target.tvInvoiceRaisedUSD = null;
        target.llInvoiceRaisedUSD = null;
        target.tvTotalTimesheetHrs = null;
        target.llTotalTimesheetHrs = null;
        target.tvLastActivity = null;
        target.llLastActivity = null;
        target.tvReason = null;
        target.llReason = null;
        target.cvParent = null;

        // Cleared after all fifteen fields, so the holder keeps no views and the binder keeps no
        // holder.
        this.target = null;
    }
}
