package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.ViewClickListener;
import binding.ViewFinder;

/**
 * Fills the ViewHolder's fields from the inflated layout and wires the close button. Call unbind()
 * once to release them.
 */
public class SalesBoardDetailDialog$ViewHolder_ViewBinding<T extends SalesBoardDetailDialog.ViewHolder> implements Unbinder {
	protected T target;
	private View clickView;

	/**
	 * The source view must contain every id looked up below.
	 */
	public SalesBoardDetailDialog$ViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		target.tvClient = ViewFinder.findViewAsType(source, R.id.tvClient, "field 'tvClient'", CustomTextView.class);
		target.tvPIN = ViewFinder.findViewAsType(source, R.id.tvPIN, "field 'tvPIN'", CustomTextView.class);
		target.tvPMAssigned = ViewFinder.findViewAsType(source, R.id.tvPMAssigned, "field 'tvPMAssigned'", CustomTextView.class);
		target.tvProjectName = ViewFinder.findViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", CustomTextView.class);
		target.tvHoursLogged = ViewFinder.findViewAsType(source, R.id.tvHoursLogged, "field 'tvHoursLogged'", CustomTextView.class);
		target.tvInvoiceRaisedUSD = ViewFinder.findViewAsType(source, R.id.tvInvoiceRaisedUSD, "field 'tvInvoiceRaisedUSD'", CustomTextView.class);
		target.tvProjectIncharge = ViewFinder.findViewAsType(source, R.id.tvProjectIncharge, "field 'tvProjectIncharge'", CustomTextView.class);
		target.tvMileStoneName = ViewFinder.findViewAsType(source, R.id.tvMileStoneName, "field 'tvMileStoneName'", CustomTextView.class);
		target.tvMileStoneCompletionDate = ViewFinder.findViewAsType(source, R.id.tvMileStoneCompletionDate, "field 'tvMileStoneCompletionDate'", CustomTextView.class);
		target.tvLastInvoiceDate = ViewFinder.findViewAsType(source, R.id.tvLastInvoiceDate, "field 'tvLastInvoiceDate'", CustomTextView.class);
		target.tvProject = ViewFinder.findViewAsType(source, R.id.tvProject, "field 'tvProject'", CustomTextView.class);
		target.tvRequestRaisedOn = ViewFinder.findViewAsType(source, R.id.tvRequestRaisedOn, "field 'tvRequestRaisedOn'", CustomTextView.class);
		target.tvEmail = ViewFinder.findViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
		target.tvHoursToBeBilled = ViewFinder.findViewAsType(source, R.id.tvHoursToBeBilled, "field 'tvHoursToBeBilled'", CustomTextView.class);
		target.tvMilestone = ViewFinder.findViewAsType(source, R.id.tvMilestone, "field 'tvMilestone'", CustomTextView.class);
		target.tvAmount = ViewFinder.findViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
		target.tvDateCreated = ViewFinder.findViewAsType(source, R.id.tvDateCreated, "field 'tvDateCreated'", CustomTextView.class);
		target.tvProjectType = ViewFinder.findViewAsType(source, R.id.tvProjectType, "field 'tvProjectType'", CustomTextView.class);
		target.tvPMOApprovalStatus = ViewFinder.findViewAsType(source, R.id.tvPMOApprovalStatus, "field 'tvPMOApprovalStatus'", CustomTextView.class);
		target.tvLegalApprovalStatus = ViewFinder.findViewAsType(source, R.id.tvLegalApprovalStatus, "field 'tvLegalApprovalStatus'", CustomTextView.class);
		target.tvFinanceApprovalStatus = ViewFinder.findViewAsType(source, R.id.tvFinanceApprovalStatus, "field 'tvFinanceApprovalStatus'", CustomTextView.class);
		// The button is fetched once as a plain View so that the same instance can be cast into
		// the field and kept as clickView.
		View view = ViewFinder.findView(source, R.id.fabCloseDetail, "field 'fabCloseDetail' and method 'onClick'");
		target.fabCloseDetail = ViewFinder.castView(view, R.id.fabCloseDetail, "field 'fabCloseDetail'", FloatingActionButton.class);
		// It is kept apart from the target's field because unbind() nulls that field before
		// clearing the listener.
		clickView = view;
		// The listener forwards to the holder's onClick, which dismisses the dialog.
		view.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// unbind() works only once, since target is nulled at the end and a second call throws
		// here.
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

		// The anonymous listener captures target, so removing it stops the button from keeping the
		// holder alive.
		clickView.setOnClickListener(null);
		clickView = null;
		this.target = null;
	}
}
