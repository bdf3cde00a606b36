/*
 * Connects the views of the vaccination-leave layout to the fields of an ApplyViewHolder, routes
 * their clicks to its onClick, and undoes all of that in unbind. The constructor looks up each
 * view by id inside the source view, casts it to the field's type and stores it on the target. Six
 * of those views also get a debouncing click listener that forwards to target.onClick. unbind may
 * run once after construction: it clears the target's view fields, detaches the listeners and
 * drops the target reference.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyVaccinationLeaveActivity$ApplyViewHolder_ViewBinding<T extends ApplyVaccinationLeaveActivity.ApplyViewHolder>
		implements Unbinder {
	/**
	 * Holder whose fields are filled in; unbind sets this to null, which is how a second unbind is
	 * detected.
	 */
	protected T target;

	/**
	 * Each view that receives a click listener is kept here so unbind can remove the listener
	 * without looking the view up again.
	 */
	private View fabNextView;
	private View tvLeaveTypeView;
	private View tvLeaveHalfView;
	private View tvFLeaveFromDateView;
	private View tvFLeaveToDateView;
	private View tvHLeaveOnDateView;

	/**
	 * Each required lookup throws, with a message naming the quoted field text, if its id is
	 * absent from source, so every id used here must exist in the layout passed in.
	 */
	public ApplyVaccinationLeaveActivity$ApplyViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
		target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
		fabNextView = view;
		// The debouncing listener forwards to the holder's single onClick, which tells the views
		// apart by their ids.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.spnLeaveType = Utils.findRequiredViewAsType(source, R.id.spnLeaveType, "field 'spnLeaveType'", Spinner.class);
		view = Utils.findRequiredView(source, R.id.tvLeaveType, "field 'tvLeaveType' and method 'onClick'");
		target.tvLeaveType = Utils.castView(view, R.id.tvLeaveType, "field 'tvLeaveType'", TextView.class);
		tvLeaveTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.spnLeaveHalf = Utils.findRequiredViewAsType(source, R.id.spnLeaveHalf, "field 'spnLeaveHalf'", Spinner.class);
		view = Utils.findRequiredView(source, R.id.tvLeaveHalf, "field 'tvLeaveHalf' and method 'onClick'");
		target.tvLeaveHalf = Utils.castView(view, R.id.tvLeaveHalf, "field 'tvLeaveHalf'", TextView.class);
		tvLeaveHalfView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
		// These two containers are bound as plain View with no cast; the holder only toggles their
		// visibility.
		target.rlHalfDayLeave = Utils.findRequiredView(source, R.id.rlHalfDayLeave, "field 'rlHalfDayLeave'");
		target.rlFullDayLeave = Utils.findRequiredView(source, R.id.rlFullDayLeave, "field 'rlFullDayLeave'");
		view = Utils.findRequiredView(source, R.id.tvFLeaveFromDate, "field 'tvFLeaveFromDate' and method 'onClick'");
		target.tvFLeaveFromDate = Utils.castView(view, R.id.tvFLeaveFromDate, "field 'tvFLeaveFromDate'", TextView.class);
		tvFLeaveFromDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvFLeaveToDate, "field 'tvFLeaveToDate' and method 'onClick'");
		target.tvFLeaveToDate = Utils.castView(view, R.id.tvFLeaveToDate, "field 'tvFLeaveToDate'", TextView.class);
		tvFLeaveToDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvHLeaveOnDate, "field 'tvHLeaveOnDate' and method 'onClick'");
		target.tvHLeaveOnDate = Utils.castView(view, R.id.tvHLeaveOnDate, "field 'tvHLeaveOnDate'", TextView.class);
		tvHLeaveOnDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and throws instead of touching views that were
		// already released.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.toolbar = null;
		target.mFloatingActionButton = null;
		target.spnLeaveType = null;
		target.tvLeaveType = null;
		target.spnLeaveHalf = null;
		target.tvLeaveHalf = null;
		target.tvManagerName = null;
		target.rlHalfDayLeave = null;
		target.rlFullDayLeave = null;
		target.tvFLeaveFromDate = null;
		target.tvFLeaveToDate = null;
		target.tvHLeaveOnDate = null;

		// Each anonymous listener holds the target, so detaching them keeps a view that outlives
		// this binding from keeping the holder reachable.
		fabNextView.setOnClickListener(null);
		fabNextView = null;
		tvLeaveTypeView.setOnClickListener(null);
		tvLeaveTypeView = null;
		tvLeaveHalfView.setOnClickListener(null);
		tvLeaveHalfView = null;
		tvFLeaveFromDateView.setOnClickListener(null);
		tvFLeaveFromDateView = null;
		tvFLeaveToDateView.setOnClickListener(null);
		tvFLeaveToDateView = null;
		tvHLeaveOnDateView.setOnClickListener(null);
		tvHLeaveOnDateView = null;

		this.target = null;
	}
}
