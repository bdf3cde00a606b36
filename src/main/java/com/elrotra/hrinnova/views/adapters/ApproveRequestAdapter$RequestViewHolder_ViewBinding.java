/*
 * Fills the nine view fields of ApproveRequestAdapter.RequestViewHolder from an inflated row view
 * and clears them again on unbind. Binding happens once in the constructor. unbind nulls each
 * field and then drops the target, so a holder binding can be released only once.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ApproveRequestAdapter$RequestViewHolder_ViewBinding<T extends ApproveRequestAdapter.RequestViewHolder> implements
        Unbinder {
    /**
     * Set to null by unbind; the guard there treats that null as "already cleared".
     */
    protected T target;

    public ApproveRequestAdapter$RequestViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in field order and stop at the first id that is missing from the row layout
        // or bound to a view of another class. The exception names the field being bound.
        target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
        target.rlRejectReason = Utils.findRequiredViewAsType(source, R.id.rlRejectReason, "field 'rlRejectReason'", RelativeLayout.class);
        target.ivReject = Utils.findRequiredViewAsType(source, R.id.ivReject, "field 'ivReject'", ImageView.class);
        target.ivRejectCancel = Utils.findRequiredViewAsType(source, R.id.ivRejectCancel, "field 'ivRejectCancel'", ImageView.class);
        target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", EditText.class);
        target.requestName = Utils.findRequiredViewAsType(source, R.id.requestName, "field 'requestName'", TextView.class);
        target.requestDuration = Utils.findRequiredViewAsType(source, R.id.requestDuration, "field 'requestDuration'", TextView.class);
        target.requestPName = Utils.findRequiredViewAsType(source, R.id.requestPName, "field 'requestPName'", TextView.class);
        target.editRequest = Utils.findRequiredViewAsType(source, R.id.editRequest, "field 'editRequest'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the holder's references to the row views before the target itself is released.
        target.cancelRequest = null;
        target.rlRejectReason = null;
        target.ivReject = null;
        target.ivRejectCancel = null;
        target.rejectReason = null;
        target.requestName = null;
        target.requestDuration = null;
        target.requestPName = null;
        target.editRequest = null;

        this.target = null;
    }
}
