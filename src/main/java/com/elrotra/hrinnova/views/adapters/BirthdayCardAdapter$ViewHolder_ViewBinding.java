/*
 * Fills the image and card views of a BirthdayCardAdapter photo holder from its row view, then
 * sets both to null on unbind. The Butter Knife lookups throw, naming the field, when an id is
 * missing or has another view type.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class BirthdayCardAdapter$ViewHolder_ViewBinding<T extends BirthdayCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BirthdayCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBirthdayCard = Utils.findRequiredViewAsType(source, R.id.imgBirthdayCard, "field 'imgBirthdayCard'", ImageView.class);
    target.cardBirthday = Utils.findRequiredViewAsType(source, R.id.cardBirthday, "field 'cardBirthday'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind runs once. Later calls see the cleared target and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBirthdayCard = null;
    target.cardBirthday = null;

    this.target = null;
  }
}
