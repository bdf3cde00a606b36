/*
 * Drives the timesheet screens end to end under Robolectric, which records started activities
 * without starting them. Each test therefore logs in through the splash and login screens, then
 * moves on by taking the intent the current screen started and building that activity from it.
 * Waiting uses Screens.runUntil on a condition together with settle(), which idles the main looper
 * so clicks, network callbacks and dialogs arrive. busy() treats a showing latest dialog as a load
 * still running. Activity results are handed back by hand, from the details step to the form and
 * from the form to the calendar.
 */
package com.elrotra.hrinnova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.elrotra.framework.views.widgets.SeekArc;
import com.elrotra.hrinnova.views.activities.LoginActiviy;
import com.elrotra.hrinnova.views.activities.SplashActivity;
import com.elrotra.hrinnova.views.activities.Timesheet1Activity;
import com.elrotra.hrinnova.views.activities.Timesheet2Activity;
import com.elrotra.hrinnova.views.activities.TimesheetsActivity;
import com.elrotra.model.ModelApp;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The timesheet calendar, entry form and project-access request, and the older timesheet screens,
 * driven on the real screens against the HR server replacement. Seed: ravi has an approved entry two
 * days ago and a pending date yesterday, neha a pending date yesterday, asha a pending entry yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class TimesheetJobsTest {

    /**
     * Computed once when the class loads, so every test in a run uses the same dates; cell()
     * compares a day's month with this one to decide whether to step back a month.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static final LocalDate YESTERDAY = TODAY.minusDays(1);

    @Before
    public void server() throws Exception {
        // Starts the shared server only on the first call, but points address.url and settings.url
        // at it every time, so a test that follows a TestServer.Own rule talks to the shared
        // server again.
        TestServer.get();
        // the progress dialog is kept in a static field: none left over from an earlier test
        AppUtils.hideProgressDialog();
    }

    // ---- how a user gets there and what the screens show ----

    /** Splash, then the login screen as the user fills it, until it opens Home. */
    private static void logIn(String user) throws Exception {
        // setup() runs create, start and resume, so the splash does whatever it does to move on;
        // next() then waits for the login screen it starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActiviy login = next(splash, LoginActiviy.class);
        ((EditText) login.findViewById(R.id.alEdCompanyCode)).setText("DEMO");
        ((EditText) login.findViewById(R.id.alEdUsername)).setText(user);
        ((EditText) login.findViewById(R.id.alEdPassword)).setText(user + "@123");
        // Success is judged only by the login screen starting some next activity; that activity is
        // never built, so Home itself does not run.
        click(login.findViewById(R.id.alBtnLogin));
        assertTrue(Screens.runUntil(() -> shadowOf(login).getNextStartedActivity() != null, 20));
    }

    /** The calendar as the menu opens it, or as a type-6 push opens it (the root of its task). */
    private static TimesheetsActivity openCalendar(boolean fromPush) {
        ActivityController<TimesheetsActivity> controller = Robolectric.buildActivity(TimesheetsActivity.class);
        // Set on the shadow before setup(), so the flag is already in effect while the screen goes
        // through its lifecycle; true stands for a screen opened by a push with nothing under it.
        shadowOf(controller.get()).setIsTaskRoot(fromPush);
        return controller.setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-element array lets the lambda keep the intent it saw, since locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(type.getSimpleName() + " not started", Screens.runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 15));
        // The class-name check catches a jump to the wrong screen, such as Login after an expired
        // session when another screen was expected.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the new screen sees what the old
        // one passed it.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private static void settle() {
        // Runs everything posted to the main looper within the next second of simulated time,
        // including delayed posts that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click only once the last one is done
        view.performClick();
        settle();
    }

    private static boolean busy() {
        // Only the most recent dialog is checked, so an older dialog still showing beneath a
        // closed one is not seen.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing();
    }

    private static String shown(Activity screen) {
        // Joining all visible texts of the window lets contains() checks and failure messages read
        // across every view at once.
        return String.join(" | ", Screens.visibleTexts(screen.getWindow().getDecorView()));
    }

    /** The day's cell once the month's entries and pending dates are drawn, or null before. */
    private static View drawn(TimesheetsActivity calendar, LocalDate day) {
        // The day-number views are found by their tag, matched against the day of the month as an
        // Integer.
        View number = calendar.findViewById(R.id.rlCalendar).findViewWithTag(day.getDayOfMonth());
        // Returns null while a dialog shows, because the month's load runs behind a progress
        // dialog; the parent is the whole cell that takes the tap.
        return number == null || busy() ? null : (View) number.getParent();
    }

    /** Shows the month of the day and returns its cell. */
    private static View cell(TimesheetsActivity calendar, LocalDate day) throws Exception {
        // Only one step back is taken, so the day must fall in this month or the previous one;
        // e.g. on the 1st, yesterday is in last month, so past month is clicked before waiting.
        if (day.getMonthValue() != TODAY.getMonthValue()) click(calendar.findViewById(R.id.rbPastMonth));
        assertTrue(Screens.runUntil(() -> drawn(calendar, day) != null, 20));
        return drawn(calendar, day);
    }

    private static boolean markedPending(View cell) {
        // A pending date is drawn with a background on its day number; a filled day has none.
        return cell.findViewById(R.id.dayValue).getBackground() != null;
    }

    /** Taps a day with entries and returns the list of them that opens below its week. */
    private static RecyclerView openDay(TimesheetsActivity calendar, View cell) throws Exception {
        click(cell);
        // The entries are looked for in the list with id taskforWeek1, and the wait fails the test
        // if no row appears.
        RecyclerView rows = calendar.findViewById(R.id.taskforWeek1);
        assertTrue(Screens.runUntil(() -> rows.getChildCount() > 0, 10));
        return rows;
    }

    /** Drags the first row across most of the list's width. */
    private static void swipe(RecyclerView rows, boolean right) {
        View row = rows.getChildAt(0);
        // The finger moves along the row's vertical middle, from 10% to 90% of the width for a
        // right swipe or from 90% to 10% for a left one; e.g. on a 1000 px list a right swipe runs
        // from x 100 to x 900.
        float y = row.getTop() + row.getHeight() / 2f, from = rows.getWidth() * (right ? .1f : .9f), to = rows.getWidth() * (right ? .9f : .1f);
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 16 ms apart, followed by the up at 176 ms, make a steady drag that the list's
        // touch handling reads as a swipe rather than a tap.
        for (int i = 1; i <= 10; i++)
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, to, y, 0));
        settle();
    }

    /** Taps the part of a sentence form that reads the text. */
    private static void tap(TextView sentence, String text) {
        Spanned spanned = (Spanned) sentence.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // A span may cover a leading ", " before its words, so that prefix is dropped before
            // comparing; only the first span that matches is tapped.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().replaceFirst("^, ", "").equals(text)) {
                span.onClick(sentence);
                settle();
                return;
            }
        }
        throw new AssertionError("nothing to tap for " + text + " in: " + spanned);
    }

    /** The bottom sheet or dialog fragment the screen has just opened. */
    private static Dialog opened(FragmentActivity screen) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        // The last fragment added is taken to be the sheet just opened.
        return ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
    }

    /** Picks the row that reads the text in the open sheet's list, and lets what it loads arrive. */
    private static void pick(FragmentActivity screen, int list, String text) throws Exception {
        RecyclerView rows = opened(screen).findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows that are currently laid out are searched, so the wanted text must be among
            // the visible items.
            if (Screens.visibleTexts(rows.getChildAt(i)).contains(text)) {
                click(rows.getChildAt(i));
                // Waits until no dialog shows, since a pick can start a load behind a progress
                // dialog.
                assertTrue(Screens.runUntil(() -> !busy(), 15));
                return;
            }
        }
        throw new AssertionError(text + " not in " + Screens.visibleTexts(rows));
    }

    /** Touches the open time dialog's arc at the hour and taps done. */
    private static void chooseHours(FragmentActivity screen, int hours) {
        Dialog dialog = opened(screen);
        SeekArc arc = dialog.findViewById(R.id.seekArc);
        // The touch lies on a circle of a third of the arc's smaller side around its centre, at
        // the hour's angle clockwise from the top, with a full turn for 24 hours; e.g. 3 hours is
        // 45° and 6 hours is straight right of the centre.
        float size = Math.min(arc.getWidth(), arc.getHeight()), r = size / 3;
        double angle = Math.toRadians(360.0 * hours / 24);
        long t = SystemClock.uptimeMillis();
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                (float) (size / 2 + r * Math.sin(angle)), (float) (size / 2 - r * Math.cos(angle)), 0));
        click(dialog.findViewById(R.id.fabDone));
    }

    /** Submits the second step and hands its result back through the first step to the calendar. */
    private static void submit(TimesheetsActivity calendar, Timesheet1Activity form, Timesheet2Activity details) throws Exception {
        click(details.findViewById(R.id.fabSubmit));
        // The second step finishing is what marks a successful submit; on failure, the message
        // lists what the screen shows, such as an error.
        assertTrue(shown(details), Screens.runUntil(details::isFinishing, 15));
        // The OK from the details screen is fed to the form, which must finish; its own result
        // code is then passed on to the calendar so that it refreshes.
        shadowOf(form).receiveResult(new Intent(form, Timesheet2Activity.class), Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());
        shadowOf(calendar).receiveResult(new Intent(calendar, Timesheet1Activity.class), shadowOf(form).getResultCode(), null);
    }

    // ---- jobs ----

    @Test
    public void calendarShowsEntriesInTheirApprovalColourMarksPendingDatesAndOpensAnEntry() throws Exception {
        logIn("ravi");
        TimesheetsActivity calendar = openCalendar(false);

        assertTrue(markedPending(cell(calendar, YESTERDAY)));
        View worked = cell(calendar, TODAY.minusDays(2));
        assertFalse(markedPending(worked));
        RecyclerView rows = openDay(calendar, worked);
        // Each row shows the project, then its hours as HH:MM.
        assertEquals("[Payroll Portal, 07:00]", Screens.visibleTexts(rows.getChildAt(0)).toString());
        TextView hours = rows.getChildAt(0).findViewById(R.id.timesheetHours);
        // An approved entry's hours take the accepted colour.
        assertEquals(ContextCompat.getColor(calendar, R.color.colorAccepted), hours.getCurrentTextColor());

        click(rows.getChildAt(0));
        // Tapping the row opens a dialog fragment whose window lists the entry's task,
        // description, status and approver.
        String detail = Screens.visibleTexts(opened(calendar).getWindow().getDecorView()).toString();
        assertTrue(detail, detail.contains("Backend API") && detail.contains("Leave module endpoints")
                && detail.contains(calendar.getString(R.string.lbl_approve)) && detail.contains("Asha Menon"));
    }

    @Test
    public void fillingAPendingDateShowsTheEntryUntilASwipeRightDeletesIt() throws Exception {
        logIn("neha");
        TimesheetsActivity calendar = openCalendar(false);
        click(cell(calendar, YESTERDAY));
        Timesheet1Activity form = next(calendar, Timesheet1Activity.class);
        TextView sentence = form.findViewById(R.id.timesheetText);
        // Waits until the form has filled its sentence with a project and no progress dialog
        // shows.
        assertTrue(Screens.runUntil(() -> sentence.getText().toString().contains("Payroll Portal") && !busy(), 15));

        tap(sentence, "Payroll Portal");
        pick(form, R.id.rvProjects, "Payroll Portal");
        tap(sentence, "Milestone"); // the project has a milestone running on that date
        pick(form, R.id.rvMilestone, "Phase 1 delivery");
        tap(sentence, "Task");
        pick(form, R.id.rvTasks, "Testing");
        // The hours part of the sentence reads 0 until a time is chosen.
        tap(sentence, "0");
        chooseHours(form, 3);
        click(form.findViewById(R.id.fabNext));
        Timesheet2Activity details = next(form, Timesheet2Activity.class);
        TextView billable = details.findViewById(R.id.billableText);
        tap(billable, "billable");
        // selNBill is the choice in the opened sheet that rewrites the billable sentence, which is
        // then checked word for word.
        click(opened(details).findViewById(R.id.selNBill));
        assertEquals("This work is non-billable to Client and I will require 0 hours more to complete the Task.", billable.getText().toString());
        ((EditText) details.findViewById(R.id.edtWorkDetails)).setText("Regression run of the payroll screens");
        submit(calendar, form, details);
        assertEquals("Timesheet submitted successfully.", ShadowToast.getTextOfLatestToast());

        View filled = cell(calendar, YESTERDAY);
        assertFalse(markedPending(filled));
        RecyclerView rows = openDay(calendar, filled);
        assertEquals("[Payroll Portal, 03:00]", Screens.visibleTexts(rows.getChildAt(0)).toString());

        swipe(rows, true);
        // A right swipe first shows a cancel snackbar rather than deleting at once.
        assertTrue(shown(calendar).contains("Cancelling Request"));
        // the snackbar closes by itself after ten seconds; only then is the entry deleted
        assertTrue(Screens.runUntil(() -> drawn(calendar, YESTERDAY) != null && markedPending(drawn(calendar, YESTERDAY)), 60));
    }

    @Test
    public void swipingAnEntryLeftOpensItForEditingAndUpdatesIt() throws Exception {
        logIn("asha");
        TimesheetsActivity calendar = openCalendar(false);
        // A left swipe on yesterday's entry opens the form on that entry instead of on a new one.
        swipe(openDay(calendar, cell(calendar, YESTERDAY)), false);

        Timesheet1Activity form = next(calendar, Timesheet1Activity.class);
        TextView sentence = form.findViewById(R.id.timesheetText);
        assertTrue(Screens.runUntil(() -> sentence.getText().toString().contains("Project reviews") && !busy(), 15));
        // The loaded entry fills the sentence with its project and time, two hours reading as 02
        // hours 00 minutes.
        assertTrue(sentence.getText().toString().contains("Project Internal Tools for 02 hours 00 minutes"));
        click(form.findViewById(R.id.fabNext));
        Timesheet2Activity details = next(form, Timesheet2Activity.class);
        EditText description = details.findViewById(R.id.edtWorkDetails);
        assertEquals("Weekly project review", description.getText().toString());
        description.setText("Weekly project review and risk log");
        submit(calendar, form, details);
        assertEquals("Timesheet updated successfully.", ShadowToast.getTextOfLatestToast());

        // Reopening the entry checks that the new description came back from the server after the
        // refresh.
        click(openDay(calendar, cell(calendar, YESTERDAY)).getChildAt(0));
        assertTrue(Screens.visibleTexts(opened(calendar).getWindow().getDecorView()).toString().contains("Weekly project review and risk log"));
    }

    @Test
    public void requestingProjectAccessSendsTheRequestToTheProjectsManager() throws Exception {
        logIn("ravi");
        TimesheetsActivity calendar = openCalendar(false);
        // Waiting for today's cell makes sure the month's load has finished before the add button
        // is used.
        cell(calendar, TODAY);
        click(calendar.findViewById(R.id.fabAddTimesheet));
        Timesheet1Activity form = next(calendar, Timesheet1Activity.class);
        assertTrue(Screens.runUntil(() -> !busy(), 15));
        click(form.findViewById(R.id.btnProjectAccessRequest));
        // The request dialog is not a fragment, so it is taken as the latest dialog once its
        // request button is in it.
        assertTrue(Screens.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvRequestAccess) != null, 15));
        Dialog request = ShadowDialog.getLatestDialog();

        click(request.findViewById(R.id.alEdProjectName));
        // The project list for the request opens as a sheet of the form, hence pick on the form;
        // choosing a project fills in its manager.
        pick(form, R.id.rvProjects, "Internal Tools");
        assertEquals("Irene DSouza", ((TextView) request.findViewById(R.id.alEdProjectManager)).getText().toString());
        click(request.findViewById(R.id.tvRequestAccess));
        // A request without utilization shows the error inside the dialog, which stays open.
        assertTrue(Screens.visibleTexts(request.getWindow().getDecorView()).contains("Please enter utilization."));
        ((EditText) request.findViewById(R.id.alEdUtilization)).setText("50");
        click(request.findViewById(R.id.alEdStartDate));
        // The start date is accepted as offered; the end date is set to 31 January of next year,
        // since DatePickerDialog counts months from 0.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        click(request.findViewById(R.id.alEdEndDate));
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        end.updateDate(TODAY.getYear() + 1, 0, 31);
        click(end.getButton(Dialog.BUTTON_POSITIVE));
        click(request.findViewById(R.id.tvRequestAccess));
        // The confirmation naming the manager appears among the form's visible texts.
        assertTrue(Screens.runUntil(() -> shown(form).contains("Project access request sent to Irene DSouza."), 15));
    }

    // ---- the paths and rules the jobs rest on ----

    @Test
    public void aPushOpensTheCalendarThroughAFreshLoginAndAnExpiredSessionGoesToLogin() throws Exception {
        logIn("ravi");
        // A calendar that is the root of its task, as after a push, still loads the month with its
        // pending date for the logged-in user.
        assertTrue(markedPending(cell(openCalendar(true), YESTERDAY)));

        // Saving an unknown token and rebuilding the HTTP client makes the next request carry that
        // token, so the refusal sends the calendar to the login screen with the session toast.
        ModelApp.saveAuthorization("expired-session");
        ModelApp.resetHttpClient();
        next(openCalendar(false), LoginActiviy.class);
        assertEquals("You spent too much time during this session.\nStart a new one", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormRefusesMissingTimeTaskAndDetailsAndTheServerADayOverTwentyFourHours() throws Exception {
        logIn("asha");
        // as the calendar opens the form for a day (asha logged two hours yesterday)
        Intent intent = new Intent(ModelApp.getContext(), Timesheet1Activity.class)
                .putExtra("WorkDate", YESTERDAY.getMonthValue() + "/" + String.format("%02d", YESTERDAY.getDayOfMonth()) + "/" + YESTERDAY.getYear());
        Timesheet1Activity form = Robolectric.buildActivity(Timesheet1Activity.class, intent).setup().get();
        TextView sentence = form.findViewById(R.id.timesheetText);
        assertTrue(Screens.runUntil(() -> sentence.getText().toString().contains("Internal Tools") && !busy(), 15));

        // Each press of next stops at the first missing field: time first, then task.
        click(form.findViewById(R.id.fabNext));
        assertTrue(shown(form).contains("Please Select Proper Time"));
        tap(sentence, "0");
        // 23 hours passes the form, but with the two hours already logged it brings the day to 25,
        // which only the server refuses.
        chooseHours(form, 23);
        click(form.findViewById(R.id.fabNext));
        assertTrue(shown(form).contains("Please Select Task"));
        tap(sentence, "Task");
        pick(form, R.id.rvTasks, "HR workflows");
        click(form.findViewById(R.id.fabNext));

        Timesheet2Activity details = next(form, Timesheet2Activity.class);
        click(details.findViewById(R.id.fabSubmit));
        assertTrue(shown(details).contains("Please fill work details"));
        ((EditText) details.findViewById(R.id.edtWorkDetails)).setText("Leave policy rollout");
        click(details.findViewById(R.id.fabSubmit));
        assertTrue(Screens.runUntil(() -> shown(details).contains("More than 24 hours cannot be logged on one day."), 15));
        // The details screen stays open after the server's refusal, so the entry can still be
        // changed.
        assertFalse(details.isFinishing());
    }
}
