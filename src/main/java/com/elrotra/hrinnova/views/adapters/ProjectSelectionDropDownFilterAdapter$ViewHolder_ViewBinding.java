/*
 * Fills tvProjectName and rlParent of a ProjectSelectionDropDownFilterAdapter.ViewHolder from a
 * row view by resource id, and nulls them along with the stored target on unbind. A missing view,
 * or one of another type, fails at lookup, and a second unbind throws.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class ProjectSelectionDropDownFilterAdapter$ViewHolder_ViewBinding<T extends ProjectSelectionDropDownFilterAdapter.ViewHolder> implements Unbinder {
    public ProjectSelectionDropDownFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        // The lookup casts to RelativeLayout, so the view under this id has to be a
        // RelativeLayout.
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rlParent, "field 'rlParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProjectName = null;
        target.rlParent = null;
        this.target = null;
    }

    protected T target;
}
