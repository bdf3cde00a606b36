/*
 * Fills a BirthDayAdapter view holder's card, photo, name and date views from its row view, then
 * clears them on unbind. Each lookup goes through Butter Knife's required-view call. If an id is
 * absent or the view has the wrong type, that call throws and quotes the field name in the error.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class BirthDayAdapter$ViewHolder_ViewBinding<T extends BirthDayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BirthDayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cardBirthday = Utils.findRequiredViewAsType(source, R.id.cardBirthday, "field 'cardBirthday'", CardView.class);
    target.empImage = Utils.findRequiredViewAsType(source, R.id.empImage, "field 'empImage'", ImageView.class);
    target.empName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'empName'", TextView.class);
    target.birthDate = Utils.findRequiredViewAsType(source, R.id.birthDate, "field 'birthDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once. Calling it again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardBirthday = null;
    target.empImage = null;
    target.empName = null;
    target.birthDate = null;

    this.target = null;
  }
}
