/*
 * Connects the team definition header views to TeamDefinitionActivity.ViewHolder and sends their
 * clicks back to it. The constructor looks up each view in the source layout by id and stores it
 * in a holder field. The filter, back and add-member icons also get a debouncing click listener
 * that forwards to the holder's onClick. Those three views are kept privately so unbind can detach
 * their listeners. unbind may run only once: it nulls the holder fields, clears the listeners and
 * then drops the target.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;

public class TeamDefinitionActivity$ViewHolder_ViewBinding<T extends TeamDefinitionActivity.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose for their icons.
   */
  private View ivFilterView;

  private View ivBackView;

  private View ivAddMemberView;

  public TeamDefinitionActivity$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // findRequiredView fails with an error naming the quoted description if the layout has no view
    // with this id, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    // A debouncing listener collapses rapid repeated taps into one onClick. It forwards the tapped
    // view so the holder can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddMember, "field 'ivAddMember' and method 'onClick'");
    target.ivAddMember = Utils.castView(view, R.id.ivAddMember, "field 'ivAddMember'", ImageView.class);
    ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectedProject = Utils.findRequiredViewAsType(source, R.id.tvSelectedProject, "field 'tvSelectedProject'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frame = null;
    target.ivFilter = null;
    target.ivBack = null;
    target.ivAddMember = null;
    target.tvSelectedProject = null;

    // Each listener is removed before its view reference is dropped, so the views no longer refer
    // back to the holder.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;

    this.target = null;
  }
}
