/*
 * Shows one month of timesheet entries as a seven-column calendar and lets the user add, view,
 * edit or cancel entries. When the activity is the task root it logs in first and fetches from
 * showLogin; otherwise it fetches at once. showTimesheetEntries points the shared calendar at the
 * selected month, has ViewHolder rebuild the week rows, then requests pending dates, which mark
 * matching day cells. Tapping a day unfolds a card listing its entries, and swiping an entry edits
 * it or queues it for cancellation behind an undo snackbar. Timesheet1Activity is always started
 * with request code 1.
 */
package com.elrotra.hrinnova.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.mvp.presenters.ShowTimesheetPresenter;
import com.elrotra.hrinnova.views.adapters.TimesheetEntryAdapter;
import com.elrotra.hrinnova.views.widgets.ResizeAnimation;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.TimesheetEntries;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetPendingDate;
import com.elrotra.model.entities.TimesheetPendingDates;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import app.download.TimesheetPendingView;

import app.util.AppUtils;

import utils.StringUtils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Receives the presenter's callbacks (progress, errors, login, entries, pending dates) through the
 * TimesheetPendingView interface and turns them into calendar updates.
 */
public class TimesheetsActivity extends BaseScreen implements TimesheetPendingView {

    /**
     * Created in onCreate before any fetch; every load, login and delete goes through it, and it
     * also remembers which month is selected.
     */
    private ShowTimesheetPresenter presenter;

    /**
     * Latest loaded entries. getDayEntries reads it while cells are built, so it must be assigned
     * before drawCalendar runs.
     */
    private TimesheetEntries entries;

    /**
     * One list that is cleared and refilled on each pending-dates result, so markers come only
     * from the latest server answer.
     */
    private List<TimesheetPendingDate> pendingDates = new ArrayList<>();

    /**
     * The undo snackbar currently shown for a swiped cancellation. Dismissing it, whether from a
     * month switch, a day tap or the timer, sends the queued deletes.
     */
    private Snackbar snackbar;

    /**
     * True from a cancel swipe until the user taps undo or the snackbar is dismissed; the
     * ten-second timer only dismisses while this is still true.
     */
    private boolean cancelling;

    /**
     * Tutorial sequence built while the first day with entries is drawn. Pending dates and API
     * code 125 may extend or start it later.
     */
    private MaterialShowcaseSequence showcaseView;

    /**
     * Shared date cursor. showTimesheetEntries sets its month, drawCalendar and the row builders
     * step it day by day, getDayEntries compares against it, and expandDay reads it for a new
     * entry's month and year.
     */
    private Calendar calendar;

    private ViewHolder holder;

    @Override
    public void showError(int action, int method, String value, String inputRefNo) {}

    @Override
    public void showApiError(int code, String message) {
        // Code 121 triggers a new pending-dates request and still falls through to the snackbar
        // below.
        if (code == 121) {
            presenter.fetchPendingDates();
        } else if (code == 125) {
            // Code 125 shows no snackbar. It only starts the tutorial if the tutorial has not run
            // yet.
            if(showcaseView != null && !showcaseView.hasFired()) {
                showcaseView.start();
            }
            return;
        }
        // Any other code, and 121, shows the server message anchored to the calendar.
        AppUtils.showSnackbar(holder.rlCalendar, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showMessage(String message) {}

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void showPendingDates(TimesheetPendingDates pendingAttendances) {
        // The list is replaced rather than appended to, so dates that are no longer pending lose
        // their marker on the next redraw.
        this.pendingDates.clear();
        this.pendingDates.addAll(pendingAttendances.getTimesheetPendingDates());

        // Markers are drawn only if the calendar has finished building; see the ready check in
        // ViewHolder.showPendingDates.
        holder.showPendingDates();
    }

    @Override
    public void showTimesheetEntries(TimesheetEntries entries) {
        this.entries = entries;
        calendar = Calendar.getInstance();
        int currentMonth = calendar.get(MONTH);
        Date currentMonthDate = new Date();
        currentMonthDate.setTime(calendar.getTimeInMillis());
        // Going back one month keeps the day of month, which can overflow. On the 31st of March,
        // February 31 normalises to early March, so rewindToMonth steps back until the month is no
        // longer March and the calendar lands in February.
        calendar.set(MONTH, calendar.get(MONTH) - 1);
        rewindToMonth(currentMonth);

        Date previousMonthDate = new Date();
        previousMonthDate.setTime(calendar.getTimeInMillis());
        holder.rbCurrentMonth.setText(new SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(currentMonthDate));
        holder.rbPastMonth.setText(new SimpleDateFormat("MMM, yyyy", Locale.getDefault()).format(previousMonthDate));

        // Moves forward one month again so the calendar is back in the current month; drawCalendar
        // later resets the day to 1, so the exact day does not matter.
        calendar.set(MONTH, calendar.get(MONTH) + 1);

        // Selection 2 is the past-month button, set by the radio listener in ViewHolder.
        if (presenter.getSelectedMonth() == 2) {
            calendar.set(MONTH, calendar.get(MONTH) - 1);
        }

        // Must precede the pending-dates fetch. showPendingDates finds cells by their day tags and
        // does nothing while the grid is not ready.
        holder.drawCalendar();
        presenter.fetchPendingDates();
    }

    // Steps back one day at a time while the calendar is still in the given month.
    private int rewindToMonth(int month) {
        // Recurses once per day stepped back, which is at most a few days after a one-month
        // overflow. The returned value is the month read before any stepping.
        int m = calendar.get(MONTH);
        if (m == month) {
            calendar.set(DATE, calendar.get(DATE) - 1);
            rewindToMonth(month);
        }
        return m;
    }

    @Override
    public void showLogin(CustomerLoginResponse data) {
        // The stored client code is decrypted and looked up. If a matching address record is
        // found, its app id and URLs are written back encrypted into the same preferences.
        SharedPreferences xyz = ModelApp.getPreferences("version");
        AddressURLVersion addressURLVersion = ModelApp.getAddressUrlVersion(StringUtils.decrypt(xyz.getString("clientCode", "")));
        if(addressURLVersion!=null){
            SharedPreferences.Editor versionEditor = ModelApp.getPreferencesEditor("version");
            versionEditor.putString("clientCode", StringUtils.encrypt(addressURLVersion.getAppId()));
            versionEditor.putString("imageUrl", StringUtils.encrypt(addressURLVersion.getImageUrl()));
            versionEditor.putString("notificationImageURL", StringUtils.encrypt(addressURLVersion.getNotificationImageURL()));
            versionEditor.putString("apiUrl", StringUtils.encrypt(addressURLVersion.getApiUrl()));
            versionEditor.apply();
        }
        // Stored even when no address record was found.
        ModelApp.getPreferencesEditor("version").putString("AppVersion", appVersion).apply();
        // Loading the entries after login is what leads to the first calendar draw when the
        // activity started as the task root.
        presenter.fetchTimesheetEntries();
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is shared by the add, edit and new-day screens, so any successful return
        // reloads the month.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.fetchTimesheetEntries();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheets);

        // The holder binds the views, so it has to exist before the toolbar or any other bound
        // view is touched.
        holder = new ViewHolder(this);
        holder.timesheetToolbar.setTitle("");
        setSupportActionBar(holder.timesheetToolbar);

        presenter = new ShowTimesheetPresenter(this);

        // When other activities sit below this one in the task, it fetches directly. As the task
        // root it first logs in with stored credentials and the messaging token, and showLogin
        // then does the fetch.
        if (!isTaskRoot()) {
            presenter.fetchTimesheetEntries();
        } else {
            SharedPreferences pref = ModelApp.getPreferences("login");
            final String token = FirebaseInstanceId.getInstance().getToken();
            presenter.login(pref.getString("userName", ""),pref.getString("ha ha", ""),pref.getString("aType", ""),token);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Owns the bound views and all calendar building, day expansion and swipe handling. It reads
     * and writes the activity's calendar, entries, pending dates and snackbar.
     */
    class ViewHolder {

        @BindView(R.id.timesheetToolbar)
        Toolbar timesheetToolbar;

        @BindView(R.id.llWeek1)
        LinearLayout mLlWeek1;
        @BindView(R.id.taskforWeek1)
        RecyclerView mTaskforWeek1;
        @BindView(R.id.cvTaskForWeek1)
        CardView cvTaskForWeek1;
        @BindView(R.id.pltaskforWeek1)
        RecyclerView pltaskforWeek1;
        @BindView(R.id.plCvTaskForWeek1)
        FrameLayout plCvTaskForWeek1;
        @BindView(R.id.plCvTaskForWeekWrapper)
        View plCvTaskForWeekWrapper;

        @BindView(R.id.llWeek2)
        LinearLayout mLlWeek2;

        @BindView(R.id.llWeek3)
        LinearLayout mLlWeek3;
        @BindView(R.id.llWeek4)
        LinearLayout mLlWeek4;
        @BindView(R.id.llWeek5)
        LinearLayout mLlWeek5;
        @BindView(R.id.llWeek6)
        LinearLayout mLlWeek6;

        @BindView(R.id.fabAddTimesheet)
        FloatingActionButton fabAddTimesheet;

        @BindView(R.id.rgMonthSelection)
        RadioGroup rgMonthSelection;
        @BindView(R.id.rbPastMonth)
        RadioButton rbPastMonth;
        @BindView(R.id.rbCurrentMonth)
        RadioButton rbCurrentMonth;

        @BindView(R.id.rlCalendar)
        RelativeLayout rlCalendar;

        /**
         * Theme action bar size in pixels. It is the amount the entry card shrinks or grows per
         * cancelled or restored entry.
         */
        private final int actionBarHeight;
        /**
         * Length of the month being drawn, found by drawCalendar from the last day of the month.
         */
        private int daysInMonth;
        /**
         * Calendar.DAY_OF_WEEK of the 1st (Sunday is 1, Saturday is 7). It decides how many blank
         * cells lead the first row.
         */
        private int firstWeekday;
        /**
         * Next day number to place. It runs from 1 to daysInMonth + 1 while rows are built, and
         * clearWeeks resets it.
         */
        private int dayCounter = 1;
        /**
         * Which of the six row layouts the next week goes into. addFirstWeek leaves it at 2.
         */
        private int weekIndex = 1;
        /**
         * Screen width divided by 7, used as both the width and the height of each day square.
         */
        private int dayWidth;

        TimesheetEntryAdapter taskAdapter;
        /**
         * Kept so a rebuilt list can detach the previous helper first.
         */
        ItemTouchHelper touchHelper;
        /**
         * One animation object shared by expand, collapse and resize-on-cancel; its view is the
         * entry card once a day has been expanded.
         */
        ResizeAnimation resizeAnimation = new ResizeAnimation();
        /**
         * Whether the entry card is open. clearWeeks collapses the card before rebuilding when
         * this is set.
         */
        boolean expanded = false;
        /**
         * Current target height of the entry card in pixels: set on expand, reduced by
         * actionBarHeight on a cancel, increased on undo.
         */
        int cardHeight;
        /**
         * False while drawCalendar runs; showPendingDates does nothing until it is true.
         */
        private boolean ready = false;

        /**
         * One shared listener for every clickable day cell, so expanding and collapsing stay
         * coordinated through this holder.
         */
        private View.OnClickListener dayClickListener = new DayClickListener(this);

        /**
         * Keep the tutorial step for filled and pending days to one per holder, even though the
         * grid is rebuilt on each load.
         */
        private boolean showcaseShown = false;
        private boolean pendingShowcaseShown = false;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Resolves the theme's actionBarSize attribute to pixels; the typed array is recycled
            // right away.
            TypedArray ta = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            actionBarHeight = (int) ta.getDimension(0, 0);
            ta.recycle();

            // Switching months first dismisses any undo snackbar, which sends pending deletes,
            // then stores the choice and reloads.
            rgMonthSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (snackbar != null && snackbar.isShown()) {
                        snackbar.dismiss();
                    }
                    // Any checked id other than the past-month button counts as the current month
                    // (selection 1).
                    if (i != R.id.rbPastMonth) {
                        presenter.setSelectedMonth(1);
                    } else {
                        presenter.setSelectedMonth(2);
                    }
                    presenter.fetchTimesheetEntries();
                }
            });

        }

        /**
         * Rebuilds the grid for the calendar's current month. It clears the old rows, works out
         * the first weekday and the month length, then fills row 1 and the remaining rows,
         * advancing the shared calendar one day per cell.
         */
        private void drawCalendar() {
            ready = false;
            clearWeeks();

            // From the 1st, one month forward and then one day of year back gives the last day of
            // the wanted month; its DATE is the month length. In December the wanted month's 1st
            // plus one month is the next January 1st, and day 0 of that year resolves to December
            // 31, so the result is 31.
            calendar.set(DATE, 1);
            firstWeekday = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.set(MONTH, calendar.get(MONTH)+1);
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
            daysInMonth = calendar.get(DATE);

            // Back to the 1st of the drawn month, because each cell reads the calendar as its own
            // date.
            calendar.set(DATE, 1);

            dayWidth = getActivity().getResources().getDisplayMetrics().widthPixels / 7;

            addFirstWeek();
            addWeekRow();

            ready = true;
        }

        /**
         * Each expansion makes a new adapter for the tapped day's entries and reattaches swipe
         * handling to the list.
         */
        private void setupTaskList(RecyclerView rv, List<TimesheetEntry> entryList) {

            taskAdapter = new TimesheetEntryAdapter(getActivity(), entryList);
            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv.setAdapter(taskAdapter);
            setupSwipe(rv);
        }

        /**
         * Fills row 1. A month starting on Wednesday (firstWeekday 4) gets three blank cells, then
         * days 1 to 4.
         */
        private void addFirstWeek() {
            mLlWeek1.setVisibility(View.VISIBLE);
            for (int i = 1; i < firstWeekday; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.timesheet_day_empty_view, mLlWeek1, false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.width = params.height = dayWidth;
                v.setLayoutParams(params);
                mLlWeek1.addView(v);
            }

            // Leaves dayCounter at 9 - firstWeekday. In the Wednesday case it is 5, and addWeekRow
            // continues from day 5.
            for (int i = firstWeekday; i <= 7; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.timesheet_day_item, mLlWeek1, false);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                params.width = dayWidth;
                v.setLayoutParams(params);
                // The cell's tag holds that day's entries. expandDay reads it to choose between
                // the entry card and a new-entry screen.
                v.setTag(getDayEntries());

                FrameLayout flDayValue = (FrameLayout) v.findViewById(R.id.flDayValue);
                params = (LinearLayout.LayoutParams) flDayValue.getLayoutParams();
                params.height = dayWidth;
                flDayValue.setLayoutParams(params);

                TextView day = (TextView) v.findViewById(R.id.dayValue);
                // The number view's tag is the Integer day. showPendingDates finds cells by it and
                // expandDay formats it into the new entry's date.
                day.setTag(dayCounter++);
                day.setText(String.valueOf(day.getTag()));

                Date curDate = new Date();
                curDate.setTime(calendar.getTimeInMillis());

                // Compared field by field against a fresh instance, so only the cell for today's
                // date shows the current-date marker.
                boolean currentDate = calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        && calendar.get(MONTH) == Calendar.getInstance().get(MONTH)
                        && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
                ((ImageView) v.findViewById(R.id.ivCurrentDate)).setVisibility(currentDate ? View.VISIBLE : View.GONE);
                TextView tv = (TextView) v.findViewById(R.id.day);
                // Tag 0 marks the weekday label as not pending. showPendingDates sets it to 1, and
                // DayClickListener restores the background from it.
                tv.setTag(0);
                tv.setText(new SimpleDateFormat("EEE").format(curDate));
                // Only days with entries become clickable and white. Days without entries wait for
                // a pending-date marker to get the click listener.
                if (((List) v.getTag()).size() > 0) {
                    if (!showcaseShown) {
                        showcaseShown = true;
                        ShowcaseConfig config = new ShowcaseConfig();
                        config.setDelay(200);

                        // Any failure while building the tutorial is swallowed so the calendar
                        // still draws.
                        try {
                            showcaseView = new MaterialShowcaseSequence(getActivity(), "SEQ");
                            showcaseView.setConfig(config);

                            showcaseView.addSequenceItem(
                                    new MaterialShowcaseView.Builder(getActivity())
                                            .setTarget(v)
                                            .setDismissText("GOT IT")
                                            .setContentText("Tap to view filled timesheet")
                                            .setDelay(200)
                                            .singleUse("Day")
                                            .setMaskColour(Color.CYAN)
                                            .renderOverNavigationBar()
                                            .withRectangleShape()
                                            .build()
                            );
                        } catch (Throwable e) {}
                    }
                    tv.setTextColor(Color.WHITE);
                    day.setTextColor(Color.WHITE);
                    v.setOnClickListener(dayClickListener);
                }
                // dayCounter already points to the next day, so this moves the calendar to that
                // day for the next cell. After the last day of the month it overflows into the
                // next month.
                calendar.set(DATE, dayCounter);

                mLlWeek1.addView(v);
            }

            ++weekIndex;
        }

        /**
         * Fills one week row, then calls itself until every day is placed. A 31-day month starting
         * on Saturday puts day 1 in row 1, then days 2-8, 9-15, 16-22, 23-29 and 30-31 in rows 2
         * to 6, which is the most rows ever needed.
         */
        private void addWeekRow() {
            LinearLayout weekRow = null;
            // A weekIndex outside 2 to 6 leaves weekRow null, so nothing is added for it.
            switch (weekIndex) {
                case 2:
                    weekRow = mLlWeek2;
                    weekRow.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    weekRow = mLlWeek3;
                    weekRow.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    weekRow = mLlWeek4;
                    weekRow.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    weekRow = mLlWeek5;
                    weekRow.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    weekRow = mLlWeek6;
                    weekRow.setVisibility(View.VISIBLE);
                    break;
            }

            if (weekRow != null) {
                for (int i = 1; i <= 7; i++) {
                    // Once the month's days run out, the rest of the row is filled with blank
                    // squares so columns stay aligned.
                    if (dayCounter <= daysInMonth) {
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.timesheet_day_item, weekRow, false);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                        params.width = dayWidth;
                        v.setLayoutParams(params);
                        v.setTag(getDayEntries());

                        FrameLayout flDayValue = (FrameLayout) v.findViewById(R.id.flDayValue);
                        params = (LinearLayout.LayoutParams) flDayValue.getLayoutParams();
                        params.height = dayWidth;
                        flDayValue.setLayoutParams(params);

                        TextView day = (TextView) v.findViewById(R.id.dayValue);
                        day.setTag(dayCounter++);
                        day.setText(String.valueOf(day.getTag()));

                        Date curDate = new Date();
                        curDate.setTime(calendar.getTimeInMillis());

                        boolean currentDate = calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                                && calendar.get(MONTH) == Calendar.getInstance().get(MONTH)
                                && calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
                        ((ImageView) v.findViewById(R.id.ivCurrentDate)).setVisibility(currentDate ? View.VISIBLE : View.GONE);
                        TextView tv = (TextView) v.findViewById(R.id.day);
                        tv.setTag(0);
                        tv.setText(new SimpleDateFormat("EEE").format(curDate));
                        if (((List) v.getTag()).size() > 0) {
                            if (!showcaseShown) {
                                showcaseShown = true;
                                ShowcaseConfig config = new ShowcaseConfig();
                                config.setDelay(200);

                                try {
                                    showcaseView = new MaterialShowcaseSequence(getActivity(), "SEQ");
                                    showcaseView.setConfig(config);

                                    showcaseView.addSequenceItem(
                                            new MaterialShowcaseView.Builder(getActivity())
                                                    .setTarget(v)
                                                    .setDismissText("GOT IT")
                                                    .setContentText("Tap to view filled timesheet")
                                                    .setDelay(200)
                                                    .setMaskColour(Color.CYAN)
                                                    .renderOverNavigationBar()
                                                    .singleUse("Day")
                                                    .withRectangleShape()
                                                    .build()
                                    );
                                } catch (Throwable e) {}
                            }
                            tv.setTextColor(Color.WHITE);
                            day.setTextColor(Color.WHITE);
                            v.setOnClickListener(dayClickListener);
                        }
                        calendar.set(DATE, dayCounter);
                        // Here today's number is also turned white when the day has no entries; in
                        // row 1 it stays in its layout colour.
                        if (currentDate) {
                            day.setTextColor(Color.WHITE);
                        }

                        weekRow.addView(v);
                    } else {
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.timesheet_day_empty_view, weekRow, false);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                        params.width = params.height = dayWidth;
                        v.setLayoutParams(params);
                        weekRow.addView(v);
                    }
                }
            }
            ++weekIndex;

            // Recursion stops on the row in which the last day was placed, so weekIndex ends one
            // past the last used row.
            if (dayCounter <= daysInMonth) {
                addWeekRow();
            }
        }

        private void setupSwipe(RecyclerView rv) {
            // Nothing can be dragged. The default swipe directions are LEFT (4) and RIGHT (8),
            // combined as 12, but getSwipeDirs overrides them for each row.
            ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, 12) {
                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Direction depends on the entry holder's flags: swiping and expanded allows
                    // both ways, swiping alone allows only right, expanded alone allows only left,
                    // and anything else cannot be swiped.
                    if (viewHolder instanceof TimesheetEntryAdapter.TimesheetEntryHolder) {
                        final TimesheetEntryAdapter.TimesheetEntryHolder vh = (TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder;
                        if (vh.swiping && vh.expanded) {
                            return 12;
                        } else if (vh.swiping && !vh.expanded) {
                            return 8;
                        } else if (!vh.swiping && vh.expanded) {
                            return 4;
                        }
                    }

                    return 0;
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                    return false;
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // Skips holders that are no longer bound to a position, for example while the
                    // list is being changed.
                    if (viewHolder.getAdapterPosition() == -1) {
                        return;
                    }

                    // Handles only the swipe state (1). The front view is moved by hand and the
                    // default drawing is not called, so the row itself never moves.
                    if (actionState == 1) {
                        if (viewHolder instanceof TimesheetEntryAdapter.TimesheetEntryHolder) {
                            TimesheetEntryAdapter.TimesheetEntryHolder vh = (TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder;
                            // A right drag shows the right reveal view, and a left drag shows the
                            // left one under the moving front view.
                            if (dX > 0) {
                                vh.revealRightView.setVisibility(View.VISIBLE);
                                vh.revealLeftView.setVisibility(View.GONE);
                            } else {
                                vh.revealLeftView.setVisibility(View.VISIBLE);
                                vh.revealRightView.setVisibility(View.GONE);
                            }
                            ((TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder).frontView.setX(dX);
                        }
                    }
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    if (viewHolder instanceof TimesheetEntryAdapter.TimesheetEntryHolder) {
                        final TimesheetEntryAdapter.TimesheetEntryHolder vh = (TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder;
                        // A left swipe edits the entry. The front view is snapped back on the next
                        // frame, and the edit screen opens with the entry's ids and date under
                        // request code 1.
                        if (direction == 4) {
                            vh.frontView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder).frontView.setX(0);
                                }
                            });

                            TimesheetEntry entry = (TimesheetEntry) viewHolder.itemView.getTag();
                            Intent intent = new Intent(getActivity(), Timesheet1Activity.class);
                            intent.putExtra("ForEdit", true);
                            intent.putExtra("requestID", entry.getDataEntryID());
                            intent.putExtra("WorkDate", entry.getWorkDate());
                            intent.putExtra("milestoneID", entry.getmMilestoneID());
                            startActivityForResult(intent, 1);
                        } else if (direction == 8) {
                            taskAdapter.dismissItem(vh.getAdapterPosition());
                            cancelling = true;

                            resizeAnimation.setStartHeight(cardHeight);
                            cardHeight -= actionBarHeight;
                            resizeAnimation.setEndHeight(cardHeight);
                            resizeAnimation.setDuration(200);
                            resizeAnimation.setCameraEnabled(false);
                            resizeAnimation.getView().clearAnimation();
                            resizeAnimation.getView().setAnimation(resizeAnimation);
                            resizeAnimation.getView().startAnimation(resizeAnimation);

                            // Marks the card as open, so a later rebuild collapses it first.
                            expanded = true;

                            // A snackbar still showing from an earlier cancel is dismissed before
                            // the new one replaces it in the field.
                            if (snackbar != null && snackbar.isShown()) {
                                snackbar.dismiss();
                            }
                            // Indefinite length, so the entry is not deleted until undo, a
                            // dismissal elsewhere, or the ten-second timer below.
                            snackbar = Snackbar.make(vh.itemView, "Cancelling Request", Snackbar.LENGTH_INDEFINITE)
                                    .setActionTextColor(Color.WHITE)
                                    .setAction("UNDO", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Undo clears cancelling so the timer leaves the
                                            // snackbar alone, puts the item back, and grows the
                                            // card by the same actionBarHeight it lost.
                                            cancelling = false;
                                            ((TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder).frontView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((TimesheetEntryAdapter.TimesheetEntryHolder) viewHolder).frontView.setX(0);
                                                }
                                            });
                                            taskAdapter.restoreItem();

                                            resizeAnimation.setStartHeight(cardHeight);
                                            cardHeight += actionBarHeight;
                                            resizeAnimation.setEndHeight(cardHeight);
                                            resizeAnimation.setDuration(200);
                                            resizeAnimation.setCameraEnabled(false);
                                            resizeAnimation.getView().clearAnimation();
                                            resizeAnimation.getView().setAnimation(resizeAnimation);
                                            resizeAnimation.getView().startAnimation(resizeAnimation);
                                        }
                                    });

                            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    // Sends one deleteTimesheetEntry per entry left in
                                    // removedEntries, oldest first. Draining the list means a
                                    // later close sends nothing twice.
                                    if (snackbar == TimesheetsActivity.this.snackbar) {
                                        while (taskAdapter.removedEntries.size() > 0) {
                                            presenter.deleteTimesheetEntry(taskAdapter.removedEntries.get(0).getDataEntryID());
                                            taskAdapter.removedEntries.remove(0);
                                        }
                                        cancelling = false;
                                    }
                                    super.onDismissed(snackbar, event);
                                }

                                @Override
                                public void onShown(Snackbar snackbar) {
                                    super.onShown(snackbar);
                                }
                            });
                            snackbar.show();

                            // After ten seconds the snackbar in the field is dismissed if a cancel
                            // is still pending, and that dismissal sends the deletes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (cancelling) {
                                        snackbar.dismiss();
                                    }
                                }
                            }, 10000);

                        }

                    }
                }

            };
            // Each expansion builds a new list, so the old helper is detached first and swipes are
            // not handled twice.
            if (touchHelper != null) {
                touchHelper.attachToRecyclerView(null);
            }
            touchHelper = new ItemTouchHelper(swipeCallback);
            touchHelper.attachToRecyclerView(rv);
        }

        /**
         * Marks pending dates that need a timesheet on the drawn grid. It waits until the grid is
         * ready, and dates whose day number has no cell are skipped.
         */
        void showPendingDates() {
            if (ready && !pendingDates.isEmpty()) {
                for (TimesheetPendingDate pendingDate : pendingDates) {
                    if (pendingDate.getIsTimesheetRequired() == 1 && !pendingDate.getAttendanceDate().isEmpty()) {
                        // Takes the second slash-separated field as the day of month, matching the
                        // month/day/year strings built elsewhere in this class.
                        int day = Integer.parseInt(pendingDate.getAttendanceDate().split("/")[1]);
                        // Matches the Integer tag set on the day-number view while the grid was
                        // built.
                        View dayView = rlCalendar.findViewWithTag(day);

                        if (dayView != null) {
                            // The pending-date tutorial is added once. If the filled-day sequence
                            // has not run yet it joins that sequence and starts it; otherwise it
                            // is shown on its own.
                            if (!pendingShowcaseShown) {
                                pendingShowcaseShown = true;
                                try {
                                    if (showcaseView != null && !showcaseView.hasFired()) {
                                        showcaseView.addSequenceItem(
                                                new MaterialShowcaseView.Builder(getActivity())
                                                        .setTarget((View) dayView.getParent())
                                                        .setDismissText("GOT IT")
                                                        .setContentText("Pending timesheet. Tap to fill the timesheet for the date.")
                                                        .setDelay(200)
                                                        .setMaskColour(Color.CYAN)
                                                        .renderOverNavigationBar()
                                                        .singleUse("PendingDate")
                                                        .withRectangleShape()
                                                        .build()
                                        );
                                        showcaseView.start();
                                    } else {
                                        new MaterialShowcaseView.Builder(getActivity())
                                                .setTarget((View) dayView.getParent())
                                                .setDismissText("GOT IT")
                                                .setContentText("Pending timesheet. Tap to fill the timesheet for the date.")
                                                .setDelay(200)
                                                .setMaskColour(Color.CYAN)
                                                .renderOverNavigationBar()
                                                .singleUse("PendingDate")
                                                .withRectangleShape()
                                                .show();
                                    }
                                } catch (Throwable e) {}
                            }

                            // The parent of the number view becomes clickable even when the day
                            // has no entries, so tapping a pending day leads to a new timesheet
                            // through expandDay.
                            View dv = (View) dayView.getParent();
                            dv.setOnClickListener(dayClickListener);
                            TextView tv = (TextView) dv.findViewById(R.id.day);
                            // Tag 1 tells DayClickListener to restore the pending background when
                            // the card over this day folds up.
                            tv.setTag(1);
                            tv.setTextColor(Color.WHITE);

                            // The stroke is 15% of the cell width; createDayBackground rounds the
                            // corners by a quarter of it.
                            dayView.setBackground(createDayBackground(getResources().getColor(R.color.accent),
                                    (int) (dayWidth * .15), Color.parseColor("#33C9DD")));
                            ((TextView) dayView).setTextColor(Color.WHITE);
                        }
                    }
                }
            }
        }

        /**
         * Rounded rectangle sized from dayWidth, used for both the pending marker and the
         * highlight of an expanded day.
         */
        GradientDrawable createDayBackground(int color, int strokeWidth, int strokeColor) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(strokeWidth, strokeColor);
            shape.setCornerRadius((float) (dayWidth * .25));
            shape.setColor(color);
            return shape;
        }

        /**
         * Card height in pixels is one spacing_hulk dimension per entry, so three entries give
         * three times that dimension.
         */
        int getRowHeight(int taskCount) {
            return getResources().getDimensionPixelSize(R.dimen.spacing_hulk) * taskCount;
        }

        /**
         * A day with entries opens the shared card beneath its week row and unfolds it. A day
         * without entries opens a new timesheet for that date instead.
         */
        private void expandDay(final View v) {
            if (((List) v.getTag()).size() > 0) {
                RelativeLayout.LayoutParams params;
                // Resets every row to sit below the previous one, dropping any earlier anchoring
                // to the card before re-anchoring below.
                shiftWeekLayouts();
                cvTaskForWeek1.setVisibility(View.VISIBLE);
                plCvTaskForWeek1.setVisibility(View.GONE);

                final View expandedView = cvTaskForWeek1;
                // The entries come from the tapped view's tag, set when the cell was built.
                setupTaskList(mTaskforWeek1, (List) v.getTag());

                cardHeight = getRowHeight(((List) v.getTag()).size());

                // The card goes directly under the tapped day's row, and the next row is placed
                // under the card with an 8-pixel top margin so the grid opens around it.
                if (v.getParent() == mLlWeek1) {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek1);
                    expandedView.setLayoutParams(params);
                    params = (RelativeLayout.LayoutParams) mLlWeek2.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.cvTaskForWeek1);
                    params.setMargins(0, 8, 0, 0);
                    mLlWeek2.setLayoutParams(params);
                } else if (v.getParent() == mLlWeek2) {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek2);
                    expandedView.setLayoutParams(params);
                    params = (RelativeLayout.LayoutParams) mLlWeek3.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.cvTaskForWeek1);
                    params.setMargins(0, 8, 0, 0);
                    mLlWeek3.setLayoutParams(params);
                } else if (v.getParent() == mLlWeek3) {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek3);
                    expandedView.setLayoutParams(params);
                    params = (RelativeLayout.LayoutParams) mLlWeek4.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.cvTaskForWeek1);
                    params.setMargins(0, 8, 0, 0);
                    mLlWeek4.setLayoutParams(params);
                } else if (v.getParent() == mLlWeek4) {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek4);
                    expandedView.setLayoutParams(params);
                    params = (RelativeLayout.LayoutParams) mLlWeek5.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.cvTaskForWeek1);
                    params.setMargins(0, 8, 0, 0);
                    mLlWeek5.setLayoutParams(params);
                } else if (v.getParent() == mLlWeek5) {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek5);
                    expandedView.setLayoutParams(params);
                    params = (RelativeLayout.LayoutParams) mLlWeek6.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.cvTaskForWeek1);
                    params.setMargins(0, 8, 0, 0);
                    mLlWeek6.setLayoutParams(params);
                } else {
                    params = (RelativeLayout.LayoutParams) expandedView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.llWeek6);
                    expandedView.setLayoutParams(params);
                }

                // Lets the next click restore this day's background and text, and lets the
                // collapse listener tell whether a different day was tapped.
                expandedView.setTag(v);

                // Unfolds from height 0 to the height computed for the entry count, over 500 ms.
                resizeAnimation.setStartHeight(0);
                resizeAnimation.setEndHeight(cardHeight);
                resizeAnimation.setDuration(500);
                resizeAnimation.setView(expandedView);
                resizeAnimation.setCameraEnabled(true);
                resizeAnimation.setMode(ResizeAnimation.FoldAnimationMode.UNFOLD_DOWN);

                expandedView.clearAnimation();

                resizeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        View dayValue = v.findViewById(R.id.flDayValue);
                        dayValue.setBackground(createDayBackground(Color.WHITE, (int) (dayWidth * .15), Color.parseColor("#33C9DD")));
                        TextView dayValueText = (TextView) v.findViewById(R.id.dayValue);
                        dayValueText.setTextColor(Color.parseColor("#33C9DD"));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {}

                    @Override
                    public void onAnimationRepeat(Animation animation) {}

                });
                expandedView.setAnimation(resizeAnimation);
                expandedView.startAnimation(resizeAnimation);

                // Set after the animation starts, so clearWeeks on the next redraw folds this card
                // away.
                expanded = true;
            } else {
                Intent intent = new Intent(getActivity(), Timesheet1Activity.class);
                DecimalFormat df = new DecimalFormat("00");
                // After drawing, the calendar sits on the 1st of the following month, so stepping
                // back one day brings it into the drawn month for the month and year read below.
                calendar.set(DATE, calendar.get(DATE) - 1);
                String month = df.format(calendar.get(MONTH));
                String day = df.format(v.findViewById(R.id.dayValue).getTag());
                String year = df.format(calendar.get(YEAR));
                // The zero-padded month is parsed back and incremented, so a month index of 2 and
                // day tag 5 give "3/05/" followed by the year.
                String curDate = (Integer.parseInt(month) + 1) + "/" + day + "/" + year;
                intent.putExtra("WorkDate", curDate);
                startActivityForResult(intent, 1);
            }
        }

        /**
         * Collects the entries whose work date falls on the calendar's current day. Only
         * DAY_OF_YEAR is compared; the year is not.
         */
        private List<TimesheetEntry> getDayEntries() {
            List<TimesheetEntry> subList = new ArrayList<>();
            for (TimesheetEntry timesheetEntry : entries.getTimesheetEntryList()) {
                if (AppUtils.parseDateToCalendar(timesheetEntry.getWorkDate()).get(Calendar.DAY_OF_YEAR) == TimesheetsActivity.this.calendar.get(Calendar.DAY_OF_YEAR)) {
                    subList.add(timesheetEntry);
                }
            }
            return subList;
        }

        /**
         * Folds an open card, resets the counters, hides all six rows and removes their cells so
         * drawCalendar starts empty.
         */
        private void clearWeeks() {
            if (expanded) {
                collapseDay();
            }
            dayCounter = 1;
            weekIndex = 1;
            mLlWeek1.setVisibility(View.GONE);
            mLlWeek2.setVisibility(View.GONE);
            mLlWeek3.setVisibility(View.GONE);
            mLlWeek4.setVisibility(View.GONE);
            mLlWeek5.setVisibility(View.GONE);
            mLlWeek6.setVisibility(View.GONE);
            mLlWeek1.removeAllViewsInLayout();
            mLlWeek2.removeAllViewsInLayout();
            mLlWeek3.removeAllViewsInLayout();
            mLlWeek4.removeAllViewsInLayout();
            mLlWeek5.removeAllViewsInLayout();
            mLlWeek6.removeAllViewsInLayout();
        }

        /**
         * Uses the view that expandDay gave the animation, so it assumes a day was expanded
         * earlier.
         */
        private void collapseDay() {
            resizeAnimation.setStartHeight(cardHeight);
            resizeAnimation.setEndHeight(0);
            resizeAnimation.setDuration(500);
            resizeAnimation.getView().clearAnimation();
            resizeAnimation.getView().setAnimation(resizeAnimation);
            resizeAnimation.getView().startAnimation(resizeAnimation);
            expanded = false;
        }

        /**
         * Restores the plain row-under-row chain for rows 2 to 6; expandDay calls it before
         * anchoring one row below the card.
         */
        private void shiftWeekLayouts() {
            RelativeLayout.LayoutParams params;
            params = (RelativeLayout.LayoutParams) mLlWeek2.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.llWeek1);
            mLlWeek2.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) mLlWeek3.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.llWeek2);
            mLlWeek3.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) mLlWeek4.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.llWeek3);
            mLlWeek4.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) mLlWeek5.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.llWeek4);
            mLlWeek5.setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) mLlWeek6.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.llWeek5);
            mLlWeek6.setLayoutParams(params);
        }

        /**
         * The add button starts a new timesheet for today's date, with the month not padded and
         * the day padded to two digits.
         */
        @OnClick
        public void onClick() {
            Intent intent = new Intent(getActivity(), Timesheet1Activity.class);
            NumberFormat df = new DecimalFormat("00");
            // A fresh instance is used, so the shared calendar cursor is not moved.
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(DATE);
            int month = calendar.get(MONTH);
            int year = calendar.get(YEAR);
            String curDate = (month + 1) + "/" + df.format(day) + "/" + year;
            intent.putExtra("WorkDate", curDate);
            startActivityForResult(intent, 1);
        }

        /**
         * Handles taps on day cells. If the card is open it folds up and, when another day was
         * tapped, opens that day afterwards; otherwise the tapped day expands.
         */
        class DayClickListener implements View.OnClickListener {
            final TimesheetsActivity.ViewHolder holder;

            DayClickListener(TimesheetsActivity.ViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onClick(final View v) {
                // Dismissing the undo snackbar here sends any queued deletes before the view
                // changes.
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                // A card with non-zero height counts as open, whether or not the expanded flag
                // says so.
                if (holder.resizeAnimation.getView() != null && holder.resizeAnimation.getView().getHeight() != 0) {
                    holder.resizeAnimation.setStartHeight(holder.cardHeight);
                    holder.resizeAnimation.setEndHeight(0);
                    holder.resizeAnimation.setDuration(500);
                    holder.resizeAnimation.setCameraEnabled(true);
                    holder.resizeAnimation.setMode(ResizeAnimation.FoldAnimationMode.FOLD_UP);
                    holder.resizeAnimation.setAnimationListener(new CollapseAnimationListener(this, v));
                    // The expanded card's tag holds the day view it was opened from.
                    if ((int) ((View) holder.resizeAnimation.getView().getTag()).findViewById(R.id.day).getTag() == 1) {
                        ((View) holder.resizeAnimation.getView().getTag()).findViewById(R.id.flDayValue).setBackground(holder.createDayBackground(getResources().getColor(R.color.accent), (int) (dayWidth * .15), Color.parseColor("#33C9DD")));
                    } else {
                        ((View) holder.resizeAnimation.getView().getTag()).findViewById(R.id.flDayValue).setBackgroundColor(Color.TRANSPARENT);
                    }
                    // The previous day's number text goes back to white as the card folds.
                    TextView tv = (TextView) ((View) holder.resizeAnimation.getView().getTag()).findViewById(R.id.dayValue);
                    tv.setTextColor(Color.WHITE);
                    holder.resizeAnimation.getView().clearAnimation();
                    holder.resizeAnimation.getView().setAnimation(holder.resizeAnimation);
                    holder.resizeAnimation.getView().startAnimation(holder.resizeAnimation);
                    expanded = false;
                } else {
                    // No card is open, so the tapped day is expanded at once.
                    holder.expandDay(v);
                }

            }

        }

        /**
         * Runs when the fold-up finishes and chains the expansion of the newly tapped day, if
         * there is one.
         */
        class CollapseAnimationListener implements Animation.AnimationListener {
            final DayClickListener dayClickListener;
            final View view;

            CollapseAnimationListener(DayClickListener dayClickListener, View view) {
                this.dayClickListener = dayClickListener;
                this.view = view;
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared so later animations on the shared object do not trigger this chaining
                // again.
                dayClickListener.holder.resizeAnimation.setAnimationListener(null);
                // Tapping the day that is already open only closes it. Tapping a different day
                // opens that one 100 ms after the fold ends.
                if (view != dayClickListener.holder.resizeAnimation.getView().getTag()) {
                    new Handler().postDelayed(new CollapseRunnable(this), 100);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        }

        /**
         * Delayed step that expands the day tapped during a collapse, using the holder reached
         * through the listener chain.
         */
        class CollapseRunnable implements Runnable {
            final CollapseAnimationListener animationListener;

            CollapseRunnable(CollapseAnimationListener animationListener) {
                this.animationListener = animationListener;
            }

            @Override
            public void run() {
                animationListener.dayClickListener.holder.expandDay(animationListener.view);
            }

        }
    }

}
