/*
 * Offers an office or home choice in a bottom sheet and passes the text of the tapped option to a
 * listener before closing. setupDialog inflates the layout, binds the holder's click handler, sets
 * the view as the dialog content and then styles the sheet container. Swiping the sheet hidden
 * also dismisses it.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BSDFOfficeHomeSelection extends BottomSheetDialogFragment {

    private ViewHolder viewHolder;
    private OnOptionSelectedListener listener;

    // Dismisses the fragment once the sheet has been swiped away
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {

        }

        @Override
        public void onStateChanged(View view, int i) {
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    /**
     * The listener is held only in a field and may be null.
     */
    public static BSDFOfficeHomeSelection newInstance(OnOptionSelectedListener listener) {
        BSDFOfficeHomeSelection fragment = new BSDFOfficeHomeSelection();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.timesheeet_oh_bs, null);
        viewHolder = new ViewHolder(contentView);
        dialog.setContentView(contentView);
        // Must come after setContentView. The view was inflated with no root, so until then
        // getParent() would return null.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        View bottomSheet = (View) contentView.getParent();
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        bottomSheet.setPadding(((int) getResources().getDimension(R.dimen.spacing_normal)), 0, ((int) getResources().getDimension(R.dimen.spacing_normal)), 0);
        // The instanceof test covers null too; the dismiss-on-hide callback is attached only for a
        // real BottomSheetBehavior.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }


    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }


    class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }


        @OnClick({R.id.selOffice, R.id.selHome})
        public void onClick(View view) {
            if (listener != null) {
                // The listener receives whatever text the tapped view shows, so both ids must name
                // TextViews or the cast throws.
                listener.onOptionSelected(((TextView) view).getText().toString());
            }
            // Closes after every click, whether or not a listener exists.
            dismiss();
        }
    }
}
