package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

/**
 * Keeps no target. The constructor throws after the lookup, so it never returns an instance.
 */
public class TeamDefinitionAdapter$ViewHolder_ViewBinding<T extends TeamDefinitionAdapter$ViewHolder> implements Unbinder {

  public TeamDefinitionAdapter$ViewHolder_ViewBinding(T target, View source) {
    ImageView ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    // The holder has no ivEdit field to bind to, so binding always fails here
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }

}
