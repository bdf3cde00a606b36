/*
 * Shows a bottom sheet that asks for a rejection reason, with Cancel and OK actions. setupDialog
 * inflates the layout and creates a ViewHolder that binds the views. OK passes non-empty text to
 * the ReasonListener set through setReasonListener, and Cancel dismisses the sheet.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;

public class BSDFRejectRequest extends BottomSheetDialogFragment {

    private ReasonListener reasonListener;


    /**
     * Dismisses the fragment once the behavior reports state 5.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == 5) {
                dismiss();
            }
        }
    };

    public void setReasonListener(ReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.reject_bottom_sheet, null);
        // The holder is not stored anywhere; the click listeners bound to its views capture it and
        // keep it reachable.
        new ViewHolder(contentView);
        dialog.setContentView(contentView);
        // This must follow setContentView, since the content view has no parent before it. The
        // parent's params are expected to be CoordinatorLayout ones.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    class ViewHolder {
        @BindView(R.id.tilReason)
        TextInputLayout tilReason;
        @BindView(R.id.edtReason)
        EditText edtReason;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvOk)
        TextView tvOk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            edtReason.setTypeface(AppUtils.loadTypeface(getContext(),"Roboto_Regular.ttf"));
        }

        /**
         * Both actions arrive here and are told apart by view id.
         */
        @OnClick({R.id.tvCancel, R.id.tvOk})
        public void onClick(View view) {
            final int id = view.getId();
            switch (id) {
                case R.id.tvCancel:
                    dismiss();
                    break;
                case R.id.tvOk:
                    // OK does not dismiss the sheet, so closing it after a reason is given is left
                    // to the listener's owner. Text made only of spaces passes, because isEmpty
                    // checks only length. With no text, the error is shown on the input layout
                    // instead.
                    if (!TextUtils.isEmpty(edtReason.getText())) {
                        if (reasonListener != null) {
                            reasonListener.onReasonEntered(edtReason.getText().toString());
                        }
                    } else {
                        tilReason.setError("Please Enter Reason");
                    }
                    break;
            }
        }
    }

    /**
     * Receives the entered reason as a plain string.
     */
    public interface ReasonListener {

        void onReasonEntered(String reason);
    }
}
