/*
 * Binding class for the drawer menu's parent holder. Its constructor looks up the required
 * tvMenuTitle view as a TextView. Butter Knife's call throws if that id is missing or has another
 * view type.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class DrawerMenuAdapter$ParentViewHolder_ViewBinding<T extends DrawerMenuAdapter$ParentViewHolder> implements Unbinder {
  public DrawerMenuAdapter$ParentViewHolder_ViewBinding(T parentViewHolder, View view) {
    TextView tvMenuTitle = Utils.findRequiredViewAsType(view, R.id.tvMenuTitle, "field 'tvMenuTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");

  }

}
