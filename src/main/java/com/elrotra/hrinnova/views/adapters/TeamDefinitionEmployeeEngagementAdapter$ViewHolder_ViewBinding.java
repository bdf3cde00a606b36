package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import d1.b_2;

/**
 * Sets tvProject, tvEndDate, tvUtilization and llParent from the row view by id, and clears them
 * on unbind.
 */
public class TeamDefinitionEmployeeEngagementAdapter$ViewHolder_ViewBinding<T extends TeamDefinitionEmployeeEngagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TeamDefinitionEmployeeEngagementAdapter$ViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvProject = b_2.d(source, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
    target.tvEndDate = b_2.d(source, R.id.tvEndDate, "field 'tvEndDate'", CustomTextView.class);
    target.tvUtilization = b_2.d(source, R.id.tvUtilization, "field 'tvUtilization'", CustomTextView.class);
    target.llParent = b_2.d(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProject = null;
    target.tvEndDate = null;
    target.tvUtilization = null;
    target.llParent = null;

    this.target = null;
  }
}
