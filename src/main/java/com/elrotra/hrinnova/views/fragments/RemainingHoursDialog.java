/*
 * Shows a dialog in which the user picks an hour count on a seek arc and confirms it with a done
 * button. newInstance stores the starting hour in the arguments, and onCreateView reads it into
 * hours before building the ViewHolder. The holder binds the views, sets the arc from hours, and
 * keeps hours and the two-digit label in step as the arc moves. The done button passes the current
 * hours to the listener, if one was set, and dismisses the dialog. onStart sizes, dims and centers
 * the window each time the dialog starts.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;

public class RemainingHoursDialog extends DialogFragment {

    /**
     * Assigned by ButterKnife.bind inside the ViewHolder constructor and released in
     * onDestroyView.
     */
    Unbinder unbinder;
    private int hours;
    private OnHourSelectedListener listener;
    /**
     * Pads to at least two digits: 5 shows as "05", and 100 shows as "100".
     */
    DecimalFormat formatter = new DecimalFormat("00");

    public static RemainingHoursDialog newInstance(int hour) {

        RemainingHoursDialog fragment = new RemainingHoursDialog();
        Bundle args = new Bundle();
        args.putInt("Hour", hour);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnHourSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android requires a window feature request before the dialog's content is set, so it runs
        // before anything is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // Must be read before the ViewHolder is built, because setupViews sets the arc's progress
        // from hours.
        hours = getArguments().getInt("Hour");
        View view = inflater.inflate(R.layout.remaining_hour_dialog, container, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.hourValue.setText(formatter.format(hours));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // On a screen 1920 pixels tall this gives 1152 pixels; the width fills the screen.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60); //60 % height of screen
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, height);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount((float) 0.7); // Arrange from 0.0 to 1.0
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }

    class ViewHolder {

        @BindView(R.id.seekArc)
        SeekArc mSeekArc;
        @BindView(R.id.fabDone)
        FloatingActionButton mFabDone;
        @BindView(R.id.hourValue)
        TextView hourValue;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
            setupViews();
            mSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                    // Keeps hours in step with the arc so that the done button reports the last
                    // position the user chose.
                    hours = progress;
                    hourValue.setText(formatter.format(progress));
                }
            });
        }

        private void setupViews() {
            hourValue.setTextColor(getResources().getColor(R.color.accent));
            // The arc's upper limit is 100, so values from the arc go up to 100.
            mSeekArc.setMax(100);
            mSeekArc.setProgress(hours);
            mSeekArc.invalidate();
        }

        @OnClick({R.id.fabDone})
        public void onClick(View view) {
            if (view.getId() == R.id.fabDone) {
                if (listener != null)
                    listener.onHourSelected(hours);
                dismiss();
            }
        }
    }
}
