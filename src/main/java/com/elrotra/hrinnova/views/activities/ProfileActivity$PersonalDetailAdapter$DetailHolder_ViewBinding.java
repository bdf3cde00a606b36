/*
 * Binds the icon, label and value views of one detail row holder from the row's view, throwing if
 * any required id is missing or has the wrong type. unbind nulls the three fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ProfileActivity$PersonalDetailAdapter$DetailHolder_ViewBinding<T extends ProfileActivity.PersonalDetailAdapter.DetailHolder> implements Unbinder {
  protected T target;

  public ProfileActivity$PersonalDetailAdapter$DetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.detailIcon = Utils.findRequiredViewAsType(source, R.id.detailIcon, "field 'detailIcon'", ImageView.class);
    target.detailLabel = Utils.findRequiredViewAsType(source, R.id.detailLabel, "field 'detailLabel'", TextView.class);
    target.detailValue = Utils.findRequiredViewAsType(source, R.id.detailValue, "field 'detailValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailIcon = null;
    target.detailLabel = null;
    target.detailValue = null;

    this.target = null;
  }
}
