/*
 * Shows a bottom sheet with two tappable options and passes the tapped option's text to a
 * listener. setupDialog inflates the layout, binds the ViewHolder, makes the layout the dialog's
 * content, then styles the sheet container and attaches a callback that dismisses when the sheet
 * is hidden. A tap on either option calls the listener, if one is set, and dismisses the sheet.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BSDFBillableSelection extends BottomSheetDialogFragment {

    /**
     * Set by newInstance or setListener and held only in this field.
     */
    private BillableSelectionListener listener;
    private ViewHolder holder;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    public BSDFBillableSelection() {
    }

    public interface BillableSelectionListener {
        void onBillableSelected(String billable);
    }

    public static BSDFBillableSelection newInstance(BillableSelectionListener listener) {
        BSDFBillableSelection bs = new BSDFBillableSelection();
        bs.setListener(listener);
        return bs;
    }

    public void setListener(BillableSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; it only gets one when setContentView below adds it to the
        // dialog.
        View contentView = View.inflate(getContext(), R.layout.timesheeet_billable_bs, null);
        holder = new ViewHolder(contentView);
        dialog.setContentView(contentView);

        // getParent is non-null only after setContentView above, so this lookup must follow it.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent())
                .getLayoutParams()).getBehavior();

        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Transparent container with spacing_normal padding on left and right, so only the
        // layout's own background shows.
        parent.setPadding((int) getResources().getDimension(R.dimen.spacing_normal),0,(int) getResources().getDimension(R.dimen.spacing_normal),0);
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        // The clicked option's label is passed on as the selection
        @OnClick({R.id.selBill, R.id.selNBill})
        public void onClick(View view) {
            if (listener != null) {
                // The cast requires both option views to be TextViews; the listener receives the
                // label shown on the tapped one.
                listener.onBillableSelected(((TextView) view).getText().toString());
            }
            // Closes the sheet even when no listener is set.
            dismiss();
        }

    }
}
