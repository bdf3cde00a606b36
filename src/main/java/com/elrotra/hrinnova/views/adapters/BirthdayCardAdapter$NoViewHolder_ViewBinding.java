/*
 * Fills the card view of a BirthdayCardAdapter text-item holder from its row view and clears it on
 * unbind. The Butter Knife lookup throws if cardBirthday is absent or not a CardView.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class BirthdayCardAdapter$NoViewHolder_ViewBinding<T extends BirthdayCardAdapter.NoViewHolder> implements Unbinder {
  protected T target;

  public BirthdayCardAdapter$NoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cardBirthday = Utils.findRequiredViewAsType(source, R.id.cardBirthday, "field 'cardBirthday'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardBirthday = null;

    this.target = null;
  }
}
