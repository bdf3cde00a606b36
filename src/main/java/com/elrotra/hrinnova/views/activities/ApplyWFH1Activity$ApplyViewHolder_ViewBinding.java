/*
 * Binds the views of an ApplyWFH1Activity.ApplyViewHolder by id from a source view and routes
 * debounced clicks on the next button to the holder's onClick. The constructor fills the holder's
 * fields. unbind clears those fields and the click listener, and can run only once per binding.
 */
package com.elrotra.hrinnova.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ApplyWFH1Activity$ApplyViewHolder_ViewBinding<T extends ApplyWFH1Activity.ApplyViewHolder> implements Unbinder {
    protected T target;
    private View fabNextView;
    /**
     * Each required lookup throws if its id is not found under source, so the layout must contain
     * all four views.
     */
    public ApplyWFH1Activity$ApplyViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.fabNext, "field 'mFloatingActionButton' and method 'onClick'");
        target.mFloatingActionButton = Utils.castView(view, R.id.fabNext, "field 'mFloatingActionButton'", FloatingActionButton.class);
        // The button is kept here so that unbind can detach its listener after the target's field
        // has been cleared.
        fabNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", AppCompatAutoCompleteTextView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mFloatingActionButton = null;
        target.tvManagerName = null;
        target.mTextView = null;

        fabNextView.setOnClickListener(null);
        fabNextView = null;

        this.target = null;
    }
}
