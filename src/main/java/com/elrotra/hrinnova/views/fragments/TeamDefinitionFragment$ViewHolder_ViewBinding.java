/*
 * Binding class for TeamDefinitionFragment$ViewHolder. The constructor requires a tvAddTeamMember
 * view in the source layout and casts it to CustomTextView, failing if the id is missing or the
 * view is of another type. unbind throws IllegalStateException on every call.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

import butterknife.internal.Utils;

public class TeamDefinitionFragment$ViewHolder_ViewBinding<T extends TeamDefinitionFragment$ViewHolder> implements Unbinder {
  public TeamDefinitionFragment$ViewHolder_ViewBinding(T target, View source) {
    CustomTextView addTeamMemberView = Utils.castView(Utils.findRequiredView(source, R.id.tvAddTeamMember, "field 'tvAddTeamMember' and method 'onClick'"),
        R.id.tvAddTeamMember, "field 'tvAddTeamMember'", CustomTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
