/*
 * Binds the eight views that `SubordinateInfoFragment.SubordinateInfoHolder` uses for the employee
 * grid, project tabs, search bar and empty state. The constructor fills the holder's fields from
 * `source` by id. Each lookup is required and typed, so the layout must contain every id with a
 * matching view class. `unbind` nulls every field and then the stored holder, and a repeated call
 * throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

public class SubordinateInfoFragment$SubordinateInfoHolder_ViewBinding<T extends SubordinateInfoFragment.SubordinateInfoHolder> implements Unbinder {
    protected T target;

    /**
     * `target` is stored before the lookups so that `unbind` can later reach the same holder whose
     * fields were set here.
     */
    public SubordinateInfoFragment$SubordinateInfoHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rvSubordinateInfo = Utils.findRequiredViewAsType(source, R.id.rvSubordinate_info, "field 'rvSubordinateInfo'", RecyclerView.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", AutofitTextView.class);
        target.hsvProjects = Utils.findRequiredViewAsType(source, R.id.hsvProjects, "field 'hsvProjects'", HorizontalScrollView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ibSearch, "field 'ibSearch'", ImageButton.class);
        target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.ivSearchClose, "field 'ivSearchClose'", ImageView.class);
        target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rlSearchView, "field 'rlSearchView'", RelativeLayout.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding that has already been cleared has a null `target`, which turns a double
        // `unbind` into an `IllegalStateException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvSubordinateInfo = null;
        target.tvEmptyView = null;
        target.hsvProjects = null;
        target.search = null;
        target.ibSearch = null;
        target.ivSearchClose = null;
        target.rlSearchView = null;
        target.llEmptyView = null;

        // Clearing the reference last is what arms the null check above for any later call.
        this.target = null;
    }
}
