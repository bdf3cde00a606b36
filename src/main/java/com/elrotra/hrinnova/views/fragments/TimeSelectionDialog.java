/*
 * Lets the user pick an hour and a minute on a circular seek arc and returns them through
 * TimeSelectedListener when the done button is tapped. newInstance stores the starting hour,
 * minute and mode in the arguments. onCreateView reads them into fields, inflates the layout and
 * creates the ViewHolder, which binds the views and keeps the Unbinder that onDestroyView
 * releases. In hour mode the arc runs 0 to 24 and edits the hour; in minute mode it runs 0 to 60
 * and edits the minute. Tapping the hour or minute area switches the mode.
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

public class TimeSelectionDialog extends DialogFragment {
    /**
     * Pads to two digits: 7 is shown as 07 and 0 as 00.
     */
    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Set by the ViewHolder constructor during onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * true while the arc edits the hour, false while it edits the minute.
     */
    private boolean hourMode;
    private int hour;
    private TimeSelectedListener listener;
    private int minute;

    /**
     * The keys Hour, Min and ForHour are read back in onCreateView; forHour picks which value the
     * arc edits first.
     */
    public static TimeSelectionDialog newInstance(int hour, int min, boolean forHour) {
        TimeSelectionDialog dialog = new TimeSelectionDialog();
        Bundle args = new Bundle();
        args.putInt("Hour", hour);
        args.putInt("Min", min);
        args.putBoolean("ForHour", forHour);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(TimeSelectedListener listener) {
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
            // Height is 60% of the screen height, truncated: a 2000 px display gives a 1200 px
            // dialog at full width.
            int height = ((int) (getResources().getDisplayMetrics().heightPixels * 0.6));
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
        // The title feature is requested before any content reaches the window, which Android
        // requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // Values come from the arguments set in newInstance; a missing key yields 0 or false.
        hour = getArguments().getInt("Hour");
        minute = getArguments().getInt("Min");
        hourMode = getArguments().getBoolean("ForHour");
        View view = inflater.inflate(R.layout.time_selection_dialog, container, false);
        // Creating the ViewHolder sets the arc's range and progress from the current mode, so the
        // fields above must be read first.
        ViewHolder viewHolder = new ViewHolder(view);
        // Initial text only: for example, hour 9 and minute 5 show as 09 and 05. Later updates
        // come from the arc listener.
        viewHolder.hourValue.setText("" + formatter.format(hour));
        viewHolder.minValue.setText("" + formatter.format(minute));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in the ViewHolder constructor; the Unbinder throws if it is
        // asked to unbind a second time.
        unbinder.unbind();
    }

    public interface TimeSelectedListener {
        void onTimeSelected(int hour, int minute);
    }

    /**
     * Static helpers that take the dialog explicitly; the ViewHolder uses them for every read and
     * write of hourMode, hour, minute and listener.
     */
    static boolean isHourMode(TimeSelectionDialog dialog) {
        return dialog.hourMode;
    }

    static int getHour(TimeSelectionDialog dialog) {
        return dialog.hour;
    }

    static TimeSelectedListener getListener(TimeSelectionDialog dialog) {
        return dialog.listener;
    }

    static int getMinute(TimeSelectionDialog dialog) {
        return dialog.minute;
    }

    static void setHourMode(TimeSelectionDialog dialog, boolean hourMode) {
        dialog.hourMode = hourMode;
    }

    static void setHour(TimeSelectionDialog dialog, int hour) {
        dialog.hour = hour;
    }

    static void setMinute(TimeSelectionDialog dialog, int minute) {
        dialog.minute = minute;
    }

    /**
     * Inner class, so it reaches the enclosing dialog through TimeSelectionDialog.this, along with
     * its resources and dismiss().
     */
    class ViewHolder {
        @BindView(R.id.seekArc)
        SeekArc mSeekArc;
        @BindView(R.id.llHourProgress)
        LinearLayout mSeekArcHourProgress;
        @BindView(R.id.llMinProgress)
        LinearLayout mSeekArcMinProgress;
        @BindView(R.id.fabDone)
        FloatingActionButton mFabDone;
        @BindView(R.id.hourLabel)
        TextView hourLabel;
        @BindView(R.id.hourValue)
        TextView hourValue;
        @BindView(R.id.minLabel)
        TextView minLabel;
        @BindView(R.id.minValue)
        TextView minValue;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
            // Colors the labels and sets the arc's range and progress for the starting mode; this
            // happens before the change listener below is attached.
            updateSelection(isHourMode(TimeSelectionDialog.this));
            mSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                    // A full turn (24 h / 60 min) is shown as 00
                    if (isHourMode(TimeSelectionDialog.this)) {
                        // A full turn is stored as 0, so the listener gets the value that is shown.
                        setHour(TimeSelectionDialog.this, progress == 24 ? 0 : progress);
                        hourValue.setText("" + formatter.format(progress == 24 ? 0 : progress));
                    } else {
                        // The minute branch mirrors the hour branch: progress 45 stores 45 and
                        // shows 45, and progress 60 stores 0.
                        setMinute(TimeSelectionDialog.this, progress == 60 ? 0 : progress);
                        minValue.setText("" + formatter.format(progress == 60 ? 0 : progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }
            });
        }

        @OnClick({R.id.fabDone, R.id.llHourProgress, R.id.llMinProgress})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llHourProgress:
                    // The mode is switched only when it actually changes, so a repeated tap does
                    // not reset the arc's range and progress.
                    if (!isHourMode(TimeSelectionDialog.this)) {
                        setHourMode(TimeSelectionDialog.this, true);
                        updateSelection(isHourMode(TimeSelectionDialog.this));
                    }
                    break;
                case R.id.llMinProgress:
                    if (isHourMode(TimeSelectionDialog.this)) {
                        setHourMode(TimeSelectionDialog.this, false);
                        updateSelection(isHourMode(TimeSelectionDialog.this));
                    }
                    break;
                case R.id.fabDone:
                    // The listener is optional here; without one the dialog just closes. The
                    // values sent are the last ones the arc stored, with a full turn already
                    // mapped to 0.
                    if (getListener(TimeSelectionDialog.this) != null) {
                        getListener(TimeSelectionDialog.this).onTimeSelected(getHour(TimeSelectionDialog.this), getMinute(TimeSelectionDialog.this));
                    }
                    dismiss();
                    break;
            }
        }

        /**
         * Paints the active label and value in the accent color and grays the other pair, then
         * resets the arc to max 24 with the stored hour, or to max 60 with the stored minute.
         */
        private void updateSelection(boolean hourMode) {
            if (hourMode) {
                hourLabel.setTextColor(getResources().getColor(R.color.accent));
                hourValue.setTextColor(getResources().getColor(R.color.accent));
                minLabel.setTextColor(getResources().getColor(R.color.gray_light));
                minValue.setTextColor(getResources().getColor(R.color.gray_light));
                mSeekArc.setMax(24);
                mSeekArc.setProgress(getHour(TimeSelectionDialog.this));
            } else {
                minLabel.setTextColor(getResources().getColor(R.color.accent));
                minValue.setTextColor(getResources().getColor(R.color.accent));
                hourLabel.setTextColor(getResources().getColor(R.color.gray_light));
                hourValue.setTextColor(getResources().getColor(R.color.gray_light));
                mSeekArc.setMax(60);
                mSeekArc.setProgress(getMinute(TimeSelectionDialog.this));
            }
            // Requests a redraw so the new range and progress show at once.
            mSeekArc.invalidate();
        }
    }
}
