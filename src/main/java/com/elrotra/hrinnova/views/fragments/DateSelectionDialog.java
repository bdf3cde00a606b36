/*
 * Shows a day-month-year picker as a dialog in which one circular SeekArc edits whichever part is
 * selected. Factory methods put the starting date into the arguments. setMinDate and setMaxDate
 * must be called before the view is created, or the bounds will not affect the starting selection.
 * onCreateView reads the date, clamps it into range and builds a ViewHolder; its arc callbacks
 * update the shared selected fields and calendar, and taps on the rows switch the arc's mode
 * through updateSeekArc. The done button re-checks the bounds, reports the date to the listener
 * and closes the dialog.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.Calendar;

public class DateSelectionDialog extends DialogFragment {


    /**
     * Working date kept in step with the selected fields; the arc callbacks set single fields on
     * it to look up a month's length and to compare against the minimum.
     */
    Calendar calendar;
    Unbinder unbinder;
    /**
     * Pads to at least two digits: 5 becomes "05", while 2024 stays "2024".
     */
    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Months in these fields are one-based, unlike Calendar.MONTH. The min fields stay 0 and
     * maxYear stays 10 until a bound is set, and the year arc then counts from 0.
     */
    private int maxYear = 10, maxMonth, maxDay, selectedDay, selectedMonth, selectedYear, minYear, minMonth, minDay;
    private Calendar maxDate = null, minDate;
    /**
     * Stays 0 until the first updateSeekArc call. After that it is 1 for day, 2 for month or 3 for
     * year, and it decides how arc progress is read.
     */
    private int pickerMode;
    private DateSelectedListener listener;

    /**
     * The month is read as zero-based: onCreateView adds 1 before showing it, so passing 0 shows
     * "01".
     */
    public static DateSelectionDialog newInstance(int date, int month, int year) {
        DateSelectionDialog frag = new DateSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("Date", date);
        bundle.putInt("Month", month);
        bundle.putInt("Year", year);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The calendar travels as a Serializable argument, and its month is converted to one-based
     * when it is read.
     */
    public static DateSelectionDialog newInstance(Calendar d) {
        DateSelectionDialog frag = new DateSelectionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Now", d);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Stores the latest allowed date and splits it into fields with a one-based month.
     */
    public void setMaxDate(Calendar max) {
        maxDate = max;
        maxYear = max.get(Calendar.YEAR);
        maxMonth = max.get(Calendar.MONTH) + 1;
        maxDay = max.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same split for the earliest date. If this is never called, the minimum stays at year 0, so
     * the lower checks in the clamp and in the done check pass for any real year.
     */
    public void setMinDate(Calendar min) {
        minDate = min;
        minYear = min.get(Calendar.YEAR);
        minMonth = min.get(Calendar.MONTH) + 1;
        minDay = min.get(Calendar.DAY_OF_MONTH);
    }

    public void setListener(DateSelectedListener listener) {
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
        // Drops the title bar and uses a transparent window background so only the inflated layout
        // shows; requestFeature has to come before any content is added to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // Prefers the Calendar argument; the day, month and year ints are read only when no
        // calendar was passed.
        if (getArguments().getSerializable("Now") != null) {
            calendar = (Calendar) getArguments().getSerializable("Now");
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedYear = calendar.get(Calendar.YEAR);

        } else {
            selectedDay = getArguments().getInt("Date");
            selectedMonth = getArguments().getInt("Month");
            selectedYear = getArguments().getInt("Year");
            calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            calendar.set(Calendar.MONTH, selectedMonth);
            calendar.set(Calendar.YEAR, selectedYear);
            selectedMonth += 1;
        }


        // Clamp the initial selection into the allowed min/max range.
        if (minDate == null || maxDate == null) {
            // With only a minimum, the selection is raised one field at a time, year first, and
            // each later check uses the already-raised values. For example, a start of 2020-02-10
            // against a minimum of 2020-03-15 becomes month 3, then day 15.
            if (minDate != null) {
                if (selectedYear < minYear) {
                    selectedYear = minYear;
                }
                if (selectedYear == minYear && selectedMonth < minMonth) {
                    selectedMonth = minMonth;
                }
                if (selectedYear == minYear && selectedMonth == minMonth && selectedDay < minDay) {
                    selectedDay = minDay;
                }
            } else if (maxDate != null) {
                // With only a maximum, the same steps lower the selection instead.
                if (selectedYear > maxYear) {
                    selectedYear = maxYear;
                }
                if (selectedYear == maxYear && selectedMonth > maxMonth) {
                    selectedMonth = maxMonth;
                }
                if (selectedYear == maxYear && selectedMonth == maxMonth && selectedDay > maxDay) {
                    selectedDay = maxDay;
                }
            }
        } else {
            // With both bounds, each field is clamped up or down. The else-if tests the minimum
            // first, so when minYear equals maxYear a field below the minimum is raised and the
            // maximum test is skipped.
            if (selectedYear < minYear) {
                selectedYear = minYear;
            } else if (selectedYear > maxYear) {
                selectedYear = maxYear;
            }
            if (selectedYear == minYear && selectedMonth < minMonth) {
                selectedMonth = minMonth;
            } else if (selectedYear == maxYear && selectedMonth > maxMonth) {
                selectedMonth = maxMonth;
            }
            if (selectedYear == minYear && selectedMonth == minMonth && selectedDay < minDay) {
                selectedDay = minDay;
            } else if (selectedYear == maxYear && selectedMonth == maxMonth && selectedDay > maxDay) {
                selectedDay = maxDay;
            }
        }


        // Writes the clamped values back to the working calendar and converts the month back to
        // zero-based.
        calendar.set(selectedYear, selectedMonth - 1, selectedDay);
        Log.d("NOW", "maxMonth" + selectedYear + " " + maxYear + " " + minYear);
        Log.d("NOW", "maxMonth" + selectedMonth + " " + maxMonth + " " + minMonth);
        Log.d("NOW", "maxDate" + selectedDay + " " + maxDay + " " + minDay);


        // Building the ViewHolder binds the views and calls updateSeekArc(1), so the arc opens in
        // day mode.
        View view = inflater.inflate(R.layout.date_selection_dialog, container, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mDateValue.setText(formatter.format(selectedDay));
        viewHolder.mMonthValue.setText(formatter.format(selectedMonth));
        viewHolder.mYearValue.setText(formatter.format(selectedYear));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is assigned inside the ViewHolder constructor, so this relies on
        // onCreateView having built one.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the window to full width and 60 percent of screen height (1200 pixels on a
            // 2000-pixel-tall screen) and dims what lies behind it with a dim amount of 0.7.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = (int) (getResources().getDisplayMetrics().heightPixels * (0.6));
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setDimAmount(0.7f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Receives the chosen date when the done button passes the range check.
     */
    public interface DateSelectedListener {
        // month is zero-based
        void onDateSelected(int day, int month, int year);
    }

    /**
     * Holds the bound widgets and the arc listener; its methods read and write the dialog's
     * selection fields and calendar directly.
     */
    class ViewHolder {
        @BindView(R.id.seekArcContainer)
        FrameLayout mSeekArcContainer;
        @BindView(R.id.seekArc)
        SeekArc mSeekArc;
        @BindView(R.id.dateLabel)
        CustomTextView mDateLabel;
        @BindView(R.id.dateValue)
        CustomTextView mDateValue;
        @BindView(R.id.llDateProgress)
        LinearLayout mLlDateProgress;
        @BindView(R.id.MonthLabel)
        CustomTextView mMonthLabel;
        @BindView(R.id.MonthValue)
        CustomTextView mMonthValue;
        @BindView(R.id.llMonthProgress)
        LinearLayout mLlMonthProgress;
        @BindView(R.id.yearLabel)
        CustomTextView mYearLabel;
        @BindView(R.id.yearValue)
        CustomTextView mYearValue;
        @BindView(R.id.llYearProgress)
        LinearLayout mLlYearProgress;
        @BindView(R.id.fabDone)
        FloatingActionButton mFabDone;

        ViewHolder(View view) {
            // Binding comes first because updateSeekArc and the listener use the bound fields.
            unbinder = ButterKnife.bind(this, view);
            // Runs before the listener is registered, so the initial setProgress reaches no
            // listener of this holder.
            updateSeekArc(1);
            mSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onStopTrackingTouch(SeekArc seekArc) {

                }

                @Override
                public void onProgressChanged(SeekArc seekArc, final int progress, boolean fromUser) {
                    // Progress means the day of month in mode 1, the one-based month in mode 2 and
                    // the years after minYear in mode 3.
                    switch (pickerMode) {
                        case 1:
                            // Days and months start at 1, so a progress of 0 is pushed back to 1.
                            // The reset is posted so that it runs after this callback returns
                            // rather than inside it.
                            if (progress == 0) {
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        mSeekArc.setProgress(1);
                                    }
                                });
                            } else {
                                calendar.set(Calendar.DAY_OF_MONTH, progress);
                                // A day earlier than minDay in the minimum month snaps the arc to
                                // minDay and leaves selectedDay unchanged.
                                if (calendar.get(Calendar.YEAR) == minYear && calendar.get(Calendar.MONTH) == minMonth - 1 && calendar.get(Calendar.DAY_OF_MONTH) < minDay) {
                                    new Handler().post(new Runnable() {
                                        public void run() {
                                            mSeekArc.setProgress(minDay);
                                        }
                                    });
                                } else {
                                    selectedDay = progress;
                                    mDateValue.setText(formatter.format(progress));
                                }
                            }
                            break;
                        case 2:
                            if (progress == 0) {
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        mSeekArc.setProgress(1);
                                    }
                                });
                            } else {
                                // The day is set to 1 before the month so a lenient rollover
                                // cannot shift the date; otherwise day 31 with February would roll
                                // into early March.
                                calendar.set(Calendar.DAY_OF_MONTH, 1);
                                calendar.set(Calendar.MONTH, progress - 1);
                                // A month before minMonth in the minimum year snaps the arc to
                                // minMonth without changing the selection.
                                if (calendar.get(Calendar.YEAR) == minYear && calendar.get(Calendar.MONTH) < minMonth - 1) {
                                    new Handler().post(new Runnable() {
                                        public void run() {
                                            mSeekArc.setProgress(minMonth);
                                        }
                                    });
                                } else {
                                    selectedMonth = progress;
                                    mMonthValue.setText(formatter.format(progress));
                                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                                    // Shrinks the day to fit the new month, so day 31 with month 4
                                    // becomes 30, and the day label is updated to match.
                                    if (selectedDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                        selectedDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                                        mDateValue.setText(formatter.format(selectedDay));
                                    }
                                }
                            }
                            break;
                        case 3:
                            // the year arc's progress is an offset from minYear
                            int year = progress + minYear;
                            selectedYear = year;
                            calendar.set(Calendar.YEAR, selectedYear);
                            mYearValue.setText(formatter.format(year));
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            // Changing the year can shorten February: day 29 in February 2024
                            // becomes 28 when 2023 is chosen.
                            if (selectedDay > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                                selectedDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                                mDateValue.setText(formatter.format(selectedDay));
                            }
                            break;
                    }
                }
            });
        }


        @OnClick({R.id.llDateProgress, R.id.llMonthProgress, R.id.llYearProgress, R.id.fabDone})
        public void onClick(View view) {
            // The three row taps change which part the arc edits, and fabDone tries to finish.
            switch (view.getId()) {
                case R.id.llDateProgress:
                    updateSeekArc(1);
                    break;
                case R.id.llMonthProgress:
                    updateSeekArc(2);
                    break;
                case R.id.llYearProgress:
                    updateSeekArc(3);
                    break;
                case R.id.fabDone:
                    // With no listener the dialog closes without the check. Both bounds are
                    // re-checked here. A rejected date returns before dismiss(), so the dialog
                    // stays open.
                    if (listener != null) {
                        // The lower bound is tested even with no minimum set, where minYear 0 lets
                        // every year through. The upper bound is tested only when maxDate is set.
                        if (selectedYear < minYear || (selectedYear == minYear && selectedMonth < minMonth) || (selectedYear == minYear && selectedMonth == minMonth && selectedDay < minDay)
                                || (maxDate != null && (selectedYear > maxYear || (selectedYear == maxYear && selectedMonth > maxMonth) || (selectedYear == maxYear && selectedMonth == maxMonth && selectedDay > maxDay)))) {
                            Toast.makeText(getContext(), "Please select proper date.", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Log.d("NOW", "OnSelected " + selectedDay + "/" + (selectedMonth - 1) + "/" + selectedYear);
                            // The month is passed zero-based, so a selected March (3) goes out as
                            // 2.
                            listener.onDateSelected(selectedDay, selectedMonth - 1, selectedYear);
                        }
                    }
                    dismiss();
                    break;
            }
        }

        /**
         * Reconfigures the arc only when the mode changes, so tapping the active row again keeps
         * the arc's current progress. The chosen pair of labels gets the accent colour and the
         * others turn grey.
         */
        private void updateSeekArc(int whichOne) {
            Log.d("NOW", "setArc " + selectedYear + " " + maxYear + " " + minYear);
            Log.d("NOW", "setArc " + selectedMonth + " " + maxMonth + " " + minMonth);
            Log.d("NOW", "setArc " + selectedDay + " " + maxDay + " " + minDay);

            if (pickerMode != whichOne) {
                pickerMode = whichOne;
                switch (pickerMode) {
                    case 1:
                        mDateLabel.setTextColor(getResources().getColor(R.color.accent));
                        mDateValue.setTextColor(getResources().getColor(R.color.accent));
                        mMonthLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mMonthValue.setTextColor(getResources().getColor(R.color.gray_light));
                        mYearLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mYearValue.setTextColor(getResources().getColor(R.color.gray_light));
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        // In the last allowed month the arc stops at maxDay, and a selectedDay
                        // above maxDay is shown as maxDay. Otherwise the arc spans the month's
                        // length, such as 29 for February 2024.
                        if (maxDate != null && selectedYear == maxYear && selectedMonth == maxMonth) {
                            mSeekArc.setMax(maxDay);
                            mSeekArc.setProgress(selectedDay >= maxDay ? maxDay : selectedDay);
                        } else {
                            mSeekArc.setMax(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            mSeekArc.setProgress(selectedDay);
                        }
                        break;
                    case 2:
                        mDateLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mDateValue.setTextColor(getResources().getColor(R.color.gray_light));
                        mMonthLabel.setTextColor(getResources().getColor(R.color.accent));
                        mMonthValue.setTextColor(getResources().getColor(R.color.accent));
                        mYearLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mYearValue.setTextColor(getResources().getColor(R.color.gray_light));
                        // In the last allowed year the arc stops at maxMonth and shows a later
                        // selectedMonth as maxMonth; otherwise it runs to 12.
                        if (maxDate != null && selectedYear == maxYear) {
                            mSeekArc.setMax(maxMonth);
                            mSeekArc.setProgress(selectedMonth >= maxMonth ? maxMonth : selectedMonth);
                        } else {
                            mSeekArc.setMax(12);
                            mSeekArc.setProgress(selectedMonth);
                        }
                        break;
                    case 3:
                        mDateLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mDateValue.setTextColor(getResources().getColor(R.color.gray_light));
                        mMonthLabel.setTextColor(getResources().getColor(R.color.gray_light));
                        mMonthValue.setTextColor(getResources().getColor(R.color.gray_light));
                        mYearLabel.setTextColor(getResources().getColor(R.color.accent));
                        mYearValue.setTextColor(getResources().getColor(R.color.accent));
                        // The year arc covers offsets from minYear. Example: 2000 to 2030 gives
                        // max 30, and 2024 shows as progress 24. Without a latest date, maxYear
                        // keeps its default, the number of years after minYear.
                        mSeekArc.setMax(maxDate != null ? maxYear - minYear : maxYear);
                        mSeekArc.setProgress(selectedYear - minYear);
                        break;
                }
            }
        }

    }
}
