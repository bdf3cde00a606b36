/*
 * Connects a ViewHolder of AddTeamMemberFragment to the views of an inflated layout using
 * ButterKnife helpers. The constructor finds each required view by id and assigns it, cast, to the
 * matching holder field. Clickable views also get a debouncing listener that forwards to the
 * holder's single onClick, and are kept here as well. unbind must be called at most once, after
 * the constructor, and reverses both steps: it clears the holder's fields, removes every listener
 * kept here, and drops the holder reference.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.chip.ChipGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddTeamMemberFragment$ViewHolder_ViewBinding<T extends AddTeamMemberFragment.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are also kept here, not only on the holder, so unbind can still remove their
   * listeners after the holder fields are nulled.
   */
  private View etProjectNameView;

  private View etProjectRoleView;

  private View etPrivilegeView;

  private View etStartDateView;

  private View etEndDateView;

  private View tvAddTeamMemberView;

  private View cgSelectedTeamMemberView;

  private View tvAddMemberView;

  /**
   * Each lookup fails at once if the id is missing from source or the view has a different type.
   * The quoted description names the field or method in the error message, so a layout change
   * surfaces when the holder is built rather than on first use.
   */
  public AddTeamMemberFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.etProjectName, "field 'etProjectName' and method 'onClick'");
    target.etProjectName = Utils.castView(view, R.id.etProjectName, "field 'etProjectName'", EditText.class);
    etProjectNameView = view;
    // The debouncing base class ignores a click that arrives before the previous one has been
    // handled on the main thread. A rapid double tap therefore reaches onClick once and opens one
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etProjectRole, "field 'etProjectRole' and method 'onClick'");
    target.etProjectRole = Utils.castView(view, R.id.etProjectRole, "field 'etProjectRole'", EditText.class);
    etProjectRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etPrivilege, "field 'etPrivilege' and method 'onClick'");
    target.etPrivilege = Utils.castView(view, R.id.etPrivilege, "field 'etPrivilege'", EditText.class);
    etPrivilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check boxes, radio controls and the two plain text fields get no click handling. They are
    // only assigned, so no private copy is needed for unbind.
    target.cbCanApproveTimeSheet = Utils.findRequiredViewAsType(source, R.id.cbCanApproveTimeSheet, "field 'cbCanApproveTimeSheet'", CheckBox.class);
    target.cbCanApproveTimeKra = Utils.findRequiredViewAsType(source, R.id.cbCanApproveTimeKra, "field 'cbCanApproveTimeKra'", CheckBox.class);
    target.cbCanManageResource = Utils.findRequiredViewAsType(source, R.id.cbCanManageResource, "field 'cbCanManageResource'", CheckBox.class);
    target.cbAsPerCompanyDesignation = Utils.findRequiredViewAsType(source, R.id.cbAsPerCompanyDesignation, "field 'cbAsPerCompanyDesignation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onClick'");
    target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    etStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onClick'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    etEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbDuration = Utils.findRequiredViewAsType(source, R.id.rbDuration, "field 'rbDuration'", RadioButton.class);
    target.rbTicket = Utils.findRequiredViewAsType(source, R.id.rbTicket, "field 'rbTicket'", RadioButton.class);
    target.rgBasedOn = Utils.findRequiredViewAsType(source, R.id.rgBasedOn, "field 'rgBasedOn'", RadioGroup.class);
    target.etUtilizationPercent = Utils.findRequiredViewAsType(source, R.id.etUtilizationPercent, "field 'etUtilizationPercent'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddTeamMember, "field 'tvAddTeamMember' and method 'onClick'");
    target.tvAddTeamMember = Utils.castView(view, R.id.tvAddTeamMember, "field 'tvAddTeamMember'", CustomTextView.class);
    tvAddTeamMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cgSelectedTeamMember, "field 'cgSelectedTeamMember' and method 'onClick'");
    target.cgSelectedTeamMember = Utils.castView(view, R.id.cgSelectedTeamMember, "field 'cgSelectedTeamMember'", ChipGroup.class);
    cgSelectedTeamMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAddMember only triggers onClick and has no holder field, so keeping it in tvAddMemberView
    // is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tvAddMember, "method 'onClick'");
    tvAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow the constructor exactly once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etProjectName = null;
    target.etProjectRole = null;
    target.etPrivilege = null;
    target.cbCanApproveTimeSheet = null;
    target.cbCanApproveTimeKra = null;
    target.cbCanManageResource = null;
    target.cbAsPerCompanyDesignation = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.rbDuration = null;
    target.rbTicket = null;
    target.rgBasedOn = null;
    target.etUtilizationPercent = null;
    target.etRemarks = null;
    target.tvAddTeamMember = null;
    target.cgSelectedTeamMember = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the holder through target.
    etProjectNameView.setOnClickListener(null);
    etProjectNameView = null;
    etProjectRoleView.setOnClickListener(null);
    etProjectRoleView = null;
    etPrivilegeView.setOnClickListener(null);
    etPrivilegeView = null;
    etStartDateView.setOnClickListener(null);
    etStartDateView = null;
    etEndDateView.setOnClickListener(null);
    etEndDateView = null;
    tvAddTeamMemberView.setOnClickListener(null);
    tvAddTeamMemberView = null;
    cgSelectedTeamMemberView.setOnClickListener(null);
    cgSelectedTeamMemberView = null;
    tvAddMemberView.setOnClickListener(null);
    tvAddMemberView = null;

    // Cleared last, after the listeners, so the null check above marks the binding as finished.
    this.target = null;
  }
}
