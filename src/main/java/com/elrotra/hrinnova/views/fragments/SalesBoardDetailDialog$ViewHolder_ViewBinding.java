/*
 * Binds the detail dialog's view holder to a root view and later clears that binding. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target. It also registers a click listener on the close button that calls the target's
 * onClick. unbind undoes all of this: it nulls every field, detaches the listener and drops the
 * target, so it must run at most once per binding.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalesBoardDetailDialog$ViewHolder_ViewBinding<T extends SalesBoardDetailDialog.ViewHolder> implements Unbinder {
	/**
	 * Holds the bound holder until unbind; a null value marks the binding as already cleared.
	 */
	protected T target;
	/**
	 * Kept separately from the target's field so unbind can detach the listener from the exact
	 * view the constructor registered it on.
	 */
	private View clickView;

	public SalesBoardDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		// The "required" lookups throw if the id is missing from the inflated layout or the view
		// has another type; the description string is only used in that error message. Every id
		// listed in the holder is bound here, including tvMileStoneName.
		target.tvClient = Utils.findRequiredViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
		target.tvPIN = Utils.findRequiredViewAsType(source, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
		target.tvPMAssigned = Utils.findRequiredViewAsType(source, R.id.tvPMAssigned, "field 'tvPMAssigned'", CustomTextView.class);
		target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
		target.tvHoursLogged = Utils.findRequiredViewAsType(source, R.id.tvHoursLogged, "field 'tvHoursLogged'", CustomTextView.class);
		target.tvInvoiceRaisedUSD = Utils.findRequiredViewAsType(source, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
		target.tvProjectIncharge = Utils.findRequiredViewAsType(source, R.id.tvProjectIncharge, "field 'tvProjectIncharge'", CustomTextView.class);
		target.tvMileStoneName = Utils.findRequiredViewAsType(source, R.id.tvMileStoneName, "field 'tvMileStoneName'", CustomTextView.class);
		target.tvMileStoneCompletionDate = Utils.findRequiredViewAsType(source, R.id.tvMileStoneCompletionDate, "field 'tvMileStoneCompletionDate'", CustomTextView.class);
		target.tvLastInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tvLastInvoiceDate, "field 'tvLastInvoiceDate'", CustomTextView.class);
		target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
		target.tvRequestRaisedOn = Utils.findRequiredViewAsType(source, R.id.tvRequestRaisedOn, "field 'tvRequestRaisedOn'", CustomTextView.class);
		target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
		target.tvHoursToBeBilled = Utils.findRequiredViewAsType(source, R.id.tvHoursToBeBilled, "field 'tvHoursToBeBilled'", CustomTextView.class);
		target.tvMilestone = Utils.findRequiredViewAsType(source, R.id.tvMilestone, "field 'tvMilestone'", CustomTextView.class);
		target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
		target.tvDateCreated = Utils.findRequiredViewAsType(source, R.id.tvDateCreated, "field 'tvDateCreated'", CustomTextView.class);
		target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
		target.tvPMOApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvPMOApprovalStatus, "field 'tvPMOApprovalStatus'", CustomTextView.class);
		target.tvLegalApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvLegalApprovalStatus, "field 'tvLegalApprovalStatus'", CustomTextView.class);
		target.tvFinanceApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tvFinanceApprovalStatus, "field 'tvFinanceApprovalStatus'", CustomTextView.class);
		// The close button is looked up once as a plain View so the same instance serves both the
		// typed field and the listener registration; its description names both uses.
		View view = Utils.findRequiredView(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
		target.fabCloseDetail = Utils.castView(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
		clickView = view;
		// The debouncing base class filters rapid repeated taps, so the dismissing onClick is not
		// run several times from one burst of clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds the target already null and throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvClient = null;
		target.tvPIN = null;
		target.tvPMAssigned = null;
		target.tvProjectName = null;
		target.tvHoursLogged = null;
		target.tvInvoiceRaisedUSD = null;
		target.tvProjectIncharge = null;
		target.tvMileStoneName = null;
		target.tvMileStoneCompletionDate = null;
		target.tvLastInvoiceDate = null;
		target.tvProject = null;
		target.tvRequestRaisedOn = null;
		target.tvEmail = null;
		target.tvHoursToBeBilled = null;
		target.tvMilestone = null;
		target.tvAmount = null;
		target.tvDateCreated = null;
		target.tvProjectType = null;
		target.tvPMOApprovalStatus = null;
		target.tvLegalApprovalStatus = null;
		target.tvFinanceApprovalStatus = null;
		target.fabCloseDetail = null;

		// Removing the listener drops the anonymous class's reference to the target, so the view
		// no longer keeps the holder reachable.
		clickView.setOnClickListener(null);
		clickView = null;
		this.target = null;
	}
}
