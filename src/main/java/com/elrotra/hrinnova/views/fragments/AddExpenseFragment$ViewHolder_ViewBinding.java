/*
 * Binds the views of one expense-form layout to the fields of an AddExpenseFragment.ViewHolder and
 * routes their clicks to the holder's handler methods, using ButterKnife's lookup helpers. The
 * constructor does all the binding at once: it looks up each required view by id inside the source
 * view, casts it to the holder field's type, and, for clickable views, attaches a debouncing
 * listener that calls one of four holder methods. References to the clickable views are also kept
 * here so that unbind can detach their listeners. Call unbind exactly once, after which this
 * object must not be used.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bindings for one holder instance; T lets the same binder serve a subclass of the
 * holder, since only the declared fields and handler methods are touched.
 */
public class AddExpenseFragment$ViewHolder_ViewBinding<T extends AddExpenseFragment.ViewHolder> implements Unbinder {
	/**
	 * Set in the constructor and cleared at the end of unbind; a null value marks this binding as
	 * already released, which unbind uses to reject a second call.
	 */
	protected T target;

	/**
	 * This and the other private View fields keep each clickable view only so unbind can remove
	 * its listener after the holder's own fields have been cleared.
	 */
	private View expenseTypeView;

	private View purchaseRequestedForView;

	private View purchaseForView;

	private View approveByView;

	private View selectProjectView;

	private View reimbursedByClientView;

	private View selectClientView;

	private View addExpenseDetailsButtonView;

	private View addExpenseButtonView;

	private View updateExpenseButtonView;

	private View rejectButtonView;

	private View acceptButtonView;

	private View updateSecondButtonView;

	private View travelRequestedForView;

	private View purposeView;

	private View tripTypeView;

	/**
	 * Every lookup is required, so a layout missing any of these ids, or with a view of the wrong
	 * class, fails here with an exception that names the field and method from the description
	 * string instead of leaving a null field to fail later.
	 */
	public AddExpenseFragment$ViewHolder_ViewBinding(final T holder, View source) {
		target = holder;

		// Reused for each clickable view: it is looked up once, cast into the holder field, saved
		// in the matching private field, and then given its listener.
		View view;
		// The description string is only used to build the error message when the id is absent
		// from source.
		view = Utils.findRequiredView(source, R.id.alEdExpenseType, "field 'alEdExpenseType' and method 'onDropDownClick'");
		// castView checks the found view against TextInputEditText and fails with the field name
		// on a mismatch, so a layout change to another widget type is caught at bind time.
		holder.alEdExpenseType = Utils.castView(view, R.id.alEdExpenseType, "field 'alEdExpenseType'", TextInputEditText.class);
		expenseTypeView = view;
		// DebouncingOnClickListener suppresses clicks that follow a handled click in quick
		// succession, so a double tap does not open the drop-down twice; the anonymous class
		// captures holder, which is why unbind removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		// Ten fields share onDropDownClick: expense type, purchase requested for, purchase for,
		// approve by, project, reimbursed by client, client, travel requested for, purpose and
		// trip type. The handler must tell them apart from the clicked view, for example by its
		// id.
		view = Utils.findRequiredView(source, R.id.alEdPurchaseRequestedFor, "field 'alEdPurchaseRequestedFor' and method 'onDropDownClick'");
		holder.alEdPurchaseRequestedFor = Utils.castView(view, R.id.alEdPurchaseRequestedFor, "field 'alEdPurchaseRequestedFor'", TextInputEditText.class);
		purchaseRequestedForView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdPurchaseFor, "field 'alEdPurchaseFor' and method 'onDropDownClick'");
		holder.alEdPurchaseFor = Utils.castView(view, R.id.alEdPurchaseFor, "field 'alEdPurchaseFor'", TextInputEditText.class);
		purchaseForView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdApproveBy, "field 'alEdApproveBy' and method 'onDropDownClick'");
		holder.alEdApproveBy = Utils.castView(view, R.id.alEdApproveBy, "field 'alEdApproveBy'", TextInputEditText.class);
		approveByView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdSelectProject, "field 'alEdSelectProject' and method 'onDropDownClick'");
		holder.alEdSelectProject = Utils.castView(view, R.id.alEdSelectProject, "field 'alEdSelectProject'", TextInputEditText.class);
		selectProjectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		// Layouts and text views with no click handler are bound directly with
		// findRequiredViewAsType, which combines the lookup and cast, and need no private field
		// because unbind has no listener to remove.
		holder.llSelectProject = Utils.findRequiredViewAsType(source, R.id.llSelectProject, "field 'llSelectProject'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.alEdReimbursedByClient, "field 'alEdReimbursedByClient' and method 'onDropDownClick'");
		holder.alEdReimbursedByClient = Utils.castView(view, R.id.alEdReimbursedByClient, "field 'alEdReimbursedByClient'", TextInputEditText.class);
		reimbursedByClientView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdSelectClient, "field 'alEdSelectClient' and method 'onDropDownClick'");
		holder.alEdSelectClient = Utils.castView(view, R.id.alEdSelectClient, "field 'alEdSelectClient'", TextInputEditText.class);
		selectClientView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		holder.llSelectClient = Utils.findRequiredViewAsType(source, R.id.llSelectClient, "field 'llSelectClient'", LinearLayout.class);
		// Both remark fields are bound without listeners, so any text they hold is read by the
		// holder's own code rather than pushed through a callback here.
		holder.alEdRemark = Utils.findRequiredViewAsType(source, R.id.alEdRemark, "field 'alEdRemark'", TextInputEditText.class);
		holder.alEdManagerRemark = Utils.findRequiredViewAsType(source, R.id.alEdManagerRemark, "field 'alEdManagerRemark'", TextInputEditText.class);
		holder.tvAddExpenseDetails = Utils.findRequiredViewAsType(source, R.id.tvAddExpenseDetails, "field 'tvAddExpenseDetails'", CustomTextView.class);
		holder.rvExpenseDetailsList = Utils.findRequiredViewAsType(source, R.id.rvExpenseDetailsList, "field 'rvExpenseDetailsList'", RecyclerView.class);
		holder.tvNoExpenseDetailsList = Utils.findRequiredViewAsType(source, R.id.tvNoExpenseDetailsList, "field 'tvNoExpenseDetailsList'", CustomTextView.class);
		holder.cardVerifyingRemark = Utils.findRequiredViewAsType(source, R.id.cardVerifyingRemark, "field 'cardVerifyingRemark'", CardView.class);
		// The only view wired to onAddExpenseDetailsClick; it is an ImageButton, unlike the
		// AppCompatButton fields that follow.
		view = Utils.findRequiredView(source, R.id.ibAddExpenseDetails, "field 'ibAddExpenseDetails' and method 'onAddExpenseDetailsClick'");
		holder.ibAddExpenseDetails = Utils.castView(view, R.id.ibAddExpenseDetails, "field 'ibAddExpenseDetails'", ImageButton.class);
		addExpenseDetailsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAddExpenseDetailsClick(clickedView);
			}
		});
		// btnAddExpense, btnUpdateExpense and btnUpdateSecond all call onAddUpdateExpenseClick, so
		// that method has to decide between adding and updating from the clicked view or from the
		// holder's state.
		view = Utils.findRequiredView(source, R.id.btnAddExpense, "field 'btnAddExpense' and method 'onAddUpdateExpenseClick'");
		holder.btnAddExpense = Utils.castView(view, R.id.btnAddExpense, "field 'btnAddExpense'", AppCompatButton.class);
		addExpenseButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAddUpdateExpenseClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnUpdateExpense, "field 'btnUpdateExpense' and method 'onAddUpdateExpenseClick'");
		holder.btnUpdateExpense = Utils.castView(view, R.id.btnUpdateExpense, "field 'btnUpdateExpense'", AppCompatButton.class);
		updateExpenseButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAddUpdateExpenseClick(clickedView);
			}
		});
		// btnReject and btnAccept share onAcceptRejectClick; as with the other shared handlers,
		// the clicked view passed in is the only thing that tells them apart.
		view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onAcceptRejectClick'");
		holder.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", AppCompatButton.class);
		rejectButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAcceptRejectClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptRejectClick'");
		holder.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", AppCompatButton.class);
		acceptButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAcceptRejectClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnUpdateSecond, "field 'btnUpdateSecond' and method 'onAddUpdateExpenseClick'");
		holder.btnUpdateSecond = Utils.castView(view, R.id.btnUpdateSecond, "field 'btnUpdateSecond'", AppCompatButton.class);
		updateSecondButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onAddUpdateExpenseClick(clickedView);
			}
		});
		// From here to the travel fields the views are bound without listeners, apart from the
		// three drop-downs below, which rejoin the shared onDropDownClick handler.
		holder.llParentManagerButton = Utils.findRequiredViewAsType(source, R.id.llParentManagerButton, "field 'llParentManagerButton'", LinearLayout.class);
		holder.tvPurchaseRemark = Utils.findRequiredViewAsType(source, R.id.tvPurchaseRemark, "field 'tvPurchaseRemark'", CustomTextView.class);
		holder.tvClosedRemark = Utils.findRequiredViewAsType(source, R.id.tvClosedRemark, "field 'tvClosedRemark'", CustomTextView.class);
		holder.cardVerifyingRemarkIT = Utils.findRequiredViewAsType(source, R.id.cardVerifyingRemarkIT, "field 'cardVerifyingRemarkIT'", CardView.class);
		holder.alEdManagerRemarkIT = Utils.findRequiredViewAsType(source, R.id.alEdManagerRemarkIT, "field 'alEdManagerRemarkIT'", TextInputEditText.class);
		holder.llParentSHO = Utils.findRequiredViewAsType(source, R.id.llParentSHO, "field 'llParentSHO'", LinearLayout.class);
		holder.llParentTravel = Utils.findRequiredViewAsType(source, R.id.llParentTravel, "field 'llParentTravel'", LinearLayout.class);
		// Travel requested for, purpose and trip type are drop-downs like the earlier ones and
		// need the same handling in onDropDownClick.
		view = Utils.findRequiredView(source, R.id.alEdTravelRequestedFor, "field 'alEdTravelRequestedFor' and method 'onDropDownClick'");
		holder.alEdTravelRequestedFor = Utils.castView(view, R.id.alEdTravelRequestedFor, "field 'alEdTravelRequestedFor'", TextInputEditText.class);
		travelRequestedForView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdPurpose, "field 'alEdPurpose' and method 'onDropDownClick'");
		holder.alEdPurpose = Utils.castView(view, R.id.alEdPurpose, "field 'alEdPurpose'", TextInputEditText.class);
		purposeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.alEdTripType, "field 'alEdTripType' and method 'onDropDownClick'");
		holder.alEdTripType = Utils.castView(view, R.id.alEdTripType, "field 'alEdTripType'", TextInputEditText.class);
		tripTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				holder.onDropDownClick(clickedView);
			}
		});
		holder.tvExpenseTitle = Utils.findRequiredViewAsType(source, R.id.tvExpenseTitle, "field 'tvExpenseTitle'", CustomTextView.class);
		// Bound as a plain View with no cast, so any widget class with this id is accepted.
		holder.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
	}

	/**
	 * Releases the holder's view references and the listeners set in the constructor. Calling it a
	 * second time throws instead of silently doing nothing, because target is already null by
	 * then.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		// The check runs before any field is touched, so a repeated call leaves everything as it
		// was and only throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing every bound field of the holder stops it from keeping the view tree alive after
		// unbinding; a holder method that runs later will see nulls here.
		target.alEdExpenseType = null;
		target.alEdPurchaseRequestedFor = null;
		target.alEdPurchaseFor = null;
		target.alEdApproveBy = null;
		target.alEdSelectProject = null;
		target.llSelectProject = null;
		target.alEdReimbursedByClient = null;
		target.alEdSelectClient = null;
		target.llSelectClient = null;
		target.alEdRemark = null;
		target.alEdManagerRemark = null;
		target.tvAddExpenseDetails = null;
		target.rvExpenseDetailsList = null;
		target.tvNoExpenseDetailsList = null;
		target.cardVerifyingRemark = null;
		target.ibAddExpenseDetails = null;
		target.btnAddExpense = null;
		target.btnUpdateExpense = null;
		target.btnReject = null;
		target.btnAccept = null;
		target.btnUpdateSecond = null;
		target.llParentManagerButton = null;
		target.tvPurchaseRemark = null;
		target.tvClosedRemark = null;
		target.cardVerifyingRemarkIT = null;
		target.alEdManagerRemarkIT = null;
		target.llParentSHO = null;
		target.llParentTravel = null;
		target.alEdTravelRequestedFor = null;
		target.alEdPurpose = null;
		target.alEdTripType = null;
		target.tvExpenseTitle = null;
		target.view = null;

		// Removing each listener breaks the link from the view back to holder held by the
		// anonymous listener, and nulling the saved reference lets the view itself be collected.
		expenseTypeView.setOnClickListener(null);
		expenseTypeView = null;
		purchaseRequestedForView.setOnClickListener(null);
		purchaseRequestedForView = null;
		purchaseForView.setOnClickListener(null);
		purchaseForView = null;
		approveByView.setOnClickListener(null);
		approveByView = null;
		selectProjectView.setOnClickListener(null);
		selectProjectView = null;
		reimbursedByClientView.setOnClickListener(null);
		reimbursedByClientView = null;
		selectClientView.setOnClickListener(null);
		selectClientView = null;
		addExpenseDetailsButtonView.setOnClickListener(null);
		addExpenseDetailsButtonView = null;
		addExpenseButtonView.setOnClickListener(null);
		addExpenseButtonView = null;
		updateExpenseButtonView.setOnClickListener(null);
		updateExpenseButtonView = null;
		rejectButtonView.setOnClickListener(null);
		rejectButtonView = null;
		acceptButtonView.setOnClickListener(null);
		acceptButtonView = null;
		updateSecondButtonView.setOnClickListener(null);
		updateSecondButtonView = null;
		travelRequestedForView.setOnClickListener(null);
		travelRequestedForView = null;
		purposeView.setOnClickListener(null);
		purposeView = null;
		tripTypeView.setOnClickListener(null);
		tripTypeView = null;

		// Cleared last so that only a completed unbind marks the binding as released; an exception
		// thrown earlier in this method would leave target set.
		this.target = null;
	}
}
