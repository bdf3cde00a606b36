/*
 * Binds the project sheet holder's close icon, search field, two search containers, list and
 * empty-message label to views in the source layout, and routes close-icon clicks to onClick.
 * unbind nulls those fields and detaches that listener. ButterKnife.bind finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

public class BSDFProjectSelectionDropDown$ViewHolder_ViewBinding<T extends BSDFProjectSelectionDropDown.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept separately so unbind can remove the listener after target.ivSearchClose has been
     * nulled.
     */
    private View viewSearchClose;

    public BSDFProjectSelectionDropDown$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click; a missing id throws with both uses
        // named in the message.
        view = Utils.findRequiredView(source, R.id.ivSearchClose, "field 'ivSearchClose' and method 'onClick'");
        target.ivSearchClose = Utils.castView(view, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        viewSearchClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RelativeLayout.class);
        target.rvProjects = Utils.findRequiredViewAsType(source, R.id.rvProjects, "field 'rvProjects'", RecyclerView.class);
        // The typed lookup also throws if the view with this id is not a CustomTextView.
        target.rvProjectsEmpty = Utils.findRequiredViewAsType(source, R.id.rvProjectsEmpty, "field 'rvProjectsEmpty'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSearchClose = null;
        target.edtSearch = null;
        target.rlSearchView = null;
        target.searchView = null;
        target.rvProjects = null;
        target.rvProjectsEmpty = null;

        viewSearchClose.setOnClickListener(null);
        viewSearchClose = null;

        this.target = null;
    }
}
