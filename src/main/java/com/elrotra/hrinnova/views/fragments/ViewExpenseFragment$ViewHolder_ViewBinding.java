/*
 * Binds the seven views of ViewExpenseFragment.ViewHolder from an inflated layout and wires three
 * of them to its onClickItems handler, then undoes all of it in unbind. The constructor fills the
 * holder's fields by resource ID and keeps its own references to the three clickable views. unbind
 * clears those fields, detaches the listeners through the kept references and nulls target, so a
 * binding can be unbound only once.
 */
package com.elrotra.hrinnova.views.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elrotra.hrinnova.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewExpenseFragment$ViewHolder_ViewBinding<T extends ViewExpenseFragment.ViewHolder> implements Unbinder {

    protected T target;

    /**
     * Kept only so unbind can still remove the click listener after the holder's own field has
     * been nulled; the next two fields serve the same purpose.
     */
    private View viewIbAddExpense;

    private View viewIbFilterExpense;

    private View viewBtnAddExpense;

    /**
     * Each required lookup throws when the ID is absent from source, quoting the given field or
     * method text in its message, so a layout missing any of these seven views fails here rather
     * than later.
     */
    public ViewExpenseFragment$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.rlViewExpense = Utils.findRequiredViewAsType(source, R.id.rlViewExpense,
                "field 'rlViewExpense'", RecyclerView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar,
                "field 'llToolbar'", LinearLayout.class);
        // Looked up once as a plain View because it is used twice: it is cast into the holder's
        // field and it also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.ibAddExpense,
                "field 'ibAddExpense' and method 'onClickItems'");
        target.ibAddExpense = Utils.castView(view, R.id.ibAddExpense,
                "field 'ibAddExpense'", ImageButton.class);
        viewIbAddExpense = view;
        // The debouncing listener swallows rapid repeat taps, so a quick double tap reaches
        // onClickItems once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItems(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibFilterExpense,
                "field 'ibFilterExpense' and method 'onClickItems'");
        target.ibFilterExpense = Utils.castView(view, R.id.ibFilterExpense,
                "field 'ibFilterExpense'", ImageButton.class);
        viewIbFilterExpense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItems(v);
            }
        });
        target.tvNoExpenseList = Utils.findRequiredViewAsType(source, R.id.tvNoExpenseList,
                "field 'tvNoExpenseList'", TextView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView,
                "field 'llEmptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAddExpense,
                "field 'btnAddExpense' and method 'onClickItems'");
        target.btnAddExpense = Utils.castView(view, R.id.btnAddExpense,
                "field 'btnAddExpense'", AppCompatButton.class);
        viewBtnAddExpense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickItems(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of touching views that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlViewExpense = null;
        target.llToolbar = null;
        target.ibAddExpense = null;
        target.ibFilterExpense = null;
        target.tvNoExpenseList = null;
        target.llEmptyView = null;
        target.btnAddExpense = null;

        viewIbAddExpense.setOnClickListener(null);
        viewIbAddExpense = null;
        viewIbFilterExpense.setOnClickListener(null);
        viewIbFilterExpense = null;
        viewBtnAddExpense.setOnClickListener(null);
        viewBtnAddExpense = null;

        this.target = null;
    }
}
