/*
 * Binds and unbinds the RecyclerView field of TeamDefinitionFragmentNew's ViewHolder. The
 * constructor requires rlTeamDefinition to exist as a RecyclerView. unbind clears that field once
 * and throws if called again, because target is null by then.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class TeamDefinitionFragmentNew$ViewHolder_ViewBinding<T extends TeamDefinitionFragmentNew.ViewHolder> implements Unbinder {
  protected T target;

  public TeamDefinitionFragmentNew$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlTeamDefinition = Utils.findRequiredViewAsType(source, R.id.rlTeamDefinition, "field 'rlTeamDefinition'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTeamDefinition = null;
  }
}
