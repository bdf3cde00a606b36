/*
 * Connects the milestone sheet's ViewHolder fields to the views in its inflated layout and sends
 * the close icon's clicks to the holder's onClick. unbind undoes all of it. ButterKnife.bind finds
 * this class by adding _ViewBinding to the holder's binary class name, so the class name must stay
 * exactly as it is.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

public class BSDFMilestone$ViewHolder_ViewBinding<T extends BSDFMilestone.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can still detach the click listener after the target's own field
     * has been nulled.
     */
    private View viewSearchClose;

    public BSDFMilestone$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rvMilestone = Utils.findRequiredViewAsType(source, R.id.rvMilestone, "field 'rvMilestone'", RecyclerView.class);
        target.rvMilestoneEmpty = Utils.findRequiredViewAsType(source, R.id.rvMilestoneEmpty, "field 'rvMilestoneEmpty'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
        // One lookup serves both the field and the click hookup. If the id is missing from the
        // layout, this throws with the description text in the message.
        view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
        target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        viewSearchClose = view;
        // The debouncing listener ignores further taps until the re-enable step it posts to the
        // view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvMilestone = null;
        target.rvMilestoneEmpty = null;
        target.edtSearch = null;
        target.rlSearchView = null;
        target.ivSearchClose = null;

        viewSearchClose.setOnClickListener(null);
        viewSearchClose = null;

        this.target = null;
    }
}
