/*
 * Shows a seven-column calendar grid covering the days between two dates passed as fragment
 * arguments, and acts as the view for a timesheet presenter. onCreateView inflates the layout and
 * binds the view holder. onActivityCreated then reads the dates, builds the grid through setupGrid
 * and fillDays into the shared items list, creates the presenter and asks it for timesheet
 * entries. The presenter calls back into showTimesheetEntries, which requests pending dates, and
 * showPendingDates stores them. Progress and API errors are shown through AppUtils helpers.
 */
package com.elrotra.hrinnova.views.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.ShowTimesheetPresenter;
import com.elrotra.hrinnova.views.adapters.TimeSheetsAdapter;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.TimesheetEntries;
import com.elrotra.model.entities.TimesheetPendingDate;
import com.elrotra.model.entities.TimesheetPendingDates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import attendance.menu.AttendanceMenuItem;

import app.download.TimesheetPendingView;

import app.util.AppUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import com.google.android.material.snackbar.Snackbar;

public class TimeSheetMonthFragment extends Fragment implements TimesheetPendingView {

    private ViewHolder viewHolder;
    /**
     * Parses the FromDate and ToDate arguments, which must be a two-digit month, a two-digit day
     * and a four-digit year separated by slashes. No locale is given, so the device default
     * applies.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private String fromDate, toDate;
    /**
     * Fully transparent ARGB colour, used as the background of blank cells and as each day cell's
     * badge.
     */
    private int transparentColor = Color.parseColor("#00000000");
    /**
     * Backing list handed to the adapter; setupGrid clears and refills it, so repeated builds do
     * not stack cells.
     */
    List<AttendanceMenuItem> items = new ArrayList<>();
    /**
     * Working calendar, created and mutated in place by showTimesheetEntries and
     * rewindDaysInMonth.
     */
    private Calendar calendar;
    private TimesheetEntries entries;
    private int shadeColor = Color.parseColor("#28000000");
    private ShowTimesheetPresenter presenter;
    private List<TimesheetPendingDate> pendingDates = new ArrayList<>();


    // Steps the calendar back one day at a time while it is still in the given month
    private int rewindDaysInMonth(int month) {
        // Reads the month before moving, so the value returned is the month the calendar started
        // in. Each recursive call moves back one more day until MONTH differs, which leaves the
        // calendar on the last day of the previous month.
        int returnMonth = calendar.get(Calendar.MONTH);
        if (returnMonth == month) {
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            rewindDaysInMonth(month);
        }

        return returnMonth;
    }

    /**
     * Holds the bound RecyclerView and builds its adapter and grid layout; it reads and writes the
     * outer fragment's items, dates and colours.
     */
    class ViewHolder {

        @BindView(R.id.rlTimeSheets)
        RecyclerView rlTimeSheets;


        private GridLayoutManager layoutManager;

        private TimeSheetsAdapter adapter;

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

        /**
         * Appends to items one blank cell for each weekday before gCal's day, then one type 2 cell
         * per day from gCal through gToDate inclusive, advancing gCal as it goes. Example: a start
         * on a Wednesday gives DAY_OF_WEEK 4, so indices 0 to 2 are blanks and the first date sits
         * at index 3, the fourth column.
         */
        private void fillDays(Calendar gCal, Calendar gToDate) throws ParseException {

            int DATE_GRID_BOX = 5;
            String LABEL_GRID_BOX = " ";

            int date = gToDate.get(Calendar.DATE);
            int month = gToDate.get(Calendar.MONTH);
            int year = gToDate.get(Calendar.YEAR);


            // Calendar numbers Sunday as 1, so this is the 1-based column of the start date in a
            // Sunday-first week.
            int maxDaysFromMonth = gCal.get(Calendar.DAY_OF_WEEK);

            Log.d("POSITIONS", fromDate + " " + toDate + " " + maxDaysFromMonth);

            int index = 0;

            // Blank cells so the first date falls under its weekday column
            for (; (maxDaysFromMonth > 0) && (index < maxDaysFromMonth - 1); index++) {
                items.add(new AttendanceMenuItem(DATE_GRID_BOX, Html.fromHtml(LABEL_GRID_BOX),
                        index, Gravity.CENTER, transparentColor));
            }

            // One cell per day, up to and including the end date
            for (; true; index++) {
                // View type 2 marks a date cell; its title holds the weekday in short form.
                AttendanceMenuItem item = new AttendanceMenuItem(2, gCal.get(Calendar.DATE),
                        weekdayFormat.format(gCal.getTime()),
                        index);

                SimpleDateFormat df_one = new SimpleDateFormat("EEE");
                SimpleDateFormat df_two = new SimpleDateFormat("EEEE");

                // Parses the short weekday back and reformats it in full, for example Wed becomes
                // Wednesday, to use as the label.
                item.setLabel(df_two.format(df_one.parse(item.getTitle())));

                item.setBadge(transparentColor);

                items.add(item);

                // Stops only once day, month and year all match the end date, so the end date
                // itself is included.
                if (((gCal.get(Calendar.DATE) == date) && (gCal.get(Calendar.MONTH) == month) && (gCal.get(Calendar.YEAR) == year))) {
                    break;
                }

                // Relies on lenient Calendar arithmetic, so stepping past the last day of a year
                // rolls into the next year.
                gCal.set(Calendar.DAY_OF_YEAR, gCal.get(Calendar.DAY_OF_YEAR) + 1);

            }

        }

        /**
         * Builds the grid from fromDate and toDate, which must already be set; onActivityCreated
         * sets them just before calling this.
         */
        void setupGrid() throws ParseException {

            // Cleared first so a rebuild does not append to the cells of an earlier one.
            if (!items.isEmpty()) {
                items.clear();
            }

            Calendar weekdayCal = Calendar.getInstance();
            Calendar todayCal = Calendar.getInstance();

            weekdayCal.setTimeInMillis(dateFormat.parse(fromDate).getTime());
            todayCal.setTimeInMillis(dateFormat.parse(toDate).getTime());

            fillDays(weekdayCal, todayCal);
            adapter = new TimeSheetsAdapter(getHostActivity(), items, rlTimeSheets);

            layoutManager = new GridLayoutManager(getHostActivity(), 7);
            // Date cells (type 2) and blank cells (type 5) each take one of the seven columns,
            // while type 3 spans a full row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int item) {
                    switch (adapter.getItemViewType(item)) {
                        case 2:
                            return 1;
                        case 5:
                            return 1;
                        case 3:
                            return 7;
                        default:
                            return -1;
                    }
                }
            });

            rlTimeSheets.setLayoutManager(layoutManager);
            rlTimeSheets.setAdapter(adapter);
            rlTimeSheets.setItemAnimator(new DefaultItemAnimator());
            rlTimeSheets.getItemAnimator().setAddDuration(200);
            rlTimeSheets.getItemAnimator().setRemoveDuration(200);

        }

    }


    /**
     * The FromDate and ToDate keys must match those read in onActivityCreated, and both strings
     * must follow dateFormat's pattern.
     */
    public static TimeSheetMonthFragment newInstance(String from, String to) {

        TimeSheetMonthFragment frag = new TimeSheetMonthFragment();
        Bundle args = new Bundle();
        args.putString("FromDate", from);
        args.putString("ToDate", to);


        frag.setArguments(args);
        return (frag);
    }



    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showTimesheetEntries(TimesheetEntries entries) {
        this.entries = entries;

        // The calendar is rebuilt from the current time each time entries arrive. It is moved back
        // a month and forward again, and back once more when the presenter's selected month is 2.
        calendar = Calendar.getInstance();

        int currentMonth = calendar.get(Calendar.MONTH);
        Date currentDate = new Date();
        currentDate.setTime(calendar.getTimeInMillis());

        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        rewindDaysInMonth(currentMonth);

        Date toMonthDate = new Date();
        toMonthDate.setTime(calendar.getTimeInMillis());

        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);

        if (presenter.getSelectedMonth() == 2) {
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        }

        // The pending-dates request starts only after the entries callback, so the two requests
        // run in sequence.
        presenter.fetchPendingDates();
    }

    @Override
    public void showLogin(CustomerLoginResponse customerLoginResponse) {

    }

    @Override
    public void showError(int i, int i1, String s, String s1) {

    }

    @Override
    public void showApiError(int code, String message) {

        // Code 121 fetches the pending dates again and still shows the message. Code 125 returns
        // without a snackbar. Any other code just shows the message for a long duration.
        if (code == 121) {
            presenter.fetchPendingDates();
        } else if (code == 125) {
            return;
        }

        AppUtils.showSnackbar(viewHolder.rlTimeSheets, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showPendingDates(TimesheetPendingDates dates) {

        // Replaces rather than appends, so each response fully defines the pending list.
        pendingDates.clear();
        pendingDates.addAll(dates.getTimesheetPendingDates());

    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read here so fromDate and toDate are set before setupGrid parses them. A
        // ParseException leaves the grid unbuilt, but the presenter is still created.
        fromDate = getArguments().getString("FromDate");
        toDate = getArguments().getString("ToDate");

        try {
            viewHolder.setupGrid();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Created before fetching because the callbacks use this field; for example,
        // showTimesheetEntries calls getSelectedMonth.
        presenter = new ShowTimesheetPresenter(this);
        presenter.fetchTimesheetEntries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_time_sheets_activity, container, false);

        // Created here so onActivityCreated, which the lifecycle calls afterwards, can use it.
        viewHolder = new ViewHolder(view);

        return view;
    }

}
