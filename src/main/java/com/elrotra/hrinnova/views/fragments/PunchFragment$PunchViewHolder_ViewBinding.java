/*
 * Binds each view field of a PunchFragment.PunchViewHolder to its view in the punch layout, and
 * clears those fields again on unbind. The constructor looks up seven views by id with
 * findRequiredViewAsType, which fails at once if an id is missing or its view has the wrong type.
 * unbind nulls the same seven fields and then the stored target.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.ErrorView;

import butterknife.internal.Utils;

public class PunchFragment$PunchViewHolder_ViewBinding<T extends PunchFragment.PunchViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the bindings are still live.
   */
  protected T target;

  public PunchFragment$PunchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.apBtnPunchIn = Utils.findRequiredViewAsType(source, R.id.apBtnPunchIn, "field 'apBtnPunchIn'", CardView.class);
    target.apBtnPunchOut = Utils.findRequiredViewAsType(source, R.id.apBtnPunchOut, "field 'apBtnPunchOut'", CardView.class);
    target.alErrorView = Utils.findRequiredViewAsType(source, R.id.alErrorView, "field 'alErrorView'", ErrorView.class);
    target.llPunchFragment = Utils.findRequiredViewAsType(source, R.id.llPunchFragment, "field 'llPunchFragment'", RelativeLayout.class);
    target.fpLastActivityDate = Utils.findRequiredViewAsType(source, R.id.fpLastActivityDate, "field 'fpLastActivityDate'", TextView.class);
    target.fpTxtCurrentStatus = Utils.findRequiredViewAsType(source, R.id.fpTxtCurrentStatus, "field 'fpTxtCurrentStatus'", TextView.class);
    target.fpLastActivityTime = Utils.findRequiredViewAsType(source, R.id.fpLastActivityTime, "field 'fpLastActivityTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.apBtnPunchIn = null;
    target.apBtnPunchOut = null;
    target.alErrorView = null;
    target.llPunchFragment = null;
    target.fpLastActivityDate = null;
    target.fpTxtCurrentStatus = null;
    target.fpLastActivityTime = null;

    // Cleared last, after the holder's fields, so the null check above is what catches a repeated
    // unbind.
    this.target = null;
  }
}
