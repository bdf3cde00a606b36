/*
 * Shows an employee's attendance as a scrolling list that pages backwards in time, one payroll
 * period at a time. onCreate asks the presenter for the current year's payroll months, and
 * showPayrollMonths turns them into date ranges. Each range's days arrive in showAttendanceDays,
 * which fills the legend and then either builds the grid (first time) or appends to it. The inner
 * ViewHolder owns the row list, the seven-column grid and the scroll listener that requests the
 * next range, or the previous year's months once the ranges run out. The outer class and the
 * holder share fromDate, toDate, pageIndex, currentYear and the loadingMore flag, and a type-6
 * loader row marks a request in flight.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.AttendanceAdapter;
import com.elrotra.hrinnova.views.widgets.FlowLayout;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.AttendanceDay;
import com.elrotra.model.entities.AttendanceDayList;
import com.elrotra.model.entities.HolidayItem;
import com.elrotra.model.entities.PayrollMonth;
import com.elrotra.model.entities.PayrollMonths;

import app.download.ApprovalView;
import app.presenter.AttendancePresenter;
import app.util.AppPaths;
import attendance.menu.AttendanceMenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AttendanceActivity extends BaseScreen implements ApprovalView {

    /**
     * Parses fromDate/toDate and formats the keys looked up in attendanceByDate, so a day lookup
     * hits only when attDate uses this same MM/dd/yyyy form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private AttendancePresenter presenter;
    private String fromDate;
    private String toDate;
    private int empId;
    private String empName;
    /**
     * Payroll periods in the order received, each as (from, to). pageIndex points at the next one
     * to load, so entries below it have already been requested.
     */
    private List<Pair<String, String>> dateRanges = new ArrayList<>();
    /**
     * Year whose payroll months were last requested. After onCreate it is only ever decremented,
     * as paging moves into earlier years.
     */
    private int currentYear;
    /**
     * Last vertical delta from onScrolled. Zero or a negative value means the last scroll went up
     * or not at all, which lets the legend show again once scrolling stops.
     */
    private int scrollY;
    private int pageIndex = 0;
    /**
     * Keyed by the attDate string and kept across pages, so every range already drawn can still
     * find its days. It is cleared only on the first build.
     */
    private HashMap<String, AttendanceDay> attendanceByDate = new HashMap<>();
    /**
     * Keyed by holiday name. Names found here get no legend entry, and the map is handed to the
     * adapter.
     */
    private HashMap<String, HolidayItem> holidays = new HashMap<>();
    private MenuItem payslipInfoItem;
    /**
     * Fully transparent; used for blank padding cells and as the badge of grid day cells.
     */
    private int emptyColor = Color.parseColor("#00000000");
    /**
     * Translucent black, drawn behind the separator row between two ranges.
     */
    private int weekendColor = Color.parseColor("#28000000");
    /**
     * Maps each legend label to its color; renderLegend rebuilds legendView from it.
     */
    private HashMap<String, Integer> legendColors = new HashMap<>();
    private ViewHolder holder;

    /**
     * Gives each call a fresh rounded-rectangle drawable; GradientDrawable takes the radius in
     * pixels.
     */
    public static void setRoundedBackground(View view, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(16);
        shape.setColor(color);
        view.setBackground(shape);
    }

    @Override
    public void showApiError(int requestCode, String message) {
        // Only request codes 127 and 128 are handled. When nothing has loaded yet, the whole error
        // view is shown; otherwise the days already drawn stay and only the loader row goes, so
        // scrolling can ask again.
        switch (requestCode) {
            case 127:
            case 128:
                if (attendanceByDate.isEmpty())
                    showError(3, requestCode, message, "");
                else
                    dropLoaderRow();
                break;
        }
    }

    @Override
    public void showProgress() {
        holder.flLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApprovalRequestTypes(ApprovalRequestTypeList result) {

    }

    @Override
    public void hideProgress() {
        holder.flLoader.setVisibility(View.GONE);
    }

    @Override
    public void showPayrollMonths(PayrollMonths result) {

        // A year with no payroll months adds no ranges. The loader row is removed and paging can
        // go on; at start an empty current year falls back to the year before it once.
        if (result.getPayrollMonths().isEmpty()) {
            dropLoaderRow();
            // Not initialized means the grid has not been built yet, so this is the opening load
            // rather than paging.
            if (!ViewHolder.isInitialized(holder)) {
                // This fallback runs once: after the decrement, currentYear no longer equals this
                // year. So if the previous year is empty too, tvEmptyView appears instead of a
                // further request.
                if (currentYear == Calendar.getInstance().get(Calendar.YEAR))
                    presenter.loadPayrollMonths(--currentYear, true);
                else
                    holder.tvEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            for (PayrollMonth month : result.getPayrollMonths()) {
                // A month is skipped only when both its from and to dates equal the range now held
                // in fromDate/toDate, ignoring case, so the range being shown is not queued twice.
                if (TextUtils.isEmpty(fromDate) || !fromDate.equalsIgnoreCase(month.getFromDate()) || TextUtils.isEmpty(toDate) || !toDate.equalsIgnoreCase(month.getToDate())) {
                    Pair<String, String> range = new Pair<>(month.getFromDate(), month.getToDate());
                    dateRanges.add(range);
                }
            }
            for (HolidayItem holidayItem : result.getHolidayItems()) {
                holidays.put(holidayItem.getHolidayName(), holidayItem);
            }

            // Takes the range at pageIndex and moves pageIndex past it. The attendance response
            // later reads fromDate/toDate to draw this range, so they must not change before it
            // arrives.
            fromDate = dateRanges.get(pageIndex).first;
            toDate = dateRanges.get(pageIndex++).second;

            // The third argument is true only while the grid is not yet built.
            presenter.loadAttendanceDays(fromDate, toDate, !ViewHolder.isInitialized(holder));
        }
    }

    @Override
    public Activity getActivity() {
        return AttendanceActivity.this;
    }

    @Override
    public void onBackPressed() {

        // Back does nothing while a load is running, shown either by the loader overlay or by a
        // type-6 loader row at the end of the list.
        if (holder != null) {
            if (holder.flLoader.getVisibility() == View.VISIBLE)
                return;
            if (!holder.rows.isEmpty() && holder.rows.get(holder.rows.size() - 1).getType() == 6)
                return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before the holder is created, because its binding looks the views
        // up in this content.
        setContentView(R.layout.activity_attendance);

        holder = new ViewHolder(this);
        holder.mToolbar.setTitle("Attendance");
        setSupportActionBar(holder.mToolbar);

        // Without extras, empId stays 0, the title stays Attendance and the payslip menu item is
        // hidden.
        if (getIntent().getExtras() != null) {
            empId = getIntent().getExtras().getInt("emp_id", 0);
            empName = getIntent().getExtras().getString("emp_name", "");
            holder.mToolbar.setTitle(empName);
        }

        // The presenter is built with empId, so it must come after the extras are read.
        presenter = new AttendancePresenter(this, empId);
        presenter.registerEventBus();

        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Starts the chain: payroll months first, then the first range's days, then setUpRecycler.
        presenter.loadPayrollMonths(currentYear, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_payslip, menu);
        payslipInfoItem = menu.findItem(R.id.action_payslip_info);

        // The item shows only when a non-zero employee id came in the extras.
        if (empId != 0)
            payslipInfoItem.setVisible(true);
        else
            payslipInfoItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refreshes the stored item on every prepare and leaves its visibility as
        // onCreateOptionsMenu set it.
        payslipInfoItem = menu.findItem(R.id.action_payslip_info);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // Up goes through onBackPressed, so the same busy guard applies.
                onBackPressed();
                return true;
            case R.id.action_payslip_info:
                Intent intent = new Intent(this, SubordinateDetailsActivity.class);
                intent.putExtra("emp_id", empId);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter is checked for null here; onStop has no such check and needs onCreate to have
        // created it.
        if (presenter != null)
            presenter.registerEventBus();
    }

    @Override
    protected void onStop() {
        presenter.unregisterEventBus();
        super.onStop();
    }

    @Override
    public void showAttendanceDays(AttendanceDayList result) {

        try {
            // On the first response, the maps are cleared and rebuilt and the grid is built from
            // fromDate/toDate. Later responses add to the maps and append the new range below the
            // rows already drawn.
            if (!ViewHolder.isInitialized(holder)) {
                attendanceByDate.clear();
                legendColors.clear();
                for (AttendanceDay attDay : result.getAttendanceDays()) {

                    // Info holds comma-separated tags, each trimmed. Holiday names, Birthday and
                    // Anniversary (in any case) get no legend entry. Example: "Sick, Birthday"
                    // adds only Sick.
                    if (!TextUtils.isEmpty(attDay.getInfo()))
                        for (String str : attDay.getInfo().split(",")) {
                            if (!holidays.containsKey(str.trim()) && !str.trim().equalsIgnoreCase("Birthday") && !str.trim().equalsIgnoreCase("Anniversary"))
                                legendColors.put(str.trim(), AppPaths.LeaveColors.colorFor(str.trim()));
                        }

                    // Request tags skip only holiday names. A tag already in the map is written
                    // again with the color colorFor returns.
                    if (!TextUtils.isEmpty(attDay.getRequests()))
                        for (String str : attDay.getRequests().split(",")) {
                            if (!holidays.containsKey(str.trim()))
                                legendColors.put(str.trim(), AppPaths.LeaveColors.colorFor(str.trim()));
                        }
                    attendanceByDate.put(attDay.getAttDate(), attDay);
                }
                holder.renderLegend();

                holder.setUpRecycler();
            } else {
                for (AttendanceDay attDay : result.getAttendanceDays()) {

                    if (!TextUtils.isEmpty(attDay.getInfo()))
                        for (String str : attDay.getInfo().split(",")) {
                            {
                                if (!holidays.containsKey(str.trim()) && !str.trim().equalsIgnoreCase("Birthday") && !str.trim().equalsIgnoreCase("Anniversary"))
                                    legendColors.put(str.trim(), AppPaths.LeaveColors.colorFor(str.trim()));
                            }
                        }

                    if (!TextUtils.isEmpty(attDay.getRequests()))
                        for (String str : attDay.getRequests().split(",")) {
                            if (!holidays.containsKey(str.trim()))
                                legendColors.put(str.trim(), AppPaths.LeaveColors.colorFor(str.trim()));
                        }

                    holder.renderLegend();

                    attendanceByDate.put(attDay.getAttDate(), attDay);
                }
                // The loader row added when paging started is removed before appending, so the
                // separator and the new days follow the last real row.
                if (!holder.rows.isEmpty() && holder.rows.get(holder.rows.size() - 1).getType() == 6)
                    holder.rows.remove(holder.rows.size() - 1);
                holder.appendRange();
                // Clearing the flag lets the scroll listener start the next page.
                ViewHolder.setLoadingMore(holder, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(int screenError, int requestCode, String title, String message) {
        // Only screen errors 2 and 3 show the error view. A trailing loader row is dropped, so
        // paging and Back work again.
        switch (screenError) {
            case 2:
            case 3:
                holder.errorView.setVisibility(View.VISIBLE);
                dropLoaderRow();
                break;
        }
    }

    /** Drops the loader row (type 6) that ends the list, if there is one, and lets paging go on. */
    private void dropLoaderRow() {
        if (!holder.rows.isEmpty() && holder.rows.get(holder.rows.size() - 1).getType() == 6) {
            holder.rows.remove(holder.rows.size() - 1);
            // The whole data set is refreshed after the single removal.
            ViewHolder.getAdapter(holder).notifyDataSetChanged();
        }
        ViewHolder.setLoadingMore(holder, false);
    }

    /**
     * Holds the bound views together with the row list and grid state. Its static accessors let
     * the outer class and the scroll listener read and set that state.
     */
    class ViewHolder {


        @BindView(R.id.toolbar)
        Toolbar mToolbar;

        @BindView(R.id.nsView)
        RecyclerView mNsView;

        @BindView(R.id.legendView)
        FlowLayout legendView;

        @BindView(R.id.llLegendView)
        LinearLayout llLegendView;

        @BindView(R.id.flLoader)
        FrameLayout flLoader;

        @BindView(R.id.errorViewAttendance)
        LinearLayout errorView;

        @BindView(R.id.tvEmptyView)
        TextView tvEmptyView;

        /**
         * Rows in display order, newest date first. The adapter is built on this list, and the
         * span lookup sizes each row by its type.
         */
        List<AttendanceMenuItem> rows = new ArrayList<>();

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");

        private GridLayoutManager layoutManager;
        /**
         * Index of the last row added. appendRange and fillDayRows number new rows from it, and
         * values 0 to 6 mean the first seven days, which are shown as full-width rows.
         */
        private int dayIndex;
        /**
         * Blank cells added after the last range's final day to complete its grid row; appendRange
         * uses it to offset the next range's first day.
         */
        private int trailingCount;
        private RecyclerView.OnScrollListener scrollListener;
        private boolean initialized = false;

        /**
         * Paging starts when the items past those on screen are no more than this many beyond the
         * first visible position.
         */
        private int loadThreshold = 3;
        private boolean loadingMore = false;
        /**
         * Set when a range is appended while still within the first seven rows. The next day row
         * then carries the range dates in place of a separator row.
         */
        private boolean rangeHeaderPending = false;
        private AttendanceAdapter adapter;

        ViewHolder(Activity activity) {
            // ButterKnife runs the generated binding against the activity's views, so this must
            // follow setContentView.
            ButterKnife.bind(this, activity);
        }

        static boolean isInitialized(ViewHolder holder) {
            return holder.initialized;
        }

        static boolean isLoadingMore(ViewHolder holder) {
            return holder.loadingMore;
        }

        static int getDayIndex(ViewHolder holder) {
            return holder.dayIndex;
        }

        static int getLoadThreshold(ViewHolder holder) {
            return holder.loadThreshold;
        }

        static void setLoadingMore(ViewHolder holder, boolean loadingMore) {
            holder.loadingMore = loadingMore;
        }

        static AttendanceAdapter getAdapter(ViewHolder holder) {
            return holder.adapter;
        }

        static GridLayoutManager getLayoutManager(ViewHolder holder) {
            return holder.layoutManager;
        }

        // Adds one row per day, walking backwards from calendar down to calendar2
        private void fillDayRows(Calendar calendar, Calendar calendar2) throws ParseException {
            int rangeEndDay = calendar2.get(Calendar.DAY_OF_MONTH);
            int rangeEndMonth = calendar2.get(Calendar.MONTH);

            while (true) {
                AttendanceMenuItem day;
                // The first seven positions become full-width type-1 rows: position 0 is labeled
                // Today with no selection, position 1 Yesterday, and the rest get the full weekday
                // name. Later positions become single type-2 grid cells with a transparent badge.
                if (dayIndex < 7) {
                    day = new AttendanceMenuItem(1, calendar.get(Calendar.DAY_OF_MONTH), weekdayFormat.format(calendar.getTime()), dayIndex);
                    if (dayIndex == 0) {
                        day.setLabel("Today");
                        day.setSelectedIndex(-1);
                        day.setBadge(Color.parseColor("#FFD54F"));
                    } else {
                        // The full weekday name comes from parsing the short EEE title back and
                        // formatting it as EEEE, both in the default locale.
                        day.setLabel(dayIndex == 1 ? "Yesterday" : new SimpleDateFormat("EEEE").format(new SimpleDateFormat("EEE").parse(day.getTitle())));
                        day.setBadge(Color.WHITE);
                    }
                    if (rangeHeaderPending) {
                        rangeHeaderPending = false;
                        day.selected = true;
                        // The pending header is consumed on the first row, so calendar is still
                        // the range end here and the text reads end date - start date, with each
                        // month in small type.
                        day.setDetailText(Html.fromHtml(dayFormat.format(calendar.getTime()) + " <small>" + monthFormat.format(calendar.getTime()) + "</small> - " + dayFormat.format(calendar2.getTime()) + " <small>" + monthFormat.format(calendar2.getTime()) + "</small>"));

                    }
                } else {
                    day = new AttendanceMenuItem(2, calendar.get(Calendar.DAY_OF_MONTH), weekdayFormat.format(calendar.getTime()), dayIndex);
                    day.setLabel(new SimpleDateFormat("EEEE").format(new SimpleDateFormat("EEE").parse(day.getTitle())));
                    day.setBadge(emptyColor);
                }
                // A date with no entry gets a null attendance day.
                day.setAttendanceDay(attendanceByDate.get(dateFormat.format(calendar.getTime())));
                rows.add(day);

                // Only day of month and month are compared, so the walk stops at the first date
                // that matches calendar2 in both.
                if (calendar.get(Calendar.DAY_OF_MONTH) == rangeEndDay && calendar.get(Calendar.MONTH) == rangeEndMonth) {
                    // Past the first week, the last grid row is padded up to a full week
                    if (dayIndex >= 7) {
                        // Positions 0-6 are full rows, so (dayIndex + 1) % 7 counts the cells in
                        // the last grid row. Example: last day at 9 gives 10 % 7 = 3, so
                        // trailingCount = 2*7 - 10 = 4 blanks, and dayIndex ends at 13, again the
                        // last row's index.
                        if ((dayIndex + 1) % 7 > 0) {
                            trailingCount = ((dayIndex + 1) / 7 + 1) * 7 - (dayIndex + 1);
                            if (trailingCount > 0)
                                for (int i = 0; i < trailingCount; i++)
                                    rows.add(new AttendanceMenuItem(5, Html.fromHtml(" "), dayIndex++, Gravity.CENTER, emptyColor));
                        } else
                            trailingCount = 0;
                    }
                    break;
                }

                // Steps back one day. The lenient Calendar rolls into the previous year when day
                // of year drops below 1.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
                dayIndex++;
            }
        }

        void appendRange() throws ParseException {
            adapter.setHolidays(holidays);

            // startIndex is the last row before this range.
            int startIndex = dayIndex;

            rangeHeaderPending = false;

            Calendar calendarStart = Calendar.getInstance();
            Calendar calendarEnd = Calendar.getInstance();

            // Both dates come from the fields set when this range was requested.
            calendarStart.setTimeInMillis(dateFormat.parse(fromDate).getTime());
            calendarEnd.setTimeInMillis(dateFormat.parse(toDate).getTime());

            // Moves to the next free position. In the grid part, a seven-cell separator row shows
            // the range end date on the right and the start date on the left. In the first seven
            // rows, the header goes on the next day row instead.
            if (++dayIndex >= 7) {
                rows.add(new AttendanceMenuItem(5, Html.fromHtml(" "), dayIndex++, Gravity.CENTER, weekendColor));
                rows.add(new AttendanceMenuItem(4, Html.fromHtml(" "), dayIndex++, Gravity.RIGHT, weekendColor));
                rows.add(new AttendanceMenuItem(4, Html.fromHtml(dayFormat.format(calendarEnd.getTime()) + " <small>" + monthFormat.format(calendarEnd.getTime()) + "</small>"), dayIndex++, Gravity.RIGHT | Gravity.CENTER_VERTICAL, weekendColor));
                rows.add(new AttendanceMenuItem(4, Html.fromHtml(" - "), dayIndex++, Gravity.CENTER, weekendColor));
                rows.add(new AttendanceMenuItem(4, Html.fromHtml(dayFormat.format(calendarStart.getTime()) + " <small>" + monthFormat.format(calendarStart.getTime()) + "</small>"), dayIndex++, Gravity.LEFT | Gravity.CENTER_VERTICAL, weekendColor));
                rows.add(new AttendanceMenuItem(4, Html.fromHtml(" "), dayIndex++, Gravity.RIGHT, weekendColor));
                rows.add(new AttendanceMenuItem(5, Html.fromHtml(" "), dayIndex++, Gravity.CENTER, weekendColor));
                // After a padded row, 7 - trailingCount blanks put the first new day in the column
                // right after the previous range's last day. Example: with trailingCount 4, three
                // blanks are added and the day lands in column 3.
                if (trailingCount > 0)
                    for (int i = 0; i < 7 - trailingCount; i++) {
                        rows.add(new AttendanceMenuItem(5, Html.fromHtml(" "), dayIndex++, Gravity.CENTER, emptyColor));
                    }
                trailingCount = 0;
            } else
                rangeHeaderPending = true;
            // Walks from the end date down to the start date, continuing the dayIndex numbering.
            fillDayRows(calendarEnd, calendarStart);
            adapter.notifyItemRangeInserted(startIndex, dayIndex - startIndex - 1);
        }

        void setUpRecycler() throws ParseException {

            // Rebuilds from scratch: rows are cleared and numbering restarts at 0.
            if (!rows.isEmpty()) {
                rows.clear();
            }

            dayIndex = 0;

            Calendar calendarStart = Calendar.getInstance();
            Calendar calendarEnd = Calendar.getInstance();


            calendarStart.setTimeInMillis(dateFormat.parse(fromDate).getTime());
            calendarEnd.setTimeInMillis(dateFormat.parse(toDate).getTime());

            fillDayRows(calendarEnd, calendarStart);

            // The adapter is created only here, so appendRange needs setUpRecycler to have run
            // first.
            adapter = new AttendanceAdapter(getActivity(), rows, mNsView, empId);
            adapter.setHolidays(holidays);

            // Seven spans per grid row: types 1, 3 and 6 fill a whole row, while types 2, 4 and 5
            // take one cell.
            layoutManager = new GridLayoutManager(getActivity(), 7);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (adapter.getItemViewType(position)) {
                        case 1:
                        case 3:
                        case 6:
                            return 7;
                        case 2:
                        case 4:
                        case 5:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });


            mNsView.setLayoutManager(layoutManager);
            mNsView.setAdapter(adapter);
            mNsView.setItemAnimator(new DefaultItemAnimator());
            mNsView.getItemAnimator().setAddDuration(200);
            mNsView.getItemAnimator().setRemoveDuration(200);
            scrollListener = new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // When scrolling stops, the legend shows only if the last move was not
                    // downward and there is something to list; otherwise it hides and scrollY
                    // resets.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollY <= 0 && legendColors.size() > 0)
                            llLegendView.setVisibility(View.VISIBLE);
                        else {
                            scrollY = 0;
                            llLegendView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY = dy;
                    int n = recyclerView.getChildCount();
                    int total = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Pages only when no load is running, the list is past its top, and the unseen
                    // items are within loadThreshold of the first visible one. Example: 40 items,
                    // 20 children, first visible 17 gives 40 - 20 = 20 <= 20, so it loads.
                    if (!isLoadingMore(ViewHolder.this) && firstVisibleItem > 0 && total - n <= firstVisibleItem + loadThreshold) {

                        // If ranges are left, the next one is requested behind a loader row. If
                        // none are left, the year before is requested; showPayrollMonths queues
                        // its months and loads the first.
                        if (pageIndex < dateRanges.size()) {

                            loadingMore = true;
                            rows.add(new AttendanceMenuItem(6, 0, "", getDayIndex(ViewHolder.this)));
                            adapter.notifyItemInserted(rows.size() - 1);
                            // Load from the next range
                            fromDate = dateRanges.get(pageIndex).first;
                            toDate = dateRanges.get(pageIndex++).second;

                            presenter.loadAttendanceDays(fromDate, toDate, false);
                        } else {
                            // Load previous year
                            loadingMore = true;
                            rows.add(new AttendanceMenuItem(6, 0, "", getDayIndex(ViewHolder.this)));
                            adapter.notifyItemInserted(rows.size() - 1);
                            presenter.loadPayrollMonths(--currentYear, false);
                        }
                    }
                }
            };

            mNsView.addOnScrollListener(scrollListener);

            // Set before the check below, so the follow-up response takes the append branch of
            // showAttendanceDays.
            initialized = true;

            // With fewer than 21 positions, one more range, or the previous year's months, is
            // requested here without waiting for a scroll.
            if (dayIndex < 21 && pageIndex < dateRanges.size()) {
                loadingMore = true;
                rows.add(new AttendanceMenuItem(6, 0, "", dayIndex));
                adapter.notifyItemInserted(rows.size() - 1);

                fromDate = dateRanges.get(pageIndex).first;
                toDate = dateRanges.get(pageIndex++).second;

                presenter.loadAttendanceDays(fromDate, toDate, false);
            } else if (dayIndex < 21 && pageIndex >= dateRanges.size()) {

                loadingMore = true;
                rows.add(new AttendanceMenuItem(6, 0, "", dayIndex));
                adapter.notifyItemInserted(rows.size() - 1);
                presenter.loadPayrollMonths(--currentYear, false);
            }
        }

        void renderLegend() {
            // The legend is rebuilt from the whole map on each call, and HashMap iteration decides
            // the tag order.
            legendView.removeAllViews();

            for (String legend : legendColors.keySet()) {
                LinearLayout viewLegend = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_legend_tag, legendView, false);

                ((TextView) viewLegend.findViewById(R.id.legendTag)).setText(legend);
                ((TextView) viewLegend.findViewById(R.id.legendTag)).setTextColor(legendColors.get(legend));

                // The swatch uses the same color as the tag text.
                setRoundedBackground(viewLegend.findViewById(R.id.viewColor), legendColors.get(legend));

                legendView.addView(viewLegend);
            }

            legendView.invalidate();
        }

    }
}
