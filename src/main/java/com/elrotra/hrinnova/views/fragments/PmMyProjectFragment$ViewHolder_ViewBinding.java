/*
 * Binds the three views of PmMyProjectFragment's ViewHolder from an inflated layout and clears
 * them again. The constructor looks each view up by id and casts it to the field's type. unbind
 * nulls the same fields and then drops the target, so a second unbind call throws.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class PmMyProjectFragment$ViewHolder_ViewBinding<T extends PmMyProjectFragment.ViewHolder> implements Unbinder {
  protected T target;

  public PmMyProjectFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // source or the view has another type.
    target.rlPmMyProjects = Utils.findRequiredViewAsType(source, R.id.rlPmMyProjects, "field 'rlPmMyProjects'", RecyclerView.class);
    target.tabProjectTypes = Utils.findRequiredViewAsType(source, R.id.tabProjectTypes, "field 'tabProjectTypes'", TabLayout.class);
    target.tvNoProjectFound = Utils.findRequiredViewAsType(source, R.id.tvNoProjectFound, "field 'tvNoProjectFound'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlPmMyProjects = null;
    target.tabProjectTypes = null;
    target.tvNoProjectFound = null;

    this.target = null;
  }
}
