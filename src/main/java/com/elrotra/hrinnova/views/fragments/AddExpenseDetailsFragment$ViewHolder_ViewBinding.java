/*
 * Wires each field of the fragment's ViewHolder to its view in the inflated layout, and undoes
 * that wiring later. The constructor looks up each required view by id in the source view and
 * assigns it to the matching field of the target. Three of those views also get a debouncing click
 * listener that forwards to the target's onAddExpenseDetailsClick. The binding keeps its own
 * references to those three views so that unbind can detach their listeners. unbind may run only
 * once; afterwards every bound field of the target is null.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T is the holder whose package-private fields get filled; the binding keeps a reference to it
 * until unbind clears that reference.
 */
public class AddExpenseDetailsFragment$ViewHolder_ViewBinding<T extends AddExpenseDetailsFragment.ViewHolder> implements Unbinder{
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the recurring-frequency field; the two
     * fields below serve the same purpose for the button and the image button.
     */
    private View recurringFrequencyView;

    private View addExpenseDetailsView;

    private View addExpenseReceiptView;

    public AddExpenseDetailsFragment$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type, so a broken layout fails here at bind time.
        target.alEdDescription = Utils.findRequiredViewAsType(source, R.id.alEdDescription, "field 'alEdDescription'", TextInputEditText.class);
        target.alEdQuantity = Utils.findRequiredViewAsType(source, R.id.alEdQuantity, "field 'alEdQuantity'", TextInputEditText.class);
        target.alEdSpecificVender = Utils.findRequiredViewAsType(source, R.id.alEdSpecificVender, "field 'alEdSpecificVender'", TextInputEditText.class);
        // The view is fetched untyped first so one reference can be cast for the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.alRecurringFrequency, "field 'alRecurringFrequency' and method 'onAddExpenseDetailsClick'");
        target.alRecurringFrequency = Utils.castView(view, R.id.alRecurringFrequency, "field 'alRecurringFrequency'", TextInputEditText.class);
        recurringFrequencyView = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // so a quick double tap makes only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddExpenseDetailsClick(p0);
            }
        });
        target.alEdEstimatedExpense = Utils.findRequiredViewAsType(source, R.id.alEdEstimatedExpense, "field 'alEdEstimatedExpense'", TextInputEditText.class);
        target.alEdRemark = Utils.findRequiredViewAsType(source, R.id.alEdRemark, "field 'alEdRemark'", TextInputEditText.class);
        target.tvAddExpenseReceipt = Utils.findRequiredViewAsType(source, R.id.tvAddExpenseReceipt, "field 'tvAddExpenseReceipt'", CustomTextView.class);
        target.rvExpenseReceiptList = Utils.findRequiredViewAsType(source, R.id.rvExpenseReceiptList, "field 'rvExpenseReceiptList'", RecyclerView.class);
        target.tvNoExpenseReceiptList = Utils.findRequiredViewAsType(source, R.id.tvNoExpenseReceiptList, "field 'tvNoExpenseReceiptList'", CustomTextView.class);
        // All three listeners call the same target method, and the target tells the views apart by
        // their id.
        view = Utils.findRequiredView(source, R.id.btnAddExpenseDetails, "field 'btnAddExpenseDetails' and method 'onAddExpenseDetailsClick'");
        target.btnAddExpenseDetails = Utils.castView(view, R.id.btnAddExpenseDetails, "field 'btnAddExpenseDetails'", AppCompatButton.class);
        addExpenseDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddExpenseDetailsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibAddExpenseReceipt, "field 'ibAddExpenseReceipt' and method 'onAddExpenseDetailsClick'");
        target.ibAddExpenseReceipt = Utils.castView(view, R.id.ibAddExpenseReceipt, "field 'ibAddExpenseReceipt'", ImageButton.class);
        addExpenseReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddExpenseDetailsClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Blocks a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.alEdDescription = null;
        target.alEdQuantity = null;
        target.alEdSpecificVender = null;
        target.alRecurringFrequency = null;
        target.alEdEstimatedExpense = null;
        target.alEdRemark = null;
        target.tvAddExpenseReceipt = null;
        target.rvExpenseReceiptList = null;
        target.tvNoExpenseReceiptList = null;
        target.btnAddExpenseDetails = null;
        target.ibAddExpenseReceipt = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture target.
        recurringFrequencyView.setOnClickListener(null);
        recurringFrequencyView = null;
        addExpenseDetailsView.setOnClickListener(null);
        addExpenseDetailsView = null;
        addExpenseReceiptView.setOnClickListener(null);
        addExpenseReceiptView = null;

        this.target = null;
    }
}
