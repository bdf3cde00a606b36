/*
 * Connects the travel expense form's holder fields to the views of an inflated layout and sends
 * clicks on five of those views to the holder's onClick. The constructor looks up each view by id,
 * casts it, stores it in the holder and, for the clickable views, keeps it in a private field and
 * installs a click listener. unbind reverses every step: it nulls the holder fields, removes the
 * five listeners and drops the target, so it can succeed only once per instance.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * T is bounded to the holder type so the constructor can assign the holder's package-private
 * fields directly.
 */
public class AddExpenseDetailsTravelFragment$ViewHolder_ViewBinding<T extends AddExpenseDetailsTravelFragment.ViewHolder> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * a second call.
     */
    protected T target;

    /**
     * These five view fields exist only so unbind can remove the listeners it installed; the
     * holder keeps its own typed references.
     */
    private View viewToDate;

    private View viewSource;

    private View viewDestination;

    private View viewFromDate;

    private View viewAddExpenseDetails;

    /**
     * source is the root of the inflated layout; a required lookup fails with an exception naming
     * the field in its quoted description if the id is absent or the view has another type.
     */
    public AddExpenseDetailsTravelFragment$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tvTotalDays, "field 'tvTotalDays'", AppCompatTextView.class);
        target.tvTotalDaysTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalDaysTitle, "field 'tvTotalDaysTitle'", AppCompatTextView.class);
        target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", AppCompatTextView.class);
        View view;
        // The untyped view is fetched first because it is needed twice, once cast into the holder
        // field and once to attach the listener.
        view = Utils.findRequiredView(source, R.id.alEdSource, "field 'alEdSource' and method 'onClick'");
        target.alEdSource = Utils.castView(view, R.id.alEdSource, "field 'alEdSource'", TextInputEditText.class);
        viewSource = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open two place searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.alEdDestination, "field 'alEdDestination' and method 'onClick'");
        target.alEdDestination = Utils.castView(view, R.id.alEdDestination, "field 'alEdDestination'", TextInputEditText.class);
        viewDestination = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.alEdFromDate, "field 'alEdFromDate' and method 'onClick'");
        target.alEdFromDate = Utils.castView(view, R.id.alEdFromDate, "field 'alEdFromDate'", TextInputEditText.class);
        viewFromDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.alEdToDate, "field 'alEdToDate' and method 'onClick'");
        target.alEdToDate = Utils.castView(view, R.id.alEdToDate, "field 'alEdToDate'", TextInputEditText.class);
        viewToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views receive no click handler here, so they are only found and cast.
        target.cbIsStayRequired = Utils.findRequiredViewAsType(source, R.id.cbIsStayRequired, "field 'cbIsStayRequired'", AppCompatCheckBox.class);
        target.alEdRemark = Utils.findRequiredViewAsType(source, R.id.alEdRemark, "field 'alEdRemark'", TextInputEditText.class);
        target.tvAddExpenseReceipt = Utils.findRequiredViewAsType(source, R.id.tvAddExpenseReceipt, "field 'tvAddExpenseReceipt'", CustomTextView.class);
        target.ibAddExpenseReceipt = Utils.findRequiredViewAsType(source, R.id.ibAddExpenseReceipt, "field 'ibAddExpenseReceipt'", AppCompatImageButton.class);
        target.rvExpenseReceiptList = Utils.findRequiredViewAsType(source, R.id.rvExpenseReceiptList, "field 'rvExpenseReceiptList'", RecyclerView.class);
        target.tvNoExpenseReceiptList = Utils.findRequiredViewAsType(source, R.id.tvNoExpenseReceiptList, "field 'tvNoExpenseReceiptList'", CustomTextView.class);
        // Clicks on the submit button go to the same onClick, which tells the buttons apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.btnAddExpenseDetails, "field 'btnAddExpenseDetails' and method 'onClick'");
        target.btnAddExpenseDetails = Utils.castView(view, R.id.btnAddExpenseDetails, "field 'btnAddExpenseDetails'", AppCompatButton.class);
        viewAddExpenseDetails = view;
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
        // Calling unbind twice throws here instead of dereferencing the cleared fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTotalDays = null;
        target.tvTotalDaysTitle = null;
        target.tvTotalCost = null;
        target.alEdSource = null;
        target.alEdDestination = null;
        target.alEdFromDate = null;
        target.alEdToDate = null;
        target.cbIsStayRequired = null;
        target.alEdRemark = null;
        target.tvAddExpenseReceipt = null;
        target.ibAddExpenseReceipt = null;
        target.rvExpenseReceiptList = null;
        target.tvNoExpenseReceiptList = null;
        target.btnAddExpenseDetails = null;

        // Each listener captures the holder, so removing it lets the holder and fragment be
        // released even if the views outlive them.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewDestination.setOnClickListener(null);
        viewDestination = null;
        viewFromDate.setOnClickListener(null);
        viewFromDate = null;
        viewToDate.setOnClickListener(null);
        viewToDate = null;
        viewAddExpenseDetails.setOnClickListener(null);
        viewAddExpenseDetails = null;

        this.target = null;
    }
}
