/*
 * Shows a centered dialog that offers two ways to filter team definitions and reports the choice
 * through OptionSelectedListener. The caller sets the listener with setListener before the dialog
 * is shown. onCreateView inflates the layout and binds the inner ViewHolder, whose click handlers
 * call the listener and then dismiss the dialog. onStart sizes, animates and dims the window each
 * time the dialog starts.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TeamDefinitionFilterOptionDialog extends DialogFragment {
    /**
     * The option handlers call this without a null check, so it must be set before either option
     * is tapped.
     */
    OptionSelectedListener listener;
    ViewHolder viewHolder;

    public void setListener(OptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle sIS) {
        return super.onCreateDialog(sIS);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Height is 35% of the screen height, truncated to whole pixels: a 2000 px display
            // gives 700 px, at full width.
            int height = ((int) (getResources().getDisplayMetrics().heightPixels * 0.35));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features can only be requested before content is added, so the no-title request
        // is made here, ahead of inflating the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        View view = inflater.inflate(R.layout.dialog_team_definition_filter_option, container, false);
        viewHolder = new ViewHolder(view);
        return view;
    }

    /**
     * Inner (non-static) class, so its click handlers can reach the enclosing dialog's listener
     * and dismiss().
     */
    class ViewHolder {
        @BindView(R.id.tvEmployeeWise)
        CustomTextView tvEmployeeWise;
        @BindView(R.id.tvProjectWise)
        CustomTextView tvProjectWise;

        @BindView(R.id.fabCloseDetail)
        FloatingActionButton fabCloseDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.fabCloseDetail})
        public void onClick() {
            dismiss();
        }

        @OnClick(R.id.tvEmployeeWise)
        public void onEmployeeWiseSelected() {
            // true stands for employee-wise; onProjectWiseSelected passes false.
            listener.onOptionSelected(true);
            dismiss();
        }

        @OnClick(R.id.tvProjectWise)
        public void onProjectWiseSelected() {
            listener.onOptionSelected(false);
            dismiss();
        }
    }

    /**
     * Receives the chosen filter: isEmployeeWise is true for the employee-wise option and false
     * for the project-wise one.
     */
    public interface OptionSelectedListener {
        void onOptionSelected(boolean isEmployeeWise);
    }
}
