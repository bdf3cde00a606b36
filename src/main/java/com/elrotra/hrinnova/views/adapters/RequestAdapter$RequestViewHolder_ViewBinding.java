/*
 * Wires the RequestViewHolder's five TextView fields to views found by id in a row layout, and
 * clears them again. The constructor fills every field from the source view. unbind nulls each
 * field and then the stored target, so the holder no longer references the row's views.
 */
package com.elrotra.hrinnova.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.Utils;

public class RequestAdapter$RequestViewHolder_ViewBinding<T extends RequestAdapter.RequestViewHolder> implements Unbinder {
  protected T target;

  public RequestAdapter$RequestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancelRequest, "field 'cancelRequest'", TextView.class);
    target.requestName = Utils.findRequiredViewAsType(source, R.id.requestName, "field 'requestName'", TextView.class);
    target.requestDuration = Utils.findRequiredViewAsType(source, R.id.requestDuration, "field 'requestDuration'", TextView.class);
    target.requestStatus = Utils.findRequiredViewAsType(source, R.id.requestStatus, "field 'requestStatus'", TextView.class);
    target.editRequest = Utils.findRequiredViewAsType(source, R.id.editRequest, "field 'editRequest'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelRequest = null;
    target.requestName = null;
    target.requestDuration = null;
    target.requestStatus = null;
    target.editRequest = null;

    this.target = null;
  }
}
