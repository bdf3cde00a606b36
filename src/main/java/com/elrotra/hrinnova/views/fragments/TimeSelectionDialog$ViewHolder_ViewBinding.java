/*
 * Connects TimeSelectionDialog's ViewHolder to the time picker layout. The constructor looks up
 * the seek arc, the hour and minute tap areas, the done button and four labels, stores them on the
 * target, and gives the three tappable views click listeners. unbind clears all eight target
 * fields and the three listeners, and may run only once.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeSelectionDialog$ViewHolder_ViewBinding<T extends TimeSelectionDialog.ViewHolder> implements Unbinder {
  protected T target;

  private View viewHourProgress;

  private View viewMinProgress;

  private View viewDone;

  public TimeSelectionDialog$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Bound by type only; drags on the arc are handled by its own change listener, not by a click
    // listener here.
    target.mSeekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'mSeekArc'", SeekArc.class);
    View view;
    // The error text names both the field and onClick, since a missing id breaks both of them.
    view = Utils.findRequiredView(source, R.id.llHourProgress, "field 'mSeekArcHourProgress' and method 'onClick'");
    target.mSeekArcHourProgress = Utils.castView(view, R.id.llHourProgress, "field 'mSeekArcHourProgress'", LinearLayout.class);
    viewHourProgress = view;
    // All three tappable views call the same onClick and pass the clicked view, which onClick
    // tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMinProgress, "field 'mSeekArcMinProgress' and method 'onClick'");
    target.mSeekArcMinProgress = Utils.castView(view, R.id.llMinProgress, "field 'mSeekArcMinProgress'", LinearLayout.class);
    viewMinProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDone, "field 'mFabDone' and method 'onClick'");
    target.mFabDone = Utils.castView(view, R.id.fabDone, "field 'mFabDone'", FloatingActionButton.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.hourLabel = Utils.findRequiredViewAsType(source, R.id.hourLabel, "field 'hourLabel'", TextView.class);
    target.hourValue = Utils.findRequiredViewAsType(source, R.id.hourValue, "field 'hourValue'", TextView.class);
    target.minLabel = Utils.findRequiredViewAsType(source, R.id.minLabel, "field 'minLabel'", TextView.class);
    target.minValue = Utils.findRequiredViewAsType(source, R.id.minValue, "field 'minValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekArc = null;
    target.mSeekArcHourProgress = null;
    target.mSeekArcMinProgress = null;
    target.mFabDone = null;
    target.hourLabel = null;
    target.hourValue = null;
    target.minLabel = null;
    target.minValue = null;

    // The tap views were kept in private fields only so that their listeners can be detached here.
    viewHourProgress.setOnClickListener(null);
    viewHourProgress = null;
    viewMinProgress.setOnClickListener(null);
    viewMinProgress = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
