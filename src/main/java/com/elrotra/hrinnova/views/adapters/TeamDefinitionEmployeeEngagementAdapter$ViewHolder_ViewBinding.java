/*
 * Fills the four view fields of a TeamDefinitionEmployeeEngagementAdapter.ViewHolder by resource
 * id, and clears them in unbind. Each lookup fails at once if its view is missing or has the wrong
 * type. unbind throws if it is called again after the target has already been cleared.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class TeamDefinitionEmployeeEngagementAdapter$ViewHolder_ViewBinding<T extends TeamDefinitionEmployeeEngagementAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TeamDefinitionEmployeeEngagementAdapter$ViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The quoted names appear only in the failure message. The resource id and the class do the
    // lookup and the cast.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", CustomTextView.class);
    target.tvUtilization = Utils.findRequiredViewAsType(source, R.id.tvUtilization, "field 'tvUtilization'", CustomTextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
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
