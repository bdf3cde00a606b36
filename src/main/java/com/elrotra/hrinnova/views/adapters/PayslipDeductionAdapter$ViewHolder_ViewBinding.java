/*
 * Fills the apeLabel and apeValue TextViews of a PayslipDeductionAdapter.ViewHolder from a row
 * view by resource id, and clears them on unbind. Each lookup fails if the view is missing or of
 * another type. A second unbind throws because the stored target is nulled the first time.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class PayslipDeductionAdapter$ViewHolder_ViewBinding<T extends PayslipDeductionAdapter.ViewHolder> implements Unbinder {
    public PayslipDeductionAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.apeLabel = Utils.findRequiredViewAsType(source, R.id.apeLabel, "field 'apeLabel'", TextView.class);
        target.apeValue = Utils.findRequiredViewAsType(source, R.id.apeValue, "field 'apeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.apeLabel = null;
        target.apeValue = null;
        this.target = null;
    }

    protected T target;
}
